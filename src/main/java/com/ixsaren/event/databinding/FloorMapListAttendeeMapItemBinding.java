/*
 * Binds one floor_map_list_attendee_map_item layout and exposes fourteen views: two buttons, a
 * divider, two images, an author, name, count and tag text, a label, and several containers. The
 * LinearLayout root is reachable both through getRoot and the llRoot field, which hold the same
 * object. Each inflate call builds a new view tree and its own binding. bind resolves the thirteen
 * child ids in declaration order and either returns the fully populated binding or throws, naming
 * the first missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class FloorMapListAttendeeMapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnReview;

  @NonNull
  public final IxsarenButton btnView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout llLikedByOrganizer;

  @NonNull
  public final LinearLayout llMainContent;

  /**
   * This is the same object as rootView, because both come from one cast of the view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlContentContainer;

  @NonNull
  public final ImageView topicTagImage;

  @NonNull
  public final TextView topicTagText;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvThanksCount;

  @NonNull
  public final IxsarenLabel wlNew;

  private FloorMapListAttendeeMapItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnReview, @NonNull IxsarenButton btnView, @NonNull View dividerLine,
      @NonNull ImageView ivHeart, @NonNull LinearLayout llLikedByOrganizer,
      @NonNull LinearLayout llMainContent, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlContentContainer, @NonNull ImageView topicTagImage,
      @NonNull TextView topicTagText, @NonNull TextView tvAuthor, @NonNull TextView tvMapName,
      @NonNull TextView tvThanksCount, @NonNull IxsarenLabel wlNew) {
    this.rootView = rootView;
    this.btnReview = btnReview;
    this.btnView = btnView;
    this.dividerLine = dividerLine;
    this.ivHeart = ivHeart;
    this.llLikedByOrganizer = llLikedByOrganizer;
    this.llMainContent = llMainContent;
    this.llRoot = llRoot;
    this.rlContentContainer = rlContentContainer;
    this.topicTagImage = topicTagImage;
    this.topicTagText = topicTagText;
    this.tvAuthor = tvAuthor;
    this.tvMapName = tvMapName;
    this.tvThanksCount = tvThanksCount;
    this.wlNew = wlNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorMapListAttendeeMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes yield no LayoutParams; the container that later
    // receives the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorMapListAttendeeMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is a
    // separate step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floor_map_list_attendee_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorMapListAttendeeMapItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so a break leaves id equal to the one that was not found, and
    // the exception names it.
    missingId: {
      id = R.id.btn_review;
      IxsarenButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_view;
      IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ll_liked_by_organizer;
      LinearLayout llLikedByOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (llLikedByOrganizer == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up. This cast, and the one at the return,
      // throw ClassCastException if the bound view is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_content_container;
      RelativeLayout rlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentContainer == null) {
        break missingId;
      }

      id = R.id.topic_tag_image;
      ImageView topicTagImage = ViewBindings.findChildViewById(rootView, id);
      if (topicTagImage == null) {
        break missingId;
      }

      id = R.id.topic_tag_text;
      TextView topicTagText = ViewBindings.findChildViewById(rootView, id);
      if (topicTagText == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = R.id.tv_thanks_count;
      TextView tvThanksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksCount == null) {
        break missingId;
      }

      id = R.id.wl_new;
      // Like the other typed lookups, the generic result is cast to IxsarenLabel at assignment, so
      // a view of another class with this id throws ClassCastException instead of reaching the
      // null check.
      IxsarenLabel wlNew = ViewBindings.findChildViewById(rootView, id);
      if (wlNew == null) {
        break missingId;
      }

      return new FloorMapListAttendeeMapItemBinding((LinearLayout) rootView, btnReview, btnView,
          dividerLine, ivHeart, llLikedByOrganizer, llMainContent, llRoot, rlContentContainer,
          topicTagImage, topicTagText, tvAuthor, tvMapName, tvThanksCount, wlNew);
    }
    // For example, if btn_review, btn_view and divider_line are found but iv_heart is not, the
    // message names iv_heart, and the nine later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
