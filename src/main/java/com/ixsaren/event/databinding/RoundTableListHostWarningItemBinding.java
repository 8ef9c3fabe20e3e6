/*
 * Gives typed access to the host warning list item: a CardView root and one ImageView inside it.
 * Inflation passes the tree to bind, which casts the root and finds the icon by id. A missing icon
 * ends in a NullPointerException naming it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RoundTableListHostWarningItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivIcon;

  private RoundTableListHostWarningItemBinding(@NonNull CardView rootView,
      @NonNull CardView cvRoot, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTableListHostWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundTableListHostWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the inflater attaching to it, so the card itself is
    // returned. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.round_table_list_host_warning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundTableListHostWarningItemBinding bind(@NonNull View rootView) {
    // cvRoot and rootView are the same object; a root that is not a CardView throws
    // ClassCastException before the icon lookup.
    final CardView cvRoot = (CardView) rootView;

    // On a missing child view, breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new RoundTableListHostWarningItemBinding((CardView) rootView, cvRoot, ivIcon);
    }
    // id holds iv_icon, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
