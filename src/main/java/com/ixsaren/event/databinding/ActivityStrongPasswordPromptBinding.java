/*
 * Binds the activity_strong_password_prompt layout to typed fields for its two buttons and the
 * card that holds them. inflate builds the tree under a RelativeLayout root and hands it to bind,
 * which looks up the three views in order and throws, naming the first one missing. No listeners
 * are set here; callers work through the public fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityStrongPasswordPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnNotNow;

  @NonNull
  public final IxsarenButton btnUpdatePassword;

  @NonNull
  public final CardView cvButtons;

  private ActivityStrongPasswordPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnNotNow, @NonNull IxsarenButton btnUpdatePassword,
      @NonNull CardView cvButtons) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnUpdatePassword = btnUpdatePassword;
    this.cvButtons = cvButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrongPasswordPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrongPasswordPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind; parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_strong_password_prompt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrongPasswordPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing view's ID. The
    // lookups run btn_not_now, then btn_update_password, then cv_buttons, and the first one not
    // found is the one reported.
    missingId: {
      id = R.id.btn_not_now;
      IxsarenButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_update_password;
      IxsarenButton btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of another type; it only runs
      // after all three views have been found.
      return new ActivityStrongPasswordPromptBinding((RelativeLayout) rootView, btnNotNow,
          btnUpdatePassword, cvButtons);
    }
    // getResourceName gives the readable name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
