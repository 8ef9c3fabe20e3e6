/*
 * Holds typed references to the views of the agenda_row_personal_meeting_list_static layout, so a
 * caller can fill one row without repeating lookups. inflate builds the view tree from that layout
 * and passes it to bind. bind finds each required child by id and hands them all to the private
 * constructor, and it can also be called on a view inflated elsewhere. The fields are final, so a
 * binding never changes after it is built, and getRoot returns the same RelativeLayout that
 * rlSessionListMain holds.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaRowPersonalMeetingListStaticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout in this binding, so the view with id component_session_time in this
   * layout must be a LinearLayout, or bind fails with ClassCastException during its lookup.
   */
  @NonNull
  public final LinearLayout componentSessionTime;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSessionAddress;

  @NonNull
  public final RelativeLayout rlSessionList;

  /**
   * The same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlSessionListMain;

  @NonNull
  public final TextView tvSessionAddress;

  @NonNull
  public final TextView tvSessionEndTime;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionStartTime;

  @NonNull
  public final View viewSeperatorSessionList;

  private AgendaRowPersonalMeetingListStaticBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout componentSessionTime, @NonNull ImageView ivNext,
      @NonNull ImageView ivSessionAddress, @NonNull RelativeLayout rlSessionList,
      @NonNull RelativeLayout rlSessionListMain, @NonNull TextView tvSessionAddress,
      @NonNull TextView tvSessionEndTime, @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionStartTime, @NonNull View viewSeperatorSessionList) {
    this.rootView = rootView;
    this.componentSessionTime = componentSessionTime;
    this.ivNext = ivNext;
    this.ivSessionAddress = ivSessionAddress;
    this.rlSessionList = rlSessionList;
    this.rlSessionListMain = rlSessionListMain;
    this.tvSessionAddress = tvSessionAddress;
    this.tvSessionEndTime = tvSessionEndTime;
    this.tvSessionName = tvSessionName;
    this.tvSessionStartTime = tvSessionStartTime;
    this.viewSeperatorSessionList = viewSeperatorSessionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowPersonalMeetingListStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowPersonalMeetingListStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params; attaching is done
    // below, so bind runs the same way in both cases. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agenda_row_personal_meeting_list_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowPersonalMeetingListStaticBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if tvSessionName is absent, the six lookups before it succeed, id is left at
    // R.id.tvSessionName, and the exception names that view; the lookups after it are never made.
    missingId: {
      id = R.id.component_session_time;
      LinearLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (componentSessionTime == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivSessionAddress;
      ImageView ivSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionAddress == null) {
        break missingId;
      }

      id = R.id.rlSessionList;
      RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionList == null) {
        break missingId;
      }

      // No lookup here and id is not changed: a root that is not a RelativeLayout fails at this
      // cast with ClassCastException, not with the missing-view error.
      RelativeLayout rlSessionListMain = (RelativeLayout) rootView;

      id = R.id.tvSessionAddress;
      TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAddress == null) {
        break missingId;
      }

      id = R.id.tvSessionEndTime;
      TextView tvSessionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionEndTime == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSessionStartTime;
      TextView tvSessionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionStartTime == null) {
        break missingId;
      }

      id = R.id.viewSeperatorSessionList;
      View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorSessionList == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every argument passed here is
      // non-null.
      return new AgendaRowPersonalMeetingListStaticBinding((RelativeLayout) rootView,
          componentSessionTime, ivNext, ivSessionAddress, rlSessionList, rlSessionListMain,
          tvSessionAddress, tvSessionEndTime, tvSessionName, tvSessionStartTime,
          viewSeperatorSessionList);
    }
    // Reached only through a break; turns the numeric id into its full resource name, in
    // package:type/entry form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
