/*
 * Binds the views of the poll form layout to typed, final fields so callers can reach them without
 * repeated id lookups. Instances come only from the static methods. inflate turns the layout
 * resource into a view tree, then bind searches that tree for each required id and passes the
 * found views to the private constructor. If any required view is absent, bind throws instead of
 * returning a partly filled object, so every public field of a returned instance is non-null. The
 * root is a NestedScrollView and is exposed both through getRoot and through the svMain field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * Holds one reference per required view. The object cannot change after construction, because
 * every field is final and the constructor assigns each one exactly once.
 */
public final class FragmentAddPollFormBinding implements ViewBinding {
  /**
   * The scroll view at the top of the inflated tree. bind passes the same object here and as
   * svMain, so both refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under the root by the id bt_cancel and typed as the project's button class. The view
   * with that id must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final IxsarenButton btCancel;

  @NonNull
  public final IxsarenButton btSubmit;

  @NonNull
  public final CheckBox cbAdvancedSetting;

  @NonNull
  public final CheckBox cbAnonymous;

  /**
   * The days, hours and minutes fields are looked up separately, and bind checks each one. A
   * layout holding only some of the three cannot be bound.
   */
  @NonNull
  public final AutoCompleteTextView etDaysBeforeSession;

  @NonNull
  public final AutoCompleteTextView etHoursBeforeSession;

  @NonNull
  public final AutoCompleteTextView etMinutesBeforeSession;

  @NonNull
  public final AutoCompleteTextView etPollQuestion;

  /**
   * The container views are typed as LinearLayout. bind assigns each found view straight to this
   * type, so the layout must use LinearLayout or a subclass for these ids.
   */
  @NonNull
  public final LinearLayout llAdvancedSettings;

  @NonNull
  public final LinearLayout llAnonymous;

  @NonNull
  public final LinearLayout llAnswerOptions;

  @NonNull
  public final LinearLayout llGeneralPollInfo;

  @NonNull
  public final LinearLayout llIsSessionPoll;

  @NonNull
  public final LinearLayout llOpenBeforeSession;

  @NonNull
  public final LinearLayout llOpenTime;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final LinearLayout llPromptGrayBackground;

  @NonNull
  public final LinearLayout llResultVisibility;

  @NonNull
  public final LinearLayout llSessionPollInfo;

  /**
   * The field name follows the id particpants_label as spelled. The name itself does not drive the
   * lookup: bind reads R.id.particpants_label, so a change to the layout id must also be made
   * there.
   */
  @NonNull
  public final TextView particpantsLabel;

  @NonNull
  public final RadioButton rbEveryoneAnswered;

  @NonNull
  public final RadioButton rbEveryoneAnsweredClose;

  @NonNull
  public final RadioButton rbIsSessionNo;

  @NonNull
  public final RadioButton rbIsSessionYes;

  @NonNull
  public final RadioButton rbOpenBeforeSession;

  @NonNull
  public final RadioButton rbOpenLater;

  @NonNull
  public final RadioButton rbOpenNow;

  @NonNull
  public final RadioButton rbOrganizers;

  @NonNull
  public final RadioButton rbPromptUserNo;

  @NonNull
  public final RadioButton rbPromptUserYes;

  /**
   * The RadioGroup fields are bound separately from the RadioButtons. Nothing here checks which
   * group a given button sits in.
   */
  @NonNull
  public final RadioGroup rgIsSessionPoll;

  @NonNull
  public final RadioGroup rgOpenTime;

  @NonNull
  public final RadioGroup rgPromptUser;

  @NonNull
  public final RadioGroup rgResultVisibility;

  /**
   * No adapter or layout manager is set in this class, so both RecyclerView fields are bare views
   * until the caller configures them.
   */
  @NonNull
  public final RecyclerView rvParticpants;

  @NonNull
  public final RecyclerView rvPollAnswerOptions;

  @NonNull
  public final TextView selectSessionDateLabel;

  @NonNull
  public final TextView selectSessionLabel;

  /**
   * The spinners are bound without adapters. Items and selection listeners are left to the caller.
   */
  @NonNull
  public final Spinner spPollQuestionType;

  @NonNull
  public final Spinner spSession;

  @NonNull
  public final Spinner spSessionDate;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so svMain and getRoot()
   * return the same object.
   */
  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvAddOptionBtn;

  /**
   * Bound like any other TextView, as are the other ...Validation text views. Nothing in this
   * class sets their text or visibility.
   */
  @NonNull
  public final TextView tvDaysBeforeSessionValidation;

  @NonNull
  public final TextView tvDuplicateAnswerOptionValidation;

