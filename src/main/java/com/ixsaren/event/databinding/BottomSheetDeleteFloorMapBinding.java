/*
 * Binds the delete floor map bottom sheet: a LinearLayout root with cancel and delete buttons, a
 * drag handle, a message input and a title. inflate builds the bottom_sheet_delete_floor_map
 * layout and passes it to bind, which checks the five child ids in order. It either returns a
 * binding that holds all five views or throws, naming the first id it could not find.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class BottomSheetDeleteFloorMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnCancel;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final View draggable;

  @NonNull
  public final IxsarenInputText inputMessage;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetDeleteFloorMapBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnCancel, @NonNull IxsarenButton btnDelete, @NonNull View draggable,
      @NonNull IxsarenInputText inputMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.draggable = draggable;
    this.inputMessage = inputMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteFloorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Root stays detached with no parent layout params; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeleteFloorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout params here; it is added explicitly below, and only
    // when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_delete_floor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteFloorMapBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_cancel, btn_delete, draggable, input_message, tv_title; for example, a layout
    // without input_message fails after three successful lookups, with id at R.id.input_message.
    missingId: {
      id = R.id.btn_cancel;
      IxsarenButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.input_message;
      // The lookup result is cast to IxsarenInputText, so a different widget with this id throws
      // ClassCastException rather than returning null.
      IxsarenInputText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetDeleteFloorMapBinding((LinearLayout) rootView, btnCancel, btnDelete,
          draggable, inputMessage, tvTitle);
    }
    // Runs only on a break, turning the id that was not found into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
