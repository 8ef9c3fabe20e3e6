/*
 * Binds the fragment_event_home_grid_menu_item layout: a RelativeLayout root holding a TextView
 * label, a RelativeLayout res_button and an IxsarenNotificationBadge unread_indicator. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and pass it to
 * bind. bind must find all three children by ID before the private constructor creates the
 * binding.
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

public final class FragmentEventHomeGridMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * A RelativeLayout nested under the root, a separate view from rootView even though both have
   * the same type.
   */
  @NonNull
  public final RelativeLayout resButton;

  @NonNull
  public final IxsarenNotificationBadge unreadIndicator;

  private FragmentEventHomeGridMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView label, @NonNull RelativeLayout resButton,
      @NonNull IxsarenNotificationBadge unreadIndicator) {
    this.rootView = rootView;
    this.label = label;
    this.resButton = resButton;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventHomeGridMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventHomeGridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // returned root is always the layout root, never parent.
    View root = inflater.inflate(R.layout.fragment_event_home_grid_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventHomeGridMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks label, then res_button, then unread_indicator, and id keeps the last ID tried. If
    // label is present and res_button is absent, the message names res_button and unread_indicator
    // is never looked up.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.res_button;
      RelativeLayout resButton = ViewBindings.findChildViewById(rootView, id);
      if (resButton == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      // Must be a IxsarenNotificationBadge in the layout; the lookup is cast to that type.
      IxsarenNotificationBadge unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      return new FragmentEventHomeGridMenuItemBinding((RelativeLayout) rootView, label, resButton,
          unreadIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
