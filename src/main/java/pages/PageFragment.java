package pages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralsavia.paperlitcore.domain.Publication;

import java.util.ArrayList;

/** A page of the home; its arguments hold the publications the home loaded. */
public abstract class PageFragment extends Fragment {

    private static final String ARG_PUBLICATIONS = "PageFragment.publications";

    /** The arguments of a page that shows these publications. */
    public static Bundle arguments(ArrayList<Publication> publications) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ARG_PUBLICATIONS, publications);
        return arguments;
    }

    /** The publications of the arguments; empty when there are none. */
    protected ArrayList<Publication> getPublications() {
        Bundle arguments = getArguments();
        ArrayList<Publication> publications = arguments == null ? null : arguments.getParcelableArrayList(ARG_PUBLICATIONS);
        return publications == null ? new ArrayList<>() : publications;
    }
}
