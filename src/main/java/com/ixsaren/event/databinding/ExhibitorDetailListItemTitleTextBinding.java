/*
 * Binds a title text view whose layout is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. Only tv_title is looked up, and if it is absent a
 * NullPointerException names it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ExhibitorDetailListItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  private ExhibitorDetailListItemTitleTextBinding(@NonNull View rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorDetailListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload, because the content has to be added to a container. A null
    // parent is rejected up front rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind searches parent. If parent
    // already holds other views, the first tv_title found under it is the one bound.
    inflater.inflate(R.layout.exhibitor_detail_list_item_title_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ExhibitorDetailListItemTitleTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, since it is whatever container the caller
      // passed in.
      return new ExhibitorDetailListItemTitleTextBinding(rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
