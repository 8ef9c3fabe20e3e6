/*
 * Binds the fragment_my_setting layout, whose root is a ScrollView, to ten typed fields for the
 * settings screen. These include two RelativeLayout rows, a sign-out text, a visibility CheckBox
 * with its own ProgressBar, a notification LinearLayout, an IxsarenHorizontalProgressBar and two
 * IxsarenButton fields. inflate reads the layout and passes the root to bind. bind resolves each
 * id in declaration order, and the constructor runs only after all ten are found. The first
 * missing id produces a NullPointerException naming it, and no partial binding is returned.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class FragmentMySettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout accountPasswd;

  @NonNull
  public final TextView accountSignout;

  @NonNull
  public final CheckBox checkBoxChangeVisibility;

  @NonNull
  public final ProgressBar checkBoxChangeVisibilityPb;

  @NonNull
  public final LinearLayout notificationSettings;

  @NonNull
  public final IxsarenHorizontalProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlManageAccount;

  @NonNull
  public final IxsarenButton socialTextLn;

  @NonNull
  public final IxsarenButton socialTextTw;

  @NonNull
  public final TextView visibilityTextView;

  private FragmentMySettingBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout accountPasswd, @NonNull TextView accountSignout,
      @NonNull CheckBox checkBoxChangeVisibility, @NonNull ProgressBar checkBoxChangeVisibilityPb,
      @NonNull LinearLayout notificationSettings, @NonNull IxsarenHorizontalProgressBar progressBar,
      @NonNull RelativeLayout rlManageAccount, @NonNull IxsarenButton socialTextLn,
      @NonNull IxsarenButton socialTextTw, @NonNull TextView visibilityTextView) {
    this.rootView = rootView;
    this.accountPasswd = accountPasswd;
    this.accountSignout = accountSignout;
    this.checkBoxChangeVisibility = checkBoxChangeVisibility;
    this.checkBoxChangeVisibilityPb = checkBoxChangeVisibilityPb;
    this.notificationSettings = notificationSettings;
    this.progressBar = progressBar;
    this.rlManageAccount = rlManageAccount;
    this.socialTextLn = socialTextLn;
    this.socialTextTw = socialTextTw;
    this.visibilityTextView = visibilityTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ScrollView root; parent only shapes its
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.account_passwd;
      RelativeLayout accountPasswd = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswd == null) {
        break missingId;
      }

      id = R.id.account_signout;
      TextView accountSignout = ViewBindings.findChildViewById(rootView, id);
      if (accountSignout == null) {
        break missingId;
      }

      id = R.id.check_box_change_visibility;
      CheckBox checkBoxChangeVisibility = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChangeVisibility == null) {
        break missingId;
      }

      // check_box_change_visibility_pb is a separate view from the checkbox and must exist on its
      // own; having the checkbox alone still fails here.
      id = R.id.check_box_change_visibility_pb;
      ProgressBar checkBoxChangeVisibilityPb = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChangeVisibilityPb == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      LinearLayout notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      // This id is bound as IxsarenHorizontalProgressBar, unlike the plain ProgressBar above, so
      // the layout must use that type under progress_bar.
      id = R.id.progress_bar;
      IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_manage_account;
      RelativeLayout rlManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlManageAccount == null) {
        break missingId;
      }

      // The two IxsarenButton lookups are independent; either one missing stops binding at its own
      // id.
      id = R.id.social_text_ln;
      IxsarenButton socialTextLn = ViewBindings.findChildViewById(rootView, id);
      if (socialTextLn == null) {
        break missingId;
      }

      id = R.id.social_text_tw;
      IxsarenButton socialTextTw = ViewBindings.findChildViewById(rootView, id);
      if (socialTextTw == null) {
        break missingId;
      }

      id = R.id.visibility_text_view;
      TextView visibilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (visibilityTextView == null) {
        break missingId;
      }

      // All ten views exist at this point; a root that is not a ScrollView throws
      // ClassCastException from this cast.
      return new FragmentMySettingBinding((ScrollView) rootView, accountPasswd, accountSignout,
          checkBoxChangeVisibility, checkBoxChangeVisibilityPb, notificationSettings, progressBar,
          rlManageAccount, socialTextLn, socialTextTw, visibilityTextView);
    }
    // Example: if social_text_tw is absent, the first eight views were found and are discarded, id
    // holds R.id.social_text_tw, and visibility_text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
