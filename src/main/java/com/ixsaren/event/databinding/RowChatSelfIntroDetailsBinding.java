/*
 * Turns the row_chat_self_intro_details layout into one object that holds a typed reference to its
 * root RelativeLayout and to 29 child views, so callers reach each view through a field instead of
 * by id. Both inflate methods inflate the layout and hand the root to bind. bind looks up every
 * required id in a fixed order and builds the instance through the private constructor. If any
 * lookup returns null, bind stops at that id and throws a NullPointerException naming it, so a
 * returned binding always has every field filled. Instances hold no other state, and all their
 * fields are final.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class RowChatSelfIntroDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept as a RelativeLayout because bind casts the root to that
   * type; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is set once by the constructor from a view that bind found
   * under the root, so none is null on a built binding and each keeps pointing to the same view
   * for the binding's life.
   */
  @NonNull
  public final RelativeLayout amNotRankedBanner;

  @NonNull
  public final RelativeLayout amRankedBanner;

  /**
   * Typed as EmojiAppCompatTextView rather than TextView, so the view at R.id.answer must be that
   * class or a subclass; the same holds for subAnswer.
   */
  @NonNull
  public final EmojiAppCompatTextView answer;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final IxsarenButton btnJoinTheContest;

  @NonNull
  public final IxsarenButton btnShareMyAchievement;

  @NonNull
  public final IxsarenButton btnShareMyIcebreaker;

  @NonNull
  public final IxsarenButton btnViewProfile;

  @NonNull
  public final FlexboxLayout interactionsList;

  @NonNull
  public final RelativeLayout joinTheContestBanner;

  @NonNull
  public final LinearLayout llBanners;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RelativeLayout rlAmNotRankedBannerContent;

  @NonNull
  public final RelativeLayout rlAmRankedBannerContent;

  @NonNull
  public final RelativeLayout rlJoinTheContestBannerContent;

  @NonNull
  public final TextView selfIntroContent;

  @NonNull
  public final ImageView selfIntroEmptyUIComponent;

  @NonNull
  public final TextView selfIntroName;

  @NonNull
  public final EmojiAppCompatTextView subAnswer;

  @NonNull
  public final TextView subQuestion;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvAmNotRankedBannerDesc;

  @NonNull
  public final TextView tvAmRankedBannerTitle;

  @NonNull
  public final TextView tvJoinTheContestBannerTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IxsarenLabel wlTopTenTag;

  /**
   * Private, so bind is the only way to build an instance; it receives views that were already
   * found and only stores them, doing no lookups or checks of its own.
   */
  private RowChatSelfIntroDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amNotRankedBanner, @NonNull RelativeLayout amRankedBanner,
      @NonNull EmojiAppCompatTextView answer, @NonNull TextView answerTitle,
      @NonNull IxsarenButton btnJoinTheContest, @NonNull IxsarenButton btnShareMyAchievement,
      @NonNull IxsarenButton btnShareMyIcebreaker, @NonNull IxsarenButton btnViewProfile,
      @NonNull FlexboxLayout interactionsList, @NonNull RelativeLayout joinTheContestBanner,
      @NonNull LinearLayout llBanners, @NonNull ImageView profileImage,
      @NonNull TextView question, @NonNull TextView questionTitle,
      @NonNull RelativeLayout rlAmNotRankedBannerContent,
      @NonNull RelativeLayout rlAmRankedBannerContent,
      @NonNull RelativeLayout rlJoinTheContestBannerContent, @NonNull TextView selfIntroContent,
      @NonNull ImageView selfIntroEmptyUIComponent, @NonNull TextView selfIntroName,
      @NonNull EmojiAppCompatTextView subAnswer, @NonNull TextView subQuestion,
      @NonNull TextView tvAff, @NonNull TextView tvAmNotRankedBannerDesc,
      @NonNull TextView tvAmRankedBannerTitle, @NonNull TextView tvJoinTheContestBannerTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvTitle, @NonNull IxsarenLabel wlTopTenTag) {
    this.rootView = rootView;
    this.amNotRankedBanner = amNotRankedBanner;
    this.amRankedBanner = amRankedBanner;
    this.answer = answer;
    this.answerTitle = answerTitle;
    this.btnJoinTheContest = btnJoinTheContest;
    this.btnShareMyAchievement = btnShareMyAchievement;
    this.btnShareMyIcebreaker = btnShareMyIcebreaker;
    this.btnViewProfile = btnViewProfile;
    this.interactionsList = interactionsList;
    this.joinTheContestBanner = joinTheContestBanner;
    this.llBanners = llBanners;
    this.profileImage = profileImage;
    this.question = question;
    this.questionTitle = questionTitle;
    this.rlAmNotRankedBannerContent = rlAmNotRankedBannerContent;
    this.rlAmRankedBannerContent = rlAmRankedBannerContent;
    this.rlJoinTheContestBannerContent = rlJoinTheContestBannerContent;
    this.selfIntroContent = selfIntroContent;
    this.selfIntroEmptyUIComponent = selfIntroEmptyUIComponent;
    this.selfIntroName = selfIntroName;
    this.subAnswer = subAnswer;
    this.subQuestion = subQuestion;
    this.tvAff = tvAff;
    this.tvAmNotRankedBannerDesc = tvAmNotRankedBannerDesc;
    this.tvAmRankedBannerTitle = tvAmRankedBannerTitle;
    this.tvJoinTheContestBannerTitle = tvJoinTheContestBannerTitle;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.wlTopTenTag = wlTopTenTag;
  }

  /**
   * Returns the stored RelativeLayout reference itself, with the return type narrowed from View so
   * callers need no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent the inflater cannot build LayoutParams
   * for the root from its layout attributes, so the three-argument form is the one to use when the
   * future parent is known.
   */
  @NonNull
  public static RowChatSelfIntroDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and only affects how LayoutParams are built.
   */
  @NonNull
  public static RowChatSelfIntroDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return the parent
    // instead of the layout root, and bind needs the root itself. The parent is still passed so
    // the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.row_chat_self_intro_details, parent, false);
    // Attaching here, after inflation, puts the row into the parent just as the inflater would,
    // while root still refers to the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose top is a RelativeLayout containing all the listed ids, so it also works
   * on a row view that was inflated directly through LayoutInflater.
   */
  @NonNull
  public static RowChatSelfIntroDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id that failed; the code after the block runs only
    // through such a break.
    missingId: {
      id = R.id.am_not_ranked_banner;
      // findChildViewById returns the view cast to the declared type; if a view with this id
      // exists but is of another class, the assignment throws ClassCastException rather than
      // reaching the null check.
      RelativeLayout amNotRankedBanner = ViewBindings.findChildViewById(rootView, id);
      if (amNotRankedBanner == null) {
        break missingId;
      }

      id = R.id.am_ranked_banner;
      RelativeLayout amRankedBanner = ViewBindings.findChildViewById(rootView, id);
      if (amRankedBanner == null) {
        break missingId;
      }

      id = R.id.answer;
      EmojiAppCompatTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_title;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.btn_join_the_contest;
      IxsarenButton btnJoinTheContest = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTheContest == null) {
        break missingId;
      }

      id = R.id.btn_share_my_achievement;
      IxsarenButton btnShareMyAchievement = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMyAchievement == null) {
        break missingId;
      }

      id = R.id.btn_share_my_icebreaker;
      IxsarenButton btnShareMyIcebreaker = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMyIcebreaker == null) {
        break missingId;
      }

      // Lookup order decides which id the error names: if both btn_view_profile and tv_title were
      // absent, the message would name btn_view_profile, because its check comes first and breaks
      // out before tv_title is tried.
      id = R.id.btn_view_profile;
      IxsarenButton btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.interactions_list;
      FlexboxLayout interactionsList = ViewBindings.findChildViewById(rootView, id);
      if (interactionsList == null) {
        break missingId;
      }

      id = R.id.join_the_contest_banner;
      RelativeLayout joinTheContestBanner = ViewBindings.findChildViewById(rootView, id);
      if (joinTheContestBanner == null) {
        break missingId;
      }

      id = R.id.ll_banners;
      LinearLayout llBanners = ViewBindings.findChildViewById(rootView, id);
      if (llBanners == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rl_am_not_ranked_banner_content;
      RelativeLayout rlAmNotRankedBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAmNotRankedBannerContent == null) {
        break missingId;
      }

      id = R.id.rl_am_ranked_banner_content;
      RelativeLayout rlAmRankedBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlAmRankedBannerContent == null) {
        break missingId;
      }

      id = R.id.rl_join_the_contest_banner_content;
      RelativeLayout rlJoinTheContestBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinTheContestBannerContent == null) {
        break missingId;
      }

      id = R.id.self_intro_content;
      TextView selfIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroContent == null) {
        break missingId;
      }

      id = R.id.self_intro_empty_UI_component;
      ImageView selfIntroEmptyUIComponent = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroEmptyUIComponent == null) {
        break missingId;
      }

      id = R.id.self_intro_name;
      TextView selfIntroName = ViewBindings.findChildViewById(rootView, id);
      if (selfIntroName == null) {
        break missingId;
      }

      id = R.id.sub_answer;
      EmojiAppCompatTextView subAnswer = ViewBindings.findChildViewById(rootView, id);
      if (subAnswer == null) {
        break missingId;
      }

      id = R.id.sub_question;
      TextView subQuestion = ViewBindings.findChildViewById(rootView, id);
      if (subQuestion == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_am_not_ranked_banner_desc;
      TextView tvAmNotRankedBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmNotRankedBannerDesc == null) {
        break missingId;
      }

      id = R.id.tv_am_ranked_banner_title;
      TextView tvAmRankedBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmRankedBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_the_contest_banner_title;
      TextView tvJoinTheContestBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTheContestBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every earlier check passed.
      id = R.id.wl_top_ten_tag;
      IxsarenLabel wlTopTenTag = ViewBindings.findChildViewById(rootView, id);
      if (wlTopTenTag == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; a root of another type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new RowChatSelfIntroDetailsBinding((RelativeLayout) rootView, amNotRankedBanner,
          amRankedBanner, answer, answerTitle, btnJoinTheContest, btnShareMyAchievement,
          btnShareMyIcebreaker, btnViewProfile, interactionsList, joinTheContestBanner, llBanners,
          profileImage, question, questionTitle, rlAmNotRankedBannerContent,
          rlAmRankedBannerContent, rlJoinTheContestBannerContent, selfIntroContent,
          selfIntroEmptyUIComponent, selfIntroName, subAnswer, subQuestion, tvAff,
          tvAmNotRankedBannerDesc, tvAmRankedBannerTitle, tvJoinTheContestBannerTitle, tvLocation,
          tvTitle, wlTopTenTag);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name, such as one ending in id/answer, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding; the
    // message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
