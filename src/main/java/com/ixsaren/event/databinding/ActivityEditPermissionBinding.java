/*
 * Binds a permission-editing screen under a ScrollView root. It holds a profile ImageView and a
 * RelativeLayout, an info row, name and lead-count TextViews, a RadioGroup with two RadioButtons,
 * and two IxsarenButton actions. inflate loads the layout and passes its root to bind, which
 * resolves ten children by id and reuses the root itself as the scroll field before it builds the
 * binding. getRoot and scroll therefore return the same ScrollView. Any missing child aborts bind
 * with an exception that names the absent id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ActivityEditPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final IxsarenButton removeBtn;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final IxsarenButton saveBtn;

  /**
   * Refers to the same object as rootView, so calls made through either field act on one view.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioButton toggleDown;

  /**
   * The field and its id R.id.toogle_up are spelled this way; keep the two in step if either is
   * renamed.
   */
  @NonNull
  public final RadioButton toogleUp;

  @NonNull
  public final TextView tvLeadsNum;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so that only bind can create an instance, after every lookup has succeeded.
   */
  private ActivityEditPermissionBinding(@NonNull ScrollView rootView, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llInfo, @NonNull IxsarenButton removeBtn,
      @NonNull RelativeLayout rlProfile, @NonNull IxsarenButton saveBtn, @NonNull ScrollView scroll,
      @NonNull RadioGroup toggle, @NonNull RadioButton toggleDown, @NonNull RadioButton toogleUp,
      @NonNull TextView tvLeadsNum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.removeBtn = removeBtn;
    this.rlProfile = rlProfile;
    this.saveBtn = saveBtn;
    this.scroll = scroll;
    this.toggle = toggle;
    this.toggleDown = toggleDown;
    this.toogleUp = toogleUp;
    this.tvLeadsNum = tvLeadsNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_edit_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in field order, and id always tracks the current lookup, so the first
    // null names exactly the view that was missing.
    missingId: {
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      IxsarenButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.save_btn;
      IxsarenButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this cast runs partway through the
      // sequence. A root that is not a ScrollView throws ClassCastException here, even if toggle
      // or a later child is also missing.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle_down;
      RadioButton toggleDown = ViewBindings.findChildViewById(rootView, id);
      if (toggleDown == null) {
        break missingId;
      }

      id = R.id.toogle_up;
      RadioButton toogleUp = ViewBindings.findChildViewById(rootView, id);
      if (toogleUp == null) {
        break missingId;
      }

      id = R.id.tv_leads_num;
      TextView tvLeadsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadsNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts yield the same reference as scroll.
      return new ActivityEditPermissionBinding((ScrollView) rootView, ivProfile, llInfo, removeBtn,
          rlProfile, saveBtn, scroll, toggle, toggleDown, toogleUp, tvLeadsNum, tvName);
    }
    // Reached only through break. getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
