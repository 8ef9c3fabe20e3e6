/*
 * Gives typed access to the views of the activity_send_document layout: a send button, a
 * horizontal progress bar, a LinearLayout, title and description texts, and an email input,
 * several of them from the ixsaren_ui atoms package. inflate creates the tree and hands its root
 * to bind, which resolves the six ids one after another. The object is built only when all six are
 * present. A missing view stops the chain at the first gap and surfaces as a NullPointerException
 * naming that id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ActivitySendDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSendDocument;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenInputText witEmail;

  /**
   * Each field is final and set only here, so a binding always points at the views it was built
   * with.
   */
  private ActivitySendDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSendDocument,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull LinearLayout llBtn,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull IxsarenInputText witEmail) {
    this.rootView = rootView;
    this.btnSendDocument = btnSendDocument;
    this.horizontalProgressBar = horizontalProgressBar;
    this.llBtn = llBtn;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.witEmail = witEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches, so the caller places the
    // returned root itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendDocumentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_send_document;
      // findChildViewById infers its type from the variable, so a view with this id that is not an
      // IxsarenButton fails with ClassCastException here rather than returning null.
      IxsarenButton btnSendDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnSendDocument == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wit_email;
      IxsarenInputText witEmail = ViewBindings.findChildViewById(rootView, id);
      if (witEmail == null) {
        break missingId;
      }

      return new ActivitySendDocumentBinding((RelativeLayout) rootView, btnSendDocument,
          horizontalProgressBar, llBtn, tvDescription, tvTitle, witEmail);
    }
    // Example: if tv_title is absent, the button, progress bar, row and description are found
    // first, id holds R.id.tv_title, and the message ends with the resource name in
    // package:id/tv_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
