/*
 * Binds the topic idea list item layout, a LinearLayout root with one required TextView. The
 * inflate overloads build the tree and then pass it to bind.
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

public final class TopicIdeaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdea;

  private TopicIdeaListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIdea) {
    this.rootView = rootView;
    this.tvIdea = tvIdea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicIdeaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicIdeaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done afterward with
    // addView. Passing true for attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.topic_idea_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicIdeaListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_idea is the only required child. If it is absent, the block is left and the exception
      // names tv_idea.
      id = R.id.tv_idea;
      TextView tvIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvIdea == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TopicIdeaListItemBinding((LinearLayout) rootView, tvIdea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
