package pages;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

/** The pages of the home, in the order their tabs show. */
public enum PageDescriptor {
    PUBLICATION(R.string.home_tab_publication),
    CATEGORIES(R.string.home_tab_categories),
    ISSUES(R.string.home_tab_issues);

    private final int titleRes;

    PageDescriptor(int titleRes) {
        this.titleRes = titleRes;
    }

    /** The string resource of the page's tab title; -1 would mean no title. */
    public int getTitleRes(PPNativeHomeActivity activity) {
        return titleRes;
    }
}
