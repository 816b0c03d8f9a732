package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that keeps the URI of its image. Local images (file, content, resource) are shown;
 * for a web address the URI is only kept and the view is cleared.
 */
public class CachedUrlImageView extends ImageView {

    private Uri imageUri;

    public CachedUrlImageView(Context context) {
        super(context);
    }

    public CachedUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        imageUri = uri;
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            super.setImageDrawable(null);
        } else {
            super.setImageURI(uri);
        }
    }

    /** The URI last set; null when none was. */
    public Uri getImageUri() {
        return imageUri;
    }
}
