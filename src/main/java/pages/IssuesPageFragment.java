/*
 * Builds the issues page and keeps its archive panel told whether the page is visible. On view
 * creation it adds the archive and bookmarks panels, once per child fragment manager, from the
 * publications in the page arguments. It also wires the my-issues and options buttons. onPageShown
 * and onPageHidden record visibility in shown and broadcast it locally; onViewCreated repeats the
 * "show" broadcast when visibility came first.
 */
package pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationViewHolderFactory;

import java.util.ArrayList;

import app.archive.BookmarksFragment;
import navigation.ReaderSettings;

/**
 * The issues page: ArchiveFragment above BookmarksFragment, and a button that opens MyIssuesFragment;
 * showing and hiding the page sends the "ArchiveFragment.activateAction" broadcast.
 */
public class IssuesPageFragment extends PageFragment {

    /**
     * Written only by onPageShown and onPageHidden; read in onViewCreated so a page made visible
     * before its view existed still activates its panels.
     */
    private boolean shown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_issues, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager manager = getChildFragmentManager();
        // After recreation the child manager restores both panels, so they are added only when the
        // archive container is empty; adding them again would replace the restored ones.
        if (manager.findFragmentById(R.id.issues_archive_container) == null) {
            ArrayList<Publication> publications = getPublications();
            ArrayList<String> publicationNames = new ArrayList<>();
            for (Publication publication : publications) {
                publicationNames.add(publication.getName());
            }
            // The bookmarks panel gets the template chosen from the app configuration, alongside
            // the publication names collected above.
            int template = TemplatePageFragment.selectedTemplate(SPApplication.getInstance().getConfiguration());
            // Added at once, so their receivers are registered before the page is shown.
            manager.beginTransaction()
                    .replace(R.id.issues_archive_container, ArchiveFragment.newInstance(publications))
                    .replace(R.id.issues_bookmarks_container, BookmarksFragment.newInstance(requireContext(), publicationNames, template))
                    .commitNowAllowingStateLoss();
        }
        view.findViewById(R.id.issues_my_issues).setOnClickListener(v -> {
            MyIssuesFragment myIssues = new MyIssuesFragment();
            myIssues.setOnIssueClickListener(issue -> new ReaderSettings().openIssue(requireActivity(), issue, 0));
            // Added over the activity's whole content and put on the back stack, so Back removes
            // the my-issues screen and returns to this page.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, myIssues).addToBackStack(null).commit();
        });
        // The cast assumes the archive panel exists: either restored, or just added by
        // commitNowAllowingStateLoss, which runs synchronously before this lookup.
        ArchiveFragment archive = (ArchiveFragment) manager.findFragmentById(R.id.issues_archive_container);
        archive.setViewHolderFactory(new PublicationViewHolderFactory());
        view.findViewById(R.id.issues_archive_options).setOnClickListener(v -> archive.showOptions());
        // A page shown before its panels existed activates them now.
        if (shown) {
            sendActivate(true);
        }
    }

    /** Reloads the archive and the bookmarks. */
    public void refresh() {
        Fragment archive = getChildFragmentManager().findFragmentById(R.id.issues_archive_container);
        // The instanceof check also covers null, so refresh does nothing for a panel that hasn't
        // been added yet.
        if (archive instanceof ArchiveFragment) {
            ((ArchiveFragment) archive).loadArchive();
        }
        Fragment bookmarks = getChildFragmentManager().findFragmentById(R.id.issues_bookmarks_container);
        if (bookmarks instanceof BookmarksFragment) {
            ((BookmarksFragment) bookmarks).refreshData();
        }
    }

    public void onPageShown() {
        shown = true;
        sendActivate(true);
    }

    public void onPageHidden() {
        shown = false;
        sendActivate(false);
    }

    private void sendActivate(boolean activate) {
        // With no context (not attached) nothing is sent, but shown is still recorded, so
        // onViewCreated sends the activation later.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent("ArchiveFragment.activateAction");
        intent.putExtra("ArchiveFragment.activate", activate);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }
}
