/*
 * Declares the header row's one view field and the static ways to obtain the binding. Each of them
 * ends in the data binding library with the item_document_list_header layout id. Overloads without
 * a component argument use DataBindingUtil's default component. The library supplies the concrete
 * instance, which fills tvTitle through the protected constructor.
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

/**
 * Binding for the document list header row; only the root has an inset binding.
 */
public abstract class ItemDocumentListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * ItemDocumentListHeaderBindingImpl passes 0 local fields and the view from slot 1 as tvTitle.
   */
  protected ItemDocumentListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDocumentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the layout id is named only in the deprecated
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params, and the row is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemDocumentListHeaderBinding>inflateInternal(inflater, R.layout.item_document_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached and without a container's layout params.
    return ViewDataBinding.<ItemDocumentListHeaderBinding>inflateInternal(inflater, R.layout.item_document_list_header, null, false, component);
  }

  public static ItemDocumentListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentListHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast trusts that the binding the library returns for this layout id is of this type.
    return (ItemDocumentListHeaderBinding)bind(component, view, R.layout.item_document_list_header);
  }
}
