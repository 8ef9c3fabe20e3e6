/*
 * Binds the QR code scan layout to typed fields: a ComposeView, a FrameLayout, a content
 * RelativeLayout, the barcode scanner view and a horizontal progress bar, all under a
 * RelativeLayout root. Both inflate methods end in bind. It looks up each child by id in field
 * order, stops at the first one that is absent and throws. A built binding therefore holds five
 * non-null child views.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView ComposeViewContainer;

  @NonNull
  public final FrameLayout Container;

  @NonNull
  public final RelativeLayout ContentContainer;

  /**
   * DecoratedBarcodeView is the scanner widget from the journeyapps barcode scanner library. This
   * binding only exposes it and never starts or stops scanning.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  /**
   * Unlike the full-screen picture binding, here progress_bar is required and typed as
   * IxsarenHorizontalProgressBar, so the same id binds to a different class in each layout.
   */
  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  private ActivityQrCodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView ComposeViewContainer, @NonNull FrameLayout Container,
      @NonNull RelativeLayout ContentContainer, @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull IxsarenHorizontalProgressBar progressBar) {
    this.rootView = rootView;
    this.ComposeViewContainer = ComposeViewContainer;
    this.Container = Container;
    this.ContentContainer = ContentContainer;
    this.barcodeScanner = barcodeScanner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if __container and barcode_scanner are both
      // absent, the message names __container.
      id = R.id.__compose_view_container;
      ComposeView ComposeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ComposeViewContainer == null) {
        break missingId;
      }

      id = R.id.__container;
      FrameLayout Container = ViewBindings.findChildViewById(rootView, id);
      if (Container == null) {
        break missingId;
      }

      id = R.id.__content_container;
      RelativeLayout ContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (ContentContainer == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // If a view with this id is not an IxsarenHorizontalProgressBar, for example a plain
      // ProgressBar, this assignment throws a ClassCastException instead of the missing-view
      // exception.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new ActivityQrCodeScanBinding((RelativeLayout) rootView, ComposeViewContainer,
          Container, ContentContainer, barcodeScanner, progressBar);
    }
    // Reports the resource name of the first absent id instead of its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
