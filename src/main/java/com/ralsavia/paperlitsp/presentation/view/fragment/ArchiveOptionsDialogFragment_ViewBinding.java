/*
 * Butterknife view binding for ArchiveOptionsDialogFragment: the constructor fills the target's
 * view fields from the source view, and unbind clears them. backButton and headerLogo may be
 * absent, while a failed lookup of either trash view throws.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView;
import com.ralsavia.reader.view.PPTextView;

public final class ArchiveOptionsDialogFragment_ViewBinding implements Unbinder {
  private ArchiveOptionsDialogFragment target;

  @UiThread
  public ArchiveOptionsDialogFragment_ViewBinding(ArchiveOptionsDialogFragment target,
      View source) {
    this.target = target;

    // Plain lookup with no type check, so a missing view leaves the field null.
    target.background = source.findViewById(R.id.background);
    target.backButton = Utils.findOptionalViewAsType(source, R.id.archive_options_back, "field 'backButton'", ImageView.class);
    target.headerLogo = Utils.findOptionalViewAsType(source, R.id.archive_options_header_logo, "field 'headerLogo'", CachedApiUrlImageView.class);
    target.trashIcon = Utils.findRequiredViewAsType(source, R.id.archive_options_trash_icon, "field 'trashIcon'", ImageView.class);
    target.deleteText = Utils.findRequiredViewAsType(source, R.id.archive_options_trash_text, "field 'deleteText'", PPTextView.class);
  }

  @Override
  public void unbind() {
    ArchiveOptionsDialogFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.backButton = null;
    target.headerLogo = null;
    target.trashIcon = null;
    target.deleteText = null;
  }
}
