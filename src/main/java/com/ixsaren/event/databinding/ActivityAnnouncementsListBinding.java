/*
 * Gives typed access to the activity_announcements_list layout: a RelativeLayout root holding a
 * custom horizontal progress bar and a RecyclerView. inflate inflates the layout unattached,
 * optionally adds it to a parent and passes the root to bind. bind resolves both views by ID and
 * either builds the binding or throws, naming the first ID it did not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityAnnouncementsListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAnnouncementRemindersList;

  private ActivityAnnouncementsListBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RecyclerView rvAnnouncementRemindersList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAnnouncementRemindersList = rvAnnouncementRemindersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root itself. Attaching is done
    // afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_announcements_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same progress_bar ID is typed here as IxsarenHorizontalProgressBar, so the view under
      // that ID in this layout must be of that class.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_announcement_reminders_list;
      RecyclerView rvAnnouncementRemindersList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncementRemindersList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new ActivityAnnouncementsListBinding((RelativeLayout) rootView, progressBar,
          rvAnnouncementRemindersList);
    }
    // Reached only when a lookup returned null. If the progress bar was found but
    // rv_announcement_reminders_list was not, id holds the list's ID, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
