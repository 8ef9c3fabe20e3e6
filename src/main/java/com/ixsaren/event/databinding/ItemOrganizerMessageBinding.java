/*
 * Holds typed references to the organizer message row's views, plus the static entry points that
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_organizer_message. Both bind overloads end in the library's bind. When no
 * component is given, DataBindingUtil's default component is passed. A subclass supplies the child
 * views through the protected constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Binding for one organizer message row.
 */
public abstract class ItemOrganizerMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final IxsarenButton wbDetails;

  @NonNull
  public final IxsarenLabel wlUnread;

  /**
   * Subclasses pass views they have already found in the tree. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemOrganizerMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, TextView tvMessageTitle, TextView tvTimeStamp,
      IxsarenButton wbDetails, IxsarenLabel wlUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTimeStamp = tvTimeStamp;
    this.wbDetails = wbDetails;
    this.wlUnread = wlUnread;
  }

  @NonNull
  public static ItemOrganizerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_organizer_message and returns the binding mapped to
    // that layout, typed as this class.
    return ViewDataBinding.<ItemOrganizerMessageBinding>inflateInternal(inflater, R.layout.item_organizer_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganizerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent.
    return ViewDataBinding.<ItemOrganizerMessageBinding>inflateInternal(inflater, R.layout.item_organizer_message, null, false, component);
  }

  public static ItemOrganizerMessageBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganizerMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view of item_organizer_message that already exists, instead of
    // inflating a new one.
    return (ItemOrganizerMessageBinding)bind(component, view, R.layout.item_organizer_message);
  }
}
