/*
 * Fragment whose config and display scheduler are set by field injection through
 * ReadersFragment_MembersInjector.
 */
package com.ralsavia.readers;

import androidx.fragment.app.Fragment;
import config.Config;
import javax.inject.Inject;
import scheduler.DisplayScheduler;

/** Readers panel of the reader. */
public class ReadersFragment extends Fragment {

    @Inject
    public Config config;

    @Inject
    public DisplayScheduler displayScheduler;
}
