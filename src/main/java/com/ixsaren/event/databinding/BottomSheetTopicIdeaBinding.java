/*
 * Binds the topic-idea bottom sheet layout into fixed public fields: a LinearLayout root holding a
 * view with ID draggable, a close image and a RecyclerView. The inflate methods hand the inflated
 * tree to bind, which looks up the three children in order and builds the binding only when all
 * are present.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class BottomSheetTopicIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View draggable;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvIdeas;

  private BottomSheetTopicIdeaBinding(@NonNull LinearLayout rootView, @NonNull View draggable,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvIdeas) {
    this.rootView = rootView;
    this.draggable = draggable;
    this.ivClose = ivClose;
    this.rvIdeas = rvIdeas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTopicIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTopicIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching is done by hand below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_topic_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTopicIdeaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. If rv_ideas is missing while draggable and iv_close exist, id
    // holds R.id.rv_ideas when the block is left, and the message names it.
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

      id = R.id.rv_ideas;
      RecyclerView rvIdeas = ViewBindings.findChildViewById(rootView, id);
      if (rvIdeas == null) {
        break missingId;
      }

      // Unlike the other bindings shown, this root is cast to LinearLayout; a different root type
      // throws ClassCastException here.
      return new BottomSheetTopicIdeaBinding((LinearLayout) rootView, draggable, ivClose, rvIdeas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
