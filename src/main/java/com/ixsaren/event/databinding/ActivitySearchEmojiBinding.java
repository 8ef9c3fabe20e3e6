/*
 * Binds the activity_search_emoji layout: a LinearLayout root with a Material TabLayout, a
 * RecyclerView, two LinearLayouts, a TextView and a RelativeLayout. inflate builds the tree and
 * passes its root to bind. bind resolves the six children in a fixed order and calls the private
 * constructor only when all are found. Any absent id ends bind with an exception naming it, so
 * callers never receive a binding with a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.event.R;

public final class ActivitySearchEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categorySelector;

  @NonNull
  public final RecyclerView emojisList;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final LinearLayout headerComponent;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout tabs;

  private ActivitySearchEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout categorySelector, @NonNull RecyclerView emojisList,
      @NonNull LinearLayout emptyScreen, @NonNull LinearLayout headerComponent,
      @NonNull TextView headerText, @NonNull RelativeLayout tabs) {
    this.rootView = rootView;
    this.categorySelector = categorySelector;
    this.emojisList = emojisList;
    this.emptyScreen = emptyScreen;
    this.headerComponent = headerComponent;
    this.headerText = headerText;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root. addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each check sets id first, so a break leaves it naming the failed view. Order matters for the
    // report: with header_text and tabs both missing, header_text is named because it is the fifth
    // lookup and tabs the sixth.
    missingId: {
      id = R.id.category_selector;
      TabLayout categorySelector = ViewBindings.findChildViewById(rootView, id);
      if (categorySelector == null) {
        break missingId;
      }

      id = R.id.emojis_list;
      RecyclerView emojisList = ViewBindings.findChildViewById(rootView, id);
      if (emojisList == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.header_component;
      LinearLayout headerComponent = ViewBindings.findChildViewById(rootView, id);
      if (headerComponent == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tabs;
      RelativeLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySearchEmojiBinding((LinearLayout) rootView, categorySelector, emojisList,
          emptyScreen, headerComponent, headerText, tabs);
    }
    // Maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
