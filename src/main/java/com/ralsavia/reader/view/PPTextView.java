/*
 * Platform TextView with only the code and XML-inflation constructors, so it can be used in
 * layouts.
 */
package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view.
 */
public class PPTextView extends TextView {

    public PPTextView(Context context) {
        super(context);
    }

    public PPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
