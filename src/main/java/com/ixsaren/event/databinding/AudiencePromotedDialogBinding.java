/*
 * Binds the audience_promoted_dialog layout, a LinearLayout root with two TextViews and a
 * CheckBox, all required. The inflate overloads create the views and hand the root to bind. bind
 * finds the three children in order and returns a binding only when each exists; otherwise it
 * throws with the resource name of the first missing view.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AudiencePromotedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStayMuted;

  @NonNull
  public final TextView btnUnmute;

  @NonNull
  public final CheckBox checkboxEnableCamera;

  private AudiencePromotedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStayMuted, @NonNull TextView btnUnmute,
      @NonNull CheckBox checkboxEnableCamera) {
    this.rootView = rootView;
    this.btnStayMuted = btnStayMuted;
    this.btnUnmute = btnUnmute;
    this.checkboxEnableCamera = checkboxEnableCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiencePromotedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiencePromotedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audience_promoted_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiencePromotedDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Because id is assigned before each lookup, a break leaves it pointing at the view that was
    // not found. With btn_unmute missing, btnStayMuted is found, the checkbox is never looked up,
    // and the message names btn_unmute.
    missingId: {
      id = R.id.btn_stay_muted;
      TextView btnStayMuted = ViewBindings.findChildViewById(rootView, id);
      if (btnStayMuted == null) {
        break missingId;
      }

      id = R.id.btn_unmute;
      TextView btnUnmute = ViewBindings.findChildViewById(rootView, id);
      if (btnUnmute == null) {
        break missingId;
      }

      id = R.id.checkbox_enable_camera;
      CheckBox checkboxEnableCamera = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnableCamera == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new AudiencePromotedDialogBinding((LinearLayout) rootView, btnStayMuted, btnUnmute,
          checkboxEnableCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
