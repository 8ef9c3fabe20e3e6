/*
 * Binds the outreach_campaign_message layout, whose RelativeLayout root holds seventeen required
 * descendants: a button, containers, an image grid and text views for the message, promotion and
 * sponsored session. inflate creates the tree from the resource and hands it to bind. bind looks
 * up each view by id and passes them all to the private constructor, so every public field is set
 * once and never reassigned. bind also serves a layout that includes this one:
 * OutreachCampaignMessageItemBinding passes it the included view directly.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class OutreachCampaignMessageBinding implements ViewBinding {
  /**
   * Root of the layout. bind obtains it by casting the given view, not through a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSeeMoreLess;

  @NonNull
  public final ConstraintLayout clContentWrapper;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final GridLayout gridImages;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final LinearLayout llSponsoredSession;

  /**
   * Wraps the sponsored-session and promotion blocks, yet it is a required view of its own. It is
   * looked up separately from llSponsoredSession and llPromotion, and any of the three can be the
   * one reported missing.
   */
  @NonNull
  public final LinearLayout llSponsoredSessionAndPromotionContainer;

  @NonNull
  public final LinearLayout llViewHtml;

  @NonNull
  public final RelativeLayout rlSeeMoreLess;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPromotionLabel;

  @NonNull
  public final TextView tvSponsoredSessionDate;

  @NonNull
  public final TextView tvSponsoredSessionLabel;

  @NonNull
  public final TextView tvSponsoredSessionLocation;

  @NonNull
  public final TextView tvTimeAndFrom;

  /**
   * All eighteen references, the root plus seventeen children, arrive from bind already checked,
   * in the same order as the fields.
   */
  private OutreachCampaignMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSeeMoreLess, @NonNull ConstraintLayout clContentWrapper,
      @NonNull CardView cvContent, @NonNull GridLayout gridImages,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPromotion,
      @NonNull LinearLayout llSponsoredSession,
      @NonNull LinearLayout llSponsoredSessionAndPromotionContainer,
      @NonNull LinearLayout llViewHtml, @NonNull RelativeLayout rlSeeMoreLess,
      @NonNull TextView tvMessage, @NonNull TextView tvPromotionDescription,
      @NonNull TextView tvPromotionLabel, @NonNull TextView tvSponsoredSessionDate,
      @NonNull TextView tvSponsoredSessionLabel, @NonNull TextView tvSponsoredSessionLocation,
      @NonNull TextView tvTimeAndFrom) {
    this.rootView = rootView;
    this.btnSeeMoreLess = btnSeeMoreLess;
    this.clContentWrapper = clContentWrapper;
    this.cvContent = cvContent;
    this.gridImages = gridImages;
    this.llContent = llContent;
    this.llPromotion = llPromotion;
    this.llSponsoredSession = llSponsoredSession;
    this.llSponsoredSessionAndPromotionContainer = llSponsoredSessionAndPromotionContainer;
    this.llViewHtml = llViewHtml;
    this.rlSeeMoreLess = rlSeeMoreLess;
    this.tvMessage = tvMessage;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionLabel = tvPromotionLabel;
    this.tvSponsoredSessionDate = tvSponsoredSessionDate;
    this.tvSponsoredSessionLabel = tvSponsoredSessionLabel;
    this.tvSponsoredSessionLocation = tvSponsoredSessionLocation;
    this.tvTimeAndFrom = tvTimeAndFrom;
  }

  /**
   * Returns the same root on every call. This is the view that inflate added to the parent when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachCampaignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachCampaignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below. The parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.outreach_campaign_message, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * OutreachCampaignMessageItemBinding calls this with its included view, so rootView may sit
   * inside another layout rather than being a freshly inflated root.
   */
  @NonNull
  public static OutreachCampaignMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // For example, if ll_view_html has no view, the ninth lookup breaks out here with id equal to
    // R.id.ll_view_html. The eight views already found are dropped, and the last eight lookups
    // never run.
    missingId: {
      id = R.id.btn_see_more_less;
      IxsarenButton btnSeeMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreLess == null) {
        break missingId;
      }

      id = R.id.cl_content_wrapper;
      ConstraintLayout clContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clContentWrapper == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.grid_images;
      GridLayout gridImages = ViewBindings.findChildViewById(rootView, id);
      if (gridImages == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_promotion;
      LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.ll_sponsored_session;
      LinearLayout llSponsoredSession = ViewBindings.findChildViewById(rootView, id);
      if (llSponsoredSession == null) {
        break missingId;
      }

      id = R.id.ll_sponsored_session_and_promotion_container;
      LinearLayout llSponsoredSessionAndPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSponsoredSessionAndPromotionContainer == null) {
        break missingId;
      }

      id = R.id.ll_view_html;
      LinearLayout llViewHtml = ViewBindings.findChildViewById(rootView, id);
      if (llViewHtml == null) {
        break missingId;
      }

      id = R.id.rl_see_more_less;
      RelativeLayout rlSeeMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (rlSeeMoreLess == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_promotion_description;
      TextView tvPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDescription == null) {
        break missingId;
      }

      id = R.id.tv_promotion_label;
      TextView tvPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabel == null) {
        break missingId;
      }

      id = R.id.tv_sponsored_session_date;
      TextView tvSponsoredSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsoredSessionDate == null) {
        break missingId;
      }

      id = R.id.tv_sponsored_session_label;
      TextView tvSponsoredSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsoredSessionLabel == null) {
        break missingId;
      }

      id = R.id.tv_sponsored_session_location;
      TextView tvSponsoredSessionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsoredSessionLocation == null) {
        break missingId;
      }

      id = R.id.tv_time_and_from;
      TextView tvTimeAndFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndFrom == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass, so a root of the wrong type throws
      // a ClassCastException rather than the missing-view error.
      return new OutreachCampaignMessageBinding((RelativeLayout) rootView, btnSeeMoreLess,
          clContentWrapper, cvContent, gridImages, llContent, llPromotion, llSponsoredSession,
          llSponsoredSessionAndPromotionContainer, llViewHtml, rlSeeMoreLess, tvMessage,
          tvPromotionDescription, tvPromotionLabel, tvSponsoredSessionDate, tvSponsoredSessionLabel,
          tvSponsoredSessionLocation, tvTimeAndFrom);
    }
    // Reached only through a break. id holds the failing lookup, and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so a caller
    // that handles bind failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
