/*
 * Binds the activity_calendar_choice layout, whose root is a RelativeLayout holding one
 * RecyclerView. inflate builds the tree, and bind checks for that view, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityCalendarChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarListView;

  private ActivityCalendarChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarListView) {
    this.rootView = rootView;
    this.calendarListView = calendarListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout's own root; the optional addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calendar_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold calendar_list_view when the block is left early, so
      // that is the only name the error can report.
      id = R.id.calendar_list_view;
      RecyclerView calendarListView = ViewBindings.findChildViewById(rootView, id);
      if (calendarListView == null) {
        break missingId;
      }

      return new ActivityCalendarChoiceBinding((RelativeLayout) rootView, calendarListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
