/*
 * Inflates or wraps the item_announcements_list_empty_state layout, holding its LinearLayout root
 * and an IxsarenEmptyState child. The inflate overloads pass the new root to bind. bind casts the
 * root, looks up the single child and throws if it is missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

public final class ItemAnnouncementsListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final IxsarenEmptyState wesNoAnnouncement;

  private ItemAnnouncementsListEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull IxsarenEmptyState wesNoAnnouncement) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.wesNoAnnouncement = wesNoAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementsListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the result is its root; parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_announcements_list_empty_state, parent, false);
    // parent must be non-null here, since addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementsListEmptyStateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // llRoot is the root itself with no lookup. It runs before id is assigned, but no break can
      // happen until id is set, so the read after the block always sees an assigned value.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.wes_no_announcement;
      IxsarenEmptyState wesNoAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (wesNoAnnouncement == null) {
        break missingId;
      }

      return new ItemAnnouncementsListEmptyStateBinding((LinearLayout) rootView, llRoot,
          wesNoAnnouncement);
    }
    // The only id that can reach this line is wes_no_announcement, because that is the single
    // lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
