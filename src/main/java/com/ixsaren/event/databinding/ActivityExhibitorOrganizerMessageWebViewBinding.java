/*
 * Exposes the progress bar and web view of the organizer-message layout as typed final fields, set
 * once through the protected constructor. Static factories either inflate
 * R.layout.activity_exhibitor_organizer_message_web_view or bind an already inflated view of it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to its deprecated component-taking twin. All paths therefore end in
 * ViewDataBinding.inflateInternal or bind against the same layout resource, and the result is cast
 * to this type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

/**
 * Data-binding base for activity_exhibitor_organizer_message_web_view: a web view under a progress bar.
 */
public abstract class ActivityExhibitorOrganizerMessageWebViewBinding extends ViewDataBinding {
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Receives views that the subclass has already located. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected ActivityExhibitorOrganizerMessageWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxsarenHorizontalProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityExhibitorOrganizerMessageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view, and the
    // caller must add it to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorOrganizerMessageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExhibitorOrganizerMessageWebViewBinding>inflateInternal(inflater, R.layout.activity_exhibitor_organizer_message_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExhibitorOrganizerMessageWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExhibitorOrganizerMessageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the layout's root element are not applied,
    // and the view is left unattached.
    return ViewDataBinding.<ActivityExhibitorOrganizerMessageWebViewBinding>inflateInternal(inflater, R.layout.activity_exhibitor_organizer_message_web_view, null, false, component);
  }

  public static ActivityExhibitorOrganizerMessageWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExhibitorOrganizerMessageWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityExhibitorOrganizerMessageWebViewBinding)bind(component, view, R.layout.activity_exhibitor_organizer_message_web_view);
  }
}
