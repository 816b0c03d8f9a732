/*
 * Lets code set the check box state without firing its listener, by remembering the last listener
 * passed to setOnCheckedChangeListener.
 */
package com.ralsavia.paperlitsp.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The app's check box; setCheckedSafe changes its state without telling its listener.
 */
public class PPColoredCheckBox extends CheckBox {

    private OnCheckedChangeListener listener;

    public PPColoredCheckBox(Context context) {
        super(context);
    }

    public PPColoredCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Kept so setCheckedSafe can put it back after detaching it.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedSafe(boolean checked) {
        // Detaches through super so the stored listener field stays intact; setChecked then fires
        // no callback, and the listener is restored.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
