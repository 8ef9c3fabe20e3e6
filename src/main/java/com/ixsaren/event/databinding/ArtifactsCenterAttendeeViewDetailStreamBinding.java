/*
 * Wraps the stream detail layout as a LinearLayout root plus ten typed child views, so callers
 * reach each child through a final field instead of repeated lookups. Either inflate overload
 * inflates the layout resource and passes the result to bind. bind resolves every child and only
 * then calls the private constructor. bind can also be called directly on a view inflated
 * elsewhere. The binding keeps no state beyond these references, which are fixed once it is
 * constructed.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton;

public final class ArtifactsCenterAttendeeViewDetailStreamBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out by getRoot; bind casts it to LinearLayout, so a layout
   * whose top-level view has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEmailLink;

  @NonNull
  public final IxsarenButton btnJoin;

  @NonNull
  public final IxsarenButton btnJoinLivestream;

  @NonNull
  public final LinearLayout componentAccessPresenterMode;

  @NonNull
  public final LinearLayout componentLiveStream;

  @NonNull
  public final IxsarenIconButton ivAddCalendar;

  @NonNull
  public final LinearLayout llStreamEndedComponent;

  @NonNull
  public final TextView tvSessionTitle;

  @NonNull
  public final TextView tvStreamEnded;

  @NonNull
  public final TextView tvTime;

  private ArtifactsCenterAttendeeViewDetailStreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEmailLink, @NonNull IxsarenButton btnJoin,
      @NonNull IxsarenButton btnJoinLivestream, @NonNull LinearLayout componentAccessPresenterMode,
      @NonNull LinearLayout componentLiveStream, @NonNull IxsarenIconButton ivAddCalendar,
      @NonNull LinearLayout llStreamEndedComponent, @NonNull TextView tvSessionTitle,
      @NonNull TextView tvStreamEnded, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEmailLink = btnEmailLink;
    this.btnJoin = btnJoin;
    this.btnJoinLivestream = btnJoinLivestream;
    this.componentAccessPresenterMode = componentAccessPresenterMode;
    this.componentLiveStream = componentLiveStream;
    this.ivAddCalendar = ivAddCalendar;
    this.llStreamEndedComponent = llStreamEndedComponent;
    this.tvSessionTitle = tvSessionTitle;
    this.tvStreamEnded = tvStreamEnded;
    this.tvTime = tvTime;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewDetailStreamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewDetailStreamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params from the
    // parent but leaves attaching to the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.artifacts_center_attendee_view_detail_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactsCenterAttendeeViewDetailStreamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. id is set just
    // before each lookup, so afterwards it still holds the failing id. For example, if
    // tv_session_title and tv_time are both absent, the break at tv_session_title leaves id at
    // that value and tv_time is never looked up.
    missingId: {
      id = R.id.btn_email_link;
      // The lookup's generic return type is inferred from the variable, so a view with this id but
      // an incompatible class fails with a ClassCastException here rather than yielding null.
      TextView btnEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailLink == null) {
        break missingId;
      }

      id = R.id.btn_join;
      IxsarenButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_join_livestream;
      IxsarenButton btnJoinLivestream = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLivestream == null) {
        break missingId;
      }

      id = R.id.component_access_presenter_mode;
      LinearLayout componentAccessPresenterMode = ViewBindings.findChildViewById(rootView, id);
      if (componentAccessPresenterMode == null) {
        break missingId;
      }

      id = R.id.component_live_stream;
      LinearLayout componentLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (componentLiveStream == null) {
        break missingId;
      }

      id = R.id.ivAddCalendar;
      IxsarenIconButton ivAddCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalendar == null) {
        break missingId;
      }

      id = R.id.ll_stream_ended_component;
      LinearLayout llStreamEndedComponent = ViewBindings.findChildViewById(rootView, id);
      if (llStreamEndedComponent == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      TextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_stream_ended;
      TextView tvStreamEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamEnded == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ArtifactsCenterAttendeeViewDetailStreamBinding((LinearLayout) rootView,
          btnEmailLink, btnJoin, btnJoinLivestream, componentAccessPresenterMode,
          componentLiveStream, ivAddCalendar, llStreamEndedComponent, tvSessionTitle, tvStreamEnded,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
