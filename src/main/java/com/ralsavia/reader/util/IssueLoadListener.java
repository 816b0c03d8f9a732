package com.ralsavia.reader.util;

import com.ralsavia.reader.model.issue.PPIssue;

/**
 * Told the issue an archived-issue load produced, or null when there is none.
 */
public interface IssueLoadListener {

    void onIssueLoaded(PPIssue issue);
}
