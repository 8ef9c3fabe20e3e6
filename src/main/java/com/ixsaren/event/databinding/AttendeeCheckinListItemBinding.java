/*
 * Wraps one check-in list row so an adapter or screen can reach its badge, button, texts, profile
 * image and inner layout without repeated lookups. Inflate builds the row from its layout resource
 * and passes the root to bind. Bind checks the six children in turn and either builds the binding
 * or throws naming the first view it could not find. The RelativeLayout root and every child field
 * are set once and are never null.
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

public final class AttendeeCheckinListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final IxsarenButton checkInBtn;

  @NonNull
  public final TextView checkedInText;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on the six child fields.
   */
  private AttendeeCheckinListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView badge,
      @NonNull IxsarenButton checkInBtn, @NonNull TextView checkedInText, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.badge = badge;
    this.checkInBtn = checkInBtn;
    this.checkedInText = checkedInText;
    this.ivProfile = ivProfile;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeCheckinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and the row is added to it
   * separately when attachToParent is true; passing a null parent with true throws on addView.
   */
  @NonNull
  public static AttendeeCheckinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_checkin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before searching, so when a break happens id names the failed lookup. For
   * example, if badge and check_in_btn are found but checked_in_text is not, the third break
   * leaves id at R.id.checked_in_text.
   */
  @NonNull
  public static AttendeeCheckinListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.check_in_btn;
      IxsarenButton checkInBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkInBtn == null) {
        break missingId;
      }

      id = R.id.checked_in_text;
      TextView checkedInText = ViewBindings.findChildViewById(rootView, id);
      if (checkedInText == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires the bound view to be a
      // RelativeLayout.
      return new AttendeeCheckinListItemBinding((RelativeLayout) rootView, badge, checkInBtn,
          checkedInText, ivProfile, llItem, tvName);
    }
    // Only reached through a break, because the block otherwise ends in a return, so id is always
    // an ID that was actually looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
