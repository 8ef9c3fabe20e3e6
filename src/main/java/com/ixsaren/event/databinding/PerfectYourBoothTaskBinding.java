/*
 * Binds the perfect_your_booth_task layout, whose LinearLayout root is exposed both through
 * getRoot and through the public root field, together with two TextViews, tvStatus and tvTask.
 * bind casts the root and then requires both text views to be present below it.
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

public final class PerfectYourBoothTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child; bind assigns it from the cast root instead
   * of a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTask;

  private PerfectYourBoothTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvStatus, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.root = root;
    this.tvStatus = tvStatus;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectYourBoothTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectYourBoothTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.perfect_your_booth_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectYourBoothTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly from rootView rather than looked up, so only the two text views
      // below can be reported missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      return new PerfectYourBoothTaskBinding((LinearLayout) rootView, root, tvStatus, tvTask);
    }
    // id here is either tv_status or tv_task, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
