/*
 * Wraps the empty-state screen for attendee details: a ScrollView holding one image and two text
 * views. Inflate builds the views from the layout resource, and bind either returns a binding with
 * all three children or throws naming the first one that is missing. Callers fill the image and
 * texts through the public fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AttendeeDetailEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView emptyMsgImage;

  @NonNull
  public final TextView emptyMsgTitle;

  @NonNull
  public final TextView emptyMsgTxt;

  /**
   * Reached only from bind once all three children were found, so the fields are never null.
   */
  private AttendeeDetailEmptyScreenBinding(@NonNull ScrollView rootView,
      @NonNull ImageView emptyMsgImage, @NonNull TextView emptyMsgTitle,
      @NonNull TextView emptyMsgTxt) {
    this.rootView = rootView;
    this.emptyMsgImage = emptyMsgImage;
    this.emptyMsgTitle = emptyMsgTitle;
    this.emptyMsgTxt = emptyMsgTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated ScrollView is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static AttendeeDetailEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the view; attachment happens through addView, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AttendeeDetailEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_detail_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order image, title, message. If the image is present but the title is
   * missing, id stays at R.id.empty_msg_title and the message is never searched for, so at most
   * one missing view is reported per call.
   */
  @NonNull
  public static AttendeeDetailEmptyScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.empty_msg_image;
      ImageView emptyMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgImage == null) {
        break missingId;
      }

      id = R.id.empty_msg_title;
      TextView emptyMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTitle == null) {
        break missingId;
      }

      id = R.id.empty_msg_txt;
      TextView emptyMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a ScrollView.
      return new AttendeeDetailEmptyScreenBinding((ScrollView) rootView, emptyMsgImage,
          emptyMsgTitle, emptyMsgTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
