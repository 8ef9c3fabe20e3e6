/*
 * Binds show_poll_result_submit_btn, a LinearLayout root wrapping one IxsarenButton; either
 * inflate overload builds the tree and passes it to bind, which fails at once if the button is
 * absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ShowPollResultSubmitBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSubmit;

  private ShowPollResultSubmitBtnBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPollResultSubmitBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPollResultSubmitBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the root comes back unattached and is added below
    // only on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.show_poll_result_submit_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPollResultSubmitBtnBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the labelled block has a single exit: a missing btn_submit leaves
    // id at R.id.btn_submit, whose resource name goes into the thrown message.
    missingId: {
      id = R.id.btn_submit;
      IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ShowPollResultSubmitBtnBinding((LinearLayout) rootView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
