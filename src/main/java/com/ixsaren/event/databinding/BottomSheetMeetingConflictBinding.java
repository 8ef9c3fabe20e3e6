/*
 * Binds the meeting-conflict bottom sheet's layout to typed view references: two action buttons, a
 * drag handle, close and warning images, a scroll container and a message text. inflate builds the
 * tree from the layout resource and passes the root to bind. bind resolves each view by ID in a
 * fixed order, then wraps them with the root in an immutable holder. If any view is absent, it
 * throws naming the first one. Callers set content and listeners through the public fields and
 * display getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetMeetingConflictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnContinue;

  @NonNull
  public final IxsarenButton btnReschedule;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvMessage;

  private BottomSheetMeetingConflictBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnContinue, @NonNull IxsarenButton btnReschedule,
      @NonNull View draggable, @NonNull ImageView ivClose, @NonNull ImageView ivWarning,
      @NonNull ScrollView svContent, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnReschedule = btnReschedule;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.svContent = svContent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMeetingConflictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMeetingConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout parameters while attachToRoot is false. The
    // explicit addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_meeting_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMeetingConflictBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed check jumps out of the labeled block past the constructor call. With seven
    // lookups from btn_continue to tv_message, the return runs only when all seven succeeded.
    missingId: {
      IxsarenButton btnContinue = ViewBindings.findChildViewById(rootView, id = R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      IxsarenButton btnReschedule = ViewBindings.findChildViewById(rootView, id = R.id.btn_reschedule);
      if (btnReschedule == null) {
        break missingId;
      }

      View draggable = ViewBindings.findChildViewById(rootView, id = R.id.draggable);
      if (draggable == null) {
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id = R.id.iv_warning);
      if (ivWarning == null) {
        break missingId;
      }

      // svContent is bound like any other child view, even if tvMessage lies inside it; the lookup
      // searches below the root, not just its direct children.
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id = R.id.sv_content);
      if (svContent == null) {
        break missingId;
      }

      TextView tvMessage = ViewBindings.findChildViewById(rootView, id = R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a RelativeLayout fails
      // here with ClassCastException.
      return new BottomSheetMeetingConflictBinding((RelativeLayout) rootView, btnContinue,
          btnReschedule, draggable, ivClose, ivWarning, svContent, tvMessage);
    }
    // id still holds the ID of the failed lookup, so for a missing iv_warning the message ends in
    // a name of the form package:id/iv_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
