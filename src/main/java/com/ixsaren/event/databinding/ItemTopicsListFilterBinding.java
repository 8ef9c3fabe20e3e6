/*
 * Binds the topic list filter layout. inflate builds R.layout.item_topics_list_filter and hands
 * its root to bind, which looks up the clickable LinearLayout and its TextView by id. bind then
 * passes both, with the root, to the private constructor. If either child is missing, bind throws
 * NullPointerException naming that id.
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

public final class ItemTopicsListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ebbFilterClickableComponent;

  @NonNull
  public final TextView tvEbbFilter;

  private ItemTopicsListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ebbFilterClickableComponent, @NonNull TextView tvEbbFilter) {
    this.rootView = rootView;
    this.ebbFilterClickableComponent = ebbFilterClickableComponent;
    this.tvEbbFilter = tvEbbFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the filter layout itself, which is then added to
    // parent only on request. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_topics_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsListFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's id. The
    // clickable component is checked first, so if both views are absent the message names
    // ebb_filter_clickable_component.
    missingId: {
      id = R.id.ebb_filter_clickable_component;
      LinearLayout ebbFilterClickableComponent = ViewBindings.findChildViewById(rootView, id);
      if (ebbFilterClickableComponent == null) {
        break missingId;
      }

      id = R.id.tv_ebb_filter;
      TextView tvEbbFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvEbbFilter == null) {
        break missingId;
      }

      return new ItemTopicsListFilterBinding((LinearLayout) rootView, ebbFilterClickableComponent,
          tvEbbFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
