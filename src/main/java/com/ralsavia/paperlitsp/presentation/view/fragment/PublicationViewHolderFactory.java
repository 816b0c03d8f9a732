package com.ralsavia.paperlitsp.presentation.view.fragment;

/**
 * Row factory handed to the archive adapters by the screen that hosts the archive panel.
 */
public class PublicationViewHolderFactory {
}
