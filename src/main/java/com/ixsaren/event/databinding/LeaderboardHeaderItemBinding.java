/*
 * Inflates the leaderboard_header_item layout and binds three required children under a
 * RelativeLayout root: a LinearLayout named content, an ImageView named header and a plain View
 * named sep. The inflate overloads feed bind, which checks content, then header, then sep, and
 * throws a NullPointerException naming the first one that is absent. The root is cast to
 * RelativeLayout only once all three exist.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class LeaderboardHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView header;

  /**
   * This field is typed as a plain View, so any widget carrying the sep ID passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View sep;

  private LeaderboardHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView header, @NonNull View sep) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.sep = sep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens below through addView, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.leaderboard_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If content and sep are both absent, the block breaks here and the message names content
      // only; sep is never looked up.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // here even though all three children were found.
      return new LeaderboardHeaderItemBinding((RelativeLayout) rootView, content, header, sep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
