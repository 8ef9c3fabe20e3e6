/*
 * Gives typed access to the activity_attendee_see_more_select_people_filter layout: a LinearLayout
 * root and one FlexboxLayout found inside it by ID. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up the flexbox and either returns a holder with both
 * references or throws a NullPointerException naming the absent ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;

public final class ActivityAttendeeSeeMoreSelectPeopleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxFiltersList;

  /**
   * Private, so every instance comes from bind after flexboxFiltersList has been found non-null.
   */
  private ActivityAttendeeSeeMoreSelectPeopleFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxFiltersList) {
    this.rootView = rootView;
    this.flexboxFiltersList = flexboxFiltersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendeeSeeMoreSelectPeopleFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendeeSeeMoreSelectPeopleFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false defers
    // attaching to the explicit addView below; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_attendee_see_more_select_people_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendeeSeeMoreSelectPeopleFilterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      FlexboxLayout flexboxFiltersList = ViewBindings.findChildViewById(rootView, R.id.flexbox_filters_list);
      if (flexboxFiltersList == null) {
        id = R.id.flexbox_filters_list;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new ActivityAttendeeSeeMoreSelectPeopleFilterBinding((LinearLayout) rootView,
          flexboxFiltersList);
    }
    // Reached only through the break above, so id holds the absent view's ID, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
