/*
 * Binds the career_fair_detail_promo_item layout: six ImageViews, two LinearLayout rows, three
 * TextViews, and the root itself exposed a second time as llRoot. inflate creates the tree, and
 * bind resolves the eleven child ids in order, throwing at the first one that is absent. llRoot
 * needs no lookup because it is the root, so it can never be the view reported as missing.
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

public final class CareerFairDetailPromoItemBinding implements ViewBinding {
  /**
   * The same object as llRoot; both come from casting the single root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivImg5;

  @NonNull
  public final ImageView ivImg6;

  @NonNull
  public final LinearLayout llPhotosLine1;

  @NonNull
  public final LinearLayout llPhotosLine2;

  /**
   * Points at the root view, so changes made through llRoot or getRoot affect the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvMsg;

  /**
   * Reached only from bind, with every image, row and text view already found.
   */
  private CareerFairDetailPromoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg1, @NonNull ImageView ivImg2, @NonNull ImageView ivImg3,
      @NonNull ImageView ivImg4, @NonNull ImageView ivImg5, @NonNull ImageView ivImg6,
      @NonNull LinearLayout llPhotosLine1, @NonNull LinearLayout llPhotosLine2,
      @NonNull LinearLayout llRoot, @NonNull TextView tvConfirm, @NonNull TextView tvEnter,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.llPhotosLine1 = llPhotosLine1;
    this.llPhotosLine2 = llPhotosLine2;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvEnter = tvEnter;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerFairDetailPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairDetailPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only shapes the layout params, and attaching below
    // calls addView on it, so it must be non-null then.
    View root = inflater.inflate(R.layout.career_fair_detail_promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerFairDetailPromoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image ids are checked first, so with iv_img3 and tv_msg both absent, the exception
      // names iv_img3.
      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img5;
      ImageView ivImg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img6;
      ImageView ivImg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg6 == null) {
        break missingId;
      }

      id = R.id.ll_photos_line1;
      LinearLayout llPhotosLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosLine1 == null) {
        break missingId;
      }

      id = R.id.ll_photos_line2;
      LinearLayout llPhotosLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosLine2 == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id still holds ll_photos_line2
      // here; that does no harm because no break follows before id is reassigned. A root that is
      // not a LinearLayout throws ClassCastException at this line, before any TextView is
      // searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the same object fills both rootView
      // and llRoot.
      return new CareerFairDetailPromoItemBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivImg4, ivImg5, ivImg6, llPhotosLine1, llPhotosLine2, llRoot, tvConfirm, tvEnter, tvMsg);
    }
    // Names the id the lookup stopped on, for example com.ixsaren.event:id/tv_enter, in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
