package com.ralsavia.paperlitsp.presentation.view.fragment.digicontent;

/** Digital content screen. */
public class DigiContentFragment {
}