  @NonNull
  public final TextView tvHoursBeforeSessionValidation;

  @NonNull
  public final TextView tvMinutesBeforeSessionValidation;

  /**
   * tv_open_date and tv_open_time are plain TextViews, not input fields. This class never writes
   * to them.
   */
  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvParticipantsValidation;

  @NonNull
  public final TextView tvQuestionValidation;

  @NonNull
  public final TextView tvSessionDateValidation;

  @NonNull
  public final TextView tvSessionValidation;

  @NonNull
  public final TextView tvTimeInPastValidation;

  /**
   * Declared with the plain View type, so a widget of any class with id v_separator satisfies the
   * lookup.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Private, so instances come only from bind, which has already rejected null views. The
   * parameter order must match the call in bind position for position. Many neighbouring
   * parameters share a type, such as the runs of TextView, LinearLayout and RadioButton
   * parameters, so a swapped pair would still compile and bind the wrong view to a field.
   */
  private FragmentAddPollFormBinding(@NonNull NestedScrollView rootView, @NonNull IxsarenButton btCancel,
      @NonNull IxsarenButton btSubmit, @NonNull CheckBox cbAdvancedSetting,
      @NonNull CheckBox cbAnonymous, @NonNull AutoCompleteTextView etDaysBeforeSession,
      @NonNull AutoCompleteTextView etHoursBeforeSession,
      @NonNull AutoCompleteTextView etMinutesBeforeSession,
      @NonNull AutoCompleteTextView etPollQuestion, @NonNull LinearLayout llAdvancedSettings,
      @NonNull LinearLayout llAnonymous, @NonNull LinearLayout llAnswerOptions,
      @NonNull LinearLayout llGeneralPollInfo, @NonNull LinearLayout llIsSessionPoll,
      @NonNull LinearLayout llOpenBeforeSession, @NonNull LinearLayout llOpenTime,
      @NonNull LinearLayout llPrompt, @NonNull LinearLayout llPromptGrayBackground,
      @NonNull LinearLayout llResultVisibility, @NonNull LinearLayout llSessionPollInfo,
      @NonNull TextView particpantsLabel, @NonNull RadioButton rbEveryoneAnswered,
      @NonNull RadioButton rbEveryoneAnsweredClose, @NonNull RadioButton rbIsSessionNo,
      @NonNull RadioButton rbIsSessionYes, @NonNull RadioButton rbOpenBeforeSession,
      @NonNull RadioButton rbOpenLater, @NonNull RadioButton rbOpenNow,
      @NonNull RadioButton rbOrganizers, @NonNull RadioButton rbPromptUserNo,
      @NonNull RadioButton rbPromptUserYes, @NonNull RadioGroup rgIsSessionPoll,
      @NonNull RadioGroup rgOpenTime, @NonNull RadioGroup rgPromptUser,
      @NonNull RadioGroup rgResultVisibility, @NonNull RecyclerView rvParticpants,
      @NonNull RecyclerView rvPollAnswerOptions, @NonNull TextView selectSessionDateLabel,
      @NonNull TextView selectSessionLabel, @NonNull Spinner spPollQuestionType,
      @NonNull Spinner spSession, @NonNull Spinner spSessionDate,
      @NonNull NestedScrollView svMain, @NonNull TextView tvAddOptionBtn,
      @NonNull TextView tvDaysBeforeSessionValidation,
      @NonNull TextView tvDuplicateAnswerOptionValidation,
      @NonNull TextView tvHoursBeforeSessionValidation,
      @NonNull TextView tvMinutesBeforeSessionValidation, @NonNull TextView tvOpenDate,
      @NonNull TextView tvOpenTime, @NonNull TextView tvParticipantsValidation,
      @NonNull TextView tvQuestionValidation, @NonNull TextView tvSessionDateValidation,
      @NonNull TextView tvSessionValidation, @NonNull TextView tvTimeInPastValidation,
      @NonNull View vSeparator) {
    // Plain stores only. The constructor does no checks of its own and relies on bind for the
    // non-null guarantee.
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.cbAdvancedSetting = cbAdvancedSetting;
    this.cbAnonymous = cbAnonymous;
    this.etDaysBeforeSession = etDaysBeforeSession;
    this.etHoursBeforeSession = etHoursBeforeSession;
    this.etMinutesBeforeSession = etMinutesBeforeSession;
    this.etPollQuestion = etPollQuestion;
    this.llAdvancedSettings = llAdvancedSettings;
    this.llAnonymous = llAnonymous;
    this.llAnswerOptions = llAnswerOptions;
    this.llGeneralPollInfo = llGeneralPollInfo;
    this.llIsSessionPoll = llIsSessionPoll;
    this.llOpenBeforeSession = llOpenBeforeSession;
    this.llOpenTime = llOpenTime;
    this.llPrompt = llPrompt;
    this.llPromptGrayBackground = llPromptGrayBackground;
    this.llResultVisibility = llResultVisibility;
    this.llSessionPollInfo = llSessionPollInfo;
    this.particpantsLabel = particpantsLabel;
    this.rbEveryoneAnswered = rbEveryoneAnswered;
    this.rbEveryoneAnsweredClose = rbEveryoneAnsweredClose;
    this.rbIsSessionNo = rbIsSessionNo;
    this.rbIsSessionYes = rbIsSessionYes;
    this.rbOpenBeforeSession = rbOpenBeforeSession;
    this.rbOpenLater = rbOpenLater;
    this.rbOpenNow = rbOpenNow;
    this.rbOrganizers = rbOrganizers;
    this.rbPromptUserNo = rbPromptUserNo;
    this.rbPromptUserYes = rbPromptUserYes;
    this.rgIsSessionPoll = rgIsSessionPoll;
    this.rgOpenTime = rgOpenTime;
    this.rgPromptUser = rgPromptUser;
    this.rgResultVisibility = rgResultVisibility;
    this.rvParticpants = rvParticpants;
    this.rvPollAnswerOptions = rvPollAnswerOptions;
    this.selectSessionDateLabel = selectSessionDateLabel;
    this.selectSessionLabel = selectSessionLabel;
    this.spPollQuestionType = spPollQuestionType;
    this.spSession = spSession;
    this.spSessionDate = spSessionDate;
    // Receives the same object as rootView, because bind passes the root for both parameters.
    this.svMain = svMain;
    this.tvAddOptionBtn = tvAddOptionBtn;
    this.tvDaysBeforeSessionValidation = tvDaysBeforeSessionValidation;
    this.tvDuplicateAnswerOptionValidation = tvDuplicateAnswerOptionValidation;
    this.tvHoursBeforeSessionValidation = tvHoursBeforeSessionValidation;
    this.tvMinutesBeforeSessionValidation = tvMinutesBeforeSessionValidation;
    this.tvOpenDate = tvOpenDate;
    this.tvOpenTime = tvOpenTime;
    this.tvParticipantsValidation = tvParticipantsValidation;
    this.tvQuestionValidation = tvQuestionValidation;
    this.tvSessionDateValidation = tvSessionDateValidation;
    this.tvSessionValidation = tvSessionValidation;
    this.tvTimeInPastValidation = tvTimeInPastValidation;
    this.vSeparator = vSeparator;
  }

