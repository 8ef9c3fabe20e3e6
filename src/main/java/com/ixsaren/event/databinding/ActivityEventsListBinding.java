/*
 * Binds the activity_events_list layout: a FrameLayout container, a LinearLayout, two TextView
 * views and an IxsarenNotificationBadge, all found under a RelativeLayout root. inflate produces
 * the view tree and always routes it through bind, which checks the five ids one after another and
 * stops at the first absent one with a NullPointerException carrying its resource name. Callers
 * thus receive either a binding whose fields are all non-null or that exception, never a partly
 * filled object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class ActivityEventsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout topTabsComponent;

  @NonNull
  public final TextView tvExploreEvents;

  @NonNull
  public final TextView tvMyEvents;

  @NonNull
  public final IxsarenNotificationBadge unreadIndicator;

  /**
   * Private; bind is the only caller and has already checked each argument for null.
   */
  private ActivityEventsListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout topTabsComponent,
      @NonNull TextView tvExploreEvents, @NonNull TextView tvMyEvents,
      @NonNull IxsarenNotificationBadge unreadIndicator) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topTabsComponent = topTabsComponent;
    this.tvExploreEvents = tvExploreEvents;
    this.tvMyEvents = tvMyEvents;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and without attaching, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done below so that bind always runs on the
    // root itself rather than on the parent. A true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.activity_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order; the first one to return null ends the block with id still
      // set to its value.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_tabs_component;
      LinearLayout topTabsComponent = ViewBindings.findChildViewById(rootView, id);
      if (topTabsComponent == null) {
        break missingId;
      }

      id = R.id.tv_explore_events;
      TextView tvExploreEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreEvents == null) {
        break missingId;
      }

      id = R.id.tv_my_events;
      TextView tvMyEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEvents == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      IxsarenNotificationBadge unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown here after
      // all five views were found.
      return new ActivityEventsListBinding((RelativeLayout) rootView, fragmentContainer,
          topTabsComponent, tvExploreEvents, tvMyEvents, unreadIndicator);
    }
    // The thrown message names the resource, such as "com.ixsaren.event:id/tv_my_events" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind have no null result for callers to
    // handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
