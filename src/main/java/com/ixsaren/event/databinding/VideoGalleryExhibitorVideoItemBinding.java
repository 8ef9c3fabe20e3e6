/*
 * Holds the views of one video_gallery_exhibitor_video_item layout: a like button of the
 * IxsarenButton type, two images, a title and the root. The inflate overloads create the tree and
 * pass it to bind, which looks up four children in order and fails on the first one that is
 * absent. The root appears twice, as rootView behind getRoot and as the public root field, and
 * both are the same LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class VideoGalleryExhibitorVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnLike;

  @NonNull
  public final ImageView icExhibitor;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  private VideoGalleryExhibitorVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnLike, @NonNull ImageView icExhibitor,
      @NonNull ImageView ivVideoPreview, @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.icExhibitor = icExhibitor;
    this.ivVideoPreview = ivVideoPreview;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoGalleryExhibitorVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGalleryExhibitorVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; addView attaches the root when
    // asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.video_gallery_exhibitor_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoGalleryExhibitorVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btn_like, ic_exhibitor, iv_video_preview, tv_title; if both ic_exhibitor and
    // tv_title are missing, id stops at ic_exhibitor and only that name is reported.
    missingId: {
      id = R.id.btn_like;
      // The found view is cast to the declared type at this assignment, so a view with this id but
      // of another class throws ClassCastException instead of returning null.
      IxsarenButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ic_exhibitor;
      ImageView icExhibitor = ViewBindings.findChildViewById(rootView, id);
      if (icExhibitor == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      ImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if it is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VideoGalleryExhibitorVideoItemBinding((LinearLayout) rootView, btnLike, icExhibitor,
          ivVideoPreview, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
