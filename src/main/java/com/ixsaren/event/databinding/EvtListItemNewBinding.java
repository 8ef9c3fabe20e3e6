/*
 * Binds the evt_list_item_new layout, exposing its RelativeLayout root and seven descendants: two
 * RelativeLayouts, a notification badge, an ImageView and three TextViews. inflate turns the
 * layout resource into views and forwards them to bind. bind can also be used alone on a tree that
 * is already inflated; it looks up each child by ID and constructs the instance only if every
 * lookup succeeded. The object holds only these final references and adds no behavior beyond
 * getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

/**
 * A view binding for layout/evt_list_item_new.
 */
public final class EvtListItemNewBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout componentLogo;

  /**
   * Required like every other field: a layout without has_updates_reddot makes bind throw rather
   * than leave this null.
   */
  @NonNull
  public final IxsarenNotificationBadge hasUpdatesReddot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvTitle;

  private EvtListItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout componentLogo, @NonNull IxsarenNotificationBadge hasUpdatesReddot,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout rlContent, @NonNull TextView tvEventDate,
      @NonNull TextView tvEventLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.componentLogo = componentLogo;
    this.hasUpdatesReddot = hasUpdatesReddot;
    this.ivLogo = ivLogo;
    this.rlContent = rlContent;
    this.tvEventDate = tvEventDate;
    this.tvEventLocation = tvEventLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvtListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvtListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false. Passing parent lets the inflater build the root's layout params
    // for that container, and the conditional addView does the attaching, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.evt_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvtListItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id unchanged. For
    // example, a missing iv_logo is reported even if tv_title is also missing, because iv_logo is
    // checked earlier.
    missingId: {
      id = R.id.component_logo;
      RelativeLayout componentLogo = ViewBindings.findChildViewById(rootView, id);
      if (componentLogo == null) {
        break missingId;
      }

      id = R.id.has_updates_reddot;
      IxsarenNotificationBadge hasUpdatesReddot = ViewBindings.findChildViewById(rootView, id);
      if (hasUpdatesReddot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EvtListItemNewBinding((RelativeLayout) rootView, componentLogo, hasUpdatesReddot,
          ivLogo, rlContent, tvEventDate, tvEventLocation, tvTitle);
    }
    // Converts the failing ID to its full resource name for the message; only reached through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
