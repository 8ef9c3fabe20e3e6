/*
 * Binds the placeholder row layout R.layout.item_topics_list_shimmer. inflate builds it, bind
 * collects the description, image and title views along with the root, and the constructor stores
 * them in final fields. bind throws NullPointerException naming the first missing child, or
 * ClassCastException if the root is not a LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ItemTopicsListShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView topicDescription;

  @NonNull
  public final ImageView topicImg;

  @NonNull
  public final TextView topicTitle;

  private ItemTopicsListShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView topicDescription,
      @NonNull ImageView topicImg, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.topicDescription = topicDescription;
    this.topicImg = topicImg;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topics_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsListShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any child is searched. It cannot trigger the missing-id break.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.topic_description;
      TextView topicDescription = ViewBindings.findChildViewById(rootView, id);
      if (topicDescription == null) {
        break missingId;
      }

      // A missing topic_img breaks out with id set here, so the message reports topic_img even if
      // topic_title is also absent.
      id = R.id.topic_img;
      ImageView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // Reached only once all three lookups found a view. rootView is cast again and passed
      // alongside rootLayout, so both fields point to one object.
      return new ItemTopicsListShimmerBinding((LinearLayout) rootView, rootLayout, topicDescription,
          topicImg, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
