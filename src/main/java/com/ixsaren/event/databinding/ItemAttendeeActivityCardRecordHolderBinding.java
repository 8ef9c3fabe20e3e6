/*
 * Keeps references to a card whose LinearLayout root contains a button, a CardView, an image, a
 * nested LinearLayout, a separator view and four text views. inflate loads the layout and then
 * calls bind, which looks up nine descendants in a fixed sequence. The first missing ID aborts
 * with an exception that names it, and the private constructor runs only when all nine are
 * present. All fields are final, so a binding describes one inflated view tree, and a newly
 * inflated tree needs a new binding.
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

public final class ItemAttendeeActivityCardRecordHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnHighFive;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llRecordHeader;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewRecord;

  @NonNull
  public final TextView tvRecordActionCount;

  @NonNull
  public final TextView tvRecordHeader;

  private ItemAttendeeActivityCardRecordHolderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnHighFive, @NonNull CardView cvContent,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llRecordHeader,
      @NonNull View separator, @NonNull TextView tvName, @NonNull TextView tvNewRecord,
      @NonNull TextView tvRecordActionCount, @NonNull TextView tvRecordHeader) {
    this.rootView = rootView;
    this.btnHighFive = btnHighFive;
    this.cvContent = cvContent;
    this.ivProfilePic = ivProfilePic;
    this.llRecordHeader = llRecordHeader;
    this.separator = separator;
    this.tvName = tvName;
    this.tvNewRecord = tvNewRecord;
    this.tvRecordActionCount = tvRecordActionCount;
    this.tvRecordHeader = tvRecordHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivityCardRecordHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivityCardRecordHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendee_activity_card_record_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivityCardRecordHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_high_five;
      IxsarenButton btnHighFive = ViewBindings.findChildViewById(rootView, id);
      if (btnHighFive == null) {
        break missingId;
      }

      id = R.id.cv_content;
      // The lookup's generic return is cast to the declared local type. A view of a different
      // class under this ID therefore throws ClassCastException instead of breaking to the
      // missing-ID path.
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_record_header;
      LinearLayout llRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecordHeader == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is required like every other view, so a layout without it makes bind throw
      // rather than leave the field null.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_record;
      TextView tvNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_action_count;
      TextView tvRecordActionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordActionCount == null) {
        break missingId;
      }

      id = R.id.tv_record_header;
      TextView tvRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHeader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which matches the alphabetical
      // order used for both the fields and the lookups above.
      return new ItemAttendeeActivityCardRecordHolderBinding((LinearLayout) rootView, btnHighFive,
          cvContent, ivProfilePic, llRecordHeader, separator, tvName, tvNewRecord,
          tvRecordActionCount, tvRecordHeader);
    }
    // For example, if only tv_new_record is absent, six lookups succeed and id holds
    // R.id.tv_new_record at the break. The message names that entry, and the two remaining text
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
