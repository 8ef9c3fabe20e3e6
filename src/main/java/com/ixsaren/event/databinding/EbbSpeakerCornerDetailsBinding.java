/*
 * Holds typed references to the views of the ebb_speaker_corner_details layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up eleven child ids in a fixed order. It either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Every field is
 * final and set once by the private constructor, so a binding always points into a single view
 * tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class EbbSpeakerCornerDetailsBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind gets it by casting the view it was given, not by a
   * child lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ProgressBar pbLike;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout speakerCornerDetailBottomBar;

  @NonNull
  public final View speakerCornerDetailSeparator;

  @NonNull
  public final TextView speakerCornerNbLikes;

  @NonNull
  public final TextView speakerCornerNbViews;

  @NonNull
  public final LinearLayout threadNotFound;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final FrameLayout webViewPlaceHolder;

  /**
   * Private so that instances come only from bind, which calls it after every lookup has
   * succeeded; no field can therefore be null.
   */
  private EbbSpeakerCornerDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLike,
      @NonNull LinearLayout llLike, @NonNull ProgressBar pbLike,
      @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RelativeLayout speakerCornerDetailBottomBar, @NonNull View speakerCornerDetailSeparator,
      @NonNull TextView speakerCornerNbLikes, @NonNull TextView speakerCornerNbViews,
      @NonNull LinearLayout threadNotFound, @NonNull TextView tvLike,
      @NonNull FrameLayout webViewPlaceHolder) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.pbLike = pbLike;
    this.progressBar = progressBar;
    this.speakerCornerDetailBottomBar = speakerCornerDetailBottomBar;
    this.speakerCornerDetailSeparator = speakerCornerDetailSeparator;
    this.speakerCornerNbLikes = speakerCornerNbLikes;
    this.speakerCornerNbViews = speakerCornerNbViews;
    this.threadNotFound = threadNotFound;
    this.tvLike = tvLike;
    this.webViewPlaceHolder = webViewPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated for the root and the view is left
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static EbbSpeakerCornerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbbSpeakerCornerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent still lets it build LayoutParams for the root from the parent's type, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.ebb_speaker_corner_details, parent, false);
    // When attachToParent is true, parent must be non-null, or this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, never rootView itself, and the root must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static EbbSpeakerCornerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup; checks stop at the first miss, so if both pb_like and
    // tv_like are absent only pb_like is reported.
    missingId: {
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

      id = R.id.pb_like;
      ProgressBar pbLike = ViewBindings.findChildViewById(rootView, id);
      if (pbLike == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speaker_corner_detail_bottom_bar;
      RelativeLayout speakerCornerDetailBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (speakerCornerDetailBottomBar == null) {
        break missingId;
      }

      id = R.id.speaker_corner_detail_separator;
      View speakerCornerDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (speakerCornerDetailSeparator == null) {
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

      id = R.id.thread_not_found;
      LinearLayout threadNotFound = ViewBindings.findChildViewById(rootView, id);
      if (threadNotFound == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.web_view_place_holder;
      FrameLayout webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the arguments follow the
      // constructor's parameter order.
      return new EbbSpeakerCornerDetailsBinding((RelativeLayout) rootView, ivLike, llLike, pbLike,
          progressBar, speakerCornerDetailBottomBar, speakerCornerDetailSeparator, speakerCornerNbLikes,
          speakerCornerNbViews, threadNotFound, tvLike, webViewPlaceHolder);
    }
    // getResourceName gives the full package:type/entry name, so a missing iv_like is reported
    // with a name ending in id/iv_like rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
