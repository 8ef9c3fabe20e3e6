/*
 * Connects the item selector picker layout, a vertical LinearLayout root, to typed fields for a
 * scroll container, a list and a top label. inflate builds the tree without attaching it, adds it
 * to the parent only when asked, and then calls bind. bind checks scroll, selector_list and
 * top_label in that order and builds the holder only when all three are found. Otherwise it throws
 * a NullPointerException naming the first id that was missing.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class FragmentItemSelectorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RecyclerView selectorList;

  @NonNull
  public final TextView topLabel;

  private FragmentItemSelectorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scroll, @NonNull RecyclerView selectorList, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.selectorList = selectorList;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemSelectorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemSelectorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root View is what comes back. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_item_selector_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemSelectorPickerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from any check below skips the return and falls through to the exception that names
    // the missing id.
    missingId: {
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selector_list;
      RecyclerView selectorList = ViewBindings.findChildViewById(rootView, id);
      if (selectorList == null) {
        break missingId;
      }

      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new FragmentItemSelectorPickerBinding((LinearLayout) rootView, scroll, selectorList,
          topLabel);
    }
    // Uses the id left over from the failing step. For example, with scroll and selector_list
    // present but top_label absent, the message names the top_label resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