  /**
   * Returns NestedScrollView rather than View, narrowing the ViewBinding return type so callers
   * can use scroll methods without a cast. The value is exactly the root bind was given.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes in the XML are not resolved against
   * any container. Delegates to the three-argument form with attachToParent false.
   */
  @NonNull
  public static FragmentAddPollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the layout's
   * attributes. When attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentAddPollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment, when requested, is done separately
    // below so it happens in one known place before binding.
    View root = inflater.inflate(R.layout.fragment_add_poll_form, parent, false);
    // Attaching comes before bind. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the id lookups, and a binding is returned only if every required view
    // exists.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView containing every required id, not only
   * one produced by inflate; for example, a view a fragment already holds. A root of another type
   * causes a ClassCastException, but only after all lookups placed before the svMain step have
   * succeeded.
   */
  @NonNull
  public static FragmentAddPollFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block is a single exit for every failure. Any break skips the constructor call
    // and lands on the error path, while success returns from inside the block.
    missingId: {
      // Lookups run in field order, so the first missing id in that order is the one reported. For
      // example, if both bt_submit and v_separator are absent, the exception names bt_submit, and
      // v_separator is never searched for.
      id = R.id.bt_cancel;
      // findChildViewById searches the views below the root for the id and returns null when none
      // matches. The result type comes from the variable it is assigned to, which is where a
      // mismatched widget class fails.
      IxsarenButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      IxsarenButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cb_advanced_setting;
      CheckBox cbAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.cb_anonymous;
      CheckBox cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      // Each of the three before-session inputs gets its own null check. A layout variant missing
      // one of them fails here even if the other two exist.
      id = R.id.et_days_before_session;
      AutoCompleteTextView etDaysBeforeSession = ViewBindings.findChildViewById(rootView, id);
      if (etDaysBeforeSession == null) {
        break missingId;
      }

      id = R.id.et_hours_before_session;
      AutoCompleteTextView etHoursBeforeSession = ViewBindings.findChildViewById(rootView, id);
      if (etHoursBeforeSession == null) {
        break missingId;
      }

      id = R.id.et_minutes_before_session;
      AutoCompleteTextView etMinutesBeforeSession = ViewBindings.findChildViewById(rootView, id);
      if (etMinutesBeforeSession == null) {
        break missingId;
      }

      id = R.id.et_poll_question;
      AutoCompleteTextView etPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etPollQuestion == null) {
        break missingId;
      }

