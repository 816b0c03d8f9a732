/*
 * Writes dependencies straight into the fields of MyIssuesFragment, one static setter per field,
 * and stores each value as given with no checks, so those fields have to be reachable from this
 * package. The class keeps no state, so the setters can run in any order, but each must run before
 * the fragment reads its field.
 */
package app.archive;

import com.ralsavia.paperlitsp.presentation.view.fragment.MyIssuesFragment;
import com.ralsavia.reader.util.CoverUrlRetriever;

import app.issues.IssueRepository;

import app.publications.PublicationsPageFragment;

import app.config.ViewController;
import app.config.AppConfiguration;

import presenter.PublicationIssueListPresenter;
import presenter.MyIssuesPresenter;

import billing.PurchasedTransactions;

public final class MyIssuesFragmentInjector {

    public static void injectAppConfiguration(MyIssuesFragment t, AppConfiguration v) {
        t.appConfiguration = v;
    }

    public static void injectCoverUrlRetriever(MyIssuesFragment t, CoverUrlRetriever v) {
        t.coverUrlRetriever = v;
    }

    public static void injectViewController(MyIssuesFragment t, ViewController v) {
        t.viewController = v;
    }

    /**
     * The two presenter types are set separately, and each goes only into its own field.
     */
    public static void injectMyIssuesPresenter(MyIssuesFragment t, MyIssuesPresenter v) {
        t.myIssuesPresenter = v;
    }

    public static void injectPublicationIssueListPresenter(MyIssuesFragment t, PublicationIssueListPresenter v) {
        t.publicationIssueListPresenter = v;
    }

    public static void injectPurchasedTransactions(MyIssuesFragment t, PurchasedTransactions v) {
        t.purchasedTransactions = v;
    }

    public static void injectIssueRepository(MyIssuesFragment t, IssueRepository v) {
        t.issueRepository = v;
    }

    public static void injectPublicationsPage(MyIssuesFragment t, PublicationsPageFragment v) {
        t.publicationsPage = v;
    }
}
