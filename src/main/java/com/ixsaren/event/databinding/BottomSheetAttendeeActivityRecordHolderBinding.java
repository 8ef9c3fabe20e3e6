/*
 * Wraps an inflated bottom_sheet_attendee_activity_record_holder hierarchy with typed references
 * to its seven named views and its LinearLayout root. Both inflate overloads inflate without
 * attaching, add the result to the parent themselves only when asked, and then call bind. bind
 * looks up each required view by id in a fixed order and builds the binding only if all seven are
 * found. If any is missing, it throws a NullPointerException that names the resource that was
 * absent. The fields are final, so one instance always refers to one hierarchy.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

/**
 * Binds the record-holder bottom sheet: title, record badge and text, the anonymity radio group and the continue button.
 */
public final class BottomSheetAttendeeActivityRecordHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final ImageView ivRecordBadge;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final IxsarenRadioGroup radioGroupSelectAnonymity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every view
   * has been found.
   */
  private BottomSheetAttendeeActivityRecordHolderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull ImageView ivRecordBadge,
      @NonNull LinearLayout llRecord, @NonNull IxsarenRadioGroup radioGroupSelectAnonymity,
      @NonNull TextView tvName, @NonNull TextView tvRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivRecordBadge = ivRecordBadge;
    this.llRecord = llRecord;
    this.radioGroupSelectAnonymity = radioGroupSelectAnonymity;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast rootView to.
    return rootView;
  }

  @NonNull
  public static BottomSheetAttendeeActivityRecordHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAttendeeActivityRecordHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the return value is the layout's own root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_attendee_activity_record_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAttendeeActivityRecordHolderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id of that missing
    // view for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the throw; the
    // normal path leaves through the return inside the block.
    missingId: {
      id = R.id.btn_continue;
      // The search runs through the views under rootView; a null result means this id does not
      // occur there.
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_record_badge;
      ImageView ivRecordBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBadge == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.radio_group_select_anonymity;
      IxsarenRadioGroup radioGroupSelectAnonymity = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSelectAnonymity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means rootView has to be a LinearLayout, matching the root element of this
      // layout.
      return new BottomSheetAttendeeActivityRecordHolderBinding((LinearLayout) rootView, btnContinue, ivRecordBadge, llRecord, radioGroupSelectAnonymity, tvName, tvRecord, tvTitle);
    }
    // getResourceName gives the full resource name for the id left over from the failed lookup,
    // for example the name of tv_title if that view is the only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
