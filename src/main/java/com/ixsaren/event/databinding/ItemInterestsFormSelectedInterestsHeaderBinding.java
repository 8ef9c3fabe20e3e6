/*
 * Wraps the selected-interests header layout so callers reach its child views through fields
 * instead of repeated lookups. Both inflate overloads end in bind, which checks the tree for five
 * required views by id and builds the binding only when every one is found. If any is missing it
 * throws, naming the first missing id. After that, getRoot returns the whole tree and the public
 * fields return the children.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ItemInterestsFormSelectedInterestsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSearch;

  @NonNull
  public final IxsarenButton btnSeeAllOrLess;

  @NonNull
  public final LinearLayout llSelectedInterestsSection;

  @NonNull
  public final TextView tvSelectedInterestsList;

  @NonNull
  public final IxsarenBanner wbNoInterests;

  private ItemInterestsFormSelectedInterestsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSearch, @NonNull IxsarenButton btnSeeAllOrLess,
      @NonNull LinearLayout llSelectedInterestsSection, @NonNull TextView tvSelectedInterestsList,
      @NonNull IxsarenBanner wbNoInterests) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSeeAllOrLess = btnSeeAllOrLess;
    this.llSelectedInterestsSection = llSelectedInterestsSection;
    this.tvSelectedInterestsList = tvSelectedInterestsList;
    this.wbNoInterests = wbNoInterests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestsFormSelectedInterestsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestsFormSelectedInterestsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. A non-null parent still
    // supplies layout params, and the add happens below under the caller's flag.
    View root = inflater.inflate(R.layout.item_interests_form_selected_interests_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestsFormSelectedInterestsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the view that failed.
      // For example, if btn_search is found but btn_see_all_or_less is not, the error names
      // btn_see_all_or_less. findChildViewById searches only below the root, so a root that is not
      // a ViewGroup fails on this first id.
      id = R.id.btn_search;
      IxsarenButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_see_all_or_less;
      IxsarenButton btnSeeAllOrLess = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAllOrLess == null) {
        break missingId;
      }

      id = R.id.ll_selected_interests_section;
      LinearLayout llSelectedInterestsSection = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedInterestsSection == null) {
        break missingId;
      }

      id = R.id.tv_selected_interests_list;
      TextView tvSelectedInterestsList = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInterestsList == null) {
        break missingId;
      }

      id = R.id.wb_no_interests;
      IxsarenBanner wbNoInterests = ViewBindings.findChildViewById(rootView, id);
      if (wbNoInterests == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after all five
      // lookups succeed.
      return new ItemInterestsFormSelectedInterestsHeaderBinding((LinearLayout) rootView,
          btnSearch, btnSeeAllOrLess, llSelectedInterestsSection, tvSelectedInterestsList,
          wbNoInterests);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
