/*
 * Holds typed references to the views of the add_virtual_location_banner_item layout. Its root is
 * a RelativeLayout holding a line view and two LinearLayouts, llAdd and llError. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Callers that
 * already hold the view can call bind directly.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AddVirtualLocationBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llError;

  private AddVirtualLocationBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull LinearLayout llAdd, @NonNull LinearLayout llError) {
    this.rootView = rootView;
    this.line = line;
    this.llAdd = llAdd;
    this.llError = llError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVirtualLocationBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVirtualLocationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. The view is then attached on the next line, and only when
    // asked. If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.add_virtual_location_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVirtualLocationBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      return new AddVirtualLocationBannerItemBinding((RelativeLayout) rootView, line, llAdd,
          llError);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, it is R.id.ll_add when line exists but ll_add does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
