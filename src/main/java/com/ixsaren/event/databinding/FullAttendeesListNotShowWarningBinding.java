/*
 * Binds a small layout: a LinearLayout root containing one TextView with id
 * tv_missing_profile_info, reached either by inflating through the two overloads or by binding an
 * existing view.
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

public final class FullAttendeesListNotShowWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMissingProfileInfo;

  private FullAttendeesListNotShowWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMissingProfileInfo) {
    this.rootView = rootView;
    this.tvMissingProfileInfo = tvMissingProfileInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullAttendeesListNotShowWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullAttendeesListNotShowWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not the parent, before bind
    // inspects it.
    View root = inflater.inflate(R.layout.full_attendees_list_not_show_warning, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullAttendeesListNotShowWarningBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // With a single lookup, the exception below can only name tv_missing_profile_info.
      id = R.id.tv_missing_profile_info;
      TextView tvMissingProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingProfileInfo == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here and not the missing-view exception.
      return new FullAttendeesListNotShowWarningBinding((LinearLayout) rootView,
          tvMissingProfileInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
