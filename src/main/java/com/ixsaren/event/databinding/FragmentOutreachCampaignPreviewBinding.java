/*
 * Holds typed references to the views of the fragment_outreach_campaign_preview layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each required child id in a fixed order and, if all are found,
 * hands them to the private constructor. The first id that cannot be found ends the search and is
 * reported by resource name in a NullPointerException. All fields are final and set once, and
 * getRoot returns the same view that bind received.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentOutreachCampaignPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts whatever view it is
   * given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnBack;

  @NonNull
  public final IxsarenButton btnInterested;

  @NonNull
  public final IxsarenButton btnReply;

  @NonNull
  public final IxsarenButton btnSend;

  @NonNull
  public final IxsarenButton btnVisit;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final LinearLayout llSendingTo;

  /**
   * Not a plain View: bind wraps the view found under R.id.message in
   * OutreachCampaignMessageBinding, so that sub-layout's children are reached through this object.
   */
  @NonNull
  public final OutreachCampaignMessageBinding message;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSendingTo;

  @NonNull
  public final View viewSeperator1;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * assigned a real view.
   */
  private FragmentOutreachCampaignPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnBack, @NonNull IxsarenButton btnInterested,
      @NonNull IxsarenButton btnReply, @NonNull IxsarenButton btnSend, @NonNull IxsarenButton btnVisit,
      @NonNull CardView cvButtons, @NonNull CardView cvPreview, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llInteraction, @NonNull LinearLayout llSendingTo,
      @NonNull OutreachCampaignMessageBinding message,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull ScrollView svContent,
      @NonNull TextView tvNote, @NonNull TextView tvSendingTo, @NonNull View viewSeperator1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInterested = btnInterested;
    this.btnReply = btnReply;
    this.btnSend = btnSend;
    this.btnVisit = btnVisit;
    this.cvButtons = cvButtons;
    this.cvPreview = cvPreview;
    this.llButtons = llButtons;
    this.llInteraction = llInteraction;
    this.llSendingTo = llSendingTo;
    this.message = message;
    this.progressBar = progressBar;
    this.svContent = svContent;
    this.tvNote = tvNote;
    this.tvSendingTo = tvSendingTo;
    this.viewSeperator1 = viewSeperator1;
  }

  /**
   * The return type is RelativeLayout rather than View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no container LayoutParams
   * and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutreachCampaignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build LayoutParams that
    // match the parent's type, while the returned view is still the inflated root. With attach set
    // to true the inflater would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_outreach_campaign_preview, parent, false);
    // Attaching is done by hand here, so when attachToParent is true the parent must be non-null
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutreachCampaignPreviewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, so control
    // falls through to the throw with id still holding the missing identifier. Only the first miss
    // is reported: if btn_back is found but btn_interested is not, no later lookup runs and the
    // message names btn_interested.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is what each null check relies on.
      IxsarenButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      IxsarenButton btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      IxsarenButton btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btn_send;
      IxsarenButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_visit;
      IxsarenButton btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.cv_preview;
      CardView cvPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvPreview == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.ll_sending_to;
      LinearLayout llSendingTo = ViewBindings.findChildViewById(rootView, id);
      if (llSendingTo == null) {
        break missingId;
      }

      id = R.id.message;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      // Runs only after messageView is confirmed non-null; the nested binding then resolves the
      // sub-layout's own views from it.
      OutreachCampaignMessageBinding message = OutreachCampaignMessageBinding.bind(messageView);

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

      // The cast requires the layout root to be a RelativeLayout; any other view type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new FragmentOutreachCampaignPreviewBinding((RelativeLayout) rootView, btnBack,
          btnInterested, btnReply, btnSend, btnVisit, cvButtons, cvPreview, llButtons,
          llInteraction, llSendingTo, message, progressBar, svContent, tvNote, tvSendingTo,
          viewSeperator1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
