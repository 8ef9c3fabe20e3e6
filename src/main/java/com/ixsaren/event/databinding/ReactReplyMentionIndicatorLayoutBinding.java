/*
 * Binds the react/reply/mention indicator layout, a LinearLayout root with an indicator image and
 * text. The same root is exposed again as topicIndicator. The inflate overloads create the tree
 * and call bind. Bind looks up the image and text by id, reuses the root for topicIndicator, and
 * either builds the binding or throws naming the first missing id.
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

public final class ReactReplyMentionIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopicIndicator;

  @NonNull
  public final LinearLayout topicIndicator;

  @NonNull
  public final TextView tvTopicIndicator;

  private ReactReplyMentionIndicatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopicIndicator, @NonNull LinearLayout topicIndicator,
      @NonNull TextView tvTopicIndicator) {
    this.rootView = rootView;
    this.ivTopicIndicator = ivTopicIndicator;
    this.topicIndicator = topicIndicator;
    this.tvTopicIndicator = tvTopicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactReplyMentionIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactReplyMentionIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take the parent's layout params.
    // The separate addView attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.react_reply_mention_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactReplyMentionIndicatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup comes first, so when both children are missing the exception names
      // iv_topic_indicator.
      id = R.id.iv_topic_indicator;
      ImageView ivTopicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIndicator == null) {
        break missingId;
      }

      // topicIndicator and the root are the same object, so changes made through either field
      // affect the one view. No lookup is done and id is left unchanged.
      LinearLayout topicIndicator = (LinearLayout) rootView;

      id = R.id.tv_topic_indicator;
      TextView tvTopicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicIndicator == null) {
        break missingId;
      }

      // The root is cast twice, once above for topicIndicator and once here. Both casts require a
      // LinearLayout root.
      return new ReactReplyMentionIndicatorLayoutBinding((LinearLayout) rootView, ivTopicIndicator,
          topicIndicator, tvTopicIndicator);
    }
    // Only reached through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
