/*
 * Data-binding type for item_document_list_folder_desc, holding one TextView field for the
 * description. The static inflate and bind overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), then pass this layout's resource ID to the
 * ViewDataBinding helpers, which create or look up the concrete binding instance.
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

public abstract class ItemDocumentListFolderDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  /**
   * The subclass supplies the text view and the local field count to the base class.
   */
  protected ItemDocumentListFolderDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static ItemDocumentListFolderDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentListFolderDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the optional parent and returns its binding.
    return ViewDataBinding.<ItemDocumentListFolderDescBinding>inflateInternal(inflater, R.layout.item_document_list_folder_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentListFolderDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentListFolderDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root receives no layout params from a parent.
    return ViewDataBinding.<ItemDocumentListFolderDescBinding>inflateInternal(inflater, R.layout.item_document_list_folder_desc, null, false, component);
  }

  /**
   * Returns the binding already tied to view or a new one, using the default component.
   */
  public static ItemDocumentListFolderDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentListFolderDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_document_list_folder_desc.
    return (ItemDocumentListFolderDescBinding)bind(component, view, R.layout.item_document_list_folder_desc);
  }
}
