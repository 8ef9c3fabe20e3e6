/*
 * Gives typed access to the views of the item_meeting_requests_list layout, a LinearLayout root
 * with eight required children. The inflate overloads create the view tree and pass its root to
 * bind, which resolves the children by id in declaration order. The first id not found stops the
 * search and is reported by resource name in a NullPointerException. Only bind calls the private
 * constructor, so every field of a returned binding is set.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemMeetingRequestsListBinding implements ViewBinding {
  /**
   * The inflated root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imageReddot;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView suggestedTimeFrames;

  @NonNull
  public final TextView userSays;

  @NonNull
  public final RelativeLayout viewDetails;

  private ItemMeetingRequestsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView duration, @NonNull ImageView imageReddot,
      @NonNull TextView name, @NonNull ImageView profileImage,
      @NonNull TextView suggestedTimeFrames, @NonNull TextView userSays,
      @NonNull RelativeLayout viewDetails) {
    this.rootView = rootView;
    this.description = description;
    this.duration = duration;
    this.imageReddot = imageReddot;
    this.name = name;
    this.profileImage = profileImage;
    this.suggestedTimeFrames = suggestedTimeFrames;
    this.userSays = userSays;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingRequestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the new row is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingRequestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the row itself rather than the parent before
    // bind sees it.
    View root = inflater.inflate(R.layout.item_meeting_requests_list, parent, false);
    if (attachToParent) {
      // Attachment happens here by hand; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingRequestsListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first and then breaks out on null, so after the block id names the view
    // that was missing.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image_reddot;
      ImageView imageReddot = ViewBindings.findChildViewById(rootView, id);
      if (imageReddot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.suggested_time_frames;
      TextView suggestedTimeFrames = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTimeFrames == null) {
        break missingId;
      }

      id = R.id.user_says;
      TextView userSays = ViewBindings.findChildViewById(rootView, id);
      if (userSays == null) {
        break missingId;
      }

      id = R.id.view_details;
      RelativeLayout viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ItemMeetingRequestsListBinding((LinearLayout) rootView, description, duration,
          imageReddot, name, profileImage, suggestedTimeFrames, userSays, viewDetails);
    }
    // Example: with description and duration present but image_reddot absent, id is
    // R.id.image_reddot and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
