/*
 * Wraps a layout whose root is itself the custom banner view, so the single public field and
 * getRoot return the same object. Inflating loads the layout and passes the root to bind, which
 * performs no child lookup and only checks for null and casts.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;

public final class ItemAttendeeActivitiesViewAllLeaderboardBannerBinding implements ViewBinding {
  @NonNull
  private final IxsarenBanner rootView;

  @NonNull
  public final IxsarenBanner banner;

  private ItemAttendeeActivitiesViewAllLeaderboardBannerBinding(@NonNull IxsarenBanner rootView,
      @NonNull IxsarenBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public IxsarenBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendeeActivitiesViewAllLeaderboardBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendeeActivitiesViewAllLeaderboardBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. An attachToParent of true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_attendee_activities_view_all_leaderboard_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendeeActivitiesViewAllLeaderboardBannerBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at runtime. A null root gets
    // a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the root must be a IxsarenBanner or this cast throws
    // ClassCastException.
    IxsarenBanner banner = (IxsarenBanner) rootView;

    return new ItemAttendeeActivitiesViewAllLeaderboardBannerBinding((IxsarenBanner) rootView,
        banner);
  }
}
