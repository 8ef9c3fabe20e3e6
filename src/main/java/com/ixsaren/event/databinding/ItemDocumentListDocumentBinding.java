/*
 * Declares the data-binding type for item_document_list_document, a document row with a type icon,
 * title, session name, description, size, a chevron with a file count, and a bottom separator. The
 * class is abstract: it holds the view fields and the static inflate and bind entry points, while
 * a concrete subclass fills the fields and runs the binding pass. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the one that takes it, which
 * hands this layout's resource ID to the ViewDataBinding helpers.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

public abstract class ItemDocumentListDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDocumentItemContainer;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final ImageView rightChevron;

  @NonNull
  public final LinearLayout rightChevronAndNumFilesContainer;

  @NonNull
  public final View sepBottom;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNumFiles;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are set once from views the subclass supplies; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected ItemDocumentListDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivType, LinearLayout llContent,
      LinearLayout llDocumentItemContainer, LinearLayout llFile, ImageView rightChevron,
      LinearLayout rightChevronAndNumFilesContainer, View sepBottom, TextView tvDescription,
      TextView tvNumFiles, TextView tvSessionName, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.llContent = llContent;
    this.llDocumentItemContainer = llDocumentItemContainer;
    this.llFile = llFile;
    this.rightChevron = rightChevron;
    this.rightChevronAndNumFilesContainer = rightChevronAndNumFilesContainer;
    this.sepBottom = sepBottom;
    this.tvDescription = tvDescription;
    this.tvNumFiles = tvNumFiles;
    this.tvSessionName = tvSessionName;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDocumentListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<ItemDocumentListDocumentBinding>inflateInternal(inflater, R.layout.item_document_list_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentListDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocumentListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload but with no parent and no attachment, so the root gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemDocumentListDocumentBinding>inflateInternal(inflater, R.layout.item_document_list_document, null, false, component);
  }

  public static ItemDocumentListDocumentBinding bind(@NonNull View view) {
    // Unlike inflate, this result carries no @NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentListDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given view and layout ID; the cast assumes
    // the view was inflated from this layout.
    return (ItemDocumentListDocumentBinding) bind(component, view, R.layout.item_document_list_document);
  }
}
