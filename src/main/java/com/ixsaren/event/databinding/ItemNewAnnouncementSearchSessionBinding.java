/*
 * Binds the item_new_announcement_search_session layout, whose LinearLayout root doubles as the
 * session row. bind takes llSession from the root view itself instead of searching for it. Only
 * tv_session is looked up, so that is the only id a failure can name. Both inflate overloads end
 * in bind.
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

public final class ItemNewAnnouncementSearchSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout llSession;

  @NonNull
  public final TextView tvSession;

  private ItemNewAnnouncementSearchSessionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSession, @NonNull TextView tvSession) {
    this.rootView = rootView;
    this.llSession = llSession;
    this.tvSession = tvSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAnnouncementSearchSessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAnnouncementSearchSessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root comes back; it is added to parent only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_announcement_search_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAnnouncementSearchSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself serves as this row, so no id lookup is needed. A root that is not a
      // LinearLayout fails here with a ClassCastException before tv_session is searched.
      LinearLayout llSession = (LinearLayout) rootView;

      id = R.id.tv_session;
      // The only lookup that can break out, so any missing-view error names tv_session.
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      return new ItemNewAnnouncementSearchSessionBinding((LinearLayout) rootView, llSession,
          tvSession);
    }
    // id is always tv_session at this point, since no other lookup can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
