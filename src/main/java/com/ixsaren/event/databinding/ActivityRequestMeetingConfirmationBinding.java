/*
 * Inflates the layout activity_request_meeting_confirmation and holds its RelativeLayout root with
 * three required children: an ImageView, a LinearLayout and a TextView. inflate creates the tree
 * and hands it to bind, and bind can also be called on a view that already exists. bind looks up
 * each child in order and throws a NullPointerException naming the first id it cannot find. It
 * builds the holder only when all three are present.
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

public final class ActivityRequestMeetingConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkmarkIc;

  @NonNull
  public final LinearLayout doneBtn;

  @NonNull
  public final TextView requestMeetingConfirmTitle;

  private ActivityRequestMeetingConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkmarkIc, @NonNull LinearLayout doneBtn,
      @NonNull TextView requestMeetingConfirmTitle) {
    this.rootView = rootView;
    this.checkmarkIc = checkmarkIc;
    this.doneBtn = doneBtn;
    this.requestMeetingConfirmTitle = requestMeetingConfirmTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestMeetingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestMeetingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added by hand when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_meeting_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestMeetingConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so if done_btn is missing, the error names done_btn, and
    // request_meeting_confirm_title is not searched.
    missingId: {
      id = R.id.checkmark_ic;
      ImageView checkmarkIc = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIc == null) {
        break missingId;
      }

      id = R.id.done_btn;
      LinearLayout doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.request_meeting_confirm_title;
      TextView requestMeetingConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestMeetingConfirmTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind fails with ClassCastException for a root of
      // any other type.
      return new ActivityRequestMeetingConfirmationBinding((RelativeLayout) rootView, checkmarkIc,
          doneBtn, requestMeetingConfirmTitle);
    }
    // Looks up the resource name of the id left by the break to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
