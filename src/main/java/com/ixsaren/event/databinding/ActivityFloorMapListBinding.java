/*
 * Declares the abstract data-binding class for the activity_floor_map_list layout, holding an
 * ImageView, RecyclerView, RelativeLayout, SwipeRefreshLayout and TextView as public final fields.
 * The inflate and bind overloads that take no component fetch DataBindingUtil's default component
 * and forward to the deprecated overloads. Those pass the activity_floor_map_list layout ID to
 * ViewDataBinding's inflateInternal or bind. A subclass such as ActivityFloorMapListBindingImpl
 * supplies the constructor arguments from the views it maps.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;

public abstract class ActivityFloorMapListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView emptyLocations;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmptyLocations;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Only stores the views as given, without null checks; the superclass receives the binding
   * component, the root and the count of observed local fields.
   */
  protected ActivityFloorMapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyLocations, RecyclerView recyclerView, RelativeLayout rlEmptyLocations,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLocations = emptyLocations;
    this.recyclerView = recyclerView;
    this.rlEmptyLocations = rlEmptyLocations;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyText = tvEmptyText;
  }

  @NonNull
  public static ActivityFloorMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloorMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFloorMapListBinding>inflateInternal(inflater, R.layout.activity_floor_map_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFloorMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloorMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityFloorMapListBinding>inflateInternal(inflater, R.layout.activity_floor_map_list, null, false, component);
  }

  public static ActivityFloorMapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloorMapListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the generic binding by layout ID and casts the result to this type.
    return (ActivityFloorMapListBinding)bind(component, view, R.layout.activity_floor_map_list);
  }
}
