/*
 * Binds R.layout.activity_announcement_and_reminders, a RelativeLayout root holding an
 * IxsarenHorizontalProgressBar and a RecyclerView, exposed as non-null fields. inflate builds the
 * tree, optionally adds it to a parent, and then calls bind, which looks up both ids before
 * constructing the object.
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

public final class ActivityAnnouncementAndRemindersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAnnouncementRemindersList;

  private ActivityAnnouncementAndRemindersBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAnnouncementAndRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementAndRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_announcement_and_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementAndRemindersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // progress_bar is checked first, so if neither view is present the error names progress_bar.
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

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityAnnouncementAndRemindersBinding((RelativeLayout) rootView, progressBar,
          rvAnnouncementRemindersList);
    }
    // The id left by the failed step is named in the NullPointerException, so the message points
    // at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
