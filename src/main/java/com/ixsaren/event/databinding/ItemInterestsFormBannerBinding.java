/*
 * Binds the interests-form banner, which is a CardView root holding an image, a content
 * LinearLayout and a label. inflate produces a detached view, attaches it only on request, and
 * passes it to bind. bind searches for each child by id in order and throws with the resource name
 * of the first one it cannot find, so a returned binding has every field set.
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

public final class ItemInterestsFormBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPeople;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvLabel;

  private ItemInterestsFormBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivPeople,
      @NonNull LinearLayout llContent, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivPeople = ivPeople;
    this.llContent = llContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root as CardView, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done below.
    View root = inflater.inflate(R.layout.item_interests_form_banner, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order of lookups is image, content, label; id keeps the current one so the failure path can
    // name it.
    missingId: {
      id = R.id.iv_people;
      ImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // llContent must really be a LinearLayout in the layout, or the typed lookup fails with a
      // ClassCastException.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws.
      return new ItemInterestsFormBannerBinding((CardView) rootView, ivPeople, llContent, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing child by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
