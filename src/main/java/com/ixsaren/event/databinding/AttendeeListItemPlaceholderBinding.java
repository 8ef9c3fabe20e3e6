/*
 * Holds the nine required child views of the attendee_list_item_placeholder layout, whose root is
 * a LinearLayout. Both inflate overloads pass the root to bind, which looks the children up one at
 * a time and builds the binding only when all nine are found. The root is kept for getRoot, and
 * the public fields give callers direct access to the image, text and separator views without
 * repeated lookups.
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

public final class AttendeeListItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSeparator;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private AttendeeListItemPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivNext, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llInfo, @NonNull TextView tvAff, @NonNull TextView tvDesc,
      @NonNull TextView tvLoc, @NonNull TextView tvName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivNext = ivNext;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.tvAff = tvAff;
    this.tvDesc = tvDesc;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeListItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root. Attaching happens
    // separately, so this call returns the inflated root rather than the parent, and bind always
    // receives the root.
    View root = inflater.inflate(R.layout.attendee_list_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeListItemPlaceholderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Each lookup sets id first, so when a view is missing and control breaks out, id names that
    // view. For example, if iv_profile is absent, ivBookmark and ivNext are found and id becomes
    // R.id.iv_profile, so the exception message ends with its resource name. Lookups after the
    // first missing view are not tried.
    missingId: {
      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new AttendeeListItemPlaceholderBinding((LinearLayout) rootView, ivBookmark, ivNext,
          ivProfile, llInfo, tvAff, tvDesc, tvLoc, tvName, viewSeparator);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
