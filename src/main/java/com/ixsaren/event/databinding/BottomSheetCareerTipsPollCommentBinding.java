/*
 * Binds the views of the bottom_sheet_career_tips_poll_comment layout to typed final fields, so
 * callers reach each child without their own findViewById calls. Callers get an instance from one
 * of the inflate methods, which build the view tree and hand its root to bind. They can also call
 * bind directly on a root they already hold. bind looks up every required child by ID and stops at
 * the first one it cannot find, reporting that ID by name in a NullPointerException, so an
 * instance only exists with every field set. The root must be a RelativeLayout, because bind casts
 * it and also exposes it as rlRoot.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBoxGroup;

/**
 * Implements ViewBinding so generic code can take the root through getRoot; every field is final
 * and is assigned only by the private constructor, which only bind calls.
 */
public final class BottomSheetCareerTipsPollCommentBinding implements ViewBinding {
  /**
   * The inflated or supplied root view; it is private, and outside code reaches the same object
   * through getRoot or the public rlRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once constructed and named after its layout ID in camel
   * case, for example R.id.btn_post becomes btnPost; all of them are filled by bind.
   */
  @NonNull
  public final IxsarenButton btnPost;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final ConstraintLayout clJobSeekerHeader;

  @NonNull
  public final CardView cvButtons;

  /**
   * Typed as plain View, so bind accepts any view class found under R.id.draggable and checks only
   * that the ID exists.
   */
  @NonNull
  public final View draggable;

  @NonNull
  public final IxsarenInputText inputPollComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeaderIllustration;

  @NonNull
  public final ImageView ivJobHuntingBannerIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCareerChatPollSubtitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llJobHuntingBanner;

  @NonNull
  public final LinearLayout llJobHuntingBannerContent;

  @NonNull
  public final LinearLayout llQuestionBank;

  @NonNull
  public final LinearLayout llShareExperienceBanner;

  @NonNull
  public final LinearLayout llThanksTitle;

  @NonNull
  public final RelativeLayout rlQuestionBankLabel;

  /**
   * Not a separate child view: bind fills it with the root itself, so rlRoot and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlShareExperienceBanner;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvHeaderBody;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvJobHuntingBannerBody;

  @NonNull
  public final TextView tvJobHuntingBannerTitle;

  @NonNull
  public final TextView tvQuestionBankLabel;

  @NonNull
  public final TextView tvQuestionBankRequired;

  @NonNull
  public final TextView tvResponsesCount;

  @NonNull
  public final TextView tvSeparatorBullet;

  @NonNull
  public final TextView tvShareExperienceBannerBody;

  @NonNull
  public final TextView tvShareExperienceBannerLabel;

  @NonNull
  public final TextView tvShareExperienceBannerRequired;

  @NonNull
  public final TextView tvShareExperienceSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouVoted;

  /**
   * Plain View like draggable, so any view class carrying R.id.v_divider satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Shares the IxsarenButton type with btnPost, btnSkip and wbToggleQuestionBank, so these four
   * are told apart only by their IDs.
   */
  @NonNull
  public final IxsarenButton wbQuestionBankShuffle;

  @NonNull
  public final IxsarenButton wbToggleQuestionBank;

  @NonNull
  public final IxsarenRadioBoxGroup wrbgPoll;

