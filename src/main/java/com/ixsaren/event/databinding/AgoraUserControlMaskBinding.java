/*
 * Binds the user overlay layout, whose root RelativeLayout holds the avatar and indicator images,
 * separate title, affiliation and name texts, and a basic-info container. inflate creates the view
 * and calls bind. bind looks up the six child views in a fixed order and then takes
 * userControlMask from the root itself. A missing child ends bind with a NullPointerException
 * carrying that child's resource name. On success every field is final, and userControlMask and
 * getRoot refer to the same view.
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

public final class AgoraUserControlMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultAvatar;

  @NonNull
  public final ImageView indicator;

  /**
   * Affiliation and title are held in separate text views here, tvAff and tvTitle, and both are
   * required by bind.
   */
  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userBasicInfoLinearLayout;

  /**
   * The same object as rootView, since bind takes it by casting the root instead of searching by
   * id.
   */
  @NonNull
  public final RelativeLayout userControlMask;

  private AgoraUserControlMaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultAvatar, @NonNull ImageView indicator, @NonNull TextView tvAff,
      @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull LinearLayout userBasicInfoLinearLayout, @NonNull RelativeLayout userControlMask) {
    this.rootView = rootView;
    this.defaultAvatar = defaultAvatar;
    this.indicator = indicator;
    this.tvAff = tvAff;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.userBasicInfoLinearLayout = userBasicInfoLinearLayout;
    this.userControlMask = userControlMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraUserControlMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraUserControlMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the overlay root that bind expects.
    // The optional parent only supplies layout params, and attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.agora_user_control_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraUserControlMaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If tv_aff is missing, the two image lookups succeed, and the
    // name, title and container lookups are skipped.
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

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_basic_info_linear_layout;
      LinearLayout userBasicInfoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBasicInfoLinearLayout == null) {
        break missingId;
      }

      // This cast comes after all six lookups, so a missing child is reported before a root of the
      // wrong type would raise ClassCastException. findChildViewById cannot match the root itself,
      // which is why the root is cast rather than looked up.
      RelativeLayout userControlMask = (RelativeLayout) rootView;

      return new AgoraUserControlMaskBinding((RelativeLayout) rootView, defaultAvatar, indicator,
          tvAff, tvName, tvTitle, userBasicInfoLinearLayout, userControlMask);
    }
    // id holds the failed lookup; getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
