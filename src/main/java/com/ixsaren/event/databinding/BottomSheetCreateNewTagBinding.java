/*
 * Binds the create-new-tag bottom sheet, whose LinearLayout root holds cancel and save buttons, a
 * drag handle, a close icon, a title row with its text, and the witTagName input. Both inflate
 * overloads lead into bind, which resolves the seven children in a fixed order. It builds the
 * binding only once every child is found; otherwise it throws with the missing id's resource name.
 * This class sets no listeners and reads no input, so callers do that work through the public
 * final fields.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class BottomSheetCreateNewTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be an IxsarenInputText in the layout; bind casts the wit_tag_name view to this type when
   * it assigns it.
   */
  @NonNull
  public final IxsarenInputText witTagName;

  private BottomSheetCreateNewTagBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnSave, @NonNull View draggable,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle,
      @NonNull IxsarenInputText witTagName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.witTagName = witTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreateNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is added to a hierarchy and no
    // parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreateNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the explicit addView below is the only
    // attach path, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_create_new_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreateNewTagBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are resolved first and wit_tag_name last, so a layout missing both btn_cancel and
    // wit_tag_name reports btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all seven ids were found under rootView.
      id = R.id.wit_tag_name;
      IxsarenInputText witTagName = ViewBindings.findChildViewById(rootView, id);
      if (witTagName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetCreateNewTagBinding((LinearLayout) rootView, btnCancel, btnSave,
          draggable, ivClose, llTitle, tvTitle, witTagName);
    }
    // id still holds the failed lookup here, so the exception names that view rather than the last
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
