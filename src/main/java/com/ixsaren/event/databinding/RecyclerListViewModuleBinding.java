/*
 * Binds the recycler list module by inflating its views straight into a caller-supplied parent and
 * then using that parent as the root. As a result, getRoot returns the container rather than a
 * view created from the layout. The only inflate overload requires a parent. Bind then searches
 * beneath whatever view it receives for the RecyclerView and the SwipeRefreshLayout, throwing on
 * the first one it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class RecyclerListViewModuleBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received. After inflate, that is the
   * caller's parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RecyclerListViewModuleBinding(@NonNull View rootView, @NonNull RecyclerView lvItems,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.lvItems = lvItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListViewModuleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the sibling bindings there is no detached inflate path here, so a parent is
    // mandatory.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    // No addView is needed, and bind has to search starting from parent.
    inflater.inflate(R.layout.recycler_list_view_module, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerListViewModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lv_items is searched before swipeRefreshLayout, so if both are missing only lv_items is
      // reported.
      id = R.id.lv_items;
      RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is not cast, so bind accepts any View as long as both children are found beneath
      // it.
      return new RecyclerListViewModuleBinding(rootView, lvItems, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
