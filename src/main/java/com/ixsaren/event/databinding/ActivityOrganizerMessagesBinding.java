/*
 * Declares typed view fields for the organizer messages screen on the data binding base class and
 * leaves the binding work to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and bind ends in the base class's bind, each with the
 * activity_organizer_messages layout id. Overloads without a component argument fill in
 * DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public abstract class ActivityOrganizerMessagesBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityOrganizerMessagesBindingImpl passes 0.
   */
  protected ActivityOrganizerMessagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenHorizontalProgressBar progressBar, RecyclerView rvMessages,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvMessages = rvMessages;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityOrganizerMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point. It supplies the default binding component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizerMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class registered for this layout id, so the object
    // returned is a concrete subclass and not this abstract type.
    return ViewDataBinding.<ActivityOrganizerMessagesBinding>inflateInternal(inflater, R.layout.activity_organizer_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrganizerMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrganizerMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the root has no container to take layout
    // params from.
    return ViewDataBinding.<ActivityOrganizerMessagesBinding>inflateInternal(inflater, R.layout.activity_organizer_messages, null, false, component);
  }

  public static ActivityOrganizerMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrganizerMessagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class by the layout id given here. The cast matches when
    // view is the root of an activity_organizer_messages tree.
    return (ActivityOrganizerMessagesBinding)bind(component, view, R.layout.activity_organizer_messages);
  }
}
