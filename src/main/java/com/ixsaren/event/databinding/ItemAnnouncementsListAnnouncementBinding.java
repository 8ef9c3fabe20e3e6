/*
 * Inflates or wraps the item_announcements_list_announcement layout and exposes its LinearLayout
 * root with a CardView, an ImageView and five TextViews. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each child in a fixed order and throws on the first one
 * missing. llRoot is not looked up: it is the root view itself, so llRoot and getRoot() return the
 * same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemAnnouncementsListAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTime;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemAnnouncementsListAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvTime, @NonNull ImageView ivAction, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAction, @NonNull TextView tvPreview, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvTime = cvTime;
    this.ivAction = ivAction;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvPreview = tvPreview;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsListAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementsListAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than the parent, so
    // bind can treat it as the LinearLayout that holds every child.
    View root = inflater.inflate(R.layout.item_announcements_list_announcement, parent, false);
    // addView runs on parent, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementsListAnnouncementBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The checks run in the order cv_time, iv_action, tv_action, tv_preview, tv_time,
      // tv_time_title, tv_title; the first one that fails decides the reported id.
      id = R.id.cv_time;
      CardView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // llRoot is the root cast directly, without a lookup, so id is left unchanged here. A root
      // that is not a LinearLayout throws ClassCastException at this line, before any TextView is
      // looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llRoot are the same object, passed twice: once for getRoot() and once for the
      // public field.
      return new ItemAnnouncementsListAnnouncementBinding((LinearLayout) rootView, cvTime, ivAction,
          llRoot, tvAction, tvPreview, tvTime, tvTimeTitle, tvTitle);
    }
    // id names the first missing view. For example, if tv_preview and tv_title are both absent,
    // tv_preview is reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
