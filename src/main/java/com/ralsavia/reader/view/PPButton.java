/*
 * Platform Button with only the code and XML-inflation constructors, so it can be used in layouts.
 */
package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button.
 */
public class PPButton extends Button {

    public PPButton(Context context) {
        super(context);
    }

    public PPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
