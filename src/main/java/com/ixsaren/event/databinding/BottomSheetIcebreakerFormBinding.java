/*
 * Binds the icebreaker form bottom sheet's layout to typed references for its button card, drag
 * handle, list and post and skip buttons. inflate turns the layout resource into a view tree and
 * hands the root to bind. bind resolves each child by ID and either returns an immutable holder or
 * throws on the first missing one. Callers keep the holder and use its public fields and getRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class BottomSheetIcebreakerFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final View draggable;

  @NonNull
  public final IxsarenButton postBtn;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final IxsarenButton skipBtn;

  private BottomSheetIcebreakerFormBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvButtons, @NonNull View draggable, @NonNull IxsarenButton postBtn,
      @NonNull RecyclerView rvItems, @NonNull IxsarenButton skipBtn) {
    this.rootView = rootView;
    this.cvButtons = cvButtons;
    this.draggable = draggable;
    this.postBtn = postBtn;
    this.rvItems = rvItems;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIcebreakerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and no container layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIcebreakerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though it is not attached here. When
    // attachToParent is true, parent is dereferenced below and must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_icebreaker_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIcebreakerFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The order of lookups fixes which ID is reported when several are absent. For example, if
    // both post_btn and skip_btn are missing, only post_btn is named, because the block exits at
    // the first null.
    missingId: {
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id = R.id.cv_buttons);
      if (cvButtons == null) {
        break missingId;
      }

      View draggable = ViewBindings.findChildViewById(rootView, id = R.id.draggable);
      if (draggable == null) {
        break missingId;
      }

      IxsarenButton postBtn = ViewBindings.findChildViewById(rootView, id = R.id.post_btn);
      if (postBtn == null) {
        break missingId;
      }

      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id = R.id.rv_items);
      if (rvItems == null) {
        break missingId;
      }

      IxsarenButton skipBtn = ViewBindings.findChildViewById(rootView, id = R.id.skip_btn);
      if (skipBtn == null) {
        break missingId;
      }

      // The root is cast rather than found by ID; a non-RelativeLayout root throws
      // ClassCastException here.
      return new BottomSheetIcebreakerFormBinding((RelativeLayout) rootView, cvButtons, draggable,
          postBtn, rvItems, skipBtn);
    }
    // id holds the last lookup attempted, which is the one that failed; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
