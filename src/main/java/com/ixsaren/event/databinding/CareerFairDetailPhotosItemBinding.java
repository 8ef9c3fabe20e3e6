/*
 * Binds the career_fair_detail_photos_item layout, whose root is a RelativeLayout, to a title
 * TextView and the LinearLayout under ll_photos. bind looks up the two ids in order and throws,
 * naming whichever one is absent first.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class CareerFairDetailPhotosItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final TextView tvTitle;

  private CareerFairDetailPhotosItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPhotos, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPhotos = llPhotos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerFairDetailPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairDetailPhotosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.career_fair_detail_photos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerFairDetailPhotosItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_photos is checked first, so if both views are missing, the message names ll_photos.
      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other item layouts, the root here is cast to RelativeLayout, so a LinearLayout
      // root throws ClassCastException.
      return new CareerFairDetailPhotosItemBinding((RelativeLayout) rootView, llPhotos, tvTitle);
    }
    // Produces a name such as com.ixsaren.event:id/tv_title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
