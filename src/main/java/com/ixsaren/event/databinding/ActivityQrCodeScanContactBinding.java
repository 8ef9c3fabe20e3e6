/*
 * Binds the QR code scan contact layout, which needs only one child under its RelativeLayout root:
 * the view-my-QR-code button. Either inflate method ends in bind, which finds that button by id or
 * throws a NullPointerException that names the id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityQrCodeScanContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child this binding holds; the container itself comes from getRoot.
   */
  @NonNull
  public final IxsarenButton btnViewMyQrCode;

  private ActivityQrCodeScanContactBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnViewMyQrCode) {
    this.rootView = rootView;
    this.btnViewMyQrCode = btnViewMyQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScanContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScanContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. With false, the root is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_qr_code_scan_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScanContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_view_my_qr_code;
      // Only one view is required, so when bind throws, the message always names
      // btn_view_my_qr_code.
      IxsarenButton btnViewMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMyQrCode == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root class throws a ClassCastException.
      return new ActivityQrCodeScanContactBinding((RelativeLayout) rootView, btnViewMyQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
