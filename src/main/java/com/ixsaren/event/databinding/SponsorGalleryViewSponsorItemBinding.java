/*
 * Binds the views of the sponsor_gallery_view_sponsor_item layout to typed fields, so callers
 * reach sixteen child views plus the root without repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. The private
 * constructor runs only when every lookup succeeds, so each public field of an instance is
 * non-null and the fields never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class SponsorGalleryViewSponsorItemBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the inflated layout, returned by getRoot. It is a different object from
   * the public field root, which is a CardView found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRsvp;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llRsvp;

  @NonNull
  public final LinearLayout llVirtualAccess;

  @NonNull
  public final RelativeLayout rlVirtualAccessRsvp;

  /**
   * Found by the id root among the descendants of rootView, so it is a nested CardView and not the
   * view that getRoot returns.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  @NonNull
  public final TextView tvNumView;

  @NonNull
  public final TextView tvRsvp;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualAccess;

  private SponsorGalleryViewSponsorItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnView, @NonNull ImageView ivLikes, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRsvp, @NonNull LinearLayout llLikes, @NonNull LinearLayout llRsvp,
      @NonNull LinearLayout llVirtualAccess, @NonNull RelativeLayout rlVirtualAccessRsvp,
      @NonNull CardView root, @NonNull TextView tvNumComment, @NonNull TextView tvNumLike,
      @NonNull TextView tvNumView, @NonNull TextView tvRsvp, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvVirtualAccess) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivLikes = ivLikes;
    this.ivLogo = ivLogo;
    this.ivRsvp = ivRsvp;
    this.llLikes = llLikes;
    this.llRsvp = llRsvp;
    this.llVirtualAccess = llVirtualAccess;
    this.rlVirtualAccessRsvp = rlVirtualAccessRsvp;
    this.root = root;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
    this.tvNumView = tvNumView;
    this.tvRsvp = tvRsvp;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVirtualAccess = tvVirtualAccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static SponsorGalleryViewSponsorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorGalleryViewSponsorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root's layout params come from parent while
    // attaching stays under this method's control. The call returns the layout's own root rather
    // than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.sponsor_gallery_view_sponsor_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorGalleryViewSponsorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, which reports the
    // value held in id. Reaching the return means every view was found.
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that was just searched
      // for and missed.
      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_rsvp;
      ImageView ivRsvp = ViewBindings.findChildViewById(rootView, id);
      if (ivRsvp == null) {
        break missingId;
      }

      id = R.id.ll_likes;
      LinearLayout llLikes = ViewBindings.findChildViewById(rootView, id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.ll_rsvp;
      LinearLayout llRsvp = ViewBindings.findChildViewById(rootView, id);
      if (llRsvp == null) {
        break missingId;
      }

      id = R.id.ll_virtual_access;
      LinearLayout llVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (llVirtualAccess == null) {
        break missingId;
      }

      id = R.id.rl_virtual_access_rsvp;
      RelativeLayout rlVirtualAccessRsvp = ViewBindings.findChildViewById(rootView, id);
      if (rlVirtualAccessRsvp == null) {
        break missingId;
      }

      id = R.id.root;
      CardView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_num_comment;
      TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNumComment == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      id = R.id.tv_num_view;
      TextView tvNumView = ViewBindings.findChildViewById(rootView, id);
      if (tvNumView == null) {
        break missingId;
      }

      id = R.id.tv_rsvp;
      TextView tvRsvp = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvp == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_virtual_access;
      TextView tvVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccess == null) {
        break missingId;
      }

      return new SponsorGalleryViewSponsorItemBinding((LinearLayout) rootView, btnView, ivLikes,
          ivLogo, ivRsvp, llLikes, llRsvp, llVirtualAccess, rlVirtualAccessRsvp, root, tvNumComment,
          tvNumLike, tvNumView, tvRsvp, tvSubTitle, tvTitle, tvVirtualAccess);
    }
    // For example, if iv_logo is absent, the btn_view and iv_likes lookups succeed and the third
    // breaks with id equal to R.id.iv_logo. The message then ends with that id's full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
