package app.icons;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the app's icons from the assets ("icons/name.png"), scaled to a square of the given size
 * in dp.
 */
public class IconProvider {

    private final Resources resources;
    private final AssetManager assets;

    public IconProvider(Resources resources, AssetManager assets) {
        this.resources = resources;
        this.assets = assets;
    }

    /**
     * The icon, sizeDp by sizeDp; null when the asset is missing or is no image.
     */
    public Drawable getIcon(String name, int sizeDp) {
        Bitmap bitmap;
        try (InputStream in = assets.open("icons/" + name + ".png")) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int size = Math.round(sizeDp * resources.getDisplayMetrics().density);
        BitmapDrawable drawable = new BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, size, size, true));
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
