package app.tabs;

/** Presenter of the home tabs, handed to each tab fragment. */
public class TabPresenter {}
