/*
 * Dialog base that picks its frame by device. On phones the dialog has no frame and no title;
 * elsewhere it keeps the normal style and gets a rounded background drawable. onCreate sets the
 * style before the dialog exists, and onCreateDialog adds the background and stops touches outside
 * from cancelling. onActivityCreated sets the enter and exit animation once the dialog is built.
 * Subclasses get helpers that tint image views from a color resource.
 */
package app.archive;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralsavia.android.operanews.R;
import com.ralsavia.reader.util.ColorUtils;

public abstract class BaseDialogFragment extends DismissableDialogFragment {

    private void applyDialogStyle() {

        // STYLE_NORMAL with the variable-size theme is the default; the is_phone resource switches
        // only the style, and the theme is the same on every device.
        int style = STYLE_NORMAL;
        int theme = R.style.modalSizeVariableFragmentStyle;
        boolean isPhone = getResources().getBoolean(R.bool.is_phone);
        if (isPhone) {
            style = STYLE_NO_FRAME;
        }

        // style the dialog
        setStyle(style, theme);
    }

    /**
     * Reads getDialog().getWindow() directly, so it relies on the dialog and its window existing
     * when called, as they do by onActivityCreated.
     */
    protected void applyWindowAnimation() {
        // set the dialog enter/exit animation
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Set a tinted image.
     */
    protected void setTintedImage(ImageView iv, int colorResID) {

        int color = ColorUtils.getColor(getContext(), colorResID);
        iv.setColorFilter(color);
    }

    /**
     * Set a tinted image with a click listener.
     */
    protected void setTintedImageWithClick(ImageView iv, int colorResID, View.OnClickListener l) {

        setTintedImage(iv, colorResID);
        iv.setOnClickListener(l);
    }

    @Override
    public Dialog getDialog() {

        Dialog d = super.getDialog();
        // On phones, the no-title feature is requested each time the dialog is fetched while it
        // exists and its content is not set yet.
        if (d != null && getResources().getBoolean(R.bool.is_phone) && d.getWindow().peekDecorView() == null) {
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return d;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        applyWindowAnimation();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect before the dialog is created, so it runs here, after the
        // superclass call.
        applyDialogStyle();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The superclass builds the dialog and has already asked its window for no title.
        Dialog d = super.onCreateDialog(savedInstanceState);

        // Only devices that are not phones get the rounded background, and a null window skips it.
        if (!getResources().getBoolean(R.bool.is_phone)) {
            Window w = d.getWindow();
            if (w != null) {
                w.setBackgroundDrawableResource(R.drawable.generic_fragment_dialog_rounded);
            }
        }
        // On every device a touch outside never cancels the dialog, which leaves the back key and
        // explicit dismissal.
        d.setCanceledOnTouchOutside(false);

        return d;
    }
}
