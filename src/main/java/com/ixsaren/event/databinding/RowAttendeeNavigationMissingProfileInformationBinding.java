/*
 * Gives typed access to the row_attendee_navigation_missing_profile_information row, a
 * LinearLayout that must contain one IxsarenBanner. Both inflate overloads end in bind, which
 * looks the banner up once and keeps it next to the root. Callers can then use the banner without
 * their own findViewById calls.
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

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class RowAttendeeNavigationMissingProfileInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenBanner ixsarenBanner;

  private RowAttendeeNavigationMissingProfileInformationBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenBanner ixsarenBanner) {
    this.rootView = rootView;
    this.ixsarenBanner = ixsarenBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationMissingProfileInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the new row detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationMissingProfileInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false uses the parent's layout params but leaves
    // adding to the addView below. A true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_attendee_navigation_missing_profile_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationMissingProfileInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Only direct or nested children are searched; a missing ixsaren_banner ends the block with
      // its id.
      IxsarenBanner ixsarenBanner = ViewBindings.findChildViewById(rootView, R.id.ixsaren_banner);
      if (ixsarenBanner == null) {
        id = R.id.ixsaren_banner;
        break missingId;
      }
      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new RowAttendeeNavigationMissingProfileInformationBinding((LinearLayout) rootView,
          ixsarenBanner);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
