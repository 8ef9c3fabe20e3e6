/*
 * Binds the four required views of the item_meeting_spaces_invited_attendee layout under a
 * LinearLayout root. inflate builds the tree and defers to bind, which looks up each view by id.
 * bind then either constructs the binding or throws naming the first absent id.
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

public final class ItemMeetingSpacesInvitedAttendeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivStatusBadge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, once all four views are known to be non-null.
   */
  private ItemMeetingSpacesInvitedAttendeeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivStatusBadge, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
    this.ivStatusBadge = ivStatusBadge;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingSpacesInvitedAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingSpacesInvitedAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the next step so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.item_meeting_spaces_invited_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingSpacesInvitedAttendeeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order ivProfilePic, ivStatusBadge, tvName, tvStatus; a null at any step
    // skips the rest and jumps to the throw.
    missingId: {
      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivStatusBadge;
      ImageView ivStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with ClassCastException
      // only after every lookup has passed.
      return new ItemMeetingSpacesInvitedAttendeeBinding((LinearLayout) rootView, ivProfilePic,
          ivStatusBadge, tvName, tvStatus);
    }
    // getResourceName turns the saved int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
