/*
 * Wraps the check-in header layout so callers get its child views as typed fields instead of
 * looking them up each time. Inflate turns the layout resource into views, then hands the root to
 * bind. Bind finds each required child by ID, throws if any is absent, and passes the views to the
 * private constructor. Every instance therefore holds non-null references to all five children and
 * to the LinearLayout root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class AttendeeCheckinHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenBanner banner;

  @NonNull
  public final LinearLayout checkInCountComponent;

  @NonNull
  public final TextView checkInHeaderTitle;

  @NonNull
  public final ProgressBar checkinProgressBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, and only after each lookup returned a view, so none of the final fields
   * can hold null.
   */
  private AttendeeCheckinHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenBanner banner, @NonNull LinearLayout checkInCountComponent,
      @NonNull TextView checkInHeaderTitle, @NonNull ProgressBar checkinProgressBar,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkInCountComponent = checkInCountComponent;
    this.checkInHeaderTitle = checkInHeaderTitle;
    this.checkinProgressBar = checkinProgressBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is returned unattached and the layout's own root layout params
   * are not applied, because there is no container to build them from.
   */
  @NonNull
  public static AttendeeCheckinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself; parent must be non-null whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static AttendeeCheckinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_checkin_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are checked in a fixed order, so only the first missing one is reported. For
   * example, with banner present and check_in_count_component absent, id is left at
   * R.id.check_in_count_component and the exception names that view, even if later views are
   * missing too.
   */
  @NonNull
  public static AttendeeCheckinHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      IxsarenBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.check_in_count_component;
      LinearLayout checkInCountComponent = ViewBindings.findChildViewById(rootView, id);
      if (checkInCountComponent == null) {
        break missingId;
      }

      id = R.id.check_in_header_title;
      TextView checkInHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInHeaderTitle == null) {
        break missingId;
      }

      id = R.id.checkin_progress_bar;
      ProgressBar checkinProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkinProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new AttendeeCheckinHeaderBinding((LinearLayout) rootView, banner,
          checkInCountComponent, checkInHeaderTitle, checkinProgressBar, tvCount);
    }
    // Turns the numeric ID into its resource name so the error names the view, for example
    // "com.ixsaren.event:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
