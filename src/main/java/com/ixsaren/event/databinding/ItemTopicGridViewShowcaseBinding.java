/*
 * Binds item_topic_grid_view_showcase, a LinearLayout card with two IxsarenButtons, two ImageViews
 * and five TextViews, and exposes them as typed fields. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up nine children by id in a fixed order and
 * throws on the first one that is absent, so a binding is only built when every field is set. The
 * root field is the same LinearLayout as the private rootView that getRoot returns.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * ViewBinding class for `item_topic_grid_view_showcase`.
 */
public final class ItemTopicGridViewShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnRsvp;

  @NonNull
  public final IxsarenButton btnWatch;

  @NonNull
  public final ImageView icExhibitor;

  @NonNull
  public final ImageView ivVideoPreview;

  /**
   * Holds the layout's root itself rather than a child, so changes made through root and through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEye;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLivestreamIndicator;

  @NonNull
  public final TextView tvRsvp;

  @NonNull
  public final TextView tvTitle;

  private ItemTopicGridViewShowcaseBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnRsvp, @NonNull IxsarenButton btnWatch, @NonNull ImageView icExhibitor,
      @NonNull ImageView ivVideoPreview, @NonNull LinearLayout root, @NonNull TextView tvEye,
      @NonNull TextView tvLike, @NonNull TextView tvLivestreamIndicator, @NonNull TextView tvRsvp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRsvp = btnRsvp;
    this.btnWatch = btnWatch;
    this.icExhibitor = icExhibitor;
    this.ivVideoPreview = ivVideoPreview;
    this.root = root;
    this.tvEye = tvEye;
    this.tvLike = tvLike;
    this.tvLivestreamIndicator = tvLivestreamIndicator;
    this.tvRsvp = tvRsvp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicGridViewShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicGridViewShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the card's layout_* attributes be resolved for
    // that parent before it is added. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_topic_grid_view_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicGridViewShowcaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_rsvp;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type, so a view of another type under that id fails
      // with a ClassCastException instead of reaching the null check.
      IxsarenButton btnRsvp = ViewBindings.findChildViewById(rootView, id);
      if (btnRsvp == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      IxsarenButton btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.ic_exhibitor;
      ImageView icExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (icExhibitor == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      ImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, so it needs no null check. A root of another
      // type throws ClassCastException only after the four earlier lookups have passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_eye;
      TextView tvEye = ViewBindings.findChildViewById(rootView, id);
      if (tvEye == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_livestream_indicator;
      TextView tvLivestreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestreamIndicator == null) {
        break missingId;
      }

      id = R.id.tv_rsvp;
      TextView tvRsvp = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTopicGridViewShowcaseBinding((LinearLayout) rootView, btnRsvp, btnWatch, icExhibitor, ivVideoPreview, root, tvEye, tvLike, tvLivestreamIndicator, tvRsvp, tvTitle);
    }
    // For example, if btn_watch and tv_like are both absent, id still holds btn_watch because the
    // checks stop at the first miss. getResourceName turns that id into the package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
