/*
 * Wraps the activity_new_announcement_search_session layout: a search input, a progress bar, clear
 * and search icons, their RelativeLayout container and a results list. inflate builds the tree and
 * optionally attaches it, then calls bind. bind resolves all six children in order and stops at
 * the first one absent, so a returned binding never holds a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityNewAnnouncementSearchSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as an AutoCompleteTextView, so the view under et_search must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final IxsarenHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Declared as a RelativeLayout despite its ll prefix, and the cast in the lookup depends on the
   * declared type, not the name.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  private ActivityNewAnnouncementSearchSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView etSearch,
      @NonNull IxsarenHorizontalProgressBar horizontalProgressBar, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout llSearch, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.horizontalProgressBar = horizontalProgressBar;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAnnouncementSearchSessionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAnnouncementSearchSessionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_announcement_search_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAnnouncementSearchSessionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // Children are checked in field order, from et_search to rv_list. If iv_clear and rv_list
      // are both absent, the message names iv_clear.
      id = R.id.et_search;
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // ivClear and ivSearch are both ImageViews, so only their ids, iv_clear and iv_search, tell
      // them apart.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The constructor arguments are positional, and ivClear and ivSearch share a type, so
      // swapping them would compile and go unnoticed. A non-RelativeLayout root throws
      // ClassCastException here.
      return new ActivityNewAnnouncementSearchSessionBinding((RelativeLayout) rootView, etSearch,
          horizontalProgressBar, ivClear, ivSearch, llSearch, rvList);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
