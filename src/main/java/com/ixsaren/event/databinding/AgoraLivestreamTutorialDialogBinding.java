/*
 * Holds typed references to the two TextViews, btnOk and tvTitle, of the tutorial dialog layout,
 * under a LinearLayout root. Both inflate overloads pass their root to bind, which finds both
 * children before constructing the binding.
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

public final class AgoraLivestreamTutorialDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvTitle;

  private AgoraLivestreamTutorialDialogBinding(@NonNull LinearLayout rootView,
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
  public static AgoraLivestreamTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. The root is attached by
   * addView only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AgoraLivestreamTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agora_livestream_tutorial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_ok and tv_title are the same ids the demoted dialog binding uses. Because the lookup
   * searches only below the given rootView, each binding finds its own layout's views. A missing
   * btn_ok is reported before a missing tv_title.
   */
  @NonNull
  public static AgoraLivestreamTutorialDialogBinding bind(@NonNull View rootView) {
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

      return new AgoraLivestreamTutorialDialogBinding((LinearLayout) rootView, btnOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