  /**
   * Private, so instances come only from bind after all lookups succeed; it stores each argument
   * unchanged. The argument order in bind's final call must match this list exactly, because many
   * neighbouring parameters share a type and a swapped pair would still compile.
   */
  private BottomSheetCareerTipsPollCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnPost, @NonNull IxsarenButton btnSkip,
      @NonNull ConstraintLayout clJobSeekerHeader, @NonNull CardView cvButtons,
      @NonNull View draggable, @NonNull IxsarenInputText inputPollComment, @NonNull ImageView ivClose,
      @NonNull ImageView ivHeaderIllustration, @NonNull ImageView ivJobHuntingBannerIcon,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llCareerChatPollSubtitle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llJobHuntingBanner,
      @NonNull LinearLayout llJobHuntingBannerContent, @NonNull LinearLayout llQuestionBank,
      @NonNull LinearLayout llShareExperienceBanner, @NonNull LinearLayout llThanksTitle,
      @NonNull RelativeLayout rlQuestionBankLabel, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlShareExperienceBanner, @NonNull ScrollView svContent,
      @NonNull TextView tvHeaderBody, @NonNull TextView tvHeaderLabel,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvJobHuntingBannerBody,
      @NonNull TextView tvJobHuntingBannerTitle, @NonNull TextView tvQuestionBankLabel,
      @NonNull TextView tvQuestionBankRequired, @NonNull TextView tvResponsesCount,
      @NonNull TextView tvSeparatorBullet, @NonNull TextView tvShareExperienceBannerBody,
      @NonNull TextView tvShareExperienceBannerLabel,
      @NonNull TextView tvShareExperienceBannerRequired,
      @NonNull TextView tvShareExperienceSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvYouVoted, @NonNull View vDivider,
      @NonNull IxsarenButton wbQuestionBankShuffle, @NonNull IxsarenButton wbToggleQuestionBank,
      @NonNull IxsarenRadioBoxGroup wrbgPoll) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.btnSkip = btnSkip;
    this.clJobSeekerHeader = clJobSeekerHeader;
    this.cvButtons = cvButtons;
    this.draggable = draggable;
    this.inputPollComment = inputPollComment;
    this.ivClose = ivClose;
    this.ivHeaderIllustration = ivHeaderIllustration;
    this.ivJobHuntingBannerIcon = ivJobHuntingBannerIcon;
    this.llButtons = llButtons;
    this.llCareerChatPollSubtitle = llCareerChatPollSubtitle;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.llJobHuntingBanner = llJobHuntingBanner;
    this.llJobHuntingBannerContent = llJobHuntingBannerContent;
    this.llQuestionBank = llQuestionBank;
    this.llShareExperienceBanner = llShareExperienceBanner;
    this.llThanksTitle = llThanksTitle;
    this.rlQuestionBankLabel = rlQuestionBankLabel;
    this.rlRoot = rlRoot;
    this.rlShareExperienceBanner = rlShareExperienceBanner;
    this.svContent = svContent;
    this.tvHeaderBody = tvHeaderBody;
    this.tvHeaderLabel = tvHeaderLabel;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvJobHuntingBannerBody = tvJobHuntingBannerBody;
    this.tvJobHuntingBannerTitle = tvJobHuntingBannerTitle;
    this.tvQuestionBankLabel = tvQuestionBankLabel;
    this.tvQuestionBankRequired = tvQuestionBankRequired;
    this.tvResponsesCount = tvResponsesCount;
    this.tvSeparatorBullet = tvSeparatorBullet;
    this.tvShareExperienceBannerBody = tvShareExperienceBannerBody;
    this.tvShareExperienceBannerLabel = tvShareExperienceBannerLabel;
    this.tvShareExperienceBannerRequired = tvShareExperienceBannerRequired;
    this.tvShareExperienceSubtitle = tvShareExperienceSubtitle;
    this.tvTitle = tvTitle;
    this.tvYouVoted = tvYouVoted;
    this.vDivider = vDivider;
    this.wbQuestionBankShuffle = wbQuestionBankShuffle;
    this.wbToggleQuestionBank = wbToggleQuestionBank;
    this.wrbgPoll = wrbgPoll;
  }

  /**
   * Returns the stored root under its narrower RelativeLayout type, which the ViewBinding
   * interface allows as a covariant return; it is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetCareerTipsPollCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the only combination that works without a parent, since true
    // would reach parent.addView on a null reference.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCareerTipsPollCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent, if
    // given, only supplies layout parameters for the root, and with false the inflater returns the
    // inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_career_tips_poll_comment, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is missing the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere; it either returns a fully populated
   * binding or throws, and never returns null.
   */
  @NonNull
  public static BottomSheetCareerTipsPollCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    // The labeled block turns every failed lookup into a jump past the return to the shared error
    // code after the block. The block cannot be left any other way, because its last statement
    // returns.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. The
      // lookups run in a fixed order, and that order decides which ID is reported when several are
      // absent.
      id = R.id.btn_post;
      // findChildViewById returns whatever type the receiving variable asks for without checking
      // it, so a view of another class under this ID fails here with ClassCastException rather
      // than with the missing-ID error.
      IxsarenButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        // A null result means no view under the root carries this ID; break leaves the block with
        // id unchanged, so the error code can name it.
        break missingId;
      }

      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cl_job_seeker_header;
      ConstraintLayout clJobSeekerHeader = ViewBindings.findChildViewById(rootView, id);
      if (clJobSeekerHeader == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.draggable;
      // The target type is plain View, so any view class under this ID passes; only a missing ID
      // fails.
      View draggable = ViewBindings.findChildViewById(rootView, id);
      if (draggable == null) {
        break missingId;
      }

      id = R.id.input_poll_comment;
      IxsarenInputText inputPollComment = ViewBindings.findChildViewById(rootView, id);
      if (inputPollComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header_illustration;
      ImageView ivHeaderIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIllustration == null) {
        break missingId;
      }

      id = R.id.iv_job_hunting_banner_icon;
      ImageView ivJobHuntingBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJobHuntingBannerIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_career_chat_poll_subtitle;
      LinearLayout llCareerChatPollSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llCareerChatPollSubtitle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_job_hunting_banner;
      LinearLayout llJobHuntingBanner = ViewBindings.findChildViewById(rootView, id);
      if (llJobHuntingBanner == null) {
        break missingId;
      }

      id = R.id.ll_job_hunting_banner_content;
      LinearLayout llJobHuntingBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (llJobHuntingBannerContent == null) {
        break missingId;
      }

      id = R.id.ll_question_bank;
      LinearLayout llQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionBank == null) {
        break missingId;
      }

      id = R.id.ll_share_experience_banner;
      LinearLayout llShareExperienceBanner = ViewBindings.findChildViewById(rootView, id);
      if (llShareExperienceBanner == null) {
        break missingId;
      }

      id = R.id.ll_thanks_title;
      LinearLayout llThanksTitle = ViewBindings.findChildViewById(rootView, id);
      if (llThanksTitle == null) {
        break missingId;
      }

      id = R.id.rl_question_bank_label;
      RelativeLayout rlQuestionBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionBankLabel == null) {
        break missingId;
      }

      // rlRoot needs no lookup, because it is the root itself cast to RelativeLayout. The cast
      // runs only after every lookup above has succeeded, so if the root has the wrong type and an
      // earlier child is also missing, the missing-ID error is raised first. id is not changed
      // here and still names the last child found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Lookups resume after the cast; from here on, a break reports one of the remaining IDs,
      // assigned just before each search.
      id = R.id.rl_share_experience_banner;
      RelativeLayout rlShareExperienceBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlShareExperienceBanner == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_header_body;
      TextView tvHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBody == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_hunting_banner_body;
      TextView tvJobHuntingBannerBody = ViewBindings.findChildViewById(rootView, id);
      if (tvJobHuntingBannerBody == null) {
        break missingId;
      }

      id = R.id.tv_job_hunting_banner_title;
      TextView tvJobHuntingBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobHuntingBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_bank_label;
      TextView tvQuestionBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_bank_required;
      TextView tvQuestionBankRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBankRequired == null) {
        break missingId;
      }

      id = R.id.tv_responses_count;
      TextView tvResponsesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsesCount == null) {
        break missingId;
      }

      id = R.id.tv_separator_bullet;
      TextView tvSeparatorBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparatorBullet == null) {
        break missingId;
      }

      id = R.id.tv_share_experience_banner_body;
      TextView tvShareExperienceBannerBody = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperienceBannerBody == null) {
        break missingId;
      }

      id = R.id.tv_share_experience_banner_label;
      TextView tvShareExperienceBannerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperienceBannerLabel == null) {
        break missingId;
      }

      id = R.id.tv_share_experience_banner_required;
      TextView tvShareExperienceBannerRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperienceBannerRequired == null) {
        break missingId;
      }

      id = R.id.tv_share_experience_subtitle;
      TextView tvShareExperienceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExperienceSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_you_voted;
      TextView tvYouVoted = ViewBindings.findChildViewById(rootView, id);
      if (tvYouVoted == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Like draggable, this lookup checks only the ID, not the view class.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.wb_question_bank_shuffle;
      IxsarenButton wbQuestionBankShuffle = ViewBindings.findChildViewById(rootView, id);
      if (wbQuestionBankShuffle == null) {
        break missingId;
      }

      id = R.id.wb_toggle_question_bank;
      IxsarenButton wbToggleQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (wbToggleQuestionBank == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every required child was found and every
      // cast succeeded.
      id = R.id.wrbg_poll;
      IxsarenRadioBoxGroup wrbgPoll = ViewBindings.findChildViewById(rootView, id);
      if (wrbgPoll == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as rlRoot, and both refer to the
      // same object; the remaining arguments follow the constructor's parameter order one for one.
      return new BottomSheetCareerTipsPollCommentBinding((RelativeLayout) rootView, btnPost,
          btnSkip, clJobSeekerHeader, cvButtons, draggable, inputPollComment, ivClose,
          ivHeaderIllustration, ivJobHuntingBannerIcon, llButtons, llCareerChatPollSubtitle,
          llContainer, llContent, llHeader, llJobHuntingBanner, llJobHuntingBannerContent,
          llQuestionBank, llShareExperienceBanner, llThanksTitle, rlQuestionBankLabel, rlRoot,
          rlShareExperienceBanner, svContent, tvHeaderBody, tvHeaderLabel, tvHeaderTitle,
          tvJobHuntingBannerBody, tvJobHuntingBannerTitle, tvQuestionBankLabel,
          tvQuestionBankRequired, tvResponsesCount, tvSeparatorBullet, tvShareExperienceBannerBody,
          tvShareExperienceBannerLabel, tvShareExperienceBannerRequired, tvShareExperienceSubtitle,
          tvTitle, tvYouVoted, vDivider, wbQuestionBankShuffle, wbToggleQuestionBank, wrbgPoll);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in the form package:type/entry, so a missing tv_title yields a message ending in
    // id/tv_title instead of a bare integer. If the number has no resource entry, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means bind never yields a partly filled binding,
    // which keeps its @NonNull return and the non-null fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
