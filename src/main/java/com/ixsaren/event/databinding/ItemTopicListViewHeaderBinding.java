/*
 * Binds the topic-list header layout, whose outermost view is a LinearLayout with two required
 * TextViews. inflate builds the tree and passes it to bind, which finds each view by ID before
 * building the object. If one is absent, bind throws a NullPointerException naming its ID instead.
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

public final class ItemTopicListViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  private ItemTopicListViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandBtn, @NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.expandBtn = expandBtn;
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind casts;
    // parent only supplies LayoutParams, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_list_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_btn;
      TextView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      // Cast, not looked up; root and rootView in the built binding are the same object.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemTopicListViewHeaderBinding((LinearLayout) rootView, expandBtn, root, tvLabel);
    }
    // id holds the last ID tried, which is the missing one: expand_btn if the first lookup failed,
    // otherwise tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
