/*
 * Holds four collaborators set by field injection through BookmarkAdapter_MembersInjector; each
 * stays null until its setter runs.
 */
package com.ralsavia.readers.bookmark;

import context.ContextHelper;
import javax.inject.Inject;
import scheduler.DisplayScheduler;
import session.SsoService;
import session.WebSession;

/** Adapter of the reader bookmarks list. */
public class BookmarkAdapter {

    @Inject
    public ContextHelper contextHelper;

    @Inject
    public DisplayScheduler displayScheduler;

    @Inject
    public SsoService ssoService;

    @Inject
    public WebSession webSession;
}
