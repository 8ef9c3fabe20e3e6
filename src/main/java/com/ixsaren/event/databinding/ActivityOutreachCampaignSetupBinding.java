/*
 * Gives typed, named references to views of the activity_outreach_campaign_setup layout, a
 * data-binding layout that declares no variables. The static inflate and bind factories pass the
 * layout resource ID and a binding component to ViewDataBinding, which builds the concrete
 * subclass. That subclass passes each view into the protected constructor, and the constructor
 * only stores them in public final fields. Callers then read fields such as btnNext or witMessage
 * directly instead of calling findViewById. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenSpinner;

/**
 * Abstract, so instances come only from the inflate and bind factories, which return the subclass
 * ViewDataBinding resolves for this layout.
 */
public abstract class ActivityOutreachCampaignSetupBinding extends ViewDataBinding {
  /**
   * Each field name is its layout ID in camel case, so btn_add_promotion becomes btnAddPromotion.
   * Renaming an ID in the layout renames the field and breaks every caller that reads it.
   */
  @NonNull
  public final IxsarenButton btnAddPromotion;

  @NonNull
  public final IxsarenButton btnBack;

  @NonNull
  public final IxsarenButton btnEditPromotion;

  @NonNull
  public final IxsarenButton btnNext;

  @NonNull
  public final IxsarenButton btnViewExampleImages;

  @NonNull
  public final LinearLayout campaignImg1;

  @NonNull
  public final LinearLayout campaignImg2;

  @NonNull
  public final LinearLayout campaignImg3;

  @NonNull
  public final IxsarenCheckbox checkboxPromotion;

  @NonNull
  public final IxsarenCheckbox checkboxSponsoredSession;

  @NonNull
  public final LinearLayout checkboxSponsoredSessionError;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final FlexboxLayout flexboxPromotionImages;

  @NonNull
  public final IxsarenInputText inputButtonLabelOther;

  @NonNull
  public final LinearLayout llButtonLabel;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final LinearLayout llPromotionEmpty;

  @NonNull
  public final LinearLayout llPromotionFilled;

  @NonNull
  public final LinearLayout llPromotionPreview;

  @NonNull
  public final LinearLayout llSendingTo;

  @NonNull
  public final LinearLayout llSponsoredSession;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final IxsarenSpinner spinnerButtonOption;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvImagesDescription;

  @NonNull
  public final TextView tvImagesLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvPromotionLabel;

  @NonNull
  public final TextView tvPromotionPreviewDescription;

  @NonNull
  public final TextView tvPromotionPreviewLabel;

  @NonNull
  public final TextView tvSendingTo;

  @NonNull
  public final TextView tvSponsoredSessionLabel;

  /**
   * The spelling follows the layout ID viewSeperator1 exactly, so changing this name means
   * changing that ID as well.
   */
  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final IxsarenBanner wbSendLink;

  @NonNull
  public final IxsarenInputText witMessage;

