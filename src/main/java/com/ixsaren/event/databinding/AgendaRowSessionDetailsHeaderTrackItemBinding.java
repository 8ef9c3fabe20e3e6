/*
 * Binds the agenda_row_session_details_header_track_item layout, a LinearLayout root holding an
 * ImageView under badge and a TextView under track_name, to typed fields. Inflation feeds bind,
 * which checks both children in that order and builds the instance only when both exist; otherwise
 * it throws naming the first missing ID.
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

public final class AgendaRowSessionDetailsHeaderTrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView trackName;

  private AgendaRowSessionDetailsHeaderTrackItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badge, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.badge = badge;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowSessionDetailsHeaderTrackItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied; callers that have a
    // container should use the other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionDetailsHeaderTrackItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.agenda_row_session_details_header_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionDetailsHeaderTrackItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed lookup breaks here with id set to the ID searched; if badge is found but track_name
    // is not, the error names track_name.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.track_name;
      TextView trackName = ViewBindings.findChildViewById(rootView, id);
      if (trackName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // shows as ClassCastException, not the missing-view error.
      return new AgendaRowSessionDetailsHeaderTrackItemBinding((LinearLayout) rootView, badge,
          trackName);
    }
    // Turns the ID left by the break into its resource name; if the ID has no resource entry, this
    // call throws before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
