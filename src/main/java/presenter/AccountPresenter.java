package presenter;

/** Presenter of the account. */
public class AccountPresenter {
}
