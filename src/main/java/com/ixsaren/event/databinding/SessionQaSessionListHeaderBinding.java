/*
 * Binds the session-list header: inflate loads R.layout.session_qa_session_list_header, and bind
 * finds the label TextView under a LinearLayout root. The root field and getRoot return the same
 * view, since bind casts rootView for both.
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

public final class SessionQaSessionListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set from the cast in bind rather than found by a lookup; it is
   * public while rootView is private.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  private SessionQaSessionListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionQaSessionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionQaSessionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Unattached inflation hands bind the LinearLayout root; when attachToRoot is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.session_qa_session_list_header, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionQaSessionListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // No id is looked up for root. A rootView that is not a LinearLayout throws
      // ClassCastException here, before tv_label is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new SessionQaSessionListHeaderBinding((LinearLayout) rootView, root, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
