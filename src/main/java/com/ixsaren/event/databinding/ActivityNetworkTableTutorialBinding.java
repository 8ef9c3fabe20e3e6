/*
 * Wraps the activity_network_table_tutorial layout: an exit control, three dot images, a picture
 * and three text views. inflate creates the tree and bind resolves all eight children in a fixed
 * order. Construction stops at the first child that is absent, so a returned binding always holds
 * every field.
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

public final class ActivityNetworkTableTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout even though its name ends in Session, so the view under
   * btn_exit_session must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnExitSession;

  /**
   * ivDot1, ivDot2 and ivDot3 share one type and differ only by id, iv_dot_1 to iv_dot_3.
   */
  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetworkTableTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnExitSession, @NonNull ImageView ivDot1, @NonNull ImageView ivDot2,
      @NonNull ImageView ivDot3, @NonNull ImageView ivPic, @NonNull TextView tvContent,
      @NonNull TextView tvIntro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExitSession = btnExitSession;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkTableTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkTableTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a true attachToParent is handled by addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_table_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkTableTutorialBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    // With eight lookups in sequence, the error names the first absent id in this order. For
    // example, if iv_dot_2 and tv_title are both absent, only iv_dot_2 is reported.
    missingId: {
      id = R.id.btn_exit_session;
      LinearLayout btnExitSession = ViewBindings.findChildViewById(rootView, id);
      if (btnExitSession == null) {
        break missingId;
      }

      id = R.id.iv_dot_1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot_2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot_3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      // iv_pic is resolved after the three dots; an absent dot is reported ahead of an absent
      // picture.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments are positional and several share a type: four are ImageViews and three are
      // TextViews. Putting two of the same type in the wrong order would still compile but would
      // bind the wrong views.
      return new ActivityNetworkTableTutorialBinding((RelativeLayout) rootView, btnExitSession,
          ivDot1, ivDot2, ivDot3, ivPic, tvContent, tvIntro, tvTitle);
    }
    // Reached only by a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
