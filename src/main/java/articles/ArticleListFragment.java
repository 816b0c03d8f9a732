package articles;

import androidx.fragment.app.Fragment;
import event.EventBus;
import javax.inject.Inject;
import session.SsoService;

/** Reader list of the articles of an issue. */
public class ArticleListFragment extends Fragment {

    @Inject
    public EventBus eventBus;

    @Inject
    public SsoService ssoService;
}
