/*
 * Holds typed references to the meetup video call more-options menu layout: two LinearLayout rows,
 * btnToggleCamera and btnViewParticipants, and a TextView, tvViewParticipants, under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves all three ids before
 * building the binding, so no field is null once the binding exists.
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

public final class AgoraMeetupVideoCallMoreOptionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnToggleCamera;

  @NonNull
  public final LinearLayout btnViewParticipants;

  /**
   * Looked up on its own under tv_view_participants, so callers reach it directly rather than
   * through btnViewParticipants.
   */
  @NonNull
  public final TextView tvViewParticipants;

  private AgoraMeetupVideoCallMoreOptionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnToggleCamera, @NonNull LinearLayout btnViewParticipants,
      @NonNull TextView tvViewParticipants) {
    this.rootView = rootView;
    this.btnToggleCamera = btnToggleCamera;
    this.btnViewParticipants = btnViewParticipants;
    this.tvViewParticipants = tvViewParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraMeetupVideoCallMoreOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false makes the inflater return the inflated root instead of the parent. The root is
   * then attached by addView only when attachToParent is true, and a null parent in that case
   * throws NullPointerException.
   */
  @NonNull
  public static AgoraMeetupVideoCallMoreOptionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agora_meetup_video_call_more_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is btn_toggle_camera, btn_view_participants, tv_view_participants. For
   * example, if only tv_view_participants is absent, the first two lookups succeed and the error
   * names tv_view_participants. If the root is not a LinearLayout, the cast throws
   * ClassCastException.
   */
  @NonNull
  public static AgoraMeetupVideoCallMoreOptionsMenuBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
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

      id = R.id.tv_view_participants;
      TextView tvViewParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvViewParticipants == null) {
        break missingId;
      }

      return new AgoraMeetupVideoCallMoreOptionsMenuBinding((LinearLayout) rootView, btnToggleCamera,
          btnViewParticipants, tvViewParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
