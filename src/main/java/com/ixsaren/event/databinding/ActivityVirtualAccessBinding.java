/*
 * Binds the virtual access screen, including two included sub-layouts that are exposed as their
 * own binding objects rather than raw views. inflate builds the tree from
 * R.layout.activity_virtual_access, and bind resolves each child in order, wrapping an included
 * view in its binding as soon as it is found. The root element is taken straight from rootView
 * instead of searched for by id, so the root field and getRoot return the same object. Any missing
 * id makes bind throw with that id's resource name.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenLoadingCircle;

public final class ActivityVirtualAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included warning layout, created in bind from the view with id
   * addon_warning.
   */
  @NonNull
  public final LivestreamVirtualHybridAddonWarningBinding addonWarning;

  @NonNull
  public final BannerGoLiveAttendeeDoNotHaveAccessBinding componentAttendeeDoNotHaveAccess;

  @NonNull
  public final IxsarenLoadingCircle loadingView;

  @NonNull
  public final FrameLayout parentFragment;

  @NonNull
  public final RelativeLayout rlUpperContent;

  /**
   * The same object as rootView, available as a public field as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout upperView;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewSeperator1;

  private ActivityVirtualAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LivestreamVirtualHybridAddonWarningBinding addonWarning,
      @NonNull BannerGoLiveAttendeeDoNotHaveAccessBinding componentAttendeeDoNotHaveAccess,
      @NonNull IxsarenLoadingCircle loadingView, @NonNull FrameLayout parentFragment,
      @NonNull RelativeLayout rlUpperContent, @NonNull RelativeLayout root,
      @NonNull FrameLayout upperView, @NonNull View viewSeperator1) {
    this.rootView = rootView;
    this.addonWarning = addonWarning;
    this.componentAttendeeDoNotHaveAccess = componentAttendeeDoNotHaveAccess;
    this.loadingView = loadingView;
    this.parentFragment = parentFragment;
    this.rlUpperContent = rlUpperContent;
    this.root = root;
    this.upperView = upperView;
    this.viewSeperator1 = viewSeperator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_virtual_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualAccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.addon_warning;
      // Found as a plain View, then wrapped by the included layout's binding class on the next
      // step. The wrapping is only reached when the view exists, so the nested bind never receives
      // null.
      View addonWarning = ViewBindings.findChildViewById(rootView, id);
      if (addonWarning == null) {
        break missingId;
      }
      LivestreamVirtualHybridAddonWarningBinding binding_addonWarning = LivestreamVirtualHybridAddonWarningBinding.bind(addonWarning);

      id = R.id.component_attendee_do_not_have_access;
      View componentAttendeeDoNotHaveAccess = ViewBindings.findChildViewById(rootView, id);
      if (componentAttendeeDoNotHaveAccess == null) {
        break missingId;
      }
      BannerGoLiveAttendeeDoNotHaveAccessBinding binding_componentAttendeeDoNotHaveAccess = BannerGoLiveAttendeeDoNotHaveAccessBinding.bind(componentAttendeeDoNotHaveAccess);

      id = R.id.loading_view;
      IxsarenLoadingCircle loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.parent_fragment;
      FrameLayout parentFragment = ViewBindings.findChildViewById(rootView, id);
      if (parentFragment == null) {
        break missingId;
      }

      id = R.id.rl_upper_content;
      RelativeLayout rlUpperContent = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperContent == null) {
        break missingId;
      }

      // The root is taken from the argument rather than looked up. This cast runs before the
      // upper_view check, so a root that is not a RelativeLayout throws ClassCastException even
      // when later views are also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.upper_view;
      FrameLayout upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      // The constructor receives the nested binding objects built above, not the raw included
      // views.
      return new ActivityVirtualAccessBinding((RelativeLayout) rootView, binding_addonWarning,
          binding_componentAttendeeDoNotHaveAccess, loadingView, parentFragment, rlUpperContent,
          root, upperView, viewSeperator1);
    }
    // The name reported is that of the first id found missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
