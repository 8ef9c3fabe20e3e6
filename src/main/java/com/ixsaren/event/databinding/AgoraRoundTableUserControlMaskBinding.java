/*
 * Binds the round-table user overlay layout, whose root is a RelativeLayout, to typed fields for
 * the avatar and indicator images, the name text and the basic-info container. inflate builds the
 * view and hands it to bind. bind looks up each child in a fixed order and throws with the
 * resource name of the first one missing. The root is exposed twice, through getRoot and through
 * roundTableUserControlMask, because that field is taken from the root itself rather than looked
 * up.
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

public final class AgoraRoundTableUserControlMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultAvatar;

  @NonNull
  public final ImageView indicator;

  /**
   * This is the same object as rootView: bind assigns it by casting the root, not by an id search.
   */
  @NonNull
  public final RelativeLayout roundTableUserControlMask;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout userBasicInfoLinearLayout;

  private AgoraRoundTableUserControlMaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultAvatar, @NonNull ImageView indicator,
      @NonNull RelativeLayout roundTableUserControlMask, @NonNull TextView tvName,
      @NonNull LinearLayout userBasicInfoLinearLayout) {
    this.rootView = rootView;
    this.defaultAvatar = defaultAvatar;
    this.indicator = indicator;
    this.roundTableUserControlMask = roundTableUserControlMask;
    this.tvName = tvName;
    this.userBasicInfoLinearLayout = userBasicInfoLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRoundTableUserControlMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent whose layout params could resolve its XML sizes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRoundTableUserControlMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind, while the parent, if given,
    // still supplies the layout params. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.agora_round_table_user_control_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRoundTableUserControlMaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id set to that view's id. For example, a missing
    // indicator stops the search before tv_name is looked up.
    missingId: {
      id = R.id.default_avatar;
      ImageView defaultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatar == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so a view that is the root cannot be found
      // by id and is taken by a cast instead. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout roundTableUserControlMask = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_basic_info_linear_layout;
      LinearLayout userBasicInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBasicInfoLinearLayout == null) {
        break missingId;
      }

      return new AgoraRoundTableUserControlMaskBinding((RelativeLayout) rootView, defaultAvatar,
          indicator, roundTableUserControlMask, tvName, userBasicInfoLinearLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
