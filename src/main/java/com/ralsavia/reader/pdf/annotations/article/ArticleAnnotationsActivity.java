/*
 * Activity whose SSO service, display scheduler and web session are filled by field injection
 * through ArticleAnnotationsActivity_MembersInjector; each is null until then.
 */
package com.ralsavia.reader.pdf.annotations.article;

import androidx.fragment.app.FragmentActivity;
import javax.inject.Inject;
import scheduler.DisplayScheduler;
import session.SsoService;
import session.WebSession;

/** Reader screen for the article annotations of a page. */
public class ArticleAnnotationsActivity extends FragmentActivity {

    @Inject
    public SsoService ssoService;

    @Inject
    public DisplayScheduler displayScheduler;

    @Inject
    public WebSession webSession;
}
