/*
 * Holds typed references to the three option rows of the livestream more-options menu layout,
 * btnLeave, btnToggleCamera and btnViewParticipants. Each row is a LinearLayout under a
 * LinearLayout root. Both inflate overloads delegate to bind, which resolves all three ids before
 * constructing, so a binding never exists with a row missing.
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

public final class AgoraLivestreamMoreOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so callers get the row container itself, not any view inside it.
   */
  @NonNull
  public final LinearLayout btnLeave;

  @NonNull
  public final LinearLayout btnToggleCamera;

  @NonNull
  public final LinearLayout btnViewParticipants;

  private AgoraLivestreamMoreOptionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLeave, @NonNull LinearLayout btnToggleCamera,
      @NonNull LinearLayout btnViewParticipants) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnToggleCamera = btnToggleCamera;
    this.btnViewParticipants = btnViewParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraLivestreamMoreOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root only takes its layout params from parent and stays
   * detached. With true, addView appends it as parent's last child, and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static AgoraLivestreamMoreOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agora_livestream_more_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order btn_leave, btn_toggle_camera, btn_view_participants. If the
   * root is not a LinearLayout, the cast throws ClassCastException, but only after all three
   * children have been found.
   */
  @NonNull
  public static AgoraLivestreamMoreOptionsMenuBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_leave;
      LinearLayout btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_toggle_camera;
      LinearLayout btnToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCamera == null) {
        break missingId;
      }

      id = R.id.btn_view_participants;
      LinearLayout btnViewParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnViewParticipants == null) {
        break missingId;
      }

      return new AgoraLivestreamMoreOptionsMenuBinding((LinearLayout) rootView, btnLeave,
          btnToggleCamera, btnViewParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
