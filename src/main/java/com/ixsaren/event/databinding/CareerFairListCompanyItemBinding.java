/*
 * Wraps one inflated company row of a career-fair list, holding direct references to the row's
 * buttons, images, layouts and text views so callers can fill them without repeated id lookups.
 * Either inflate method inflates the row layout and hands its root to bind. bind finds each
 * required child by id in a fixed order and builds the instance through the private constructor.
 * If any view is missing, bind throws a NullPointerException naming the first missing id, so a
 * binding is either complete or never created.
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

public final class CareerFairListCompanyItemBinding implements ViewBinding {
  /**
   * Same object as cvRoot; it stays private and reaches callers only through getRoot(), which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IxsarenButton btnApply;

  @NonNull
  public final IxsarenButton btnEnter;

  /**
   * Not a child lookup: bind casts the root itself to CardView, so cvRoot and getRoot() return one
   * and the same view.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivRsvp;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llNumListingsApplicants;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llRsvp;

  @NonNull
  public final LinearLayout llVirtualAccess;

  @NonNull
  public final RelativeLayout rlVirtualAccessRsvp;

  @NonNull
  public final TextView tvBoothId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumApplicants;

  @NonNull
  public final TextView tvNumComment;

  @NonNull
  public final TextView tvNumLike;

  @NonNull
  public final TextView tvNumListings;

  @NonNull
  public final TextView tvNumView;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvRsvp;

  @NonNull
  public final TextView tvSeparatorBullet;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvVirtualAccess;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling; the constructor itself copies the references without checks.
   */
  private CareerFairListCompanyItemBinding(@NonNull CardView rootView,
      @NonNull IxsarenButton btnApply, @NonNull IxsarenButton btnEnter, @NonNull CardView cvRoot,
      @NonNull ImageView ivLikes, @NonNull ImageView ivLogo, @NonNull ImageView ivPromo,
      @NonNull ImageView ivRsvp, @NonNull LinearLayout llLikes,
      @NonNull LinearLayout llNumListingsApplicants, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llRsvp, @NonNull LinearLayout llVirtualAccess,
      @NonNull RelativeLayout rlVirtualAccessRsvp, @NonNull TextView tvBoothId,
      @NonNull TextView tvName, @NonNull TextView tvNumApplicants, @NonNull TextView tvNumComment,
      @NonNull TextView tvNumLike, @NonNull TextView tvNumListings, @NonNull TextView tvNumView,
      @NonNull TextView tvPromo, @NonNull TextView tvRsvp, @NonNull TextView tvSeparatorBullet,
      @NonNull TextView tvSlogan, @NonNull TextView tvVirtualAccess) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnEnter = btnEnter;
    this.cvRoot = cvRoot;
    this.ivLikes = ivLikes;
    this.ivLogo = ivLogo;
    this.ivPromo = ivPromo;
    this.ivRsvp = ivRsvp;
    this.llLikes = llLikes;
    this.llNumListingsApplicants = llNumListingsApplicants;
    this.llPromo = llPromo;
    this.llRsvp = llRsvp;
    this.llVirtualAccess = llVirtualAccess;
    this.rlVirtualAccessRsvp = rlVirtualAccessRsvp;
    this.tvBoothId = tvBoothId;
    this.tvName = tvName;
    this.tvNumApplicants = tvNumApplicants;
    this.tvNumComment = tvNumComment;
    this.tvNumLike = tvNumLike;
    this.tvNumListings = tvNumListings;
    this.tvNumView = tvNumView;
    this.tvPromo = tvPromo;
    this.tvRsvp = tvRsvp;
    this.tvSeparatorBullet = tvSeparatorBullet;
    this.tvSlogan = tvSlogan;
    this.tvVirtualAccess = tvVirtualAccess;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerFairListCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes from XML are dropped; prefer the three-argument form when the eventual
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairListCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching keeps the return value on the row's own root;
    // passing true would make inflate return the parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.career_fair_list_company_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerFairListCompanyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a failed check breaks out of this labeled block with id naming
    // the failing view; because lookups run in a fixed order, only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById returns null rather than throwing when no view carries the id, which is
      // what lets the null checks route to the error path.
      IxsarenButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      IxsarenButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // Cast of the root itself, with no null check: a layout whose root is not a CardView throws
      // ClassCastException here, after the two button lookups have already passed.
      CardView cvRoot = (CardView) rootView;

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

      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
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

      id = R.id.ll_num_listings_applicants;
      LinearLayout llNumListingsApplicants = ViewBindings.findChildViewById(rootView, id);
      if (llNumListingsApplicants == null) {
        break missingId;
      }

      id = R.id.ll_promo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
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

      id = R.id.tv_booth_id;
      TextView tvBoothId = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_applicants;
      TextView tvNumApplicants = ViewBindings.findChildViewById(rootView, id);
      if (tvNumApplicants == null) {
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

      id = R.id.tv_num_listings;
      TextView tvNumListings = ViewBindings.findChildViewById(rootView, id);
      if (tvNumListings == null) {
        break missingId;
      }

      id = R.id.tv_num_view;
      TextView tvNumView = ViewBindings.findChildViewById(rootView, id);
      if (tvNumView == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_rsvp;
      TextView tvRsvp = ViewBindings.findChildViewById(rootView, id);
      if (tvRsvp == null) {
        break missingId;
      }

      id = R.id.tv_separator_bullet;
      TextView tvSeparatorBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparatorBullet == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_virtual_access;
      TextView tvVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccess == null) {
        break missingId;
      }

      // Reached only after all 24 child lookups succeeded; rootView is cast again for the private
      // field, giving the same object as cvRoot.
      return new CareerFairListCompanyItemBinding((CardView) rootView, btnApply, btnEnter, cvRoot,
          ivLikes, ivLogo, ivPromo, ivRsvp, llLikes, llNumListingsApplicants, llPromo, llRsvp,
          llVirtualAccess, rlVirtualAccessRsvp, tvBoothId, tvName, tvNumApplicants, tvNumComment,
          tvNumLike, tvNumListings, tvNumView, tvPromo, tvRsvp, tvSeparatorBullet, tvSlogan,
          tvVirtualAccess);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name; for example,
    // if btn_apply is found but btn_enter is not, id still holds R.id.btn_enter and the message
    // ends in id/btn_enter.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field, so callers never see a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
