/*
 * Binds activity_photo_option, a RelativeLayout that holds three TextViews and a separator view,
 * to typed fields. The inflate overloads create the tree and pass its root to bind. bind resolves
 * tvDialogCancel, tvTakePicture, tvUploadPhoto and viewSeperator in that order. It builds the
 * binding only when all four exist; otherwise it names the first absent one in a
 * NullPointerException.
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

import com.ixsaren.event.R;

public final class ActivityPhotoOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvTakePicture;

  @NonNull
  public final TextView tvUploadPhoto;

  /**
   * Typed as plain View, so a view of any class under viewSeperator satisfies bind.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private, so every instance comes from bind with all four children already checked for null.
   */
  private ActivityPhotoOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvTakePicture,
      @NonNull TextView tvUploadPhoto, @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvTakePicture = tvTakePicture;
    this.tvUploadPhoto = tvUploadPhoto;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so bind always receives the layout's root
    // and not parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_photo_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves id on the view just looked up. For example, if tvUploadPhoto is missing,
    // the two views before it were found and the message names tvUploadPhoto's resource.
    missingId: {
      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvTakePicture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.tvUploadPhoto;
      TextView tvUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPhoto == null) {
        break missingId;
      }

      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPhotoOptionBinding((RelativeLayout) rootView, tvDialogCancel, tvTakePicture,
          tvUploadPhoto, viewSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
