package app.config;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;

/**
 * Controls the issue panels of a screen: unbinding a panel detaches the adapter of its issue list
 * (rv_archivepanel_issues), so the list lets go of the rows it showed.
 */
public class ViewController implements IssueListConfig {

    public void unbind(View view) {
        if (view == null) {
            return;
        }
        RecyclerView list = view.findViewById(R.id.rv_archivepanel_issues);
        if (list != null) {
            list.setAdapter(null);
        }
    }
}
