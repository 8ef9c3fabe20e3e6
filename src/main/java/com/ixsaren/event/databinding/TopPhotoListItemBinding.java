/*
 * Binds the photo list item layout to typed references for its buttons, images, progress bar and
 * text views. Both inflate overloads build the view tree and pass it to bind. bind can also be
 * called directly on a view that is already inflated. bind looks up each required child by ID and
 * then calls the private constructor, so every field is set once and stays tied to that one view
 * tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class TopPhotoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnShareFriends;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlActionLike;

  @NonNull
  public final IxsarenButton tvActionLikeYet;

  @NonNull
  public final IxsarenButton tvActionLiked;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlace;

  /**
   * This constructor is private, so instances come only from bind, which has already checked that
   * each argument was found.
   */
  private TopPhotoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnShareFriends, @NonNull ImageView ivLike, @NonNull ImageView ivPic,
      @NonNull ImageView ivTrophy, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlActionLike, @NonNull IxsarenButton tvActionLikeYet,
      @NonNull IxsarenButton tvActionLiked, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.btnShareFriends = btnShareFriends;
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.ivTrophy = ivTrophy;
    this.progressBar = progressBar;
    this.rlActionLike = rlActionLike;
    this.tvActionLikeYet = tvActionLikeYet;
    this.tvActionLiked = tvActionLiked;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvPlace = tvPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching was requested, so the
    // parent only supplies layout parameters. Adding the view by hand below keeps root as the item
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.top_photo_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly. The one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPhotoListItemBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // The block is left at the first lookup that returns null. For example, if iv_pic is absent,
    // id is R.id.iv_pic, the button and like icon already found are dropped, and no later ID is
    // searched.
    missingId: {
      id = R.id.btn_share_friends;
      IxsarenButton btnShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFriends == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_action_like;
      RelativeLayout rlActionLike = ViewBindings.findChildViewById(rootView, id);
      if (rlActionLike == null) {
        break missingId;
      }

      id = R.id.tv_action_like_yet;
      IxsarenButton tvActionLikeYet = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLikeYet == null) {
        break missingId;
      }

      id = R.id.tv_action_liked;
      IxsarenButton tvActionLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLiked == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // This line is reached only when all eleven children were found. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new TopPhotoListItemBinding((LinearLayout) rootView, btnShareFriends, ivLike, ivPic,
          ivTrophy, progressBar, rlActionLike, tvActionLikeYet, tvActionLiked, tvLikeNum, tvName,
          tvPlace);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
