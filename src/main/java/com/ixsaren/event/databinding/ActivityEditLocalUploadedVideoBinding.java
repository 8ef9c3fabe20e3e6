/*
 * Binds the local-video edit layout: a delete button, an upload-time label and a FrameLayout
 * container, all under a LinearLayout root. Both inflate overloads call bind, which looks up the
 * three children in order and also exposes the root itself through a second field. A missing child
 * ends bind with a NullPointerException naming its id. Otherwise the root and the three views are
 * stored in final fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEditLocalUploadedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnDelete;

  /**
   * Holds the same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvUploadTime;

  /**
   * Typed as FrameLayout, not as a web view; any content inside it is added elsewhere.
   */
  @NonNull
  public final FrameLayout webView;

  private ActivityEditLocalUploadedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnDelete, @NonNull LinearLayout root, @NonNull TextView tvUploadTime,
      @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.root = root;
    this.tvUploadTime = tvUploadTime;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLocalUploadedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLocalUploadedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_local_uploaded_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLocalUploadedVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up for the error message.
    int id;
    missingId: {
      id = R.id.btn_delete;
      IxsarenButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // No lookup is done, because findChildViewById searches only below rootView and would never
      // match the root itself. This cast cannot fail to find the view, but it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_upload_time;
      TextView tvUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so getRoot() and the root field always
      // agree.
      return new ActivityEditLocalUploadedVideoBinding((LinearLayout) rootView, btnDelete, root,
          tvUploadTime, webView);
    }
    // id still holds R.id.tv_upload_time or R.id.web_view when one of those is missing, or
    // R.id.btn_delete when the button is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
