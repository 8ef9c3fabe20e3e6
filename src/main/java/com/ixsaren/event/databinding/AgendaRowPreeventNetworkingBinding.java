/*
 * Holds typed references to the views of the agenda_row_preevent_networking layout for one row.
 * inflate builds the view tree and passes it to bind, which looks up each required child by id in
 * a fixed order and passes the results to the private constructor. The root RelativeLayout is
 * exposed both through getRoot and as rlSessionListMain, and nothing in a binding changes after
 * construction.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaRowPreeventNetworkingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout here, so the view with id component_session_time in this layout must
   * be a RelativeLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout componentSessionTime;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout rlSessionList;

  @NonNull
  public final RelativeLayout rlSessionListMain;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSessionEndTime;

  @NonNull
  public final View viewSeperatorSessionList;

  private AgendaRowPreeventNetworkingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout componentSessionTime, @NonNull ImageView ivNext,
      @NonNull ImageView ivTips, @NonNull RelativeLayout rlSessionList,
      @NonNull RelativeLayout rlSessionListMain, @NonNull TextView tvMsg,
      @NonNull TextView tvSessionEndTime, @NonNull View viewSeperatorSessionList) {
    this.rootView = rootView;
    this.componentSessionTime = componentSessionTime;
    this.ivNext = ivNext;
    this.ivTips = ivTips;
    this.rlSessionList = rlSessionList;
    this.rlSessionListMain = rlSessionListMain;
    this.tvMsg = tvMsg;
    this.tvSessionEndTime = tvSessionEndTime;
    this.viewSeperatorSessionList = viewSeperatorSessionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaRowPreeventNetworkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowPreeventNetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agenda_row_preevent_networking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaRowPreeventNetworkingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if tvMsg is absent, the four lookups before it succeed, id is left at R.id.tvMsg,
    // and tvSessionEndTime and viewSeperatorSessionList are never looked up.
    missingId: {
      id = R.id.component_session_time;
      RelativeLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (componentSessionTime == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rlSessionList;
      RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionList == null) {
        break missingId;
      }

      // Uses the root itself with no lookup, so id is not changed; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlSessionListMain = (RelativeLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSessionEndTime;
      TextView tvSessionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionEndTime == null) {
        break missingId;
      }

      id = R.id.viewSeperatorSessionList;
      View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorSessionList == null) {
        break missingId;
      }

      return new AgendaRowPreeventNetworkingBinding((RelativeLayout) rootView,
          componentSessionTime, ivNext, ivTips, rlSessionList, rlSessionListMain, tvMsg,
          tvSessionEndTime, viewSeperatorSessionList);
    }
    // Reached only through a break; resolves the id of the failed lookup into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
