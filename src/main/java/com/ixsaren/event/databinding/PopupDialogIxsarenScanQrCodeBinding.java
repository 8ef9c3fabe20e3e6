/*
 * Wraps the scan-QR-code popup layout so callers reach its root ScrollView and four child views
 * through typed fields. inflate builds the layout from a LayoutInflater and passes the root to
 * bind. Callers with an already inflated root can call bind directly. bind looks up each child by
 * ID and either returns a filled instance or throws, naming the first ID it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Holds the views of popup_dialog_ixsaren_scan_qr_code; every field is set once in bind and is never
 * null afterwards.
 */
public final class PopupDialogIxsarenScanQrCodeBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts the root it receives to ScrollView, so a root
   * of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAddToAgenda;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvStartScan;

  @NonNull
  public final TextView tvTitle;

  private PopupDialogIxsarenScanQrCodeBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivAddToAgenda, @NonNull ImageView ivQrcode, @NonNull TextView tvStartScan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddToAgenda = ivAddToAgenda;
    this.ivQrcode = ivQrcode;
    this.tvStartScan = tvStartScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogIxsarenScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogIxsarenScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root rather
    // than the parent, while a non-null parent still supplies layout parameters. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.popup_dialog_ixsaren_scan_qr_code, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDialogIxsarenScanQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup. When a lookup returns null and the block is left, id
      // still holds that view's ID. For example, if only iv_qrcode is absent, id ends as
      // R.id.iv_qrcode.
      id = R.id.ivAddToAgenda;
      ImageView ivAddToAgenda = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToAgenda == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_start_scan;
      TextView tvStartScan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupDialogIxsarenScanQrCodeBinding((ScrollView) rootView, ivAddToAgenda, ivQrcode,
          tvStartScan, tvTitle);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
