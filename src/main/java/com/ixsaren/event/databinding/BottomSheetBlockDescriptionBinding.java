/*
 * Inflates the bottom_sheet_block_description layout and wraps its RelativeLayout root with six
 * required child views held as typed public fields. Both inflate overloads end in bind, the one
 * place views are looked up, so any instance has every field set. Callers pass getRoot to a
 * container and use the fields to fill or wire the sheet.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BottomSheetBlockDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScrollView svText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetBlockDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull View draggable, @NonNull ImageView ivClose, @NonNull LinearLayout llTitle,
      @NonNull ScrollView svText, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.svText = svText;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlockDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no matching layout params;
    // the caller attaches getRoot itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlockDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; attachToRoot
    // stays false so inflate returns the inflated view rather than the parent, and attaching is
    // done by hand below. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_block_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.sv_text;
      ScrollView svText = ViewBindings.findChildViewById(rootView, id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new BottomSheetBlockDescriptionBinding((RelativeLayout) rootView, draggable, ivClose,
          llTitle, svText, tvText, tvTitle);
    }
    // Reached only through a break, so id holds the first missing id in lookup order; if iv_close
    // and tv_text are both absent, iv_close is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
