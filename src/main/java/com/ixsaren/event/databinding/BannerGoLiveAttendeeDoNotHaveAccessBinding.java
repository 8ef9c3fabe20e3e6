/*
 * Binds the banner_go_live_attendee_do_not_have_access layout, a RelativeLayout root with one
 * required TextView. Both inflate overloads end in bind, which finds that TextView and returns the
 * binding. If the layout lacks the TextView, bind throws a NullPointerException naming tv_banner.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BannerGoLiveAttendeeDoNotHaveAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBanner;

  private BannerGoLiveAttendeeDoNotHaveAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGoLiveAttendeeDoNotHaveAccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's own layout attributes get no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGoLiveAttendeeDoNotHaveAccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, not the parent. When attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_go_live_attendee_do_not_have_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGoLiveAttendeeDoNotHaveAccessBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tv_banner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when
      // tv_banner was found.
      return new BannerGoLiveAttendeeDoNotHaveAccessBinding((RelativeLayout) rootView, tvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
