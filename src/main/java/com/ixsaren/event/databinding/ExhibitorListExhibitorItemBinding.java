/*
 * Holds typed references to the children of the exhibitor_list_exhibitor_item layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind resolves
 * twenty-three named children in a fixed order and hands them, with the root, to the private
 * constructor. If any child is absent, bind throws with the name of the missing id, so a returned
 * binding has every field set. The root must be a RelativeLayout, which getRoot and rlItem both
 * expose.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and fixed at construction.
 */
public final class ExhibitorListExhibitorItemBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and rlItem holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivVirtualAccess;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llHaveEnteredDeal;

  @NonNull
  public final LinearLayout llHaveEnteredPromo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llViews;

  /**
   * Not a looked-up child: bind stores the root view itself, cast to RelativeLayout, so rlItem and
   * getRoot() are the same view.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final IxsarenLabel triviaTag;

  @NonNull
  public final TextView tvBoothCategorySeparatorBullet;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvHaveEnteredDeal;

  @NonNull
  public final TextView tvHaveEnteredPromo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLivestreamIndicator;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  private ExhibitorListExhibitorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull ImageView ivLogo,
      @NonNull ImageView ivVirtualAccess, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llHaveEnteredDeal, @NonNull LinearLayout llHaveEnteredPromo,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLike, @NonNull LinearLayout llViews,
      @NonNull RelativeLayout rlItem, @NonNull IxsarenLabel triviaTag,
      @NonNull TextView tvBoothCategorySeparatorBullet, @NonNull TextView tvComment,
      @NonNull TextView tvHaveEnteredDeal, @NonNull TextView tvHaveEnteredPromo,
      @NonNull TextView tvLike, @NonNull TextView tvLivestreamIndicator,
      @NonNull TextView tvLocation, @NonNull TextView tvPromotion, @NonNull TextView tvSlogan,
      @NonNull TextView tvTags, @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.ivVirtualAccess = ivVirtualAccess;
    this.llComment = llComment;
    this.llHaveEnteredDeal = llHaveEnteredDeal;
    this.llHaveEnteredPromo = llHaveEnteredPromo;
    this.llInfo = llInfo;
    this.llLike = llLike;
    this.llViews = llViews;
    this.rlItem = rlItem;
    this.triviaTag = triviaTag;
    this.tvBoothCategorySeparatorBullet = tvBoothCategorySeparatorBullet;
    this.tvComment = tvComment;
    this.tvHaveEnteredDeal = tvHaveEnteredDeal;
    this.tvHaveEnteredPromo = tvHaveEnteredPromo;
    this.tvLike = tvLike;
    this.tvLivestreamIndicator = tvLivestreamIndicator;
    this.tvLocation = tvLocation;
    this.tvPromotion = tvPromotion;
    this.tvSlogan = tvSlogan;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorListExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's own
    // layout_width and layout_height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorListExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply LayoutParams, while attaching is done
    // separately below; the item root is returned either way, never the parent.
    View root = inflater.inflate(R.layout.exhibitor_list_exhibitor_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so the flag
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorListExhibitorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // The label makes the block an early exit: break skips the return and falls through to the
    // throw, with id still holding the lookup that failed. Because lookups run in the fixed order
    // below, only the first absent view is reported when several are missing.
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_virtual_access;
      ImageView ivVirtualAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualAccess == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_have_entered_deal;
      LinearLayout llHaveEnteredDeal = ViewBindings.findChildViewById(rootView, id);
      if (llHaveEnteredDeal == null) {
        break missingId;
      }

      id = R.id.ll_have_entered_promo;
      LinearLayout llHaveEnteredPromo = ViewBindings.findChildViewById(rootView, id);
      if (llHaveEnteredPromo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_views;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      // This cast runs only after the first ten lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.trivia_tag;
      // The lookup is generic, so the IxsarenLabel type is checked only by the implicit cast. A view
      // with this id of another type would throw ClassCastException here, not the missing-view
      // error.
      IxsarenLabel triviaTag = ViewBindings.findChildViewById(rootView, id);
      if (triviaTag == null) {
        break missingId;
      }

      id = R.id.tv_booth_category_separator_bullet;
      TextView tvBoothCategorySeparatorBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothCategorySeparatorBullet == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_have_entered_deal;
      TextView tvHaveEnteredDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveEnteredDeal == null) {
        break missingId;
      }

      id = R.id.tv_have_entered_promo;
      TextView tvHaveEnteredPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveEnteredPromo == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_livestream_indicator;
      TextView tvLivestreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLivestreamIndicator == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // rootView is passed twice: as the root and, through rlItem, as a field.
      return new ExhibitorListExhibitorItemBinding((RelativeLayout) rootView, ivComment, ivLike,
          ivLogo, ivVirtualAccess, llComment, llHaveEnteredDeal, llHaveEnteredPromo, llInfo, llLike,
          llViews, rlItem, triviaTag, tvBoothCategorySeparatorBullet, tvComment, tvHaveEnteredDeal,
          tvHaveEnteredPromo, tvLike, tvLivestreamIndicator, tvLocation, tvPromotion, tvSlogan,
          tvTags, tvTitle, tvViewCount);
    }
    // Example: if tv_slogan is absent but every earlier view is present, id equals R.id.tv_slogan.
    // getResourceName then yields a name of the form package:id/tv_slogan, which becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an exception carrying the id name, not a null return, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
