/*
 * Binds the trivia prize-info bottom sheet, whose root is a LinearLayout, to five typed child
 * references. Inflation always produces the layout root and then delegates to bind. bind checks
 * draggable, iv_close, ll_title, rv_list and tv_title in that order and throws on the first one it
 * cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * View references for bottom_sheet_trivia_prize_info; after bind, every child field is non-null.
 */
public final class BottomSheetTriviaPrizeInfoBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type, and bind fails with
   * ClassCastException on a root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetTriviaPrizeInfoBinding(@NonNull LinearLayout rootView, @NonNull View draggable,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTriviaPrizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTriviaPrizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the result is always the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_trivia_prize_info, parent, false);
    // Attaching by hand requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTriviaPrizeInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search, so after a break it identifies the missing view; for
    // example, a layout without rv_list is reported as rv_list even if tv_title is also absent.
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
      // llTitle and the root share the LinearLayout type, but only views below the root are
      // searched here.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded before this point, so the constructor receives no null
      // argument.
      return new BottomSheetTriviaPrizeInfoBinding((LinearLayout) rootView, draggable, ivClose,
          llTitle, rvList, tvTitle);
    }
    // Converts the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
