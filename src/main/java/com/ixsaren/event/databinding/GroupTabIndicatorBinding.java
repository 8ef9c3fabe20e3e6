/*
 * Binds the group_tab_indicator layout: a RelativeLayout root with a notification badge, a tab
 * icon and a tab title. A binding comes from inflate followed by bind, or from bind alone on an
 * existing view. bind resolves notif_badge, tab_icon and tab_title in that order and throws on the
 * first missing one, so a returned binding holds three non-null children.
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

public final class GroupTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenNotificationBadge notifBadge;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private GroupTabIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenNotificationBadge notifBadge, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.notifBadge = notifBadge;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the indicator root; the manual addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.group_tab_indicator, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTabIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notif_badge;
      // The badge is an IxsarenNotificationBadge; a view with this ID of another type fails the
      // implicit cast with ClassCastException.
      IxsarenNotificationBadge notifBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifBadge == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // All three children were found; the root is cast here, so a root that is not a
      // RelativeLayout fails only at this point.
      return new GroupTabIndicatorBinding((RelativeLayout) rootView, notifBadge, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
