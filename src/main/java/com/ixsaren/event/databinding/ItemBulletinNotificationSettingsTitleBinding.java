/*
 * Binds item_bulletin_notification_settings_title, whose root is itself a TextView, so there are
 * no children to look up. inflate builds the view and bind only null-checks it and casts it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class ItemBulletinNotificationSettingsTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * title and the root refer to the same TextView instance.
   */
  @NonNull
  public final TextView title;

  private ItemBulletinNotificationSettingsTitleBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinNotificationSettingsTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinNotificationSettingsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bulletin_notification_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinNotificationSettingsTitleBinding bind(@NonNull View rootView) {
    // Guards against a null view despite the annotation, failing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the title; the cast throws ClassCastException if the layout root is not
    // a TextView.
    TextView title = (TextView) rootView;

    return new ItemBulletinNotificationSettingsTitleBinding((TextView) rootView, title);
  }
}
