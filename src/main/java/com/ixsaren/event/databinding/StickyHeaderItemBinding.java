/*
 * Binds the sticky_header_item layout, a RelativeLayout that holds a TextView tv_header. The field
 * root is not searched for: bind casts rootView itself, so root and getRoot() return the same
 * object. Only tv_header can be reported missing.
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

public final class StickyHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvHeader;

  private StickyHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.root = root;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticky_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this cast comes before the lookup, a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView is cast a second time for the private rootView field; both casts yield the same
      // object as root.
      return new StickyHeaderItemBinding((RelativeLayout) rootView, root, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
