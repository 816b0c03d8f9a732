/*
 * Fragment whose SSO service and web session come from field injection through
 * BookmarksFragment_MembersInjector.
 */
package com.ralsavia.readers.bookmark;

import androidx.fragment.app.Fragment;
import javax.inject.Inject;
import session.SsoService;
import session.WebSession;

/** Reader bookmarks panel. */
public class BookmarksFragment extends Fragment {

    @Inject
    public SsoService ssoService;

    @Inject
    public WebSession webSession;
}
