/*
 * Shows the menu items passed to newInstance as a vertical list and reports taps to an optional
 * listener. The items are kept in the arguments as a serializable ArrayList, and onCreateView
 * reads them back each time it builds the view.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;

import java.util.ArrayList;

import app.home.adapters.AccountMenuAdapter;
import kotlin.Unit;
import menu.MenuItem;

/**
 * The account menu (layout fragment_list): the menu items of the arguments, each with its title
 * and icon; a tap goes to the menu item click listener.
 */
public class MenuAccountFragment extends Fragment {

    private static final String ARG_ITEMS = "MenuAccountFragment.items";

    /** Told which menu item was tapped. */
    public interface OnMenuItemClickListener {

        void onMenuItemClick(MenuItem item);
    }

    private OnMenuItemClickListener listener;

    public static MenuAccountFragment newInstance(ArrayList<MenuItem> items) {
        MenuAccountFragment fragment = new MenuAccountFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable, which is why onCreateView casts it back to an ArrayList of
        // MenuItem.
        args.putSerializable(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        // Null when the fragment has no arguments, and in that case the adapter is given null.
        ArrayList<MenuItem> items = getArguments() == null ? null : (ArrayList<MenuItem>) getArguments().getSerializable(ARG_ITEMS);
        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener field is read when a tap happens, so a listener set after the view is built
        // still gets taps.
        list.setAdapter(new AccountMenuAdapter(items, item -> {
            if (listener != null) {
                listener.onMenuItemClick(item);
            }
            // The adapter takes a Kotlin function, and called from Java that function must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }));
        return root;
    }
}
