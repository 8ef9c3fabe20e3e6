/*
 * Declares the data-binding base type for the activity_tracking_logs layout, exposing its floating
 * reset button and its RecyclerView as final fields. Every static inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout id and returns the
 * result as this type. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixsaren.event.R;

/**
 * Abstract: instances are a concrete subclass, which maps the views itself and passes them into
 * this constructor.
 */
public abstract class ActivityTrackingLogsBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton fabLogsReset;

  @NonNull
  public final RecyclerView rvTrackingLogsList;

  /**
   * _localFieldCount sizes the observable fields the subclass tracks;
   * ActivityTrackingLogsBindingImpl passes zero.
   */
  protected ActivityTrackingLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton fabLogsReset, RecyclerView rvTrackingLogsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabLogsReset = fabLogsReset;
    this.rvTrackingLogsList = rvTrackingLogsList;
  }

  @NonNull
  public static ActivityTrackingLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the deprecated overload below, with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrackingLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackingLogsBinding>inflateInternal(inflater, R.layout.activity_tracking_logs, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTrackingLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrackingLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackingLogsBinding>inflateInternal(inflater, R.layout.activity_tracking_logs, null, false, component);
  }

  public static ActivityTrackingLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackingLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on this layout id producing a binding of
    // this type.
    return (ActivityTrackingLogsBinding)bind(component, view, R.layout.activity_tracking_logs);
  }
}
