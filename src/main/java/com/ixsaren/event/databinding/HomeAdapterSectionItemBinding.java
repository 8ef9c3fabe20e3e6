/*
 * Gives typed access to the views of the home_adapter_section_item layout, including a
 * notification badge and a label from the shared UI atoms package. Both inflate overloads end in
 * bind, which also accepts an already inflated root. bind looks up the six required children in
 * order, then either throws a NullPointerException naming the first missing one or builds an
 * instance whose fields are all non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class HomeAdapterSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconBackground;

  /**
   * A LinearLayout found by ID under the root and held separately from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView label;

  @NonNull
  public final IxsarenNotificationBadge notificationBadge;

  @NonNull
  public final IxsarenLabel wlTag;

  private HomeAdapterSectionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View iconBackground, @NonNull LinearLayout item, @NonNull TextView label,
      @NonNull IxsarenNotificationBadge notificationBadge, @NonNull IxsarenLabel wlTag) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.item = item;
    this.label = label;
    this.notificationBadge = notificationBadge;
    this.wlTag = wlTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching happens by
    // hand, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_adapter_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterSectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the missing view. With icon
    // present but icon_background absent, the message names icon_background, and item, label,
    // notification_badge and wl_tag go unchecked.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      IxsarenNotificationBadge notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.wl_tag;
      IxsarenLabel wlTag = ViewBindings.findChildViewById(rootView, id);
      if (wlTag == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails with a
      // ClassCastException only once every child was found.
      return new HomeAdapterSectionItemBinding((LinearLayout) rootView, icon, iconBackground, item,
          label, notificationBadge, wlTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
