package com.ralsavia.paperlitsp.presentation.view.component;

/** Button that downloads an issue. */
public class DownloadButton {
}
