/*
 * Binds the row_attendee_navigation_attendee layout, a LinearLayout row, to typed fields for its
 * profile image, greeting, bookmark, medal, badge, category flexbox and text views. inflate builds
 * the row and passes its root to bind. bind checks the root's children one id at a time and either
 * returns a binding whose fields are all set, or throws naming the first id it could not find. The
 * root serves both as getRoot() and as attendeeItem, so the whole row can be styled or given click
 * handling through either reference.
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

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class RowAttendeeNavigationAttendeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout attendeeItem;

  @NonNull
  public final ImageView editProfileBtn;

  /**
   * A FlexboxLayout from the Google flexbox library. bind only requires that a view with this id
   * exists; this class never adds children to it.
   */
  @NonNull
  public final FlexboxLayout flexboxCategoriesList;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivHello;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llGreeting;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * Typed as the app's IxsarenNotificationBadge, so the view at notif_badge must be that class or
   * one derived from it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final IxsarenNotificationBadge notifBadge;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvBookmarkLabelForBizcard;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as attendeeItem.
   */
  private RowAttendeeNavigationAttendeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeeItem, @NonNull ImageView editProfileBtn,
      @NonNull FlexboxLayout flexboxCategoriesList, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivHello, @NonNull ImageView ivMedal, @NonNull ImageView ivProfile,
      @NonNull LinearLayout llGreeting, @NonNull LinearLayout llInfo, @NonNull LinearLayout llProfile,
      @NonNull IxsarenNotificationBadge notifBadge, @NonNull RelativeLayout rlProfile,
      @NonNull TextView tvAff, @NonNull TextView tvBookmarkLabelForBizcard,
      @NonNull TextView tvDesc, @NonNull TextView tvGreeting, @NonNull TextView tvLoc,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.attendeeItem = attendeeItem;
    this.editProfileBtn = editProfileBtn;
    this.flexboxCategoriesList = flexboxCategoriesList;
    this.ivBookmark = ivBookmark;
    this.ivHello = ivHello;
    this.ivMedal = ivMedal;
    this.ivProfile = ivProfile;
    this.llGreeting = llGreeting;
    this.llInfo = llInfo;
    this.llProfile = llProfile;
    this.notifBadge = notifBadge;
    this.rlProfile = rlProfile;
    this.tvAff = tvAff;
    this.tvBookmarkLabelForBizcard = tvBookmarkLabelForBizcard;
    this.tvDesc = tvDesc;
    this.tvGreeting = tvGreeting;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttendeeNavigationAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row's root gets no layout params from a container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendeeNavigationAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the row itself rather than the parent; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.row_attendee_navigation_attendee, parent, false);
    // A null parent with attachToParent true makes this call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttendeeNavigationAttendeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so any break leaves it naming the missing view for the message
    // built after this block.
    missingId: {
      // The root is cast before any id is set. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout attendeeItem = (LinearLayout) rootView;

      id = R.id.edit_profile_btn;
      ImageView editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.flexbox_categories_list;
      FlexboxLayout flexboxCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (flexboxCategoriesList == null) {
        break missingId;
      }

      // This id is camelCase, unlike most ids here, so the layout must use ivBookmark exactly or
      // this lookup returns null.
      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_hello;
      ImageView ivHello = ViewBindings.findChildViewById(rootView, id);
      if (ivHello == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_greeting;
      LinearLayout llGreeting = ViewBindings.findChildViewById(rootView, id);
      if (llGreeting == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.notif_badge;
      IxsarenNotificationBadge notifBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifBadge == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_bookmark_label_for_bizcard;
      TextView tvBookmarkLabelForBizcard = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkLabelForBizcard == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all lookups above found their views. The root is passed as both rootView
      // and attendeeItem.
      return new RowAttendeeNavigationAttendeeBinding((LinearLayout) rootView, attendeeItem,
          editProfileBtn, flexboxCategoriesList, ivBookmark, ivHello, ivMedal, ivProfile,
          llGreeting, llInfo, llProfile, notifBadge, rlProfile, tvAff, tvBookmarkLabelForBizcard,
          tvDesc, tvGreeting, tvLoc, tvName, tvTag);
    }
    // The failing id becomes a name like package:id/tv_loc when tv_loc is absent, which makes the
    // broken layout easy to find in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
