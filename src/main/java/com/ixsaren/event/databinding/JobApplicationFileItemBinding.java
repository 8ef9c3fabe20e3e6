/*
 * Binds job_application_file_item, which holds four CardViews, an ImageView, two TextViews and the
 * root LinearLayout. inflate builds the tree and passes the root to bind, which looks the children
 * up by id in field order and throws on the first one missing. getRoot returns the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class JobApplicationFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDoc;

  @NonNull
  public final CardView cvHidden;

  @NonNull
  public final CardView cvPdf;

  @NonNull
  public final CardView cvVisible;

  @NonNull
  public final ImageView ivVerticalDots;

  /**
   * Not a child: bind sets it to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private; only bind calls it, once all seven lookups have returned views.
   */
  private JobApplicationFileItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDoc,
      @NonNull CardView cvHidden, @NonNull CardView cvPdf, @NonNull CardView cvVisible,
      @NonNull ImageView ivVerticalDots, @NonNull LinearLayout llFile,
      @NonNull TextView tvFilename, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.cvDoc = cvDoc;
    this.cvHidden = cvHidden;
    this.cvPdf = cvPdf;
    this.cvVisible = cvVisible;
    this.ivVerticalDots = ivVerticalDots;
    this.llFile = llFile;
    this.tvFilename = tvFilename;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobApplicationFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobApplicationFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the addView below attaches the root only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.job_application_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobApplicationFileItemBinding bind(@NonNull View rootView) {
    // Records the id being searched. For a layout that has all four cards but no iv_vertical_dots,
    // the break leaves it at R.id.iv_vertical_dots and the text views are never checked.
    int id;
    missingId: {
      id = R.id.cv_doc;
      CardView cvDoc = ViewBindings.findChildViewById(rootView, id);
      if (cvDoc == null) {
        break missingId;
      }

      id = R.id.cv_hidden;
      CardView cvHidden = ViewBindings.findChildViewById(rootView, id);
      if (cvHidden == null) {
        break missingId;
      }

      id = R.id.cv_pdf;
      CardView cvPdf = ViewBindings.findChildViewById(rootView, id);
      if (cvPdf == null) {
        break missingId;
      }

      id = R.id.cv_visible;
      CardView cvVisible = ViewBindings.findChildViewById(rootView, id);
      if (cvVisible == null) {
        break missingId;
      }

      id = R.id.iv_vertical_dots;
      ImageView ivVerticalDots = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalDots == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the root is not a LinearLayout, this throws
      // ClassCastException here, before tv_filename and tv_preview are checked.
      LinearLayout llFile = (LinearLayout) rootView;

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new JobApplicationFileItemBinding((LinearLayout) rootView, cvDoc, cvHidden, cvPdf,
          cvVisible, ivVerticalDots, llFile, tvFilename, tvPreview);
    }
    // Runs only after a break; getResourceName maps the id to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
