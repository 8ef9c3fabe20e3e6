/*
 * Wraps the row_chat_exhibitor_outreach_campaign_reminder layout in a holder with seven required
 * child views and a RelativeLayout root. Inflation feeds bind, which checks the children one by
 * one and builds the holder only when all seven are present. A missing view ends the call with a
 * NullPointerException carrying that view's resource name. Instances hold only view references and
 * share no state.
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

/**
 * Binding for the outreach campaign reminder row, with a RelativeLayout root and a IxsarenButton
 * among its required views.
 */
public final class RowChatExhibitorOutreachCampaignReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IxsarenButton, so the view under R.id.button must be of that class; the lookup's
   * result is cast on assignment and a view of another type throws ClassCastException.
   */
  @NonNull
  public final IxsarenButton button;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llShareText;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final View viewLastItemPadding;

  @NonNull
  public final View viewSharedTextFrame;

  private RowChatExhibitorOutreachCampaignReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton button, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llShareText, @NonNull TextView messageTv, @NonNull TextView tvTimeStamp,
      @NonNull View viewLastItemPadding, @NonNull View viewSharedTextFrame) {
    this.rootView = rootView;
    this.button = button;
    this.ivProfilePic = ivProfilePic;
    this.llShareText = llShareText;
    this.messageTv = messageTv;
    this.tvTimeStamp = tvTimeStamp;
    this.viewLastItemPadding = viewLastItemPadding;
    this.viewSharedTextFrame = viewSharedTextFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatExhibitorOutreachCampaignReminderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatExhibitorOutreachCampaignReminderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done by addView below, so
    // the reminder row itself is what gets bound and returned.
    View root = inflater.inflate(R.layout.row_chat_exhibitor_outreach_campaign_reminder, parent,
        false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatExhibitorOutreachCampaignReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of the block; with the seven checks in this order, a layout
    // missing both message_tv and viewSharedTextFrame reports message_tv and never tries the later
    // ones.
    missingId: {
      id = R.id.button;
      IxsarenButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_share_text;
      LinearLayout llShareText = ViewBindings.findChildViewById(rootView, id);
      if (llShareText == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.viewLastItemPadding;
      View viewLastItemPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItemPadding == null) {
        break missingId;
      }

      id = R.id.viewSharedTextFrame;
      View viewSharedTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewSharedTextFrame == null) {
        break missingId;
      }

      // Built only after all seven children are found; a root that is not a RelativeLayout fails
      // this cast.
      return new RowChatExhibitorOutreachCampaignReminderBinding((RelativeLayout) rootView, button,
          ivProfilePic, llShareText, messageTv, tvTimeStamp, viewLastItemPadding,
          viewSharedTextFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception instead of a null field, so a layout mismatch
    // shows up at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
