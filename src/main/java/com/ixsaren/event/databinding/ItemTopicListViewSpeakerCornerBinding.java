/*
 * Binds the speaker-corner topic-list item in the same way as the Q&A item. inflate builds the
 * layout and passes it to bind. bind finds each of its twelve child views by id and throws, naming
 * the first one missing. Only after all are found does the private constructor store them as
 * non-null fields next to the top LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemTopicListViewSpeakerCornerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemSep;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final IxsarenLabel newMessage;

  @NonNull
  public final ProgressBar pbLike;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the one cast top view into
   * both constructor slots.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView speakerArticleImage;

  @NonNull
  public final TextView speakerArticleTitle;

  @NonNull
  public final TextView speakerCornerNbLikes;

  @NonNull
  public final TextView speakerCornerNbViews;

  @NonNull
  public final TextView speakerCornerRecommender;

  @NonNull
  public final TextView speakerLabel;

  @NonNull
  public final TextView tvLike;

  private ItemTopicListViewSpeakerCornerBinding(@NonNull LinearLayout rootView,
      @NonNull View itemSep, @NonNull ImageView ivLike, @NonNull LinearLayout llLike,
      @NonNull IxsarenLabel newMessage, @NonNull ProgressBar pbLike, @NonNull LinearLayout root,
      @NonNull ImageView speakerArticleImage, @NonNull TextView speakerArticleTitle,
      @NonNull TextView speakerCornerNbLikes, @NonNull TextView speakerCornerNbViews,
      @NonNull TextView speakerCornerRecommender, @NonNull TextView speakerLabel,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.itemSep = itemSep;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.newMessage = newMessage;
    this.pbLike = pbLike;
    this.root = root;
    this.speakerArticleImage = speakerArticleImage;
    this.speakerArticleTitle = speakerArticleTitle;
    this.speakerCornerNbLikes = speakerCornerNbLikes;
    this.speakerCornerNbViews = speakerCornerNbViews;
    this.speakerCornerRecommender = speakerCornerRecommender;
    this.speakerLabel = speakerLabel;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewSpeakerCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater builds no layout params for the top view, so its layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewSpeakerCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so parent only supplies layout params; attaching happens through addView
    // below. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_list_view_speaker_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below, so only the first missing view in that order is named in
   * the exception.
   */
  @NonNull
  public static ItemTopicListViewSpeakerCornerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_sep;
      // findChildViewById searches only the descendants of rootView and returns null when no view
      // has this id. A view with this id but of another class throws ClassCastException at the
      // assignment rather than being reported as missing.
      View itemSep = ViewBindings.findChildViewById(rootView, id);
      if (itemSep == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.pb_like;
      ProgressBar pbLike = ViewBindings.findChildViewById(rootView, id);
      if (pbLike == null) {
        break missingId;
      }

      // The top view is taken by cast rather than lookup; it runs after five lookups, so an
      // earlier missing view is reported before a wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.speaker_article_image;
      ImageView speakerArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerArticleImage == null) {
        break missingId;
      }

      id = R.id.speaker_article_title;
      TextView speakerArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakerArticleTitle == null) {
        break missingId;
      }

      id = R.id.speaker_corner_nb_likes;
      TextView speakerCornerNbLikes = ViewBindings.findChildViewById(rootView, id);
      if (speakerCornerNbLikes == null) {
        break missingId;
      }

      id = R.id.speaker_corner_nb_views;
      TextView speakerCornerNbViews = ViewBindings.findChildViewById(rootView, id);
      if (speakerCornerNbViews == null) {
        break missingId;
      }

      id = R.id.speaker_corner_recommender;
      TextView speakerCornerRecommender = ViewBindings.findChildViewById(rootView, id);
      if (speakerCornerRecommender == null) {
        break missingId;
      }

      id = R.id.speaker_label;
      TextView speakerLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerLabel == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ItemTopicListViewSpeakerCornerBinding((LinearLayout) rootView, itemSep, ivLike,
          llLike, newMessage, pbLike, root, speakerArticleImage, speakerArticleTitle,
          speakerCornerNbLikes, speakerCornerNbViews, speakerCornerRecommender, speakerLabel,
          tvLike);
    }
    // Resolves the failing id to its full resource name. For example, if pb_like is absent, four
    // lookups pass, the fifth breaks with id = R.id.pb_like, and the message ends in the package
    // name followed by ":id/pb_like".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
