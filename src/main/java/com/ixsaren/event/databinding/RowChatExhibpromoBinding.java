/*
 * Wraps the row_chat_exhibpromo layout in a holder whose root is a LinearLayout and whose ten
 * required children are a logo, a name, two count text views, a content text and five image views.
 * inflate produces the root and passes it to bind. bind finds each child by id in a fixed order
 * and returns a holder only when none is missing. Otherwise it throws a NullPointerException
 * carrying the first missing id's resource name.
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

public final class RowChatExhibpromoBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exhibitorLogo;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final TextView nbClaimed;

  @NonNull
  public final TextView nbLeft;

  @NonNull
  public final TextView promoContent;

  /**
   * The five promo image fields are separate required views, and bind needs all five ids present
   * in the layout.
   */
  @NonNull
  public final ImageView promoImg1;

  @NonNull
  public final ImageView promoImg2;

  @NonNull
  public final ImageView promoImg3;

  @NonNull
  public final ImageView promoImg4;

  @NonNull
  public final ImageView promoImg5;

  private RowChatExhibpromoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exhibitorLogo, @NonNull TextView exhibitorName, @NonNull TextView nbClaimed,
      @NonNull TextView nbLeft, @NonNull TextView promoContent, @NonNull ImageView promoImg1,
      @NonNull ImageView promoImg2, @NonNull ImageView promoImg3, @NonNull ImageView promoImg4,
      @NonNull ImageView promoImg5) {
    this.rootView = rootView;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorName = exhibitorName;
    this.nbClaimed = nbClaimed;
    this.nbLeft = nbLeft;
    this.promoContent = promoContent;
    this.promoImg1 = promoImg1;
    this.promoImg2 = promoImg2;
    this.promoImg3 = promoImg3;
    this.promoImg4 = promoImg4;
    this.promoImg5 = promoImg5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatExhibpromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatExhibpromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root's layout_ attributes unapplied; a non-null one supplies layout
    // params without attaching, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_chat_exhibpromo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatExhibpromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break on any null lookup skips construction and leaves id naming that view; with this
    // order, a layout lacking promo_img_3 and promo_img_5 reports only promo_img_3.
    missingId: {
      id = R.id.exhibitor_logo;
      ImageView exhibitorLogo = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorLogo == null) {
        break missingId;
      }

      id = R.id.exhibitor_name;
      TextView exhibitorName = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorName == null) {
        break missingId;
      }

      id = R.id.nb_claimed;
      TextView nbClaimed = ViewBindings.findChildViewById(rootView, id);
      if (nbClaimed == null) {
        break missingId;
      }

      id = R.id.nb_left;
      TextView nbLeft = ViewBindings.findChildViewById(rootView, id);
      if (nbLeft == null) {
        break missingId;
      }

      id = R.id.promo_content;
      TextView promoContent = ViewBindings.findChildViewById(rootView, id);
      if (promoContent == null) {
        break missingId;
      }

      id = R.id.promo_img_1;
      ImageView promoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (promoImg1 == null) {
        break missingId;
      }

      id = R.id.promo_img_2;
      ImageView promoImg2 = ViewBindings.findChildViewById(rootView, id);
      if (promoImg2 == null) {
        break missingId;
      }

      id = R.id.promo_img_3;
      ImageView promoImg3 = ViewBindings.findChildViewById(rootView, id);
      if (promoImg3 == null) {
        break missingId;
      }

      id = R.id.promo_img_4;
      ImageView promoImg4 = ViewBindings.findChildViewById(rootView, id);
      if (promoImg4 == null) {
        break missingId;
      }

      id = R.id.promo_img_5;
      ImageView promoImg5 = ViewBindings.findChildViewById(rootView, id);
      if (promoImg5 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowChatExhibpromoBinding((LinearLayout) rootView, exhibitorLogo, exhibitorName,
          nbClaimed, nbLeft, promoContent, promoImg1, promoImg2, promoImg3, promoImg4, promoImg5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding, so no instance with a null field is ever
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
