/*
 * Binds an artifact info block: a LinearLayout root and eleven views found by id, namely four
 * image views, a LinearLayout, a RelativeLayout and five text views. Both inflate overloads build
 * the tree and delegate to bind. bind resolves the eleven views in a fixed order and stops at the
 * first one missing. On success every public field is a non-null reference into the inflated tree.
 * The binding only holds the views and sets none of their content.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class MyArtifactBasicInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArtifactLogo;

  @NonNull
  public final ImageView ivImageCamera;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivVisits;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final RelativeLayout rlArtifactLogo;

  /**
   * A TextView, not a Button; any click handling belongs to the caller.
   */
  @NonNull
  public final TextView tvBtnEdit;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisits;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies every argument
   * after a successful lookup.
   */
  private MyArtifactBasicInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArtifactLogo, @NonNull ImageView ivImageCamera,
      @NonNull ImageView ivLikes, @NonNull ImageView ivVisits, @NonNull LinearLayout llLikes,
      @NonNull RelativeLayout rlArtifactLogo, @NonNull TextView tvBtnEdit,
      @NonNull TextView tvLikes, @NonNull TextView tvSlogan, @NonNull TextView tvTitle,
      @NonNull TextView tvVisits) {
    this.rootView = rootView;
    this.ivArtifactLogo = ivArtifactLogo;
    this.ivImageCamera = ivImageCamera;
    this.ivLikes = ivLikes;
    this.ivVisits = ivVisits;
    this.llLikes = llLikes;
    this.rlArtifactLogo = rlArtifactLogo;
    this.tvBtnEdit = tvBtnEdit;
    this.tvLikes = tvLikes;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
    this.tvVisits = tvVisits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyArtifactBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build layout parameters from, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyArtifactBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation.
    View root = inflater.inflate(R.layout.my_artifact_basic_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyArtifactBasicInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If iv_likes and tv_visits were both missing, the break would happen at iv_likes with that
    // id, and tv_visits would never be checked.
    missingId: {
      id = R.id.iv_artifact_logo;
      // findChildViewById returns null for an absent id; a present view of the wrong type throws
      // ClassCastException at the assignment instead.
      ImageView ivArtifactLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivArtifactLogo == null) {
        break missingId;
      }

      id = R.id.iv_image_camera;
      ImageView ivImageCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCamera == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.iv_visits;
      ImageView ivVisits = ViewBindings.findChildViewById(rootView, id);
      if (ivVisits == null) {
        break missingId;
      }

      // The lookup searches the root's descendants, so a view with this id on the root alone would
      // count as missing.
      id = R.id.ll_likes;
      LinearLayout llLikes = ViewBindings.findChildViewById(rootView, id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.rl_artifact_logo;
      RelativeLayout rlArtifactLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlArtifactLogo == null) {
        break missingId;
      }

      id = R.id.tv_btn_edit;
      TextView tvBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visits;
      TextView tvVisits = ViewBindings.findChildViewById(rootView, id);
      if (tvVisits == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout is detected only after all
      // eleven children were found.
      return new MyArtifactBasicInfoItemBinding((LinearLayout) rootView, ivArtifactLogo,
          ivImageCamera, ivLikes, ivVisits, llLikes, rlArtifactLogo, tvBtnEdit, tvLikes, tvSlogan,
          tvTitle, tvVisits);
    }
    // The failure path turns the saved int id into its resource name, so the NullPointerException
    // message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
