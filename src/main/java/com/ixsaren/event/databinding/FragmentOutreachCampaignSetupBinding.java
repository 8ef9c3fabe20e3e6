/*
 * Gives typed access to the views of the fragment_outreach_campaign_setup layout. inflate creates
 * the view tree and delegates to bind. bind looks up each required id in declaration order and
 * builds the object only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id. The instance keeps the root it was bound to and returns it from getRoot.
 * Its fields are final references to views inside that tree, so they stay valid for as long as
 * that tree is used.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class FragmentOutreachCampaignSetupBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after the cast; it is the object getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnPreview;

  /**
   * The three campaignImg containers are checked separately; a layout holding only two of them
   * fails at campaign_img3.
   */
  @NonNull
  public final LinearLayout campaignImg1;

  @NonNull
  public final LinearLayout campaignImg2;

  @NonNull
  public final LinearLayout campaignImg3;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llSendingTo;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSendingTo;

  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final IxsarenBanner wbSendLink;

  @NonNull
  public final IxsarenInputText witMessage;

  /**
   * Private so that instances come only from bind, where every argument has already been
   * null-checked.
   */
  private FragmentOutreachCampaignSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnPreview, @NonNull LinearLayout campaignImg1,
      @NonNull LinearLayout campaignImg2, @NonNull LinearLayout campaignImg3,
      @NonNull CardView cvButtons, @NonNull LinearLayout llButtons, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llSendingTo, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull ScrollView svContent, @NonNull TextView tvImages, @NonNull TextView tvNote,
      @NonNull TextView tvSendingTo, @NonNull View viewSeperator1, @NonNull IxsarenBanner wbSendLink,
      @NonNull IxsarenInputText witMessage) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.campaignImg1 = campaignImg1;
    this.campaignImg2 = campaignImg2;
    this.campaignImg3 = campaignImg3;
    this.cvButtons = cvButtons;
    this.llButtons = llButtons;
    this.llForm = llForm;
    this.llSendingTo = llSendingTo;
    this.progressBar = progressBar;
    this.svContent = svContent;
    this.tvImages = tvImages;
    this.tvNote = tvNote;
    this.tvSendingTo = tvSendingTo;
    this.viewSeperator1 = viewSeperator1;
    this.wbSendLink = wbSendLink;
    this.witMessage = witMessage;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout to match the layout's root element.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching; the caller is responsible for placing
   * the returned root.
   */
  @NonNull
  public static FragmentOutreachCampaignSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutreachCampaignSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the new root itself, not the parent,
    // while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_outreach_campaign_setup, parent, false);
    // When attachToParent is true the root is added as the parent's last child, and parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutreachCampaignSetupBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Every lookup below follows the same pattern: set id, search, and break on null. Because id
    // is overwritten each time, it ends up holding exactly the lookup that failed. For example, if
    // everything up to tv_note resolves but tv_sending_to does not, the exception names
    // tv_sending_to and later ids such as wit_message are never checked.
    missingId: {
      id = R.id.btn_preview;
      // Returns null rather than throwing when no view below rootView carries the id, which keeps
      // this block free of try/catch.
      IxsarenButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.campaign_img1;
      LinearLayout campaignImg1 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg1 == null) {
        break missingId;
      }

      id = R.id.campaign_img2;
      LinearLayout campaignImg2 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg2 == null) {
        break missingId;
      }

      id = R.id.campaign_img3;
      LinearLayout campaignImg3 = ViewBindings.findChildViewById(rootView, id);
      if (campaignImg3 == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.ll_sending_to;
      LinearLayout llSendingTo = ViewBindings.findChildViewById(rootView, id);
      if (llSendingTo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_sending_to;
      TextView tvSendingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingTo == null) {
        break missingId;
      }

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      id = R.id.wb_send_link;
      IxsarenBanner wbSendLink = ViewBindings.findChildViewById(rootView, id);
      if (wbSendLink == null) {
        break missingId;
      }

      id = R.id.wit_message;
      IxsarenInputText witMessage = ViewBindings.findChildViewById(rootView, id);
      if (witMessage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentOutreachCampaignSetupBinding((RelativeLayout) rootView, btnPreview,
          campaignImg1, campaignImg2, campaignImg3, cvButtons, llButtons, llForm, llSendingTo,
          progressBar, svContent, tvImages, tvNote, tvSendingTo, viewSeperator1, wbSendLink,
          witMessage);
    }
    // The resource name is resolved only on failure, so a successful bind never pays for the
    // string lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
