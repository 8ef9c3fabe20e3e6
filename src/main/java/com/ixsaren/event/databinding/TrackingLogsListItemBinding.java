/*
 * Abstract data-binding type for a tracking log row. It exposes eight TextViews as four title and
 * value pairs: action, category, label and timestamp. The static inflate and bind overloads route
 * through ViewDataBinding for the tracking_logs_list_item layout. Where no component is given,
 * DataBindingUtil's default component is used. A subclass fills the fields through the protected
 * constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

public abstract class TrackingLogsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTimestampTitle;

  /**
   * This constructor is protected, so only subclasses create instances. _localFieldCount is the
   * number of observed fields, and it is passed unchanged to ViewDataBinding.
   */
  protected TrackingLogsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAction, TextView tvActionTitle, TextView tvCategory, TextView tvCategoryTitle,
      TextView tvLabel, TextView tvLabelTitle, TextView tvTimestamp, TextView tvTimestampTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAction = tvAction;
    this.tvActionTitle = tvActionTitle;
    this.tvCategory = tvCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvLabel = tvLabel;
    this.tvLabelTitle = tvLabelTitle;
    this.tvTimestamp = tvTimestamp;
    this.tvTimestampTitle = tvTimestampTitle;
  }

  @NonNull
  public static TrackingLogsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackingLogsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class. root and
    // attachToRoot are passed straight through, so attaching is left to the inflater.
    return ViewDataBinding.<TrackingLogsListItemBinding>inflateInternal(inflater, R.layout.tracking_logs_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrackingLogsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form: it uses the default component and defers to the deprecated
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrackingLogsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is never attached and only its own layout parameters apply.
    return ViewDataBinding.<TrackingLogsListItemBinding>inflateInternal(inflater, R.layout.tracking_logs_list_item, null, false, component);
  }

  public static TrackingLogsListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated tracking_logs_list_item view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackingLogsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind is not typed to this class.
    return (TrackingLogsListItemBinding)bind(component, view, R.layout.tracking_logs_list_item);
  }
}
