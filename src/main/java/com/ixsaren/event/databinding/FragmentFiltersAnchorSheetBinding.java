/*
 * Binds the views of the filters anchor-sheet layout under a RelativeLayout root. These are an
 * apply button, a ChipGroup of filter tags inside a ScrollView, a plain View with id draggable, a
 * clear text and a title. inflate builds the views and passes them to bind. bind resolves the six
 * children in a fixed order and throws with the resource name of the first one missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentFiltersAnchorSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom IxsarenButton, so the view with id btn_apply must be that class or a
   * subclass.
   */
  @NonNull
  public final IxsarenButton btnApply;

  @NonNull
  public final ChipGroup cgFilterTags;

  /**
   * Looked up as a plain View, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View draggable;

  /**
   * Held separately from cgFilterTags so callers can scroll the tag area without walking the view
   * tree.
   */
  @NonNull
  public final ScrollView svFilterTags;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  private FragmentFiltersAnchorSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnApply, @NonNull ChipGroup cgFilterTags, @NonNull View draggable,
      @NonNull ScrollView svFilterTags, @NonNull TextView tvClear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cgFilterTags = cgFilterTags;
    this.draggable = draggable;
    this.svFilterTags = svFilterTags;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersAnchorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersAnchorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filters_anchor_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersAnchorSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing btn_apply is reported before any other missing id, because it is checked first.
      id = R.id.btn_apply;
      IxsarenButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cg_filter_tags;
      ChipGroup cgFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (cgFilterTags == null) {
        break missingId;
      }

      id = R.id.draggable;
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.sv_filter_tags;
      ScrollView svFilterTags = ViewBindings.findChildViewById(rootView, id);
      if (svFilterTags == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to RelativeLayout, so a
      // different root type throws a ClassCastException.
      return new FragmentFiltersAnchorSheetBinding((RelativeLayout) rootView, btnApply, cgFilterTags,
          draggable, svFilterTags, tvClear, tvTitle);
    }
    // Converts the id left from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