  /**
   * Parameters come in the same order as the fields are declared. The subclass picks each view out
   * of its bindings array by slot, so reordering parameters here means remapping every cast there.
   */
  protected ActivityOutreachCampaignSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenButton btnAddPromotion, IxsarenButton btnBack,
      IxsarenButton btnEditPromotion, IxsarenButton btnNext, IxsarenButton btnViewExampleImages,
      LinearLayout campaignImg1, LinearLayout campaignImg2, LinearLayout campaignImg3,
      IxsarenCheckbox checkboxPromotion, IxsarenCheckbox checkboxSponsoredSession,
      LinearLayout checkboxSponsoredSessionError, CardView cvButtons,
      FlexboxLayout flexboxPromotionImages, IxsarenInputText inputButtonLabelOther,
      LinearLayout llButtonLabel, LinearLayout llButtons, LinearLayout llForm, LinearLayout llImages,
      LinearLayout llPromotion, LinearLayout llPromotionEmpty, LinearLayout llPromotionFilled,
      LinearLayout llPromotionPreview, LinearLayout llSendingTo, LinearLayout llSponsoredSession,
      IxsarenHorizontalProgressBar progressBar, IxsarenSpinner spinnerButtonOption, ScrollView svContent,
      TextView tvError, TextView tvImagesDescription, TextView tvImagesLabel, TextView tvNote,
      TextView tvPromotionDescription, TextView tvPromotionLabel,
      TextView tvPromotionPreviewDescription, TextView tvPromotionPreviewLabel, TextView tvSendingTo,
      TextView tvSponsoredSessionLabel, View viewSeperator1, IxsarenBanner wbSendLink,
      IxsarenInputText witMessage) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for change
    // callbacks. The subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPromotion = btnAddPromotion;
    this.btnBack = btnBack;
    this.btnEditPromotion = btnEditPromotion;
    this.btnNext = btnNext;
    this.btnViewExampleImages = btnViewExampleImages;
    this.campaignImg1 = campaignImg1;
    this.campaignImg2 = campaignImg2;
    this.campaignImg3 = campaignImg3;
    this.checkboxPromotion = checkboxPromotion;
    this.checkboxSponsoredSession = checkboxSponsoredSession;
    this.checkboxSponsoredSessionError = checkboxSponsoredSessionError;
    this.cvButtons = cvButtons;
    this.flexboxPromotionImages = flexboxPromotionImages;
    this.inputButtonLabelOther = inputButtonLabelOther;
    this.llButtonLabel = llButtonLabel;
    this.llButtons = llButtons;
    this.llForm = llForm;
    this.llImages = llImages;
    this.llPromotion = llPromotion;
    this.llPromotionEmpty = llPromotionEmpty;
    this.llPromotionFilled = llPromotionFilled;
    this.llPromotionPreview = llPromotionPreview;
    this.llSendingTo = llSendingTo;
    this.llSponsoredSession = llSponsoredSession;
    this.progressBar = progressBar;
    this.spinnerButtonOption = spinnerButtonOption;
    this.svContent = svContent;
    this.tvError = tvError;
    this.tvImagesDescription = tvImagesDescription;
    this.tvImagesLabel = tvImagesLabel;
    this.tvNote = tvNote;
    this.tvPromotionDescription = tvPromotionDescription;
    this.tvPromotionLabel = tvPromotionLabel;
    this.tvPromotionPreviewDescription = tvPromotionPreviewDescription;
    this.tvPromotionPreviewLabel = tvPromotionPreviewLabel;
    this.tvSendingTo = tvSendingTo;
    this.tvSponsoredSessionLabel = tvSponsoredSessionLabel;
    this.viewSeperator1 = viewSeperator1;
    this.wbSendLink = wbSendLink;
    this.witMessage = witMessage;
  }

  /**
   * Inflates without a parent and uses the default binding component, which is null unless
   * DataBindingUtil.setDefaultComponent was called earlier.
   */
  @NonNull
  public static ActivityOutreachCampaignSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOutreachCampaignSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the result is a detached view tree. The caller must
    // attach getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityOutreachCampaignSetupBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_setup, null, false, bindingComponent);
  }

  /**
   * A non-null root with attachToRoot false still lets the inflater build layout params for the
   * new root from that parent without adding it.
   */
  @NonNull
  public static ActivityOutreachCampaignSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOutreachCampaignSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityOutreachCampaignSetupBinding>inflateInternal(inflater, R.layout.activity_outreach_campaign_setup, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds to a view tree that is already inflated instead of inflating a new one.
   */
  public static ActivityOutreachCampaignSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutreachCampaignSetupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns whatever binding the data binding mapper resolves for this layout ID. The view must
    // be the root of activity_outreach_campaign_setup for the cast to hold.
    return (ActivityOutreachCampaignSetupBinding)bind(bindingComponent, view, R.layout.activity_outreach_campaign_setup);
  }
}
