/*
 * Binds the custom search view layout, whose LinearLayout root contains a search box with an input
 * field, search and clear icons, a cancel text, a horizontal container and a top spacer. inflate
 * creates the view tree and hands its root to bind. bind fetches seven children by id in order and
 * takes the root itself as llRoot. Construction succeeds only when all seven are present, and the
 * binding then holds those views for callers to use directly.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llHorizontalContainer;

  /**
   * Refers to the same LinearLayout as rootView, so callers can reach the root as a typed field as
   * well as through getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Space sTopSpacer;

  @NonNull
  public final RelativeLayout searchBoxContainer;

  @NonNull
  public final TextView tvCancel;

  private CustomSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llHorizontalContainer, @NonNull LinearLayout llRoot,
      @NonNull Space sTopSpacer, @NonNull RelativeLayout searchBoxContainer,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.llHorizontalContainer = llHorizontalContainer;
    this.llRoot = llRoot;
    this.sTopSpacer = sTopSpacer;
    this.searchBoxContainer = searchBoxContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.custom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_container;
      LinearLayout llHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalContainer == null) {
        break missingId;
      }

      // llRoot is the root itself, cast rather than looked up, so it has no id check and cannot
      // trigger the missing-view error. The cast is reached only after the first four lookups
      // succeed, and a root that is not a LinearLayout fails with a ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.s_top_spacer;
      Space sTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (sTopSpacer == null) {
        break missingId;
      }

      id = R.id.search_box_container;
      RelativeLayout searchBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new CustomSearchViewBinding((LinearLayout) rootView, etSearchInput, ivClear,
          ivSearchIcon, llHorizontalContainer, llRoot, sTopSpacer, searchBoxContainer, tvCancel);
    }
    // id holds the last lookup attempted, which is the one that failed. For example, a layout
    // lacking both s_top_spacer and tv_cancel reports s_top_spacer, because the block is left at
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
