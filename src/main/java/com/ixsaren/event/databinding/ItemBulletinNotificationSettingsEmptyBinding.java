/*
 * Binds the item_bulletin_notification_settings_empty layout, a LinearLayout root with one
 * required TextView whose ID is empty. inflate creates the view and passes it to bind, which looks
 * the text up and throws a NullPointerException naming the ID if it is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemBulletinNotificationSettingsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  private ItemBulletinNotificationSettingsEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty) {
    this.rootView = rootView;
    this.empty = empty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinNotificationSettingsEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinNotificationSettingsEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bulletin_notification_settings_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinNotificationSettingsEmptyBinding bind(@NonNull View rootView) {
    // id records the ID being looked up so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBulletinNotificationSettingsEmptyBinding((LinearLayout) rootView, empty);
    }
    // Only reached through the break above; the missing view's resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
