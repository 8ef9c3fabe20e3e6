/*
 * Gives typed access to the round-table host dialog layout: a LinearLayout root holding two
 * ImageViews and five TextViews. The inflate overloads build the tree and pass it to bind, which
 * finds every child by id and only then constructs the binding, so a returned binding never holds
 * a null view. A view inflated elsewhere can be passed to bind directly.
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

public final class RoundTableHostSeeMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHostPic;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDoneBtn;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostTitleAff;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvTableName;

  private RoundTableHostSeeMoreDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHostPic, @NonNull ImageView ivLogo, @NonNull TextView tvDoneBtn,
      @NonNull TextView tvHostName, @NonNull TextView tvHostTitleAff, @NonNull TextView tvPitch,
      @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.ivHostPic = ivHostPic;
    this.ivLogo = ivLogo;
    this.tvDoneBtn = tvDoneBtn;
    this.tvHostName = tvHostName;
    this.tvHostTitleAff = tvHostTitleAff;
    this.tvPitch = tvPitch;
    this.tvTableName = tvTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTableHostSeeMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableHostSeeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // returns the root, not the parent. When attachToParent is true, the parent must be non-null
    // for the add below.
    View root = inflater.inflate(R.layout.round_table_host_see_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTableHostSeeMoreDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      // Children are checked in this fixed order, and the first missing one stops the search. For
      // example, if iv_host_pic is found but iv_logo is not, the error names iv_logo and the five
      // text views are never looked up.
      id = R.id.iv_host_pic;
      ImageView ivHostPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHostPic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_done_btn;
      TextView tvDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBtn == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_title_aff;
      TextView tvHostTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitleAff == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RoundTableHostSeeMoreDialogBinding((LinearLayout) rootView, ivHostPic, ivLogo,
          tvDoneBtn, tvHostName, tvHostTitleAff, tvPitch, tvTableName);
    }
    // id holds the lookup that broke out, given in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
