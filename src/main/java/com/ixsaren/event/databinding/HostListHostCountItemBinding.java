/*
 * Binds the host_list_host_count_item layout, a LinearLayout root holding one TextView, to typed
 * fields. Both inflate overloads end in bind, which finds the TextView by id and either builds the
 * binding or throws, so tvHostCount is never null.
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

public final class HostListHostCountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHostCount;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only once the
   * TextView has been found.
   */
  private HostListHostCountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHostCount) {
    this.rootView = rootView;
    this.tvHostCount = tvHostCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostListHostCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostListHostCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added by hand below, and a true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.host_list_host_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostListHostCountItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_host_count;
      TextView tvHostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHostCount == null) {
        break missingId;
      }

      return new HostListHostCountItemBinding((LinearLayout) rootView, tvHostCount);
    }
    // Turns the id that failed into its resource name, so the exception message reports which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
