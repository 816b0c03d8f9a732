package app.archive;

import app.search.SearchRequest;
import app.selection.SelectableIssue;

/**
 * Wraps a new SearchRequest, built from the five strings, as the selectable item.
 */
public class SearchRequestHolder extends SelectableIssue<SearchRequest> {

    public SearchRequestHolder(String application, String publication, String publicationName, String date, String descriptionPrefix) {
        item = new SearchRequest(application, publication, publicationName, date, descriptionPrefix);
    }

}
