package com.ralsavia.paperlitsp.presentation.view.adapter;

/** Adapter of a publication list. */
public class PublicationAdapter {
}
