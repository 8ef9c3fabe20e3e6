/*
 * Binds the exhibitor_cate_list_item layout: its LinearLayout root, exposed as both getRoot() and
 * llItem, and one TextView, tv_title. inflate builds the tree and bind finds the text view under
 * the root. bind throws when the root is not a LinearLayout or when tv_title is absent.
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

@SuppressWarnings("ALL")
public final class ExhibitorCateListItemBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    /**
     * Refers to the root view itself, the same object getRoot() returns.
     */
    @NonNull
  public final LinearLayout llItem;

    @NonNull
  public final TextView tvTitle;

  private ExhibitorCateListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
                                       @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorCateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorCateListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but false returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.exhibitor_cate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorCateListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when tv_title exists.
      LinearLayout llItem = (LinearLayout) rootView;

      // The only id that can be reported as missing by the code below.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExhibitorCateListItemBinding((LinearLayout) rootView, llItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
