/*
 * Binds the select people form layout to typed fields for its buttons, input field, filter chips
 * and scroll views, its recycler list and its empty state view. Both inflate overloads build the
 * tree from the layout resource, optionally add it to a parent, and pass the root to bind. bind
 * checks each required child in a fixed order, setting id before each lookup. It returns a fully
 * populated binding or throws with the resource name of the first id it could not find. The fields
 * are final and set once, and the binding holds no other state.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.ui.BackspaceEditText;
import com.ixsaren.me_tab.ui.MaxHeightScrollView;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

public final class FragmentSelectPeopleFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final IxsarenButton btnSeeMore;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final IxsarenEmptyState emptyState;

  /**
   * Typed as BackspaceEditText, so the view under et_input must be that type or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BackspaceEditText etInput;

  @NonNull
  public final ChipGroup filtersChipGroup;

  @NonNull
  public final HorizontalScrollView filtersScrollView;

  @NonNull
  public final FlexboxLayout interestsInput;

  @NonNull
  public final LinearLayout llFiltersComponent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaxHeightScrollView scrollview;

  /**
   * Declared as a plain View, so the view under viewSeperator can be of any view type without
   * failing the cast.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * parameter order must match the argument order in bind's return.
   */
  private FragmentSelectPeopleFormBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnSave, @NonNull IxsarenButton btnSeeMore, @NonNull CardView cvButtons,
      @NonNull IxsarenEmptyState emptyState, @NonNull BackspaceEditText etInput,
      @NonNull ChipGroup filtersChipGroup, @NonNull HorizontalScrollView filtersScrollView,
      @NonNull FlexboxLayout interestsInput, @NonNull LinearLayout llFiltersComponent,
      @NonNull RecyclerView recyclerView, @NonNull MaxHeightScrollView scrollview,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSeeMore = btnSeeMore;
    this.cvButtons = cvButtons;
    this.emptyState = emptyState;
    this.etInput = etInput;
    this.filtersChipGroup = filtersChipGroup;
    this.filtersScrollView = filtersScrollView;
    this.interestsInput = interestsInput;
    this.llFiltersComponent = llFiltersComponent;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPeopleFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPeopleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the layout's own root instead of the
    // parent. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_select_people_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's top view and a LinearLayout. Only its descendants
   * are searched, and the cast in the return fails for any other root type.
   */
  @NonNull
  public static FragmentSelectPeopleFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, it still names the view that was
      // missing.
      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_see_more;
      IxsarenButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.empty_state;
      IxsarenEmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.et_input;
      BackspaceEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.filters_chip_group;
      ChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      id = R.id.filters_scroll_view;
      HorizontalScrollView filtersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filtersScrollView == null) {
        break missingId;
      }

      id = R.id.interests_input;
      FlexboxLayout interestsInput = ViewBindings.findChildViewById(rootView, id);
      if (interestsInput == null) {
        break missingId;
      }

      id = R.id.ll_filters_component;
      LinearLayout llFiltersComponent = ViewBindings.findChildViewById(rootView, id);
      if (llFiltersComponent == null) {
        break missingId;
      }

      // Each lookup searches only this binding's own root, so the recycler_view id name, also used
      // by the group form layout, finds the list in this tree only.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      MaxHeightScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The field and the resource id share this exact spelling, so renaming the id in the layout
      // requires changing this lookup too, or bind will throw.
      id = R.id.viewSeperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentSelectPeopleFormBinding((LinearLayout) rootView, btnSave, btnSeeMore,
          cvButtons, emptyState, etInput, filtersChipGroup, filtersScrollView, interestsInput,
          llFiltersComponent, recyclerView, scrollview, viewSeperator);
    }
    // Example: if btn_save were absent, the first lookup breaks at once, and the message reports a
    // name of the form package:id/btn_save without checking later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
