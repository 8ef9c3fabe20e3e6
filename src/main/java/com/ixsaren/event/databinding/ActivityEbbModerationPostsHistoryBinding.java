/*
 * Binds the moderation post-history layout: a LinearLayout root holding a flag button and a
 * RecyclerView. Both inflate overloads call bind, which looks up the button first and then the
 * list. The first one not found ends the lookup with a NullPointerException naming its id, so if
 * both are missing only flag_attendee_btn is reported.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEbbModerationPostsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton flagAttendeeBtn;

  @NonNull
  public final RecyclerView rvPostsList;

  private ActivityEbbModerationPostsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton flagAttendeeBtn, @NonNull RecyclerView rvPostsList) {
    this.rootView = rootView;
    this.flagAttendeeBtn = flagAttendeeBtn;
    this.rvPostsList = rvPostsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbbModerationPostsHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbbModerationPostsHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params; attachment, when asked for,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ebb_moderation_posts_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbbModerationPostsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported when several are missing.
      id = R.id.flag_attendee_btn;
      IxsarenButton flagAttendeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (flagAttendeeBtn == null) {
        break missingId;
      }

      id = R.id.rv_posts_list;
      RecyclerView rvPostsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPostsList == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new ActivityEbbModerationPostsHistoryBinding((LinearLayout) rootView, flagAttendeeBtn,
          rvPostsList);
    }
    // id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
