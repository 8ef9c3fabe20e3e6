/*
 * Binds an event row: a RelativeLayout root that also serves as one of its own fields, plus an
 * image, a text view and a plain view found by id. inflate builds the tree and calls bind. bind
 * looks up children in a fixed order and throws on the first one that is absent. A successful bind
 * means every public field is non-null.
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

public final class MsgRowEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEventPic;

  @NonNull
  public final RelativeLayout rlEventsMain;

  @NonNull
  public final TextView tvEventName;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewSeperatorUserTop;

  private MsgRowEventsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEventPic,
      @NonNull RelativeLayout rlEventsMain, @NonNull TextView tvEventName,
      @NonNull View viewSeperatorUserTop) {
    this.rootView = rootView;
    this.ivEventPic = ivEventPic;
    this.rlEventsMain = rlEventsMain;
    this.tvEventName = tvEventName;
    this.viewSeperatorUserTop = viewSeperatorUserTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRowEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRowEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_row_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRowEventsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivEventPic;
      ImageView ivEventPic = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPic == null) {
        break missingId;
      }

      // rlEventsMain is the root itself, not a looked-up child, so it can never be reported
      // missing, and it is the same object that getRoot() returns; this line also throws
      // ClassCastException before the next lookup if the root is not a RelativeLayout.
      RelativeLayout rlEventsMain = (RelativeLayout) rootView;

      // The id is reassigned before each lookup, so when tvEventName is missing the break leaves
      // R.id.tvEventName in id and the message names it.
      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.viewSeperatorUserTop;
      View viewSeperatorUserTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorUserTop == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as rlEventsMain.
      return new MsgRowEventsBinding((RelativeLayout) rootView, ivEventPic, rlEventsMain,
          tvEventName, viewSeperatorUserTop);
    }
    // Only the first missing id is reported; later lookups never run, so two missing views produce
    // one message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
