/*
 * Wraps the inflated activity_navigation_drawer_header layout, a LinearLayout root holding a name
 * TextView and a picture ImageView. bind takes header straight from the root, then looks up the
 * two children and throws a NullPointerException naming the first missing id.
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

public final class ActivityNavigationDrawerHeaderBinding implements ViewBinding {
  /**
   * The same object as header; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final ImageView headerPic;

  private ActivityNavigationDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView headerName, @NonNull ImageView headerPic) {
    this.rootView = rootView;
    this.header = header;
    this.headerName = headerName;
    this.headerPic = headerPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The header view is the root itself, so it is cast rather than searched, because
      // findChildViewById examines only descendants. Because id is not yet assigned, a failure
      // here shows up as ClassCastException, not the missing-view error.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.header_name;
      // The name lookup comes before the picture lookup, so if both are missing the message names
      // header_name.
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.header_pic;
      ImageView headerPic = ViewBindings.findChildViewById(rootView, id);
      if (headerPic == null) {
        break missingId;
      }

      return new ActivityNavigationDrawerHeaderBinding((LinearLayout) rootView, header, headerName,
          headerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
