/*
 * Binds the custom QR code scanner layout, which is inflated straight into a caller-supplied
 * parent rather than into a standalone root. inflate adds the layout's views to the parent and
 * then binds against the parent itself. getRoot therefore returns that parent, and the scan frame,
 * hint text, barcode surface and viewfinder are found among its descendants.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.ixsaren.event.R;

public final class CustomQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View qrCodeScanFrame;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private CustomQrCodeScannerBinding(@NonNull View rootView, @NonNull View qrCodeScanFrame,
      @NonNull TextView tvHint, @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.qrCodeScanFrame = qrCodeScanFrame;
    this.tvHint = tvHint;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // an explicit NullPointerException before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent. The binding is
    // therefore built from parent, not from the value inflate returns, and this class offers no
    // detached form.
    inflater.inflate(R.layout.custom_qr_code_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomQrCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.qr_code_scan_frame;
      View qrCodeScanFrame = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeScanFrame == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // No cast is needed because the root is held as a plain View, so bind accepts any view that
      // contains the four ids.
      return new CustomQrCodeScannerBinding(rootView, qrCodeScanFrame, tvHint, zxingBarcodeSurface,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
