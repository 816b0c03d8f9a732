package com.ralsavia.paperlitsp.presentation.view;

/** Selection bar of the native home. */
public class NativeHomeSelectionBar {
}
