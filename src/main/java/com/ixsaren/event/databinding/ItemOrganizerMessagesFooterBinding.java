/*
 * Base binding for the organizer messages footer. It exposes no child views, only the root that
 * ViewDataBinding tracks. The inflate overloads without a component forward DataBindingUtil's
 * default component to the deprecated overloads. Those inflate
 * R.layout.item_organizer_messages_footer through inflateInternal, while bind wraps a view of that
 * layout that already exists.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

/**
 * Binding for the organizer messages footer; it has no child fields.
 */
public abstract class ItemOrganizerMessagesFooterBinding extends ViewDataBinding {
  protected ItemOrganizerMessagesFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes straight through to ViewDataBinding, since there are no child views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOrganizerMessagesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizerMessagesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding mapped to the footer layout, typed as this class.
    return ViewDataBinding.<ItemOrganizerMessagesFooterBinding>inflateInternal(inflater, R.layout.item_organizer_messages_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganizerMessagesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganizerMessagesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<ItemOrganizerMessagesFooterBinding>inflateInternal(inflater, R.layout.item_organizer_messages_footer, null, false, component);
  }

  public static ItemOrganizerMessagesFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganizerMessagesFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated rather than creating a new one.
    return (ItemOrganizerMessagesFooterBinding)bind(component, view, R.layout.item_organizer_messages_footer);
  }
}
