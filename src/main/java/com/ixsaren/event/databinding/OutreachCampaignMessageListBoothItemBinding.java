/*
 * Binds the outreach_campaign_message_list_booth_item layout: a LinearLayout root with a logo
 * image, three text views and a separator view. inflate builds the tree from the resource, and
 * bind looks up the five child views by id, throwing a NullPointerException that names the first
 * missing id. The root doubles as llRoot, so that field and getRoot refer to one view.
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

public final class OutreachCampaignMessageListBoothItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeAndCount;

  @NonNull
  public final View viewSeparator;

  private OutreachCampaignMessageListBoothItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llRoot, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTimeAndCount, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llRoot = llRoot;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTimeAndCount = tvTimeAndCount;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutreachCampaignMessageListBoothItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutreachCampaignMessageListBoothItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.outreach_campaign_message_list_booth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutreachCampaignMessageListBoothItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // For example, if tv_name is missing, id equals R.id.tv_name at the break. ivLogo and
    // tvMessage were found but are discarded, and the tv_time_and_count and viewSeparator lookups
    // are skipped.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken from the root by a cast, not looked up, so id keeps R.id.iv_logo until the next
      // assignment. A root that is not a LinearLayout throws a ClassCastException here, before the
      // remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // The separator is typed as a plain View, so any view class with this id satisfies the
      // lookup.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new OutreachCampaignMessageListBoothItemBinding((LinearLayout) rootView, ivLogo,
          llRoot, tvMessage, tvName, tvTimeAndCount, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
