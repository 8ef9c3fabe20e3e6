/*
 * Holds typed references to the views of the media_picker_item layout: a selection checkbox, two
 * square image views for the thumbnail and overlay, a duration label and the RelativeLayout root.
 * inflate builds the layout and feeds its root to bind. bind searches the root's children for the
 * checkbox, overlay, thumbnail and duration in that order, then builds the binding through the
 * private constructor only when all four exist. The first missing one ends in a
 * NullPointerException naming its id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ui.SquareImageView;

public final class MediaPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final SquareImageView ivOverlay;

  @NonNull
  public final SquareImageView ivThumb;

  /**
   * The root itself, so rlRoot and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDuration;

  private MediaPickerItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull SquareImageView ivOverlay, @NonNull SquareImageView ivThumb,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivOverlay = ivOverlay;
    this.ivThumb = ivThumb;
    this.rlRoot = rlRoot;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root rather than the parent, which is
    // what bind expects. Attaching is left to the addView step.
    View root = inflater.inflate(R.layout.media_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // For example, if the checkbox exists but iv_overlay is missing, the break leaves id at
      // R.id.iv_overlay.
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      SquareImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      SquareImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Taken by cast rather than child search, between the thumbnail and duration lookups. A root
      // of another type therefore throws ClassCastException before tv_duration is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new MediaPickerItemBinding((RelativeLayout) rootView, cbSelected, ivOverlay, ivThumb,
          rlRoot, tvDuration);
    }
    // Reached only via a break. The int id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
