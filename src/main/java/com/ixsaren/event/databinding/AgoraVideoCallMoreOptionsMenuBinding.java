/*
 * Binds a "more options" menu layout with three LinearLayout options: gamification prize, camera
 * toggle and participants view. inflate produces the view and hands it to bind. bind finds each
 * option below the root in order and builds the binding only when all three exist. A missing
 * option makes bind throw a NullPointerException naming the first absent id.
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

public final class AgoraVideoCallMoreOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each option must be a LinearLayout in the layout; any other view type under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnGamificationPrize;

  @NonNull
  public final LinearLayout btnToggleCamera;

  @NonNull
  public final LinearLayout btnViewParticipants;

  private AgoraVideoCallMoreOptionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGamificationPrize, @NonNull LinearLayout btnToggleCamera,
      @NonNull LinearLayout btnViewParticipants) {
    this.rootView = rootView;
    this.btnGamificationPrize = btnGamificationPrize;
    this.btnToggleCamera = btnToggleCamera;
    this.btnViewParticipants = btnViewParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraVideoCallMoreOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a standalone view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraVideoCallMoreOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the menu root itself for bind, while the parent still provides layout params.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.agora_video_call_more_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraVideoCallMoreOptionsMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. If btn_toggle_camera is missing, the first lookup
    // succeeds and btn_view_participants is never searched.
    missingId: {
      id = R.id.btn_gamification_prize;
      LinearLayout btnGamificationPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnGamificationPrize == null) {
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

      // Reached only when all three lookups succeeded; the root must be a LinearLayout.
      return new AgoraVideoCallMoreOptionsMenuBinding((LinearLayout) rootView, btnGamificationPrize,
          btnToggleCamera, btnViewParticipants);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
