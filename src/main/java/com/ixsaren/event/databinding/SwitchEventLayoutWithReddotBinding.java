/*
 * Binds switch_event_layout_with_reddot, a RelativeLayout root holding an IxsarenNotificationBadge
 * and a TextView tv_switch_event. bind checks the badge first and the text view second, so a
 * layout missing both reports notification_badge. The holder is created only after both views are
 * found.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class SwitchEventLayoutWithReddotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as IxsarenNotificationBadge, so the view with id notification_badge must be of that
   * type.
   */
  @NonNull
  public final IxsarenNotificationBadge notificationBadge;

  @NonNull
  public final TextView tvSwitchEvent;

  private SwitchEventLayoutWithReddotBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenNotificationBadge notificationBadge, @NonNull TextView tvSwitchEvent) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.tvSwitchEvent = tvSwitchEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchEventLayoutWithReddotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchEventLayoutWithReddotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes layout params from parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.switch_event_layout_with_reddot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchEventLayoutWithReddotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_badge;
      IxsarenNotificationBadge notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.tv_switch_event;
      TextView tvSwitchEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEvent == null) {
        break missingId;
      }

      return new SwitchEventLayoutWithReddotBinding((RelativeLayout) rootView, notificationBadge,
          tvSwitchEvent);
    }
    // Turns the stored id back into its resource name, for example the notification_badge entry
    // when the badge is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
