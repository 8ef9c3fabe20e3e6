/*
 * Binds the exhibitor_detail_list_item_action layout, which groups like, comment and inquiry
 * controls. Each control has a LinearLayout container and a TextView, and like also has an
 * ImageView. inflate creates the tree and passes its root to bind. bind finds all seven children
 * under that root in a fixed order and throws NullPointerException naming the first missing id.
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

@SuppressWarnings("ALL")
public final class ExhibitorDetailListItemActionBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    /**
     * Only the like control has an ImageView. Comment and inquiry consist of a container and a
     * text view.
     */
    @NonNull
  public final ImageView ivLike;

    @NonNull
  public final LinearLayout llComment;

    @NonNull
  public final LinearLayout llInquiry;

    @NonNull
  public final LinearLayout llLike;

    @NonNull
  public final TextView tvComment;

    @NonNull
  public final TextView tvInquiry;

    @NonNull
  public final TextView tvLike;

  private ExhibitorDetailListItemActionBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView ivLike, @NonNull LinearLayout llComment,
                                               @NonNull LinearLayout llInquiry, @NonNull LinearLayout llLike,
                                               @NonNull TextView tvComment, @NonNull TextView tvInquiry, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llComment = llComment;
    this.llInquiry = llInquiry;
    this.llLike = llLike;
    this.tvComment = tvComment;
    this.tvInquiry = tvInquiry;
    this.tvLike = tvLike;
  }

  @Override
    @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
  public static ExhibitorDetailListItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

    @NonNull
  public static ExhibitorDetailListItemActionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent. The parent still shapes
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.exhibitor_detail_list_item_action, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
  public static ExhibitorDetailListItemActionBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each setting id first. For example, if ll_comment and tv_like were both
    // missing, the break happens at ll_comment, and later views are never searched.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_inquiry;
      LinearLayout llInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llInquiry == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_inquiry;
      TextView tvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiry == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a non-LinearLayout root throws
      // ClassCastException at this step.
      return new ExhibitorDetailListItemActionBinding((LinearLayout) rootView, ivLike, llComment,
              llInquiry, llLike, tvComment, tvInquiry, tvLike);
    }
    // Converts the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
