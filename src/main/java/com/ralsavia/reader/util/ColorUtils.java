/*
 * Static helper that returns the packed ARGB color of a resource id through ContextCompat.
 */
package com.ralsavia.reader.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads colors from resources.
 */
public class ColorUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
