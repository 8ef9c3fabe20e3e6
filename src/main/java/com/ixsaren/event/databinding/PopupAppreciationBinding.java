/*
 * Wraps an inflated popup_appreciation layout: a LinearLayout root, two TextView buttons, an
 * EditText and a title TextView. Both inflate overloads lead into bind, which finds each child by
 * ID. bind either builds the binding or throws an exception naming the first ID it could not find,
 * and the fields are fixed at construction.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class PopupAppreciationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText textMsg;

  @NonNull
  public final TextView textTitle;

  private PopupAppreciationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSend, @NonNull EditText textMsg, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.textMsg = textMsg;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppreciationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached, with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppreciationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root itself
    // rather than the parent; parent is still passed so its layout params apply. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_appreciation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppreciationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.text_msg;
      EditText textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new PopupAppreciationBinding((LinearLayout) rootView, btnCancel, btnSend, textMsg,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_cancel is found but btn_send is not, id still holds R.id.btn_send here,
    // so the message ends with that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
