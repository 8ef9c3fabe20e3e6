/*
 * Backs the agenda_activity_add_other_session_at_same_time layout with typed fields. The layout is
 * a RelativeLayout showing a session name and time, a message, an add-to-agenda image, and cancel
 * and yes-add text views. inflate inflates the layout and sends the root to bind. bind looks up
 * all six children by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. Every field is final and set once in the private constructor, so an instance
 * keeps referring to the views it was bound to.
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

public final class AgendaActivityAddOtherSessionAtSameTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddToAgenda;

  @NonNull
  public final TextView tvAddAnotherSessionMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvYesAdd;

  private AgendaActivityAddOtherSessionAtSameTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddToAgenda, @NonNull TextView tvAddAnotherSessionMsg,
      @NonNull TextView tvCancel, @NonNull TextView tvSessionName, @NonNull TextView tvSessionTime,
      @NonNull TextView tvYesAdd) {
    this.rootView = rootView;
    this.ivAddToAgenda = ivAddToAgenda;
    this.tvAddAnotherSessionMsg = tvAddAnotherSessionMsg;
    this.tvCancel = tvCancel;
    this.tvSessionName = tvSessionName;
    this.tvSessionTime = tvSessionTime;
    this.tvYesAdd = tvYesAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent. The root therefore gets no layout params from a
   * parent and is never attached.
   */
  @NonNull
  public static AgendaActivityAddOtherSessionAtSameTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaActivityAddOtherSessionAtSameTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The explicit
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.agenda_activity_add_other_session_at_same_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaActivityAddOtherSessionAtSameTimeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the absent view. For
      // example, if only tvSessionTime is missing, the first four lookups pass and the error
      // reports tvSessionTime.
      id = R.id.ivAddToAgenda;
      ImageView ivAddToAgenda = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToAgenda == null) {
        break missingId;
      }

      id = R.id.tvAddAnotherSessionMsg;
      TextView tvAddAnotherSessionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnotherSessionMsg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSessionTime;
      TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTime == null) {
        break missingId;
      }

      id = R.id.tvYesAdd;
      TextView tvYesAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvYesAdd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException, not the
      // missing-view NullPointerException.
      return new AgendaActivityAddOtherSessionAtSameTimeBinding((RelativeLayout) rootView,
          ivAddToAgenda, tvAddAnotherSessionMsg, tvCancel, tvSessionName, tvSessionTime, tvYesAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
