/*
 * Binds the views of a sponsor handout row: two icons and a title. The outer LinearLayout is also
 * exposed as the public field root. The inflate methods and bind share one path, with bind looking
 * up each child by ID and throwing if one is missing.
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

public final class SponsorDetailPdfItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  /**
   * Refers to the same object as the private rootView that getRoot returns, just exposed as a
   * public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHandoutTitle;

  private SponsorDetailPdfItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNext, @NonNull LinearLayout root,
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
  public static SponsorDetailPdfItemBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDetailPdfItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    final View sponsor_detail_pdf_item;
    // Inflated detached so that the returned view is the layout root; attaching happens only if
    // the caller asks.
    sponsor_detail_pdf_item = inflater.inflate(R.layout.sponsor_detail_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(sponsor_detail_pdf_item);
    }
    return bind(sponsor_detail_pdf_item);
  }

  @NonNull
  public static SponsorDetailPdfItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The stored id always names the lookup in progress, so a failed lookup reports that exact
    // view.
    missingId: {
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

      // Taken by a cast, not a lookup, because findChildViewById searches only below rootView and
      // so cannot match the root's own ID.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvHandoutTitle;
      TextView tvHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoutTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as the public
      // root field.
      return new SponsorDetailPdfItemBinding((LinearLayout) rootView, ivIcon, ivNext, root,
          tvHandoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
