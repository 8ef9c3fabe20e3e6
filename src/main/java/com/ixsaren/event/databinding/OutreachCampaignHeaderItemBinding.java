/*
 * Binds the outreach_campaign_header_item layout. inflate builds the view tree from that resource,
 * then bind looks up seven required descendants by id and keeps them, with the LinearLayout root,
 * in final fields that are never reassigned. Binding stops with a NullPointerException that names
 * the first id, in lookup order, that has no view.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class OutreachCampaignHeaderItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind gets it by casting the given view, not by a lookup, so a root
   * that is not a LinearLayout fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnInterested;

  @NonNull
  public final IxsarenButton btnReply;

  @NonNull
  public final IxsarenButton btnVisit;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInteraction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeAndCount;

  /**
   * Private, so instances come only from bind, which passes every argument after checking that it
   * is non-null.
   */
  private OutreachCampaignHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnInterested, @NonNull IxsarenButton btnReply,
      @NonNull IxsarenButton btnVisit, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llInteraction, @NonNull TextView tvName,
      @NonNull TextView tvTimeAndCount) {
    this.rootView = rootView;
    this.btnInterested = btnInterested;
    this.btnReply = btnReply;
    this.btnVisit = btnVisit;
    this.ivLogo = ivLogo;
    this.llInteraction = llInteraction;
    this.tvName = tvName;
    this.tvTimeAndCount = tvTimeAndCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachCampaignHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachCampaignHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still lets
    // it build layout params for the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.outreach_campaign_header_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachCampaignHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still naming the lookup that came back null.
    missingId: {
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

      id = R.id.btn_visit;
      IxsarenButton btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_and_count;
      TextView tvTimeAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndCount == null) {
        break missingId;
      }

      return new OutreachCampaignHeaderItemBinding((LinearLayout) rootView, btnInterested,
          btnReply, btnVisit, ivLogo, llInteraction, tvName, tvTimeAndCount);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
