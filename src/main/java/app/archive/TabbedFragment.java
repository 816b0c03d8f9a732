/*
 * Base for the home-screen tabs. Subclasses report a title, a resource id and a tab type, reload
 * their data on demand and react when their tab or an issue is selected. The presenter is set from
 * outside and kept in a protected field. onCreate turns off instance retention, so each tab
 * fragment is rebuilt on a configuration change.
 */
package app.archive;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralsavia.paperlitsp.presentation.view.activity.HomeTabs;
import com.ralsavia.reader.model.IssueModel;

import app.publications.PublicationsPageFragment;

import app.tabs.TabPresenter;

public abstract class TabbedFragment extends Fragment {

    /**
     * Argument key under which subclasses store the tab title, as BookmarksFragment does.
     */
    public static String tabTitleKey = "TabbedFragment.tabTitle";

    protected TabPresenter presenter;

    public abstract void refreshData();
    public abstract String getTabTitle();
    public abstract long getTabResourceId();
    public abstract HomeTabs.TabType getTabType();
    public abstract String getItemTitle(PublicationsPageFragment f, int index);

    public abstract void onTabSelected();
    public abstract void onIssueSelected(IssueModel issue);

    public void setPresenter(TabPresenter presenter) {
        this.presenter = presenter;
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }
}
