/*
 * Binds the attendee's "more options" menu layout, exposing its four option containers as typed
 * LinearLayout fields. The inflate overloads inflate the layout and delegate to bind. bind
 * searches the root's descendants for each option in turn and builds the binding only when all
 * four are present; otherwise it throws a NullPointerException naming the first id not found.
 * Every option is required, so the layout must keep each of these ids on a LinearLayout.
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

public final class AgoraRoundTableVideoCallMoreOptionsMenoAttendeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each option is typed as LinearLayout; a view with the matching id but of another type fails
   * with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout btnGamificationPrize;

  @NonNull
  public final LinearLayout btnTableInfo;

  @NonNull
  public final LinearLayout btnToggleCamera;

  @NonNull
  public final LinearLayout btnViewParticipants;

  private AgoraRoundTableVideoCallMoreOptionsMenoAttendeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnGamificationPrize, @NonNull LinearLayout btnTableInfo,
      @NonNull LinearLayout btnToggleCamera, @NonNull LinearLayout btnViewParticipants) {
    this.rootView = rootView;
    this.btnGamificationPrize = btnGamificationPrize;
    this.btnTableInfo = btnTableInfo;
    this.btnToggleCamera = btnToggleCamera;
    this.btnViewParticipants = btnViewParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRoundTableVideoCallMoreOptionsMenoAttendeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRoundTableVideoCallMoreOptionsMenoAttendeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the menu root itself, and the parent is
    // used only for its layout params. addView then attaches on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.agora_round_table_video_call_more_options_meno_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRoundTableVideoCallMoreOptionsMenoAttendeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first null. If btn_table_info is
    // missing, btn_gamification_prize is found first and the exception names btn_table_info, while
    // the camera and participants lookups never run.
    missingId: {
      id = R.id.btn_gamification_prize;
      LinearLayout btnGamificationPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnGamificationPrize == null) {
        break missingId;
      }

      id = R.id.btn_table_info;
      LinearLayout btnTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTableInfo == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new AgoraRoundTableVideoCallMoreOptionsMenoAttendeeBinding((LinearLayout) rootView,
          btnGamificationPrize, btnTableInfo, btnToggleCamera, btnViewParticipants);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
