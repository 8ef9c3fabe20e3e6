/*
 * Binds one row of a request list: a profile image, text views for name, email, affiliation,
 * message and requested time, and approve, change and ignore buttons inside a button container.
 * bind checks the ids in a fixed order and stops at the first missing view, throwing with its
 * resource name. Otherwise every public field is set once and stays final. The inflate overloads
 * only create the root view and hand it to bind, so bind can also be called directly on a row that
 * is already inflated.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class AppRequestsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton approveBtn;

  @NonNull
  public final IxsarenButton changeBtn;

  @NonNull
  public final IxsarenButton ignoreBtn;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as the root returned by getRoot; it is taken from the root itself rather than
   * looked up as a child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llNewStatusButtonsComponent;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView requestedTime;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private AppRequestsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton approveBtn, @NonNull IxsarenButton changeBtn,
      @NonNull IxsarenButton ignoreBtn, @NonNull ImageView ivProfile, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llNewStatusButtonsComponent,
      @NonNull TextView message, @NonNull TextView requestedTime, @NonNull TextView tvAff,
      @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.changeBtn = changeBtn;
    this.ignoreBtn = ignoreBtn;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.llItem = llItem;
    this.llNewStatusButtonsComponent = llNewStatusButtonsComponent;
    this.message = message;
    this.requestedTime = requestedTime;
    this.tvAff = tvAff;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRequestsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRequestsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add happens below only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.app_requests_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRequestsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.approve_btn;
      IxsarenButton approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.change_btn;
      IxsarenButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.ignore_btn;
      IxsarenButton ignoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBtn == null) {
        break missingId;
      }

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

      // There is no lookup and no id update here, because the item container is the root itself.
      // This step cannot fail for a missing id, only with a ClassCastException when the root is
      // not a LinearLayout, before the remaining lookups run.
      LinearLayout llItem = (LinearLayout) rootView;

      // id still holds R.id.ll_info from the previous check, so this assignment is needed for a
      // missing button container to be reported under its own name.
      id = R.id.ll_new_status_buttons_component;
      LinearLayout llNewStatusButtonsComponent = ViewBindings.findChildViewById(rootView, id);
      if (llNewStatusButtonsComponent == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.requested_time;
      TextView requestedTime = ViewBindings.findChildViewById(rootView, id);
      if (requestedTime == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The earlier llItem cast has already succeeded,
      // so rootView and llItem end up as the same LinearLayout.
      return new AppRequestsListItemBinding((LinearLayout) rootView, approveBtn, changeBtn,
          ignoreBtn, ivProfile, llInfo, llItem, llNewStatusButtonsComponent, message, requestedTime,
          tvAff, tvEmail, tvName);
    }
    // Reached only through a break. The message names one id, the first missing in lookup order,
    // even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
