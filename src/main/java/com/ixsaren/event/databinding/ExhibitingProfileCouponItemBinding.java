/*
 * Binds the coupon item layout to typed view references. Either inflate method builds the tree
 * from R.layout.exhibiting_profile_coupon_item and passes its root to bind. bind looks up ten
 * required child views by id and, only if every one is found, wraps them with the root in a new
 * instance. Otherwise it throws, so callers never get a partly filled binding. Each field is final
 * and set once in the constructor, so the object never changes after bind returns it.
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

public final class ExhibitingProfileCouponItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBtnPromotionalOffers;

  /**
   * img1 through img6 come from ids img_1 through img_6, looked up in that order, and photosLine1
   * and photosLine2 hold the two LinearLayouts with ids photos_line_1 and photos_line_2.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final LinearLayout photosLine1;

  @NonNull
  public final LinearLayout photosLine2;

  @NonNull
  public final TextView tvMsg;

  private ExhibitingProfileCouponItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editBtnPromotionalOffers, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull LinearLayout photosLine1, @NonNull LinearLayout photosLine2,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.editBtnPromotionalOffers = editBtnPromotionalOffers;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.photosLine1 = photosLine1;
    this.photosLine2 = photosLine2;
    this.tvMsg = tvMsg;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container, and the
   * caller must add the view to a parent itself.
   */
  @NonNull
  public static ExhibitingProfileCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false so that layout params are built
   * for the parent's type while the attach is left to the addView step. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ExhibitingProfileCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibiting_profile_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingProfileCouponItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the lookup that came back null.
    int id;
    // Lookups run in a fixed order and the first null breaks out, skipping the rest. For example,
    // if img_1 is found but img_2 is not, id is R.id.img_2 at the break and the message names that
    // id.
    missingId: {
      id = R.id.edit_btn_promotional_offers;
      TextView editBtnPromotionalOffers = ViewBindings.findChildViewById(rootView, id);
      if (editBtnPromotionalOffers == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.photos_line_1;
      LinearLayout photosLine1 = ViewBindings.findChildViewById(rootView, id);
      if (photosLine1 == null) {
        break missingId;
      }

      id = R.id.photos_line_2;
      LinearLayout photosLine2 = ViewBindings.findChildViewById(rootView, id);
      if (photosLine2 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast needs the root to be a LinearLayout;
      // any other root type throws ClassCastException here.
      return new ExhibitingProfileCouponItemBinding((LinearLayout) rootView,
          editBtnPromotionalOffers, img1, img2, img3, img4, img5, img6, photosLine1, photosLine2,
          tvMsg);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, such as one
    // ending in id/img_2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
