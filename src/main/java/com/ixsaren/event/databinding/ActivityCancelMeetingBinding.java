/*
 * Binds the activity_cancel_meeting layout to thirteen child views, including two IxsarenButton
 * views and an IxsarenHorizontalProgressBar from the ixsaren_ui library. inflate builds the tree
 * unattached and hands its root to bind. bind finds each child by ID in declaration order and
 * stops at the first miss with a NullPointerException naming it. The constructor runs only after
 * all thirteen lookups succeed, so callers never see a partly filled binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityCancelMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvMessage;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnDontCancel;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed only as View, so a widget of any class that carries the sep ID satisfies bind.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView tvBlockName;

  @NonNull
  public final TextView tvCancelWith;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvTime;

  private ActivityCancelMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView actvMessage, @NonNull IxsarenButton btnCancel,
      @NonNull IxsarenButton btnDontCancel, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull ScrollView scroll, @NonNull View sep, @NonNull TextView tvBlockName,
      @NonNull TextView tvCancelWith, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvLabel, @NonNull TextView tvLoc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.actvMessage = actvMessage;
    this.btnCancel = btnCancel;
    this.btnDontCancel = btnDontCancel;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.sep = sep;
    this.tvBlockName = tvBlockName;
    this.tvCancelWith = tvCancelWith;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvLoc = tvLoc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is not
    // added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_cancel_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelMeetingBinding bind(@NonNull View rootView) {
    int id;
    // A failed check jumps past the return to the code after this block, with id still set to the
    // failed lookup; for example, if tv_date is missing, actv_message through tv_count were found
    // and the message names tv_date.
    missingId: {
      id = R.id.actv_message;
      AutoCompleteTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_dont_cancel;
      IxsarenButton btnDontCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDontCancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar must be a IxsarenHorizontalProgressBar here, while other layouts use the same
      // ID for a plain ProgressBar.
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Because sep is declared as View, this lookup can fail only when the view is absent, never
      // with a ClassCastException on assignment.
      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      TextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tv_cancel_with;
      TextView tvCancelWith = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWith == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails with ClassCastException if the layout's
      // top view is of another type.
      return new ActivityCancelMeetingBinding((RelativeLayout) rootView, actvMessage, btnCancel,
          btnDontCancel, progressBar, scroll, sep, tvBlockName, tvCancelWith, tvCount, tvDate,
          tvLabel, tvLoc, tvTime);
    }
    // The resource name, such as one ending in id/tv_date, is appended to a fixed prefix and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
