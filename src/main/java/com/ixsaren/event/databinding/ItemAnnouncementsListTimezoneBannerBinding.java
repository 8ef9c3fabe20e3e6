/*
 * Inflates or wraps the item_announcements_list_timezone_banner layout, whose LinearLayout root
 * contains one included banner view. The inflate overloads pass the inflated root to bind. bind
 * finds the banner by id and wraps it in its own ToggleTimezoneBannerBinding, so the public field
 * is a nested binding rather than a raw view.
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

public final class ItemAnnouncementsListTimezoneBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleTimezoneBannerBinding timezoneBanner;

  private ItemAnnouncementsListTimezoneBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleTimezoneBannerBinding timezoneBanner) {
    this.rootView = rootView;
    this.timezoneBanner = timezoneBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementsListTimezoneBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementsListTimezoneBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_announcements_list_timezone_banner, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementsListTimezoneBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.timezone_banner;
      // The banner is fetched as a plain View because it is handed on to another binding instead
      // of being stored.
      View timezoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBanner == null) {
        break missingId;
      }
      // ToggleTimezoneBannerBinding.bind receives the found view, so its children are resolved by
      // that class rather than here.
      ToggleTimezoneBannerBinding binding_timezoneBanner = ToggleTimezoneBannerBinding.bind(timezoneBanner);

      return new ItemAnnouncementsListTimezoneBannerBinding((LinearLayout) rootView,
          binding_timezoneBanner);
    }
    // timezone_banner is the only id this method checks, so it is the name reported on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
