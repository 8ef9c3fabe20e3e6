/*
 * Binds one card row in the need-retake list: two buttons, delete and retake, a card image, a
 * status label and an upload-time label in a LinearLayout root. A caller inflates the row, or
 * binds an existing one, and then sets content and click handling through the final fields. bind
 * resolves the five children strictly in declaration order, so when several are missing the error
 * names the earliest of them.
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

public final class BzCardNeedRetakeListCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  @NonNull
  public final IxsarenButton btnRetake;

  @NonNull
  public final ImageView cardInProcess;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final TextView uploadTime;

  private BzCardNeedRetakeListCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnDelete, @NonNull IxsarenButton btnRetake,
      @NonNull ImageView cardInProcess, @NonNull TextView cardStatus,
      @NonNull TextView uploadTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRetake = btnRetake;
    this.cardInProcess = cardInProcess;
    this.cardStatus = cardStatus;
    this.uploadTime = uploadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BzCardNeedRetakeListCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BzCardNeedRetakeListCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row the right layout params for that
    // container; attaching is done in the next step, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bz_card_need_retake_list_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BzCardNeedRetakeListCardItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it names the view that was not found. With
    // both buttons present and card_in_process absent, the third lookup fails and the exception
    // reports card_in_process even if upload_time is also missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      IxsarenButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.card_in_process;
      ImageView cardInProcess = ViewBindings.findChildViewById(rootView, id);
      if (cardInProcess == null) {
        break missingId;
      }

      id = R.id.card_status;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      // This is the last required child, so passing this check means all five views exist.
      id = R.id.upload_time;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BzCardNeedRetakeListCardItemBinding((LinearLayout) rootView, btnDelete, btnRetake,
          cardInProcess, cardStatus, uploadTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