      id = R.id.ll_advanced_settings;
      LinearLayout llAdvancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancedSettings == null) {
        break missingId;
      }

      id = R.id.ll_anonymous;
      LinearLayout llAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymous == null) {
        break missingId;
      }

      id = R.id.ll_answer_options;
      LinearLayout llAnswerOptions = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerOptions == null) {
        break missingId;
      }

      id = R.id.ll_general_poll_info;
      LinearLayout llGeneralPollInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralPollInfo == null) {
        break missingId;
      }

      id = R.id.ll_is_session_poll;
      LinearLayout llIsSessionPoll = ViewBindings.findChildViewById(rootView, id);
      if (llIsSessionPoll == null) {
        break missingId;
      }

      id = R.id.ll_open_before_session;
      LinearLayout llOpenBeforeSession = ViewBindings.findChildViewById(rootView, id);
      if (llOpenBeforeSession == null) {
        break missingId;
      }

      id = R.id.ll_open_time;
      LinearLayout llOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTime == null) {
        break missingId;
      }

      id = R.id.ll_prompt;
      LinearLayout llPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llPrompt == null) {
        break missingId;
      }

      id = R.id.ll_prompt_gray_background;
      LinearLayout llPromptGrayBackground = ViewBindings.findChildViewById(rootView, id);
      if (llPromptGrayBackground == null) {
        break missingId;
      }

      id = R.id.ll_result_visibility;
      LinearLayout llResultVisibility = ViewBindings.findChildViewById(rootView, id);
      if (llResultVisibility == null) {
        break missingId;
      }

      id = R.id.ll_session_poll_info;
      LinearLayout llSessionPollInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSessionPollInfo == null) {
        break missingId;
      }

      id = R.id.particpants_label;
      TextView particpantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (particpantsLabel == null) {
        break missingId;
      }

      // The RadioButtons are found independently of their RadioGroups. Each must exist somewhere
      // under the root, whichever group holds it.
      id = R.id.rb_everyone_answered;
      RadioButton rbEveryoneAnswered = ViewBindings.findChildViewById(rootView, id);
      if (rbEveryoneAnswered == null) {
        break missingId;
      }

      id = R.id.rb_everyone_answered_close;
      RadioButton rbEveryoneAnsweredClose = ViewBindings.findChildViewById(rootView, id);
      if (rbEveryoneAnsweredClose == null) {
        break missingId;
      }

      id = R.id.rb_is_session_no;
      RadioButton rbIsSessionNo = ViewBindings.findChildViewById(rootView, id);
      if (rbIsSessionNo == null) {
        break missingId;
      }

      id = R.id.rb_is_session_yes;
      RadioButton rbIsSessionYes = ViewBindings.findChildViewById(rootView, id);
      if (rbIsSessionYes == null) {
        break missingId;
      }

      id = R.id.rb_open_before_session;
      RadioButton rbOpenBeforeSession = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenBeforeSession == null) {
        break missingId;
      }

      id = R.id.rb_open_later;
      RadioButton rbOpenLater = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenLater == null) {
        break missingId;
      }

      id = R.id.rb_open_now;
      RadioButton rbOpenNow = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenNow == null) {
        break missingId;
      }

      id = R.id.rb_organizers;
      RadioButton rbOrganizers = ViewBindings.findChildViewById(rootView, id);
      if (rbOrganizers == null) {
        break missingId;
      }

      id = R.id.rb_prompt_user_no;
      RadioButton rbPromptUserNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPromptUserNo == null) {
        break missingId;
      }

      id = R.id.rb_prompt_user_yes;
      RadioButton rbPromptUserYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPromptUserYes == null) {
        break missingId;
      }

      id = R.id.rg_is_session_poll;
      RadioGroup rgIsSessionPoll = ViewBindings.findChildViewById(rootView, id);
      if (rgIsSessionPoll == null) {
        break missingId;
      }

      id = R.id.rg_open_time;
      RadioGroup rgOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (rgOpenTime == null) {
        break missingId;
      }

      id = R.id.rg_prompt_user;
      RadioGroup rgPromptUser = ViewBindings.findChildViewById(rootView, id);
      if (rgPromptUser == null) {
        break missingId;
      }

      id = R.id.rg_result_visibility;
      RadioGroup rgResultVisibility = ViewBindings.findChildViewById(rootView, id);
      if (rgResultVisibility == null) {
        break missingId;
      }

      // Uses the id spelled rv_particpants. A layout id spelled differently would make this lookup
      // return null and end binding with that id in the message.
      id = R.id.rv_particpants;
      RecyclerView rvParticpants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticpants == null) {
        break missingId;
      }

      id = R.id.rv_poll_answer_options;
      RecyclerView rvPollAnswerOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPollAnswerOptions == null) {
        break missingId;
      }

      id = R.id.select_session_date_label;
      TextView selectSessionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSessionDateLabel == null) {
        break missingId;
      }

      id = R.id.select_session_label;
      TextView selectSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectSessionLabel == null) {
        break missingId;
      }

      id = R.id.sp_poll_question_type;
      Spinner spPollQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (spPollQuestionType == null) {
        break missingId;
      }

      id = R.id.sp_session;
      Spinner spSession = ViewBindings.findChildViewById(rootView, id);
      if (spSession == null) {
        break missingId;
      }

      id = R.id.sp_session_date;
      Spinner spSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (spSessionDate == null) {
        break missingId;
      }

      // No lookup here: the root itself fills svMain, so this step never takes the missing-view
      // path. It throws ClassCastException if the root is another type, and that is only detected
      // after the spinner lookups above have succeeded.
      NestedScrollView svMain = (NestedScrollView) rootView;

      id = R.id.tv_add_option_btn;
      TextView tvAddOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOptionBtn == null) {
        break missingId;
      }

      id = R.id.tv_days_before_session_validation;
      TextView tvDaysBeforeSessionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysBeforeSessionValidation == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_answer_option_validation;
      TextView tvDuplicateAnswerOptionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateAnswerOptionValidation == null) {
        break missingId;
      }

      id = R.id.tv_hours_before_session_validation;
      TextView tvHoursBeforeSessionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursBeforeSessionValidation == null) {
        break missingId;
      }

      id = R.id.tv_minutes_before_session_validation;
      TextView tvMinutesBeforeSessionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesBeforeSessionValidation == null) {
        break missingId;
      }

      id = R.id.tv_open_date;
      TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_participants_validation;
      TextView tvParticipantsValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsValidation == null) {
        break missingId;
      }

      id = R.id.tv_question_validation;
      TextView tvQuestionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionValidation == null) {
        break missingId;
      }

      id = R.id.tv_session_date_validation;
      TextView tvSessionDateValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDateValidation == null) {
        break missingId;
      }

      id = R.id.tv_session_validation;
      TextView tvSessionValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionValidation == null) {
        break missingId;
      }

      id = R.id.tv_time_in_past_validation;
      TextView tvTimeInPastValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInPastValidation == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call means every id above resolved to a non-null
      // view.
      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. The argument order mirrors the
      // constructor, which in turn mirrors the field order.
      return new FragmentAddPollFormBinding((NestedScrollView) rootView, btCancel, btSubmit,
          cbAdvancedSetting, cbAnonymous, etDaysBeforeSession, etHoursBeforeSession,
          etMinutesBeforeSession, etPollQuestion, llAdvancedSettings, llAnonymous, llAnswerOptions,
          llGeneralPollInfo, llIsSessionPoll, llOpenBeforeSession, llOpenTime, llPrompt,
          llPromptGrayBackground, llResultVisibility, llSessionPollInfo, particpantsLabel,
          rbEveryoneAnswered, rbEveryoneAnsweredClose, rbIsSessionNo, rbIsSessionYes,
          rbOpenBeforeSession, rbOpenLater, rbOpenNow, rbOrganizers, rbPromptUserNo,
          rbPromptUserYes, rgIsSessionPoll, rgOpenTime, rgPromptUser, rgResultVisibility,
          rvParticpants, rvPollAnswerOptions, selectSessionDateLabel, selectSessionLabel,
          spPollQuestionType, spSession, spSessionDate, svMain, tvAddOptionBtn,
          tvDaysBeforeSessionValidation, tvDuplicateAnswerOptionValidation,
          tvHoursBeforeSessionValidation, tvMinutesBeforeSessionValidation, tvOpenDate, tvOpenTime,
          tvParticipantsValidation, tvQuestionValidation, tvSessionDateValidation,
          tvSessionValidation, tvTimeInPastValidation, vSeparator);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName gives the full resource name, of the form
    // package:id/entry, so the message names the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the non-null result contract of bind and both
    // inflate methods. A caller that wants to tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
