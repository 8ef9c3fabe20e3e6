/*
 * Inflates the activity_qrscan layout and binds its four required children, a barcode scanner
 * view, two text views and a button, to final fields beside the RelativeLayout root. Both inflate
 * overloads finish in bind, so each instance goes through the same lookup, and bind also works on
 * a view tree that is already inflated. If any child is absent, construction fails with a
 * NullPointerException naming that view's resource, so no instance ever holds a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityQrscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final TextView tvSelfCheckin;

  @NonNull
  public final TextView tvStaffCheckin;

  @NonNull
  public final IxsarenButton wbViewHistory;

  private ActivityQrscanBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull TextView tvSelfCheckin,
      @NonNull TextView tvStaffCheckin, @NonNull IxsarenButton wbViewHistory) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.tvSelfCheckin = tvSelfCheckin;
    this.tvStaffCheckin = tvStaffCheckin;
    this.wbViewHistory = wbViewHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it. Inflating with true would return parent instead of the layout root, and bind would then
    // cast the wrong view. A true attachToParent needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Example: if tv_staff_checkin is absent, the first two lookups succeed, the break leaves id
    // at R.id.tv_staff_checkin, and the exception message names that resource.
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.tv_self_checkin;
      TextView tvSelfCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCheckin == null) {
        break missingId;
      }

      id = R.id.tv_staff_checkin;
      TextView tvStaffCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffCheckin == null) {
        break missingId;
      }

      id = R.id.wb_view_history;
      IxsarenButton wbViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (wbViewHistory == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, even after all four lookups succeed.
      return new ActivityQrscanBinding((RelativeLayout) rootView, barcodeScanner, tvSelfCheckin,
          tvStaffCheckin, wbViewHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
