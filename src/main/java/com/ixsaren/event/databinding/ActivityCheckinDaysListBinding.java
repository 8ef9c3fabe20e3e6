/*
 * Binds the activity_checkin_days_list layout, exposing a ScrollView and a RecyclerView under a
 * RelativeLayout root. inflate builds the views and passes the root to bind. bind resolves
 * empty_screen, then rv_checkin_days_list, and throws naming whichever is missing first. Both
 * children are required at bind time, and the fields are fixed once the binding exists.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityCheckinDaysListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView emptyScreen;

  @NonNull
  public final RecyclerView rvCheckinDaysList;

  private ActivityCheckinDaysListBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView emptyScreen, @NonNull RecyclerView rvCheckinDaysList) {
    this.rootView = rootView;
    this.emptyScreen = emptyScreen;
    this.rvCheckinDaysList = rvCheckinDaysList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinDaysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinDaysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout's root comes back; the parent, if given, only
    // shapes its layout params until addView runs below.
    View root = inflater.inflate(R.layout.activity_checkin_days_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinDaysListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order only affects the message: a layout missing both ids reports empty_screen.
    missingId: {
      id = R.id.empty_screen;
      ScrollView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.rv_checkin_days_list;
      RecyclerView rvCheckinDaysList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckinDaysList == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a RelativeLayout fails this
      // cast.
      return new ActivityCheckinDaysListBinding((RelativeLayout) rootView, emptyScreen,
          rvCheckinDaysList);
    }
    // The root's Resources resolve the saved id to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
