/*
 * Binds the three required children of the activity_topics_settings layout, whose root is a
 * RelativeLayout holding a progress bar, a RecyclerView and a banner. inflate builds the view tree
 * and passes it to bind. bind resolves each id in order and either returns the binding or throws
 * NullPointerException naming the first absent id.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityTopicsSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final IxsarenBanner wbNotificationBanner;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private ActivityTopicsSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenHorizontalProgressBar progressBar, @NonNull RecyclerView settingsList,
      @NonNull IxsarenBanner wbNotificationBanner) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.settingsList = settingsList;
    this.wbNotificationBanner = wbNotificationBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand afterwards so bind gets the inflated RelativeLayout, never the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topics_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run as progress_bar, settingsList, wb_notification_banner, and only the first
    // missing one is reported; the RelativeLayout cast in the constructor call throws
    // ClassCastException only after all three succeed.
    missingId: {
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingsList;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.wb_notification_banner;
      IxsarenBanner wbNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbNotificationBanner == null) {
        break missingId;
      }

      return new ActivityTopicsSettingsBinding((RelativeLayout) rootView, progressBar,
          settingsList, wbNotificationBanner);
    }
    // For example, a missing banner yields a message ending in id/wb_notification_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
