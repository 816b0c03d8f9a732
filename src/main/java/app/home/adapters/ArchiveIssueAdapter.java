package app.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.fragment.ArchiveFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.PublicationViewHolderFactory;
import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.ArrayList;
import java.util.List;

import selection.IssueItem;
import selection.IssueSelectionManager;

/**
 * Shows archived issues, one row each with the issue name and, in selection mode, a check box.
 * In selection mode a tap toggles the issue's selection and tells the fragment; otherwise it opens
 * the issue through the row factory.
 */
public class ArchiveIssueAdapter extends RecyclerView.Adapter<ArchiveIssueAdapter.IssueViewHolder> {

    private final ArchiveFragment fragment;
    private final PublicationViewHolderFactory viewHolderFactory;
    private final IssueSelectionManager selectionManager;
    private List<IssueItem> issues;

    /**
     * The list is shared, not copied, so the fragment and its adapters see the same issues. The
     * selection-mode flag is not applied: selection starts empty and the fragment's mode decides.
     */
    public ArchiveIssueAdapter(ArchiveFragment fragment, List<IssueItem> issues, PublicationViewHolderFactory viewHolderFactory,
                               boolean selectionMode, IssueSelectionManager selectionManager) {
        this.fragment = fragment;
        this.viewHolderFactory = viewHolderFactory;
        this.issues = issues == null ? new ArrayList<>() : issues;
        this.selectionManager = selectionManager;
        selectionManager.start(this);
    }

    /**
     * Follows selection changes again and redraws.
     */
    public void start() {
        selectionManager.start(this);
        notifyDataSetChanged();
    }

    /**
     * Stops following selection changes.
     */
    public void stop() {
        selectionManager.stop(this);
    }

    /**
     * Clears the selection of these issues and redraws the fragment's adapters.
     */
    public void clear() {
        unselectAll();
        selectionManager.refresh();
    }

    public void unselectAll() {
        for (IssueItem item : issues) {
            item.setSelected(false);
        }
    }

    /**
     * Appends the issue unless the shared list already holds it.
     */
    public void addIssue(IssueItem issue) {
        if (!issues.contains(issue)) {
            issues.add(issue);
        }
        notifyDataSetChanged();
    }

    /**
     * True selects every issue, false clears the selection.
     */
    public void setAllSelected(boolean selected) {
        for (IssueItem item : issues) {
            item.setSelected(selected);
        }
        selectionManager.refresh();
    }

    public void setIssues(List<IssueItem> issues) {
        this.issues = issues == null ? new ArrayList<>() : issues;
        notifyDataSetChanged();
    }

    /**
     * The selected issues, in list order.
     */
    public ArrayList<PPArchivedIssue> getSelectedIssues() {
        ArrayList<PPArchivedIssue> selected = new ArrayList<>();
        for (IssueItem item : issues) {
            if (item.isSelected()) {
                selected.add(item.getItem());
            }
        }
        return selected;
    }

    /**
     * The number of selected issues.
     */
    public int getSelectedIssueCount() {
        return getSelectedIssues().size();
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    @NonNull
    @Override
    public IssueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.archive_issue_item, parent, false);
        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IssueViewHolder holder, int position) {
        IssueItem item = issues.get(position);
        PPArchivedIssue issue = item.getItem();
        holder.name.setText(issue.getName() != null ? issue.getName() : issue.getIssueCode());
        holder.checkBox.setVisibility(fragment.isSelectionMode() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(item.isSelected());
        View.OnClickListener toggle = v -> {
            if (fragment.isSelectionMode()) {
                boolean selected = !item.isSelected();
                selectionManager.updateSelectableIssue(item, selected);
                fragment.onSelectionChanged(item, selected);
            } else {
                viewHolderFactory.openIssue(fragment.requireActivity(), issue);
            }
        };
        holder.itemView.setOnClickListener(toggle);
        holder.checkBox.setOnClickListener(toggle);
    }

    /**
     * A row: the issue name and the selection check box.
     */
    public static class IssueViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final CheckBox checkBox;

        IssueViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.archive_issue_name);
            checkBox = view.findViewById(R.id.archive_issue_checkbox);
        }
    }
}
