/*
 * Wraps the career_fair_detail_header_item layout as typed references to its eight required child
 * views. inflate builds the view tree from the layout, can add it to a parent, and hands the root
 * to bind. bind looks up each id in a fixed order and either returns a full binding or throws,
 * naming the first id it could not find. The binding only holds references; reading or changing
 * view content is left to its callers.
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

public final class CareerFairDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvGetLink;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNeedToEdit;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is through bind, which calls it only after every child has been
   * found.
   */
  private CareerFairDetailHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View horizontalSeparator, @NonNull ImageView ivLogo, @NonNull LinearLayout llEdit,
      @NonNull TextView tvGetLink, @NonNull TextView tvLoc, @NonNull TextView tvNeedToEdit,
      @NonNull TextView tvSlogan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalSeparator = horizontalSeparator;
    this.ivLogo = ivLogo;
    this.llEdit = llEdit;
    this.tvGetLink = tvGetLink;
    this.tvLoc = tvLoc;
    this.tvNeedToEdit = tvNeedToEdit;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static CareerFairDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerFairDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is only used to build the root's layout
    // params, and the addView below does the attaching. A true attachToParent needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.career_fair_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static CareerFairDetailHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and id keeps the last one tried, so if both iv_logo and
      // tv_title are absent, the error names iv_logo.
      id = R.id.horizontal_separator;
      View horizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparator == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_get_link;
      TextView tvGetLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLink == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_need_to_edit;
      TextView tvNeedToEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedToEdit == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a layout whose root is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new CareerFairDetailHeaderItemBinding((LinearLayout) rootView, horizontalSeparator,
          ivLogo, llEdit, tvGetLink, tvLoc, tvNeedToEdit, tvSlogan, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, for example
    // com.ixsaren.event:id/tv_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
