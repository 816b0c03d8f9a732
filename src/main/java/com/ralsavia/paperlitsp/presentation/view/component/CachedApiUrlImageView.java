package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for images served by the app's API.
 */
public class CachedApiUrlImageView extends ImageView {

    public CachedApiUrlImageView(Context context) {
        super(context);
    }

    public CachedApiUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
