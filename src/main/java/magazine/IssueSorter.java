package magazine;

import com.ralsavia.reader.model.IssueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the featured issues first, in the featured order; the other issues keep their order.
 */
public class IssueSorter {

    /**
     * Sorts issues in place against the featured issue ids.
     */
    public void sort(List<IssueModel> issues, List<String> featuredIssueIds) {
        if (issues == null || featuredIssueIds == null || featuredIssueIds.isEmpty()) {
            return;
        }
        List<IssueModel> rest = new ArrayList<>(issues);
        List<IssueModel> sorted = new ArrayList<>(issues.size());
        for (String featuredId : featuredIssueIds) {
            for (int i = 0; i < rest.size(); i++) {
                if (featuredId.equals(rest.get(i).getIssueId())) {
                    sorted.add(rest.remove(i));
                    break;
                }
            }
        }
        sorted.addAll(rest);
        issues.clear();
        issues.addAll(sorted);
    }
}
