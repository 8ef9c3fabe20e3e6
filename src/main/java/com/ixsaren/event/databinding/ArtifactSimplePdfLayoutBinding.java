/*
 * Binds the simple PDF row layout: inflate turns the layout resource into a view tree, and bind
 * collects the icon, the next arrow and the handout title by id. bind throws with the name of the
 * first one absent. The root view is stored twice, as rootView for getRoot and as the public field
 * root.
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

public final class ArtifactSimplePdfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHandoutTitle;

  private ArtifactSimplePdfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNext, @NonNull LinearLayout root,
      @NonNull TextView tvHandoutTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.root = root;
    this.tvHandoutTitle = tvHandoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtifactSimplePdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtifactSimplePdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value returned is this layout's root, not parent.
    View root = inflater.inflate(R.layout.artifact_simple_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtifactSimplePdfLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three lookups run in this order, so the first absent id among ivIcon, iv_next and
      // tvHandoutTitle is the one reported.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Filled by a cast rather than a lookup, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here, before
      // tvHandoutTitle is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvHandoutTitle;
      TextView tvHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutTitle == null) {
        break missingId;
      }

      return new ArtifactSimplePdfLayoutBinding((LinearLayout) rootView, ivIcon, ivNext, root,
          tvHandoutTitle);
    }
    // Only reached by a break; the name comes back in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
