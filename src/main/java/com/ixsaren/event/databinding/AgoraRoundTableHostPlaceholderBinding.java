/*
 * Wraps the host placeholder layout so callers reach its profile image and its three text views
 * through typed fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass the resulting view to bind. bind looks up each required child in a fixed order and
 * either builds the binding or throws with the name of the first child it could not find. The
 * constructor is private, so instances come only from these static methods, and every field is
 * final once built.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgoraRoundTableHostPlaceholderBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHostProfilePic;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostTitleAff;

  @NonNull
  public final TextView tvPleaseWait;

  private AgoraRoundTableHostPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHostProfilePic, @NonNull TextView tvHostName,
      @NonNull TextView tvHostTitleAff, @NonNull TextView tvPleaseWait) {
    this.rootView = rootView;
    this.ivHostProfilePic = ivHostProfilePic;
    this.tvHostName = tvHostName;
    this.tvHostTitleAff = tvHostTitleAff;
    this.tvPleaseWait = tvPleaseWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRoundTableHostPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRoundTableHostPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the inflated root rather than
    // the parent, which is what bind needs; a non-null parent still supplies the layout params.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.agora_round_table_host_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRoundTableHostPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the constructor call to the error path, with id still holding the lookup
    // that failed. Because the lookups run in order, only the first absent view is reported: if
    // tv_host_name is absent, the image lookup succeeds and the exception names tv_host_name, and
    // the last two views are never searched.
    missingId: {
      id = R.id.iv_host_profile_pic;
      ImageView ivHostProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivHostProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_title_aff;
      TextView tvHostTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitleAff == null) {
        break missingId;
      }

      id = R.id.tv_please_wait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      return new AgoraRoundTableHostPlaceholderBinding((LinearLayout) rootView, ivHostProfilePic,
          tvHostName, tvHostTitleAff, tvPleaseWait);
    }
    // getResourceName gives the id in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
