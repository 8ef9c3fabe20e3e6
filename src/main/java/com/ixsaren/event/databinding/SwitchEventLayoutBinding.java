/*
 * Binds switch_event_layout, a RelativeLayout root with one required TextView, tv_switch_event.
 * inflate passes the new tree to bind. bind finds tv_switch_event among the root's descendants and
 * wraps both, or throws naming the missing id.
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

public final class SwitchEventLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSwitchEvent;

  private SwitchEventLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSwitchEvent) {
    this.rootView = rootView;
    this.tvSwitchEvent = tvSwitchEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so placing the returned root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_event_layout, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_switch_event;
      TextView tvSwitchEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchEvent == null) {
        break missingId;
      }

      return new SwitchEventLayoutBinding((RelativeLayout) rootView, tvSwitchEvent);
    }
    // Only tv_switch_event can fail, so id always holds R.id.tv_switch_event here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
