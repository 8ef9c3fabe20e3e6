/*
 * Binds the activity_join_next_sessions_list layout, a RelativeLayout root holding a required
 * ImageView and a required RecyclerView. The inflate overloads pass the new root to bind. bind
 * looks up the two views in order and either builds the instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A class that provides access to the views that have an id in its layout file.
 * <p>
 * Instance of this class should be obtained through one of the static {@link #bind(View)}
 * or {@link #inflate} methods.
 *
 * @see android.view.LayoutInflater
 */
public final class ActivityJoinNextSessionsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView lvSession;

  private ActivityJoinNextSessionsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView lvSession) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvSession = lvSession;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinNextSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinNextSessionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. The parent, if given, only
    // supplies LayoutParams, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_join_next_sessions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinNextSessionsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lvSession;
      RecyclerView lvSession = ViewBindings.findChildViewById(rootView, id);
      if (lvSession == null) {
        break missingId;
      }

      return new ActivityJoinNextSessionsListBinding((RelativeLayout) rootView, btnBack,
          lvSession);
    }
    // Example: if btn_back is missing, id still holds R.id.btn_back, so the message names that
    // view and lvSession is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
