/*
 * Holds typed references to the fifteen views of the exhibitor hub promotional offer layout, under
 * a RelativeLayout root. inflate builds the layout from
 * R.layout.activity_exhibitor_hub_promotional_offer, attaches it to a parent only on request, and
 * passes the new root to bind. bind finds each view by id in declaration order, and every one of
 * them is required. Only when all are found does it construct the binding through the private
 * constructor; otherwise it throws an exception that names the first id it could not find. Callers
 * then read the final public fields and getRoot.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityExhibitorHubPromotionalOfferBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot. It comes from a cast in bind, so a root that is not a
   * RelativeLayout cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout claims;

  @NonNull
  public final LinearLayout detailsPageContainer;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final LinearLayout emptyPageContainer;

  @NonNull
  public final TextView nbClaimed;

  @NonNull
  public final TextView nbClaimedNew;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final TextView promoContent;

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

  @NonNull
  public final IxsarenButton setupPromoButton;

  @NonNull
  public final TextView textTitle;

  private ActivityExhibitorHubPromotionalOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout claims, @NonNull LinearLayout detailsPageContainer,
      @NonNull TextView editBtn, @NonNull LinearLayout emptyPageContainer,
      @NonNull TextView nbClaimed, @NonNull TextView nbClaimedNew,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull TextView promoContent,
      @NonNull ImageView promoImg1, @NonNull ImageView promoImg2, @NonNull ImageView promoImg3,
      @NonNull ImageView promoImg4, @NonNull ImageView promoImg5,
      @NonNull IxsarenButton setupPromoButton, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.claims = claims;
    this.detailsPageContainer = detailsPageContainer;
    this.editBtn = editBtn;
    this.emptyPageContainer = emptyPageContainer;
    this.nbClaimed = nbClaimed;
    this.nbClaimedNew = nbClaimedNew;
    this.progressBar = progressBar;
    this.promoContent = promoContent;
    this.promoImg1 = promoImg1;
    this.promoImg2 = promoImg2;
    this.promoImg3 = promoImg3;
    this.promoImg4 = promoImg4;
    this.promoImg5 = promoImg5;
    this.setupPromoButton = setupPromoButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorHubPromotionalOfferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the inflated root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorHubPromotionalOfferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root itself;
    // attaching is done separately below so that bind still receives that root.
    View root = inflater.inflate(R.layout.activity_exhibitor_hub_promotional_offer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorHubPromotionalOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // id is updated before each lookup, so after a break it identifies the view that failed, which
    // the code after the block reports.
    missingId: {
      id = R.id.claims;
      // findChildViewById searches the descendants of rootView, not just its direct children.
      LinearLayout claims = ViewBindings.findChildViewById(rootView, id);
      if (claims == null) {
        break missingId;
      }

      id = R.id.details_page_container;
      LinearLayout detailsPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsPageContainer == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.empty_page_container;
      LinearLayout emptyPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageContainer == null) {
        break missingId;
      }

      id = R.id.nb_claimed;
      TextView nbClaimed = ViewBindings.findChildViewById(rootView, id);
      if (nbClaimed == null) {
        break missingId;
      }

      id = R.id.nb_claimed_new;
      TextView nbClaimedNew = ViewBindings.findChildViewById(rootView, id);
      if (nbClaimedNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_content;
      TextView promoContent = ViewBindings.findChildViewById(rootView, id);
      if (promoContent == null) {
        break missingId;
      }

      // The five promo images are looked up one by one, and each is required. A layout with only
      // four of them fails at promo_img_5.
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

      id = R.id.setup_promo_button;
      IxsarenButton setupPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (setupPromoButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The constructor arguments follow
      // field order, not lookup order.
      return new ActivityExhibitorHubPromotionalOfferBinding((RelativeLayout) rootView, claims,
          detailsPageContainer, editBtn, emptyPageContainer, nbClaimed, nbClaimedNew, progressBar,
          promoContent, promoImg1, promoImg2, promoImg3, promoImg4, promoImg5, setupPromoButton,
          textTitle);
    }
    // Example: if nb_claimed_new is the first view missing, id is R.id.nb_claimed_new, and
    // getResourceName gives the full name shown after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
