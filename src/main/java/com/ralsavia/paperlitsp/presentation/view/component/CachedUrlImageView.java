package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

/**
 * An image view that keeps the URI of its image. Local images (file, content, resource) are shown;
 * a web image is loaded off the main thread, kept by URL and shown if the view still wants it.
 */
public class CachedUrlImageView extends ImageView {

    private static final Map<String, Bitmap> CACHE = new ConcurrentHashMap<>();
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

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
            String url = uri.toString();
            show(CACHE.get(url));
            if (!CACHE.containsKey(url)) {
                Handler main = new Handler(Looper.getMainLooper());
                LOADER.execute(() -> {
                    Bitmap bitmap = load(url);
                    main.post(() -> {
                        if (uri.equals(imageUri)) {
                            show(bitmap);
                        }
                    });
                });
            }
        } else {
            super.setImageURI(uri);
        }
    }

    private void show(Bitmap bitmap) {
        super.setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    /** The image at the URL, kept once decoded; null when it cannot be loaded. */
    private static Bitmap load(String url) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                CACHE.put(url, bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            Logger.error("CachedUrlImageView - image not loaded: " + e);
            return null;
        }
    }
}
