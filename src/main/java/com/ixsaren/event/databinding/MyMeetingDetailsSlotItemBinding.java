/*
 * Gives typed access to the my_meeting_details_slot_item layout: a button, a CardView, an image, a
 * nested LinearLayout and four TextViews, all under a LinearLayout root. inflate builds the tree
 * and passes it to bind, and bind may also be called directly on an existing tree. bind checks the
 * eight children in order and builds the binding only when all are found. Otherwise it throws,
 * naming the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class MyMeetingDetailsSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnMarkAvailable;

  @NonNull
  public final CardView cvOptions;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAttendee;

  /**
   * This refers to the same object as rootView, not to a child, because bind assigns it from the
   * root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMeetingPast;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private MyMeetingDetailsSlotItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnMarkAvailable, @NonNull CardView cvOptions, @NonNull ImageView ivPic,
      @NonNull LinearLayout llAttendee, @NonNull LinearLayout llRoot,
      @NonNull TextView tvMeetingPast, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnMarkAvailable = btnMarkAvailable;
    this.cvOptions = cvOptions;
    this.ivPic = ivPic;
    this.llAttendee = llAttendee;
    this.llRoot = llRoot;
    this.tvMeetingPast = tvMeetingPast;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMeetingDetailsSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingDetailsSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only for LayoutParams. The addView below attaches when asked, and
    // it then requires parent to be non-null.
    View root = inflater.inflate(R.layout.my_meeting_details_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingDetailsSlotItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so a break leaves id pointing at the child that
    // came back null. For example, if iv_pic is absent, btn_mark_available and cv_options pass,
    // the block exits at iv_pic, and the message names it.
    missingId: {
      id = R.id.btn_mark_available;
      IxsarenButton btnMarkAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAvailable == null) {
        break missingId;
      }

      id = R.id.cv_options;
      CardView cvOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOptions == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_attendee;
      LinearLayout llAttendee = ViewBindings.findChildViewById(rootView, id);
      if (llAttendee == null) {
        break missingId;
      }

      // There is no lookup or null check for llRoot, because the root itself is reused. This cast
      // throws a ClassCastException if the root is not a LinearLayout, before the remaining
      // TextViews are searched.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_meeting_past;
      TextView tvMeetingPast = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingPast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llRoot, so both fields hold the
      // same view.
      return new MyMeetingDetailsSlotItemBinding((LinearLayout) rootView, btnMarkAvailable, cvOptions, ivPic, llAttendee, llRoot, tvMeetingPast, tvName, tvState, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
