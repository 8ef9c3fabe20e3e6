/*
 * Binds the activity_non_embedded_video layout, whose RelativeLayout root holds two included
 * sub-layouts and a FrameLayout container. Both inflate overloads end in bind, which finds each
 * child by ID. For the two included views, bind hands the found view to the nested binding's own
 * bind. The first missing ID stops binding with a NullPointerException naming it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityNonEmbeddedVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding rather than a plain view, so the included layout's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LivestreamVirtualHybridAddonWarningBinding addonWarning;

  @NonNull
  public final BannerGoLiveAttendeeDoNotHaveAccessBinding componentAttendeeDoNotHaveAccess;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityNonEmbeddedVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LivestreamVirtualHybridAddonWarningBinding addonWarning,
      @NonNull BannerGoLiveAttendeeDoNotHaveAccessBinding componentAttendeeDoNotHaveAccess,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.addonWarning = addonWarning;
    this.componentAttendeeDoNotHaveAccess = componentAttendeeDoNotHaveAccess;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonEmbeddedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonEmbeddedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned and passed
    // to bind; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_non_embedded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonEmbeddedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addon_warning;
      View addonWarning = ViewBindings.findChildViewById(rootView, id);
      if (addonWarning == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method at once, before
      // fragment_container is looked up.
      LivestreamVirtualHybridAddonWarningBinding bindingAddonWarning = LivestreamVirtualHybridAddonWarningBinding.bind(addonWarning);

      id = R.id.component_attendee_do_not_have_access;
      View componentAttendeeDoNotHaveAccess = ViewBindings.findChildViewById(rootView, id);
      if (componentAttendeeDoNotHaveAccess == null) {
        break missingId;
      }
      BannerGoLiveAttendeeDoNotHaveAccessBinding bindingComponentAttendeeDoNotHaveAccess = BannerGoLiveAttendeeDoNotHaveAccessBinding.bind(componentAttendeeDoNotHaveAccess);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityNonEmbeddedVideoBinding((RelativeLayout) rootView, bindingAddonWarning,
          bindingComponentAttendeeDoNotHaveAccess, fragmentContainer);
    }
    // id still holds the last ID tried, so the message names the view that was not found, for
    // example component_attendee_do_not_have_access if that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
