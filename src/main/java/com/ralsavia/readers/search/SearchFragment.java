/*
 * Fragment whose search service and display scheduler are set by field injection through
 * SearchFragment_MembersInjector.
 */
package com.ralsavia.readers.search;

import androidx.fragment.app.Fragment;
import javax.inject.Inject;
import scheduler.DisplayScheduler;
import search.SearchService;

/** Reader search panel. */
public class SearchFragment extends Fragment {

    @Inject
    public SearchService searchService;

    @Inject
    public DisplayScheduler displayScheduler;
}
