/*
 * Holds typed references to the views of one bottom-sheet layout whose root is a RelativeLayout
 * and whose four required children include a RecyclerView. Both inflate overloads end in bind.
 * Callers can also call bind directly on a view they inflated themselves. bind finds every child
 * once, and the constructor stores them in final fields, so later code reads the fields instead of
 * searching the view tree again.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BottomSheetOutreachCampaignExampleImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetOutreachCampaignExampleImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull View draggable, @NonNull ImageView ivClose, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container supplies layout parameters and the new root is not
   * attached anywhere.
   */
  @NonNull
  public static BottomSheetOutreachCampaignExampleImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOutreachCampaignExampleImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.bottom_sheet_outreach_campaign_example_images, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOutreachCampaignExampleImagesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a view that is not a RelativeLayout.
      // Each child lookup above is also cast to its declared type on assignment, so a child with
      // the right ID but another class fails the same way.
      return new BottomSheetOutreachCampaignExampleImagesBinding((RelativeLayout) rootView,
          draggable, ivClose, llTitle, recyclerView);
    }
    // Lookups run in the order draggable, iv_close, ll_title, recycler_view. If ll_title and
    // recycler_view are both absent, the message names ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
