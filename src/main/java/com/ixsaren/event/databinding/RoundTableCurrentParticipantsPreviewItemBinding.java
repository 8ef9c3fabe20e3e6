/*
 * Wraps the participants preview item layout, whose root is itself an ImageView, so there are no
 * children to look up. The inflate overloads build the view and pass it to bind, which only checks
 * for null and casts.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class RoundTableCurrentParticipantsPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pic;

  private RoundTableCurrentParticipantsPreviewItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTableCurrentParticipantsPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableCurrentParticipantsPreviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but attaches afterwards, so the ImageView
    // itself is returned. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.round_table_current_participants_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTableCurrentParticipantsPreviewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pic and the root are one object; a root of any other view type throws ClassCastException
    // here.
    ImageView pic = (ImageView) rootView;

    return new RoundTableCurrentParticipantsPreviewItemBinding((ImageView) rootView, pic);
  }
}
