package app.layout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;

/**
 * The display of an activity: a phone (resource is_phone) lists one issue a row, a tablet shows a
 * grid of archive_list_columns columns.
 */
public class DefaultDisplayInfo extends DisplayInfo {

    private final FragmentActivity activity;
    private RecyclerView.LayoutManager layoutManager;

    public DefaultDisplayInfo(FragmentActivity activity) {
        this.activity = activity;
    }

    /** A new layout manager on each call (a manager serves one list); none without an activity. */
    @Override
    public void prepare() {
        if (activity == null) {
            layoutManager = null;
        } else if (activity.getResources().getBoolean(R.bool.is_phone)) {
            layoutManager = new LinearLayoutManager(activity);
        } else {
            layoutManager = new GridLayoutManager(activity, activity.getResources().getInteger(R.integer.archive_list_columns));
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
