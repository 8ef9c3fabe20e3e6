/*
 * Wraps one background-detail row: a LinearLayout with a name text and a details text. Inflate
 * creates the row from its layout resource and passes it to bind, which requires both text views
 * and builds the binding from them. The extra root field gives callers a typed handle to the row
 * container, which is the same object that getRoot returns.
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

public final class AttendeeDetailsBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself rather than searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBackgroundDetails;

  @NonNull
  public final TextView tvBackgroundName;

  private AttendeeDetailsBackgroundItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvBackgroundDetails,
      @NonNull TextView tvBackgroundName) {
    this.rootView = rootView;
    this.root = root;
    this.tvBackgroundDetails = tvBackgroundDetails;
    this.tvBackgroundName = tvBackgroundName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeDetailsBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params, then adds the row when
   * attachToParent is true; parent must then be non-null.
   */
  @NonNull
  public static AttendeeDetailsBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_details_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The details text is checked before the name text, so if both are missing the error names
   * tv_background_details.
   */
  @NonNull
  public static AttendeeDetailsBackgroundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both text views exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_background_details;
      TextView tvBackgroundDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundDetails == null) {
        break missingId;
      }

      id = R.id.tv_background_name;
      TextView tvBackgroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundName == null) {
        break missingId;
      }

      // Passes the root twice, once as the private rootView behind getRoot and once as the public
      // root field.
      return new AttendeeDetailsBackgroundItemBinding((LinearLayout) rootView, root,
          tvBackgroundDetails, tvBackgroundName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
