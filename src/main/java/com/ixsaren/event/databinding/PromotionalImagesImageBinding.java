/*
 * Binds one promotional image entry, a LinearLayout root holding an image view and a share button.
 * The inflate overloads create the tree and call bind. Bind resolves both children by id and
 * constructs the binding, or throws an exception that names the first id it could not find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class PromotionalImagesImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IxsarenButton shareBtn;

  private PromotionalImagesImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull IxsarenButton shareBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalImagesImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalImagesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params, and it is added below
    // only when attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.promotional_images_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalImagesImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is searched first, so if both views are missing the exception names
      // image_view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.share_btn;
      IxsarenButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new PromotionalImagesImageBinding((LinearLayout) rootView, imageView, shareBtn);
    }
    // id holds the lookup that failed when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
