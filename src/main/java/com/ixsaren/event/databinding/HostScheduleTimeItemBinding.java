/*
 * Binds the host_schedule_time_item layout: one IxsarenButton looked up by ID, plus the
 * LinearLayout root itself, exposed both through getRoot and as llRoot. inflate creates and
 * optionally attaches the tree, then bind checks btn_time and throws a NullPointerException naming
 * it if absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class HostScheduleTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnTime;

  /**
   * Refers to the same object as rootView; bind takes it from a cast of the root, not from an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  private HostScheduleTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnTime, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btnTime = btnTime;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostScheduleTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostScheduleTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.host_schedule_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostScheduleTimeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_time;
      IxsarenButton btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // No missing-ID check is needed because the root is taken directly; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new HostScheduleTimeItemBinding((LinearLayout) rootView, btnTime, llRoot);
    }
    // Reached only when btn_time is absent, so id is always R.id.btn_time here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
