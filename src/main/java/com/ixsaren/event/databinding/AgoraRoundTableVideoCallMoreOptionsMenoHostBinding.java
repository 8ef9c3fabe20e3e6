/*
 * Binds the host's "more options" menu layout: five LinearLayout option containers plus the text
 * view tvShoutoutButton. Compared with the attendee menu, it has edit-table-info and post-shoutout
 * options in place of table info. inflate inflates the layout and passes the view to bind. bind
 * performs six required lookups in a fixed order and, on success, returns a binding whose fields
 * are final. If any lookup fails, bind throws a NullPointerException carrying the resource name of
 * the first missing id. The root must be a LinearLayout.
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

public final class AgoraRoundTableVideoCallMoreOptionsMenoHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEditTableInfo;

  @NonNull
  public final LinearLayout btnGamificationPrize;

  @NonNull
  public final LinearLayout btnPostTableShoutout;

  @NonNull
  public final LinearLayout btnToggleCamera;

  @NonNull
  public final LinearLayout btnViewParticipants;

  /**
   * Looked up from the whole root rather than from inside btnPostTableShoutout, so it is found
   * wherever it sits in the layout. It is required like the other five views.
   */
  @NonNull
  public final TextView tvShoutoutButton;

  private AgoraRoundTableVideoCallMoreOptionsMenoHostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEditTableInfo, @NonNull LinearLayout btnGamificationPrize,
      @NonNull LinearLayout btnPostTableShoutout, @NonNull LinearLayout btnToggleCamera,
      @NonNull LinearLayout btnViewParticipants, @NonNull TextView tvShoutoutButton) {
    this.rootView = rootView;
    this.btnEditTableInfo = btnEditTableInfo;
    this.btnGamificationPrize = btnGamificationPrize;
    this.btnPostTableShoutout = btnPostTableShoutout;
    this.btnToggleCamera = btnToggleCamera;
    this.btnViewParticipants = btnViewParticipants;
    this.tvShoutoutButton = tvShoutoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRoundTableVideoCallMoreOptionsMenoHostBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached view whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRoundTableVideoCallMoreOptionsMenoHostBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the menu root instead of the parent, so bind
    // receives the correct view. The parent still shapes the layout params. Attaching afterwards
    // via addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.agora_round_table_video_call_more_options_meno_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRoundTableVideoCallMoreOptionsMenoHostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming that view. For example, if btn_toggle_camera
    // is absent, the first three lookups succeed, and btn_view_participants and tv_shoutout_button
    // are never searched, so a layout missing several ids reports only the earliest one.
    missingId: {
      id = R.id.btn_edit_table_info;
      LinearLayout btnEditTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTableInfo == null) {
        break missingId;
      }

      id = R.id.btn_gamification_prize;
      LinearLayout btnGamificationPrize = ViewBindings.findChildViewById(rootView, id);
      if (btnGamificationPrize == null) {
        break missingId;
      }

      id = R.id.btn_post_table_shoutout;
      LinearLayout btnPostTableShoutout = ViewBindings.findChildViewById(rootView, id);
      if (btnPostTableShoutout == null) {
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

      id = R.id.tv_shoutout_button;
      TextView tvShoutoutButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShoutoutButton == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new AgoraRoundTableVideoCallMoreOptionsMenoHostBinding((LinearLayout) rootView,
          btnEditTableInfo, btnGamificationPrize, btnPostTableShoutout, btnToggleCamera,
          btnViewParticipants, tvShoutoutButton);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
