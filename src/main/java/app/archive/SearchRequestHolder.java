/*
 * Holds, as its selectable item, a SearchRequest built from the given issue, publication, title,
 * cover and date values.
 */
package app.archive;

import app.search.SearchRequest;
import app.selection.SelectableIssue;

public class SearchRequestHolder extends SelectableIssue<SearchRequest> {

    public SearchRequestHolder(String issueName, String publicationName, String title, String coverUrl, String date) {
        item = new SearchRequest(issueName, publicationName, title, coverUrl, date);
    }

}
