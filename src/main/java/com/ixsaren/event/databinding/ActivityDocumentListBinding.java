/*
 * Holds typed references to the views of the document-list layout and offers static ways to
 * inflate that layout or bind a view already inflated from it. Every inflate and bind overload
 * ends in the data binding library's inflateInternal or bind, called with
 * R.layout.activity_document_list; the library picks the concrete subclass for that layout id, and
 * the result is cast to this type. The protected constructor is the only place the twelve view
 * fields are set, and a subclass supplies views it has already found in the inflated tree. The
 * fields are final, so a binding's views never change once it is built.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Abstract so that only a subclass the library builds for this layout can be created; callers use
 * the static factories rather than a constructor.
 */
public abstract class ActivityDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenButton btnEmailSetupLink;

  @NonNull
  public final IxsarenButton btnSendDocument;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenEmptyState emptyStateNoSearchResult;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llNoDocumentsEmptyState;

  @NonNull
  public final RelativeLayout rlDocumentList;

  @NonNull
  public final RecyclerView rvDocumentList;

  @NonNull
  public final TextView tvAdminHeader;

  @NonNull
  public final TextView tvEmptyStateSubtitle;

  @NonNull
  public final TextView tvEmptyStateTitle;

  /**
   * Each view is stored exactly as the subclass passes it, and the order of parameters must match
   * the order in which the subclass casts its slots. _localFieldCount goes to the base class
   * unchanged.
   */
  protected ActivityDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IxsarenButton btnEmailSetupLink, IxsarenButton btnSendDocument, CardView cvButtons,
      IxsarenEmptyState emptyStateNoSearchResult, IxsarenHorizontalProgressBar horizontalProgressBar,
      LinearLayout llBtn, LinearLayout llNoDocumentsEmptyState, RelativeLayout rlDocumentList,
      RecyclerView rvDocumentList, TextView tvAdminHeader, TextView tvEmptyStateSubtitle,
      TextView tvEmptyStateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailSetupLink = btnEmailSetupLink;
    this.btnSendDocument = btnSendDocument;
    this.cvButtons = cvButtons;
    this.emptyStateNoSearchResult = emptyStateNoSearchResult;
    this.horizontalProgressBar = horizontalProgressBar;
    this.llBtn = llBtn;
    this.llNoDocumentsEmptyState = llNoDocumentsEmptyState;
    this.rlDocumentList = rlDocumentList;
    this.rvDocumentList = rvDocumentList;
    this.tvAdminHeader = tvAdminHeader;
    this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. When root is null, no parent is
    // available to supply layout params.
    return ViewDataBinding.<ActivityDocumentListBinding>inflateInternal(inflater, R.layout.activity_document_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, the same way as the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityDocumentListBinding>inflateInternal(inflater, R.layout.activity_document_list, null, false, component);
  }

  public static ActivityDocumentListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class for this layout id and builds it over the given view;
    // the cast relies on that class extending this one.
    return (ActivityDocumentListBinding)bind(component, view, R.layout.activity_document_list);
  }
}
