/*
 * Holds typed references to the two TextViews, btnOk and tvTitle, of the demoted dialog layout,
 * whose root is a LinearLayout. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds both children by id and only then builds the binding, so neither field is ever
 * null.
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

public final class AgoraLivestreamDemotedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvTitle;

  private AgoraLivestreamDemotedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraLivestreamDemotedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The root is attached through addView
   * only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static AgoraLivestreamDemotedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agora_livestream_demoted_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_ok is looked up before tv_title, so a layout missing both reports btn_ok. If the root is
   * not a LinearLayout, the cast throws ClassCastException.
   */
  @NonNull
  public static AgoraLivestreamDemotedDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AgoraLivestreamDemotedDialogBinding((LinearLayout) rootView, btnOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
