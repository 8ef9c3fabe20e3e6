/*
 * Gives typed access to the views of the activity_new_detail_header layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths end in bind, which looks up every required child by
 * ID and passes them all to the private constructor. A missing child stops the lookup at once and
 * raises a NullPointerException naming that ID, so a returned binding always has every field set.
 * Instances hold no state besides these final view references.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Each public field points at a view found once in bind, so repeated access to a field costs no
 * further view lookup.
 */
public final class ActivityNewDetailHeaderBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; the same object is also stored in headerComplete.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSeeMoreCategories;

  @NonNull
  public final RelativeLayout componentBookmark;

  @NonNull
  public final RelativeLayout componentEditProf;

  @NonNull
  public final RelativeLayout componentLetsMeet;

  @NonNull
  public final LinearLayout componentMenu;

  @NonNull
  public final RelativeLayout componentMsg;

  @NonNull
  public final RelativeLayout componentSayhi;

  @NonNull
  public final LinearLayout componentTextInfo;

  @NonNull
  public final FlexboxLayout flexboxCategoriesList;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout headerComplete;

  @NonNull
  public final LinearLayout headerTextImage;

  @NonNull
  public final RelativeLayout imageBlockLetsMeet;

  @NonNull
  public final ImageView imageBookmark;

  @NonNull
  public final ImageView imageEditProf;

  @NonNull
  public final ImageView imageLetsMeet;

  @NonNull
  public final ImageView imageLetsMeetReddot;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final ImageView imageProf;

  @NonNull
  public final ImageView imageSayhi;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout llLeaderboardComponent;

  @NonNull
  public final RelativeLayout rlImageSpeaker;

  @NonNull
  public final RelativeLayout rlProf;

  @NonNull
  public final TextView textBookmark;

  @NonNull
  public final TextView textField;

  @NonNull
  public final TextView textJobtitle;

  @NonNull
  public final TextView textLetsMeet;

  @NonNull
  public final TextView textLoc;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSayhi;

  @NonNull
  public final TextView tvLeaderboardPts;

  @NonNull
  public final TextView tvSpeakerLabel;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * argument was already checked for null; the parameter order must match the argument order of
   * the call in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityNewDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSeeMoreCategories, @NonNull RelativeLayout componentBookmark,
      @NonNull RelativeLayout componentEditProf, @NonNull RelativeLayout componentLetsMeet,
      @NonNull LinearLayout componentMenu, @NonNull RelativeLayout componentMsg,
      @NonNull RelativeLayout componentSayhi, @NonNull LinearLayout componentTextInfo,
      @NonNull FlexboxLayout flexboxCategoriesList, @NonNull LinearLayout header,
      @NonNull RelativeLayout headerComplete, @NonNull LinearLayout headerTextImage,
      @NonNull RelativeLayout imageBlockLetsMeet, @NonNull ImageView imageBookmark,
      @NonNull ImageView imageEditProf, @NonNull ImageView imageLetsMeet,
      @NonNull ImageView imageLetsMeetReddot, @NonNull ImageView imageMsg,
      @NonNull ImageView imageProf, @NonNull ImageView imageSayhi, @NonNull ImageView ivMedal,
      @NonNull LinearLayout llLeaderboardComponent, @NonNull RelativeLayout rlImageSpeaker,
      @NonNull RelativeLayout rlProf, @NonNull TextView textBookmark, @NonNull TextView textField,
      @NonNull TextView textJobtitle, @NonNull TextView textLetsMeet, @NonNull TextView textLoc,
      @NonNull TextView textMsg, @NonNull TextView textName, @NonNull TextView textSayhi,
      @NonNull TextView tvLeaderboardPts, @NonNull TextView tvSpeakerLabel) {
    this.rootView = rootView;
    this.btnSeeMoreCategories = btnSeeMoreCategories;
    this.componentBookmark = componentBookmark;
    this.componentEditProf = componentEditProf;
    this.componentLetsMeet = componentLetsMeet;
    this.componentMenu = componentMenu;
    this.componentMsg = componentMsg;
    this.componentSayhi = componentSayhi;
    this.componentTextInfo = componentTextInfo;
    this.flexboxCategoriesList = flexboxCategoriesList;
    this.header = header;
    this.headerComplete = headerComplete;
    this.headerTextImage = headerTextImage;
    this.imageBlockLetsMeet = imageBlockLetsMeet;
    this.imageBookmark = imageBookmark;
    this.imageEditProf = imageEditProf;
    this.imageLetsMeet = imageLetsMeet;
    this.imageLetsMeetReddot = imageLetsMeetReddot;
    this.imageMsg = imageMsg;
    this.imageProf = imageProf;
    this.imageSayhi = imageSayhi;
    this.ivMedal = ivMedal;
    this.llLeaderboardComponent = llLeaderboardComponent;
    this.rlImageSpeaker = rlImageSpeaker;
    this.rlProf = rlProf;
    this.textBookmark = textBookmark;
    this.textField = textField;
    this.textJobtitle = textJobtitle;
    this.textLetsMeet = textLetsMeet;
    this.textLoc = textLoc;
    this.textMsg = textMsg;
    this.textName = textName;
    this.textSayhi = textSayhi;
    this.tvLeaderboardPts = tvLeaderboardPts;
    this.tvSpeakerLabel = tvSpeakerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root typed as RelativeLayout, narrowing the View return of ViewBinding so
    // callers can use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attaching is always false here and done by hand below, so the view returned is the layout
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_new_detail_header, parent, false);
    // With attachToParent true the parent must not be null, because addView is then called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose root must be this layout's RelativeLayout; a root of another
   * class makes the casts below throw ClassCastException. Lookups run in a fixed order, and the
   * first missing ID ends the search.
   */
  @NonNull
  public static ActivityNewDetailHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, it still holds
    // the ID that was not found.
    int id;
    // Leaving this labeled block with break skips the return and falls through to the error at the
    // end; finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.btn_see_more_categories;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the ID; the result is cast to the declared type
      // without a check.
      IxsarenButton btnSeeMoreCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreCategories == null) {
        break missingId;
      }

      id = R.id.component_bookmark;
      RelativeLayout componentBookmark = ViewBindings.findChildViewById(rootView, id);
      if (componentBookmark == null) {
        break missingId;
      }

      id = R.id.component_edit_prof;
      RelativeLayout componentEditProf = ViewBindings.findChildViewById(rootView, id);
      if (componentEditProf == null) {
        break missingId;
      }

      id = R.id.component_lets_meet;
      RelativeLayout componentLetsMeet = ViewBindings.findChildViewById(rootView, id);
      if (componentLetsMeet == null) {
        break missingId;
      }

      id = R.id.component_menu;
      LinearLayout componentMenu = ViewBindings.findChildViewById(rootView, id);
      if (componentMenu == null) {
        break missingId;
      }

      id = R.id.component_msg;
      RelativeLayout componentMsg = ViewBindings.findChildViewById(rootView, id);
      if (componentMsg == null) {
        break missingId;
      }

      id = R.id.component_sayhi;
      RelativeLayout componentSayhi = ViewBindings.findChildViewById(rootView, id);
      if (componentSayhi == null) {
        break missingId;
      }

      id = R.id.component_text_info;
      LinearLayout componentTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (componentTextInfo == null) {
        break missingId;
      }

      id = R.id.flexbox_categories_list;
      FlexboxLayout flexboxCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (flexboxCategoriesList == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root itself fills headerComplete, so it is taken by casting rootView instead of by
      // lookup and can never be reported missing; headerComplete and the stored root end up as the
      // same object.
      RelativeLayout headerComplete = (RelativeLayout) rootView;

      id = R.id.header_text_image;
      LinearLayout headerTextImage = ViewBindings.findChildViewById(rootView, id);
      if (headerTextImage == null) {
        break missingId;
      }

      id = R.id.image_block_lets_meet;
      RelativeLayout imageBlockLetsMeet = ViewBindings.findChildViewById(rootView, id);
      if (imageBlockLetsMeet == null) {
        break missingId;
      }

      id = R.id.image_bookmark;
      ImageView imageBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imageBookmark == null) {
        break missingId;
      }

      id = R.id.image_edit_prof;
      ImageView imageEditProf = ViewBindings.findChildViewById(rootView, id);
      if (imageEditProf == null) {
        break missingId;
      }

      id = R.id.image_lets_meet;
      ImageView imageLetsMeet = ViewBindings.findChildViewById(rootView, id);
      if (imageLetsMeet == null) {
        break missingId;
      }

      id = R.id.image_lets_meet_reddot;
      ImageView imageLetsMeetReddot = ViewBindings.findChildViewById(rootView, id);
      if (imageLetsMeetReddot == null) {
        break missingId;
      }

      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.image_prof;
      ImageView imageProf = ViewBindings.findChildViewById(rootView, id);
      if (imageProf == null) {
        break missingId;
      }

      id = R.id.image_sayhi;
      ImageView imageSayhi = ViewBindings.findChildViewById(rootView, id);
      if (imageSayhi == null) {
        break missingId;
      }

      // For instance, if the layout lacks iv_medal, id is left as R.id.iv_medal and the lookups
      // below never run. The exception then names iv_medal even if later IDs are missing too.
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ll_leaderboard_component;
      LinearLayout llLeaderboardComponent = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderboardComponent == null) {
        break missingId;
      }

      id = R.id.rl_image_speaker;
      RelativeLayout rlImageSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSpeaker == null) {
        break missingId;
      }

      id = R.id.rl_prof;
      RelativeLayout rlProf = ViewBindings.findChildViewById(rootView, id);
      if (rlProf == null) {
        break missingId;
      }

      id = R.id.text_bookmark;
      TextView textBookmark = ViewBindings.findChildViewById(rootView, id);
      if (textBookmark == null) {
        break missingId;
      }

      id = R.id.text_field;
      TextView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.text_jobtitle;
      TextView textJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (textJobtitle == null) {
        break missingId;
      }

      id = R.id.text_lets_meet;
      TextView textLetsMeet = ViewBindings.findChildViewById(rootView, id);
      if (textLetsMeet == null) {
        break missingId;
      }

      id = R.id.text_loc;
      TextView textLoc = ViewBindings.findChildViewById(rootView, id);
      if (textLoc == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sayhi;
      TextView textSayhi = ViewBindings.findChildViewById(rootView, id);
      if (textSayhi == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_pts;
      TextView tvLeaderboardPts = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardPts == null) {
        break missingId;
      }

      id = R.id.tv_speaker_label;
      TextView tvSpeakerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; rootView is cast
      // again here, matching the earlier cast for headerComplete.
      return new ActivityNewDetailHeaderBinding((RelativeLayout) rootView, btnSeeMoreCategories,
          componentBookmark, componentEditProf, componentLetsMeet, componentMenu, componentMsg,
          componentSayhi, componentTextInfo, flexboxCategoriesList, header, headerComplete,
          headerTextImage, imageBlockLetsMeet, imageBookmark, imageEditProf, imageLetsMeet,
          imageLetsMeetReddot, imageMsg, imageProf, imageSayhi, ivMedal, llLeaderboardComponent,
          rlImageSpeaker, rlProf, textBookmark, textField, textJobtitle, textLetsMeet, textLoc,
          textMsg, textName, textSayhi, tvLeaderboardPts, tvSpeakerLabel);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so the message
    // names the view; a failed text_name lookup gives a message ending in id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound object is ever returned: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
