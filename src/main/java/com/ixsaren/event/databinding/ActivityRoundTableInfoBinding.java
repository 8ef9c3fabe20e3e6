/*
 * Maps the activity_round_table_info layout onto typed, non-null view fields. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up eight required children
 * by id and calls the private constructor only after all of them are found. bind can also be
 * called directly on a root inflated elsewhere. A missing child makes bind throw rather than
 * return a partly filled object.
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

public final class ActivityRoundTableInfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnDone;

  @NonNull
  public final ImageView ivHostPic;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llHostInfo;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostTitleAff;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvTableName;

  private ActivityRoundTableInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnDone, @NonNull ImageView ivHostPic, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llHostInfo, @NonNull TextView tvHostName,
      @NonNull TextView tvHostTitleAff, @NonNull TextView tvPitch, @NonNull TextView tvTableName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivHostPic = ivHostPic;
    this.ivLogo = ivLogo;
    this.llHostInfo = llHostInfo;
    this.tvHostName = tvHostName;
    this.tvHostTitleAff = tvHostTitleAff;
    this.tvPitch = tvPitch;
    this.tvTableName = tvTableName;
  }

  /**
   * Overrides with a narrower return type so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoundTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoundTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, which is what
    // bind needs. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_round_table_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoundTableInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, while success returns from
    // inside the block. So the lines after the block run only when a view is missing. Lookup order
    // decides what is reported: if iv_logo and tv_pitch are both absent, iv_logo is named because
    // it is checked earlier.
    missingId: {
      id = R.id.btn_done;
      IxsarenButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_host_pic;
      ImageView ivHostPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHostPic == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_host_info;
      LinearLayout llHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHostInfo == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_host_title_aff;
      TextView tvHostTitleAff = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitleAff == null) {
        break missingId;
      }

      id = R.id.tv_pitch;
      TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      return new ActivityRoundTableInfoBinding((RelativeLayout) rootView, btnDone, ivHostPic,
          ivLogo, llHostInfo, tvHostName, tvHostTitleAff, tvPitch, tvTableName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
