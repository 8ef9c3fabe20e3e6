/*
 * Declares the data-binding type for activity_port_selection: ten final view fields set once by
 * the constructor, plus static factories. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and bind goes through the static ViewDataBinding.bind. The
 * instance returned is therefore a concrete subclass, such as ActivityPortSelectionBindingImpl,
 * which supplies the views. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

public abstract class ActivityPortSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView actvCommonlyUsed;

  @NonNull
  public final AutoCompleteTextView actvNumPort;

  @NonNull
  public final AutoCompleteTextView actvServer;

  /**
   * A plain View rather than a widget subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSelections;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and the
   * shown subclass passes 0. View arguments are stored as given, in the order the subclass casts
   * them from its bindings array.
   */
  protected ActivityPortSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView actvCommonlyUsed, AutoCompleteTextView actvNumPort,
      AutoCompleteTextView actvServer, View horizontalSeparator, LinearLayout llBanner,
      LinearLayout llSelections, RelativeLayout rlMenu, TextView tvCancel, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvCommonlyUsed = actvCommonlyUsed;
    this.actvNumPort = actvNumPort;
    this.actvServer = actvServer;
    this.horizontalSeparator = horizontalSeparator;
    this.llBanner = llBanner;
    this.llSelections = llSelections;
    this.rlMenu = rlMenu;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged; with a null root, the inflater attaches nothing.
    return ViewDataBinding.<ActivityPortSelectionBinding>inflateInternal(inflater, R.layout.activity_port_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<ActivityPortSelectionBinding>inflateInternal(inflater, R.layout.activity_port_selection, null, false, component);
  }

  public static ActivityPortSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPortSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id and returns it as
    // ViewDataBinding, hence the cast.
    return (ActivityPortSelectionBinding)bind(component, view, R.layout.activity_port_selection);
  }
}
