/*
 * Wraps an inflated item_time_slot layout, a LinearLayout root holding two TextViews, so callers
 * can read tvStatus and tvTimeStamp without their own lookups. Both inflate overloads end in bind,
 * which finds each child by id and throws if one is missing, so any binding that is built has all
 * its views set. llContainer and the private root are the same LinearLayout object.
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

/**
 * ViewBinding class for `item_time_slot`.
 */
public final class ItemTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemTimeSlotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvStatus = tvStatus;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_* attributes be resolved
    // for that parent. If attachToParent is true, parent must not be null, because addView is
    // called on it below.
    View root = inflater.inflate(R.layout.item_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeSlotBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root view itself becomes llContainer, so a root that is not a LinearLayout fails here
      // with a ClassCastException before any id is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new ItemTimeSlotBinding((LinearLayout) rootView, llContainer, tvStatus, tvTimeStamp);
    }
    // id still holds the first id that was found missing. For example, if tvStatus and tvTimeStamp
    // are both absent, the message names tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
