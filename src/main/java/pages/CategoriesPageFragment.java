package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitcore.domain.PublicationCategory;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.paperlitsp.presentation.view.fragment.SearchNewsstandDialogFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.home.adapters.CategoryPagerAdapter;
import publications.PublicationSelection;

/**
 * The categories page: one button per category of the home's publications over a pager with one
 * page per category (CategoryPagerAdapter); a tap on a publication shows it on the publication page.
 * The search button opens the newsstand filters (SearchNewsstandDialogFragment).
 */
public class CategoriesPageFragment extends PageFragment {

    private static final int SELECTION_ID = 0;

    private ViewPager2 pager;
    private LinearLayout categoryBar;
    private int position;

    /** The categories of the publications, each once, in the order they first appear. */
    static List<PublicationCategory> categoriesOf(List<Publication> publications) {
        Map<String, PublicationCategory> categories = new LinkedHashMap<>();
        for (Publication publication : publications) {
            List<PublicationCategory> own = publication.getPublicationCategories();
            if (own == null) {
                continue;
            }
            for (PublicationCategory category : own) {
                if (!categories.containsKey(category.getCategoryId())) {
                    categories.put(category.getCategoryId(), category);
                }
            }
        }
        return new ArrayList<>(categories.values());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_categories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Publication> publications = getPublications();
        List<PublicationCategory> categories = categoriesOf(publications);
        PublicationSelection selection = new PublicationSelection();
        selection.addAll(publications);

        pager = view.findViewById(R.id.categories_pager);
        pager.setAdapter(new CategoryPagerAdapter(requireActivity(), categories, selection, SELECTION_ID,
                getString(R.string.home_tab_categories),
                publication -> ((PPNativeHomeActivity) requireActivity()).showPublication(publication)));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int selected) {
                position = selected;
                markSelected();
            }
        });

        categoryBar = view.findViewById(R.id.categories_tab_bar);
        for (int i = 0; i < categories.size(); i++) {
            final int index = i;
            Button button = new Button(requireContext());
            button.setText(categories.get(i).getName());
            button.setOnClickListener(v -> setPosition(index));
            categoryBar.addView(button);
        }
        pager.setCurrentItem(position, false);
        markSelected();
        view.findViewById(R.id.categories_search).setOnClickListener(v -> {
            SearchNewsstandDialogFragment search = SearchNewsstandDialogFragment.newInstance(publications, null);
            search.setListener(new SearchNewsstandDialogFragment.Listener() {
                @Override
                public void onCategorySelected(PublicationCategory category) {
                    setPosition(category == null ? 0 : categories.indexOf(category));
                }

                @Override
                public void onPublicationSelected(Publication publication) {
                    ((PPNativeHomeActivity) requireActivity()).showPublication(publication);
                }
            });
            search.show(getChildFragmentManager(), "search");
        });
    }

    @Override
    public void onDestroyView() {
        pager = null;
        categoryBar = null;
        super.onDestroyView();
    }

    /** Shows the page of the category at the position. */
    public void setPosition(int position) {
        this.position = position;
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    private void markSelected() {
        if (categoryBar == null) {
            return;
        }
        for (int i = 0; i < categoryBar.getChildCount(); i++) {
            categoryBar.getChildAt(i).setSelected(i == position);
        }
    }
}
