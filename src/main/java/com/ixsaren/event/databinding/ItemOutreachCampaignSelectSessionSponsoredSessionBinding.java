/*
 * Binds one row of the sponsored session picker. bind looks up the radio, date and title views
 * under the LinearLayout root and fails with the missing id if any is absent. inflate inflates
 * without attaching, adds the view to the parent when requested and then calls bind, so every
 * creation path runs the same checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio;

/**
 * Binds one selectable sponsored session: radio, title and date.
 */
public final class ItemOutreachCampaignSelectSessionSponsoredSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenRadio radio;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemOutreachCampaignSelectSessionSponsoredSessionBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenRadio radio, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.radio = radio;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutreachCampaignSelectSessionSponsoredSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutreachCampaignSelectSessionSponsoredSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and adding is done separately below.
    View root = inflater.inflate(R.layout.item_outreach_campaign_select_session_sponsored_session, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutreachCampaignSelectSessionSponsoredSessionBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block holds all the lookups, so any miss jumps to the same exception code.
    missingId: {
      // Lookups run in the order radio, date, title. If several views are missing, the message
      // names the earliest in that order, because id keeps the last value tried.
      id = R.id.radio;
      IxsarenRadio radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemOutreachCampaignSelectSessionSponsoredSessionBinding((LinearLayout) rootView, radio, tvDate, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
