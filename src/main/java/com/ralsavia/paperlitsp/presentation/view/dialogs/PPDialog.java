package com.ralsavia.paperlitsp.presentation.view.dialogs;

/** Dialog of the app. */
public class PPDialog {
}
