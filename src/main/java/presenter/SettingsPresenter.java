package presenter;

/** Presenter of the settings. */
public class SettingsPresenter {
}
