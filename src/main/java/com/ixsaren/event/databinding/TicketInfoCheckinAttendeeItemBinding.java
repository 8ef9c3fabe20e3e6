/*
 * Binds the ticket_info_checkin_attendee_item layout: a LinearLayout root holding a picture, a
 * name row, a name text and a separator. Both inflate overloads funnel into bind, which checks
 * four child ids in a fixed order and builds the binding only when all are found.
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

public final class TicketInfoCheckinAttendeeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAttendee;

  @NonNull
  public final LinearLayout llPicName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSeparator;

  private TicketInfoCheckinAttendeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic, @NonNull LinearLayout llAttendee, @NonNull LinearLayout llPicName,
      @NonNull TextView tvName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llAttendee = llAttendee;
    this.llPicName = llPicName;
    this.tvName = tvName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketInfoCheckinAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketInfoCheckinAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false lets the parent supply layout parameters. The addView
    // below is the only attach, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ticket_info_checkin_attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketInfoCheckinAttendeeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-LinearLayout root throws ClassCastException
      // only after iv_pic has been found. If iv_pic is absent, the missing-view error comes first.
      LinearLayout llAttendee = (LinearLayout) rootView;

      id = R.id.ll_pic_name;
      LinearLayout llPicName = ViewBindings.findChildViewById(rootView, id);
      if (llPicName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new TicketInfoCheckinAttendeeItemBinding((LinearLayout) rootView, ivPic, llAttendee,
          llPicName, tvName, viewSeparator);
    }
    // Turns the numeric id left by the failed step into its resource name for the message. For
    // example, with tv_name absent, id still holds R.id.tv_name when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
