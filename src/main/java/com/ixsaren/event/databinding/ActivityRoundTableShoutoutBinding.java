/*
 * Binds the activity_round_table_shoutout layout: a ScrollView root with two AutoCompleteTextView
 * fields, a post button and a validation text view. inflate builds the tree and forwards its root
 * to bind. bind finds the four children in order and returns a binding only when all exist;
 * otherwise it throws with the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityRoundTableShoutoutBinding implements ViewBinding {
  /**
   * Root typed as ScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actvDesc;

  @NonNull
  public final AutoCompleteTextView actvTopic;

  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final TextView tvTopicValidation;

  private ActivityRoundTableShoutoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actvDesc, @NonNull AutoCompleteTextView actvTopic,
      @NonNull IxsarenButton btnPost, @NonNull TextView tvTopicValidation) {
    this.rootView = rootView;
    this.actvDesc = actvDesc;
    this.actvTopic = actvTopic;
    this.btnPost = btnPost;
    this.tvTopicValidation = tvTopicValidation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableShoutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableShoutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation keeps the returned view the layout root. The manual addView below
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_round_table_shoutout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoundTableShoutoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this order: desc, topic, post button, validation text. The first null stops
    // the chain; for example, a tree lacking btn_post and tv_topic_validation reports btn_post.
    missingId: {
      id = R.id.actv_desc;
      AutoCompleteTextView actvDesc = ViewBindings.findChildViewById(rootView, id);
      if (actvDesc == null) {
        break missingId;
      }

      id = R.id.actv_topic;
      AutoCompleteTextView actvTopic = ViewBindings.findChildViewById(rootView, id);
      if (actvTopic == null) {
        break missingId;
      }

      id = R.id.btn_post;
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.tv_topic_validation;
      TextView tvTopicValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicValidation == null) {
        break missingId;
      }

      return new ActivityRoundTableShoutoutBinding((ScrollView) rootView, actvDesc, actvTopic,
          btnPost, tvTopicValidation);
    }
    // Converts the recorded id into its resource name for the exception text. Reaching this line
    // means one of the four views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
