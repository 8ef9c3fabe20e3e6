package com.ixsaren.event.session_poll.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.lists.AddPollFormAnswerOptionAdapter
import com.ixsaren.event.session_poll.lists.AddPollFormAnswerOptionAdapterItem
import com.ixsaren.event.session_poll.lists.AddPollFormParticpantsAdapter
import com.ixsaren.event.session_poll.models.SessionPoll
import com.ixsaren.event.session_poll.view_model.AddPollFormViewModel
import com.ixsaren.event.session_poll.view_model.AddPollFormViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import java.util.Calendar
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/**
 * This fragment provides the polling form for the app. The options list includes:
 * is session, session date, session, prompt, question type, question, participants, answer
 * options, open time, result visibility and submit.
 *
 * In the case of editing an existing poll, the form is prepopulated with values from the poll.
 *
 * When creating the fragment, you must put the proper arguments. See the build functions for
 * examples.
 *
 * The class uses two adapters: answer options and participants.
 */
class AddPollFormFragment() : Fragment(), AddPollFormAnswerOptionAdapter.InteractionHandler,
    DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener,
    TimePickerDialog.OnTimeSetListener {
    // region Handlers
    interface Handler {
        fun onCancelClicked()

        /**
         * Handle when user clicks delete on polling form.
         *
         * @param shouldCloseParentActivity This determines whether the destination of the fragment after finishing
         * is the parent activity to which the fragment is attached, or the predecessor of the
         * fragment.
         */
        fun onDeleteClicked(success: Boolean, shouldCloseParentActivity: Boolean)

        /**
         * Handle when user clicks submit on polling form.
         *
         * @param shouldCloseParentActivity This determines whether the destination of the fragment after finishing
         * is the parent activity to which the fragment is attached, or the predecessor of the
         * fragment.
         */
        fun onSubmitClicked(success: Boolean, shouldCloseParentActivity: Boolean)

        fun updatePageTitle(title: String)
    }
    // endregion

    // region Enumerations
    enum class PollQuestionType {
        /**
         * toString gives the display label, and toEnum maps it back. toPostString gives the
         * backend value, for example CHECKBOX becomes "checkbox".
         */
        MULTIPLE_CHOICE, CHECKBOX, SHORT_ANSWER, STAR_RATING, WORD_CLOUD;

        override fun toString(): String {
            return when (this) {
                MULTIPLE_CHOICE -> "Multiple Choice"
                CHECKBOX -> "Checkbox"
                SHORT_ANSWER -> "Short Answer"
                STAR_RATING -> "Star Rating"
                WORD_CLOUD -> "Word Cloud"
            }
        }

        /**
         * Converts between the question types, their display strings and the strings sent to the backend.
         */
        companion object {
            /**
             * An unrecognised string falls back to MULTIPLE_CHOICE rather than failing.
             */
            fun toEnum(string: String): PollQuestionType {
                return when (string) {
                    "Multiple Choice" -> MULTIPLE_CHOICE
                    "Checkbox" -> CHECKBOX
                    "Short Answer" -> SHORT_ANSWER
                    "Star Rating" -> STAR_RATING
                    "Word Cloud" -> WORD_CLOUD
                    else -> MULTIPLE_CHOICE
                }
            }

            fun toPostString(pollQuestionType: PollQuestionType): String {
                return when (pollQuestionType) {
                    MULTIPLE_CHOICE -> "multiple_choice"
                    CHECKBOX -> "checkbox"
                    SHORT_ANSWER -> "short_answer"
                    STAR_RATING -> "star_rating"
                    WORD_CLOUD -> "word_cloud"
                }
            }
        }
    }

    /**
     * SESSION_SHORT hides everything except the prompt and question fields. See
     * toggleDisplayFormType.
     */
    enum class FormType {
        GENERAL, SESSION, SESSION_SHORT
    }

    /**
     * toString gives the origin value each entry stands for, for example HOME becomes "app_poll".
     * The argument bundle stores name(), not this value.
     */
    enum class Origin {
        SPEAKER_HUB, SESSION, HOME;

        override fun toString(): String {
            return when (this) {
                SPEAKER_HUB -> "app_speakerhub"
                SESSION -> "app_session"
                HOME -> "app_poll"
            }
        }
    }

    /**
     * Which option is chosen in [rgOpenTime].
     */
    enum class OpenTimeType { NOW, LATER, BEFORE_SESSION }
    // endregion

    // region Member Variables
    // Adapter for spinners
    private var mSessionDateAdapter: ArrayAdapter<String>? = null
    private var mSessionAdapter: ArrayAdapter<String>? = null
    private var mPollQuestionTypeAdapter: ArrayAdapter<String>? = null

    // Adapter for set up rv components
    private var mAnswerOptionsAdapter: AddPollFormAnswerOptionAdapter? = null
    private var mParticipantsAdapter: AddPollFormParticpantsAdapter? = null

    // Handler for the fragment
    // The parent of this fragment must implement "Handler" interface
    private var mHandler: Handler? = null

    // View model
    private lateinit var mViewModel: AddPollFormViewModel
    // endregion

    // region UI Variables
    // Scroll View
    private var svMain: NestedScrollView? = null

    // Linear Layouts
    private var llSessionPollInfo: LinearLayout? = null
    private var llGeneralPollInfo: LinearLayout? = null
    private var llPrompt: LinearLayout? = null
    private var llPromptGrayBackground: LinearLayout? = null
    private var llIsSessionPoll: LinearLayout? = null
    private var llAdvancedSettings: LinearLayout? = null
    private var llAnswerOptions: LinearLayout? = null
    private var llAnonymous: LinearLayout? = null
    private var llOpenTime: LinearLayout? = null
    private var llOpenBeforeSession: LinearLayout? = null
    private var llResultVisibility: LinearLayout? = null

    // View
    private var vSeparator: View? = null

    // TextViews
    private var tvQuestionValidation: TextView? = null
    private var tvAddOptionBtn: TextView? = null
    private var tvOpenDate: TextView? = null
    private var tvOpenTime: TextView? = null
    private var tvDaysBeforeSessionValidation: TextView? = null
    private var tvHoursBeforeSessionValidation: TextView? = null
    private var tvMinutesBeforeSessionValidation: TextView? = null
    private var tvDuplicateAnswerOptionValidation: TextView? = null
    private var tvParticipantsValidation: TextView? = null
    private var tvSessionDateValidation: TextView? = null
    private var tvSessionValidation: TextView? = null
    private var tvTimeInPastValidation: TextView? = null

    // Edit texts
    private var etPollQuestion: AutoCompleteTextView? = null
    private var etDaysBeforeSession: AutoCompleteTextView? = null
    private var etHoursBeforeSession: AutoCompleteTextView? = null
    private var etMinutesBeforeSession: AutoCompleteTextView? = null

    // RecyclerViews
    private var rvPollAnswerOptions: RecyclerView? = null
    private var rvParticipants: RecyclerView? = null

    // Check boxes
    private var cbAnonymous: CheckBox? = null
    private var cbAdvancedSetting: CheckBox? = null

    // Radio buttons and radio groups
    private var rbPromptUserNo: RadioButton? = null
    private var rbPromptUserYes: RadioButton? = null
    private var rgPromptUser: RadioGroup? = null
    private var rbIsSessionNo: RadioButton? = null
    private var rbIsSessionYes: RadioButton? = null
    private var rgIsSessionPoll: RadioGroup? = null
    private var rbOpenNow: RadioButton? = null
    private var rbOpenLater: RadioButton? = null
    private var rbOpenBeforeSession: RadioButton? = null
    private var rgOpenTime: RadioGroup? = null
    private var rbEveryoneAnswered: RadioButton? = null
    private var rbEveryoneAnsweredClose: RadioButton? = null
    private var rbOrganizers: RadioButton? = null
    private var rgResultVisibility: RadioGroup? = null

    // Spinners
    private var spSessionDate: Spinner? = null
    private var spSession: Spinner? = null
    private var spPollQuestionType: Spinner? = null

    // IxsarenButtons
    private var btSubmit: IxsarenButton? = null
    private var btCancel: IxsarenButton? = null
    // endregion

    // region Fragment Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_add_poll_form, container, false)

        // initData must run first because initUI, setUpObservers and every later step read
        // mViewModel, which is a lateinit property assigned only in initData.
        initData()
        initUI(view)
        setUpObservers()

        // An existing poll is written into the views before the saved-state restore below, so
        // values the view model kept across recreation are applied last and take precedence.
        if (mViewModel.sessionPoll != null) {
            prepopulateUI()
        }

        // Restore the UI after the fragment has been recreated
        if (savedInstanceState != null) {
            populateUIOrientationChange()
        }

        // This runs last so the visibility of every section matches the final form type and
        // question type after prepopulation or restore.
        reloadUI()

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreateView, so mHandler is already set when initData copies it
        // into the view model. If neither the context nor the parent fragment implements Handler,
        // the cast throws ClassCastException.
        if (context is Handler) {
            setListener(context)
        } else {
            setListener(this.parentFragment as Handler)
        }
    }
    // endregion

    // region Public API
    fun setListener(handler: Handler) {
        mHandler = handler
    }
    // endregion

    // region Private API - Initialization and UI related function calls
    /**
     * This sets and initializes all of the relevant UI elements and values for the fragment.
     * Many different needed view elements are retrieved and initialized.
     *
     * The main job of this function is to initialize whether the fragment is for session,
     * general, or both; assign all the drop down menus (spinners) to their adapter; create
     * the listeners for buttons and radio groups; checkboxes; and update all the data for display
     * fields.
     *
     */
    private fun initUI(view: View) {
        // Every view lookup and adapter below needs a context. Without one the fragment keeps no
        // view references, and all later calls go through null-safe access.
        if (context == null) return

        // Initialize List View
        svMain = view.findViewById(R.id.sv_main)

        // Initialize visibility
        llSessionPollInfo = view.findViewById(R.id.ll_session_poll_info)
        llGeneralPollInfo = view.findViewById(R.id.ll_general_poll_info)
        llPrompt = view.findViewById(R.id.ll_prompt)
        llIsSessionPoll = view.findViewById(R.id.ll_is_session_poll)
        llAdvancedSettings = view.findViewById(R.id.ll_advanced_settings)
        llAnswerOptions = view.findViewById(R.id.ll_answer_options)
        llAnonymous = view.findViewById(R.id.ll_anonymous)
        llOpenTime = view.findViewById(R.id.ll_open_time)
        llOpenBeforeSession = view.findViewById(R.id.ll_open_before_session)
        llResultVisibility = view.findViewById(R.id.ll_result_visibility)
        llPromptGrayBackground = view.findViewById(R.id.ll_prompt_gray_background)
        // Initialize session selection
        toggleUISessionSelection()

        // Initialize spinners
        // Poll question type
        spPollQuestionType = view.findViewById(R.id.sp_poll_question_type)
        spPollQuestionType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position maps to a type through POLL_QUESTION_TYPES, so that list
                // and the spinner adapter must keep the same order. For example, position 2 is
                // "Short Answer", which becomes SHORT_ANSWER.
                mViewModel.questionType = PollQuestionType.toEnum(POLL_QUESTION_TYPES[position])

                reloadUI()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) { }
        }
        mPollQuestionTypeAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            POLL_QUESTION_TYPES
        )
        mPollQuestionTypeAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spPollQuestionType?.adapter = mPollQuestionTypeAdapter

        // Session date
        spSessionDate = view.findViewById(R.id.sp_session_date)
        spSessionDate?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
                // Only a selection that arrives with a row view updates the current date and
                // refills the session list.
                if (arg1 != null) {
                    // Fill session list within the selected date
                    mViewModel.currentDate = mViewModel.sessionDates[position]

                    // The sessions that occur on the selected date
                    mViewModel.currentDateSessions = ParsingUtil.safeGet(mViewModel.sessionDateMap, mViewModel.currentDate, ArrayList())

                    // Show the titles of the sessions on the selected date
                    val sessionTitleArr = mViewModel.currentDateSessions.mapTo(ArrayList()) { it.title }

                    mSessionAdapter?.clear()
                    mSessionAdapter?.addAll(sessionTitleArr)
                    mSessionAdapter?.notifyDataSetChanged()

                    // Restore the selected session after an orientation change.
                    if (mViewModel.orientationChange) {
                        mViewModel.orientationChange = false

                        // Selection based on values
                        var index = 0

                        // The spinner selects by index, so the index of the selected session
                        // within the current date's sessions is needed
                        for (session in mViewModel.currentDateSessions) {
                            if (session.id == mViewModel.sessionID) {
                                break
                            }

                            index++
                        }

                        spSession?.setSelection(index, true)
                    }
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) { }
        }
        mSessionDateAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            mViewModel.sessionDates
        )
        mSessionDateAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spSessionDate?.adapter = mSessionDateAdapter

        // Session
        spSession = view.findViewById(R.id.sp_session)
        spSession?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
                // position indexes currentDateSessions, which has the same order as the titles
                // loaded into mSessionAdapter by the date listener.
                mViewModel.sessionID = mViewModel.currentDateSessions[position].id
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) { }
        }
        mSessionAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            ArrayList()
        )
        mSessionAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spSession?.adapter = mSessionAdapter

        // Initialize adapters and recycler views
        // Answer options
        mAnswerOptionsAdapter = AddPollFormAnswerOptionAdapter(requireContext(), mViewModel.mItemsAnswerOptions, this)
        rvPollAnswerOptions = view.findViewById(R.id.rv_poll_answer_options)
        rvPollAnswerOptions?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        rvPollAnswerOptions?.adapter = mAnswerOptionsAdapter

        // Participants
        mParticipantsAdapter = AddPollFormParticpantsAdapter(requireContext(), mViewModel.mItemsParticipants)
        rvParticipants = view.findViewById(R.id.rv_particpants)
        rvParticipants?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        rvParticipants?.adapter = mParticipantsAdapter

        // Initialize radio button
        rgIsSessionPoll = view.findViewById(R.id.rg_is_session_poll)
        rbIsSessionNo = view.findViewById(R.id.rb_is_session_no)
        rbIsSessionYes = view.findViewById(R.id.rb_is_session_yes)

        // Any form type other than GENERAL, including SESSION_SHORT, starts with "Yes" checked.
        if (mViewModel.formType == FormType.GENERAL) {
            rbIsSessionNo?.isChecked = true
            rbIsSessionYes?.isChecked = false
        } else {
            rbIsSessionNo?.isChecked = false
            rbIsSessionYes?.isChecked = true
        }

        // Any checked id other than "No" sets SESSION, so toggling from SESSION_SHORT here always
        // lands on the full session form.
        rgIsSessionPoll?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == rbIsSessionNo?.id) {
                mViewModel.formType = FormType.GENERAL
            } else {
                mViewModel.formType = FormType.SESSION
            }

            // refresh ui
            reloadUI()
        }

        rgPromptUser = view.findViewById(R.id.rg_prompt_user)
        rbPromptUserNo = view.findViewById(R.id.rb_prompt_user_no)
        rbPromptUserYes = view.findViewById(R.id.rb_prompt_user_yes)

        rgPromptUser?.setOnCheckedChangeListener { _, checkedId ->
            mViewModel.shouldPrompt = checkedId == rbPromptUserYes?.id
        }

        rgOpenTime = view.findViewById(R.id.rg_open_time)
        rbOpenNow = view.findViewById(R.id.rb_open_now)
        rbOpenBeforeSession = view.findViewById(R.id.rb_open_before_session)
        rbOpenLater = view.findViewById(R.id.rb_open_later)
        tvOpenDate = view.findViewById(R.id.tv_open_date)
        tvOpenTime = view.findViewById(R.id.tv_open_time)
        etDaysBeforeSession = view.findViewById(R.id.et_days_before_session)
        etHoursBeforeSession = view.findViewById(R.id.et_hours_before_session)
        etMinutesBeforeSession = view.findViewById(R.id.et_minutes_before_session)
        // The before-session fields default to "0" so the submitted days, hours and minutes are
        // never empty strings unless the user clears them.
        etDaysBeforeSession?.setText("0")
        etHoursBeforeSession?.setText("0")
        etMinutesBeforeSession?.setText("0")

        rgOpenTime?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == rbOpenLater?.id) {
                llOpenBeforeSession?.visibility = View.GONE

                // Initialize values and everything present
                tvOpenDate?.visibility = View.VISIBLE
                tvOpenTime?.visibility = View.VISIBLE

                // The current date and time are filled in only the first time "later" is chosen,
                // so switching away and back keeps a date the user already picked.
                if (tvOpenDate?.text.isNullOrEmpty()) {
                    tvOpenDate?.text = mViewModel.currentDateString
                    tvOpenTime?.text = mViewModel.currentTimeString
                    mViewModel.selectedDateTime = LocalDateTime()
                }

                mViewModel.openTimeType = OpenTimeType.LATER
            } else if (checkedId == rbOpenNow?.id) {
                llOpenBeforeSession?.visibility = View.GONE

                tvOpenDate?.visibility = View.GONE
                tvOpenTime?.visibility = View.GONE
                mViewModel.openTimeType = OpenTimeType.NOW
            } else {
                llOpenBeforeSession?.visibility = View.VISIBLE

                tvOpenDate?.visibility = View.GONE
                tvOpenTime?.visibility = View.GONE
                mViewModel.openTimeType = OpenTimeType.BEFORE_SESSION
            }
        }

        rgResultVisibility = view.findViewById(R.id.rg_result_visibility)
        rbEveryoneAnswered = view.findViewById(R.id.rb_everyone_answered)
        rbEveryoneAnsweredClose = view.findViewById(R.id.rb_everyone_answered_close)
        rbOrganizers = view.findViewById(R.id.rb_organizers)

        // The view model stores the backend string for result visibility, not the radio id. Any
        // unrecognised id falls through to organizers.
        rgResultVisibility?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == rbEveryoneAnswered?.id) {
                mViewModel.visibility = VISIBILITY_ANSWERED
            } else if (checkedId == rbEveryoneAnsweredClose?.id) {
                mViewModel.visibility = VISIBILITY_CLOSED
            } else {
                mViewModel.visibility = VISIBILITY_ORGANIZERS
            }
        }

        // Initialize buttons
        btSubmit = view.findViewById(R.id.bt_submit)
        btCancel = view.findViewById(R.id.bt_cancel)

        // Based on form state.
        if (mViewModel.pollID.isEmpty()) {
            btSubmit?.label = getString(R.string.sessionPoll_addPoll)
            btCancel?.style = IxsarenButton.Style.Contained
            btCancel?.specializedBackgroundTint = IxsarenButton.Tint.IxsarenLightGrey
            btCancel?.specializedContentColor = IxsarenButton.Tint.IxsarenDarkGrey
            btCancel?.label = getString(R.string.generic_cancel)
        } else {
            btSubmit?.label = getString(R.string.generic_save)
            btCancel?.style = IxsarenButton.Style.Outlined
            btCancel?.specializedBackgroundTint = IxsarenButton.Tint.IxsarenDanger
            btCancel?.specializedContentColor = IxsarenButton.Tint.IxsarenDanger
            btCancel?.label = getString(R.string.generic_delete)
        }

        // Initialize edit text and check box
        // Edit texts
        etPollQuestion = view.findViewById(R.id.et_poll_question)

        // Buttons
        tvAddOptionBtn = view.findViewById(R.id.tv_add_option_btn)

        // Check boxes
        cbAnonymous = view.findViewById(R.id.cb_anonymous)
        cbAdvancedSetting = view.findViewById(R.id.cb_advanced_setting)

        // Separator
        vSeparator = view.findViewById(R.id.v_separator)

        // Text views
        tvParticipantsValidation = view.findViewById(R.id.tv_participants_validation)
        tvQuestionValidation = view.findViewById(R.id.tv_question_validation)
        tvSessionDateValidation = view.findViewById(R.id.tv_session_date_validation)
        tvSessionValidation = view.findViewById(R.id.tv_session_validation)
        tvDaysBeforeSessionValidation = view.findViewById(R.id.tv_days_before_session_validation)
        tvHoursBeforeSessionValidation = view.findViewById(R.id.tv_hours_before_session_validation)
        tvMinutesBeforeSessionValidation = view.findViewById(R.id.tv_minutes_before_session_validation)
        tvDuplicateAnswerOptionValidation = view.findViewById(R.id.tv_duplicate_answer_option_validation)
        tvTimeInPastValidation = view.findViewById(R.id.tv_time_in_past_validation)

        // Buttons and visibility
        prepareButtons()
    }

    private fun setUpObservers() {
        // Answer Options
        mViewModel.answerOptions.observe(viewLifecycleOwner) { answerOptions ->
            if (answerOptions.size >= 10) {
                tvAddOptionBtn?.visibility = View.GONE
            } else {
                tvAddOptionBtn?.visibility = View.VISIBLE
            }

            // The adapter shares the view model's list, so a refresh is enough to show the new
            // options.
            reloadAnswerOptionsAdapter()
        }

        // Participants
        mViewModel.participants.observe(viewLifecycleOwner) {
            reloadParticipantsAdapter()
        }

        // Poll limit reached.
        mViewModel.showPollLimitReachedDialog.observe(viewLifecycleOwner) {
            if (it) {
                showPollLimitReachedDialog(mViewModel.pollLimitErrorMsg)
            }
        }

        // Offer to create a copy of the poll.
        mViewModel.showCreatePollCopyDialog.observe(viewLifecycleOwner) {
            if (it) {
                showCreateCopyDialog()
            }
        }

        // Validation

        // Question
        mViewModel.showQuestionValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvQuestionValidation?.visibility = View.VISIBLE
                etPollQuestion?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.border_rectangle_red)
            } else {
                tvQuestionValidation?.visibility = View.GONE
                etPollQuestion?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.thin_border_round_rectangle_input_box)
            }
        }

        // Answer options duplication
        mViewModel.showDuplicateAnswerOptionValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvDuplicateAnswerOptionValidation?.visibility = View.VISIBLE
            } else {
                tvDuplicateAnswerOptionValidation?.visibility = View.GONE
            }
        }

        // Participants
        mViewModel.showParticipantsValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvParticipantsValidation?.visibility = View.VISIBLE
            } else {
                tvParticipantsValidation?.visibility = View.GONE
            }
        }

        // Before session validations
        mViewModel.showDaysBeforeSessionValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvDaysBeforeSessionValidation?.visibility = View.VISIBLE
            } else {
                tvDaysBeforeSessionValidation?.visibility = View.GONE
            }
        }

        mViewModel.showHoursBeforeSessionValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvHoursBeforeSessionValidation?.visibility = View.VISIBLE
            } else {
                tvHoursBeforeSessionValidation?.visibility = View.GONE
            }
        }

        mViewModel.showMinutesBeforeSessionValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvMinutesBeforeSessionValidation?.visibility = View.VISIBLE
            } else {
                tvMinutesBeforeSessionValidation?.visibility = View.GONE
            }
        }

        // Time is in the past from now.
        mViewModel.showTimeInPastValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvTimeInPastValidation?.visibility = View.VISIBLE
            } else {
                tvTimeInPastValidation?.visibility = View.GONE
            }
        }

        // Session
        mViewModel.showSessionValidation.observe(viewLifecycleOwner) {
            if (it) {
                tvSessionValidation?.visibility = View.VISIBLE
            } else {
                tvSessionValidation?.visibility = View.GONE
            }
        }

        // Scroll the screen to the top.
        mViewModel.performFullScrollUp.observe(viewLifecycleOwner) {
            if (it) {
                // FOCUS_UP scrolls to the top, where validation messages near the start of the
                // form are visible.
                svMain?.fullScroll(View.FOCUS_UP)
            }
        }
    }
    // endregion

    // region Private API - data and UI updates
    /**
     * This is responsible for initializing the [mViewModel].
     */
    private fun initData() {
        // Without arguments the view model is never created, so the fragment must always be made
        // through one of the build functions.
        val args = arguments ?: return

        val eventID: String = args.getString(EVENT_ID, "")
        val sessionID: String = args.getString(SESSION_ID, "")
        val pollID: String = args.getString(POLL_ID, "")
        // ORIGIN must hold an Origin constant name, because valueOf throws for any other string.
        // It defaults to HOME when absent.
        val origin: Origin = Origin.valueOf(args.getString(ORIGIN, Origin.HOME.name))

        // A serialized poll under LIVE_POLL, when present, is deserialized and passed to the
        // factory as the poll to edit.
        val sessionPoll: SessionPoll? = if (!args.containsKey(LIVE_POLL)) {
            null
        } else {
            val sessionPoll = SessionPoll()
            sessionPoll.deserialize(ParsingUtil.safeGet(args.getString(LIVE_POLL), ""))

            sessionPoll
        }

        // Initialize view model
        val factory = AddPollFormViewModelFactory(eventID, pollID, sessionID, origin, sessionPoll)
        // The view model is scoped to this fragment and survives recreation, so the factory
        // arguments matter only the first time it is created.
        mViewModel = ViewModelProvider(this, factory)[AddPollFormViewModel::class.java]

        mViewModel.initialize()

        // The view model holds its own reference to the handler, so submit and delete results can
        // be reported from it.
        mViewModel.mHandler = mHandler
    }

    /**
     * This prepopulates the UI given the [mViewModel]'s poll. This is only called whenever the
     * poll is not null. This will update the necessary elements on screen for an existing
     * poll.
     * 1. Whether the poll is for a session; select the session date and session.
     * 2. Fill in poll question
     * 3. Fill in visibility type.
     * 4. Fill in anonymity.
     * 5. Fill in questionType; consequently, answer options are filled/populated here.
     * 6. Fill in whether to send the initial email
     * 7. Fill in whether to open now, later, or before the session.
     * 8. Select the participants
     * 9. Select whether attendee should be prompted.
     *
     */
    private fun prepopulateUI() {
        // First obtain the current session's date.
        mViewModel.sessionPoll!!.let {
            // Session date and session are selected only for a session form whose poll has a
            // session id. Otherwise the "No" button is checked.
            if (it.sessionID.isNotEmpty() && mViewModel.formType == FormType.SESSION) {
                // Set date
                SessionsDAO.getInstance().get(mViewModel.sessionPoll!!.sessionID)?.let { session ->
                    val date = session.date

                    // convert dates from dashes to slashes
                    val newDate = mViewModel.convertDateDashToSlash(date)

                    // A session date missing from the list falls back to the first date, because
                    // spinner indices cannot be negative.
                    var sessionDateIndex = mViewModel.sessionDates.indexOf(newDate)
                    if (sessionDateIndex == -1) {
                        sessionDateIndex = 0
                    }

                    spSessionDate?.setSelection(sessionDateIndex, true)

                    // Set session title (titles might be repeated)
                    val sessionTitles = mViewModel.sessionDateMap[newDate].orEmpty().mapTo(ArrayList()) { it.title }

                    mSessionAdapter?.clear()
                    mSessionAdapter?.addAll(sessionTitles)
                    mSessionAdapter?.notifyDataSetChanged()

                    val titleIndex = sessionTitles.indexOf(session.title)

                    // spinner indices cannot be negative
                    spSession?.setSelection(if (titleIndex == -1) 0 else titleIndex, true)
                }

                // Set value
                rbIsSessionYes?.isChecked = true
                rbIsSessionNo?.isChecked = false
            } else {
                // Set value
                rbIsSessionYes?.isChecked = false
                rbIsSessionNo?.isChecked = true
            }
        }

        // Set title
        etPollQuestion?.setText(mViewModel.sessionPoll!!.title)

        // Set visibility
        val pollVisibility = mViewModel.sessionPoll!!.visibility

        // If the poll's visibility matches none of the three values, the radio buttons keep their
        // current state.
        if (pollVisibility == SessionPoll.PollVisibility.Answered) {
            rbEveryoneAnswered?.isChecked = true
            rbEveryoneAnsweredClose?.isChecked = false
            rbOrganizers?.isChecked = false
        } else if (mViewModel.sessionPoll!!.visibility == SessionPoll.PollVisibility.AnsweredClosed) {
            rbEveryoneAnswered?.isChecked = false
            rbEveryoneAnsweredClose?.isChecked = true
            rbOrganizers?.isChecked = false
        } else if (mViewModel.sessionPoll!!.visibility == SessionPoll.PollVisibility.Organizers) {
            rbEveryoneAnswered?.isChecked = false
            rbEveryoneAnsweredClose?.isChecked = false
            rbOrganizers?.isChecked = true
        }

        // Set anonymous
        cbAnonymous?.isChecked = mViewModel.sessionPoll?.anonymous == true

        // This updates type
        spPollQuestionType?.setSelection(POLL_QUESTION_TYPES.indexOf(mViewModel.questionType.toString()), true)
        // Set answer options
        if (mViewModel.questionType == PollQuestionType.MULTIPLE_CHOICE || mViewModel.questionType == PollQuestionType.CHECKBOX) {
            mViewModel.reloadAnswerOptionsAdapterItem()
        }

        // Set initial email
        cbAdvancedSetting?.isChecked = mViewModel.sessionPoll?.sendInitialEmail == true

        // Open now or later
        mViewModel.sessionPoll!!.let { sessionPoll ->
            // Before session time
            if (!sessionPoll.openBeforeSessionDict.isNullOrEmpty() && mViewModel.formType != FormType.GENERAL) {
                mViewModel.openTimeType = OpenTimeType.BEFORE_SESSION

                rbOpenBeforeSession?.isChecked = true
                rbOpenLater?.isChecked = false
                rbOpenNow?.isChecked = false
                llOpenBeforeSession?.visibility = View.VISIBLE

                etDaysBeforeSession?.let {
                    // A key missing from the dict gives null, and setText(null) leaves the field
                    // empty rather than "0".
                    it.setText(mViewModel.sessionPoll?.openBeforeSessionDict!!["days"]?.toString())
                }

                etHoursBeforeSession?.let {
                    it.setText(mViewModel.sessionPoll?.openBeforeSessionDict!!["hours"]?.toString())
                }

                etMinutesBeforeSession?.let {
                    it.setText(mViewModel.sessionPoll?.openBeforeSessionDict!!["minutes"]?.toString())
                }

            }  else if (mViewModel.sessionPoll!!.scheduledTime.isNotEmpty()) { // Scheduled later
                mViewModel.openTimeType = OpenTimeType.LATER

                rbOpenLater?.isChecked = true
                rbOpenNow?.isChecked = false
                rbOpenBeforeSession?.isChecked = false

                // Initialize dates and times
                mViewModel.setSelectedDateTime()

                // Dates display as MM/dd/yyyy and times on a 12-hour clock, for example 03/07/2025
                // and 02:05 PM.
                tvOpenDate?.text = mViewModel.selectedDateTime.toString("MM/dd/yyyy")
                tvOpenTime?.text = mViewModel.selectedDateTime.toString("hh:mm a")
            } else {
                mViewModel.openTimeType = OpenTimeType.NOW
            }
        }

        // Set participants
        mViewModel.setSelectedParticipants()

        // Prompt user
        if (mViewModel.sessionPoll!!.shouldPrompt) {
            rbPromptUserNo?.isChecked = false
            rbPromptUserYes?.isChecked = true
        } else {
            rbPromptUserNo?.isChecked = true
            rbPromptUserYes?.isChecked = false
        }
    }

    /**
     * This repopulates the UI after an orientation change from the values kept in the view model,
     * and resyncs the adapters.
     */
    private fun populateUIOrientationChange() {
        // This tells the session-date listener to re-select the saved session once the date
        // spinner fires after recreation.
        mViewModel.orientationChange = true

        // Only the "later" option shows explicit date and time text, so only then is the text
        // rebuilt from selectedDateTime.
        if (mViewModel.openTimeType == OpenTimeType.LATER) {
            tvOpenDate?.text = mViewModel.selectedDateTime.toString("MM/dd/yyyy")
            tvOpenTime?.text = mViewModel.selectedDateTime.toString("hh:mm a")
        }

        reloadParticipantsAdapter()
        reloadAnswerOptionsAdapter()
        reloadUI()
    }

    /**
     * This toggles the question choice's adapter and views. If it is multiple choice or checkbox,
     * show the displays; otherwise, hide.
     */
    private fun toggleDisplayQuestionType() {
        // Based on type, hide or show the answer options
        if (mViewModel.questionType == PollQuestionType.MULTIPLE_CHOICE || mViewModel.questionType == PollQuestionType.CHECKBOX) {
            rvPollAnswerOptions?.visibility = View.VISIBLE
            tvAddOptionBtn?.visibility = View.VISIBLE

            mViewModel.buildAnswerOptionsAdapterItems()

            reloadAnswerOptionsAdapter()
        } else {
            mViewModel.clearAnswerOptionsAdapterItems()

            rvPollAnswerOptions?.visibility = View.GONE
            tvAddOptionBtn?.visibility = View.GONE

            reloadAnswerOptionsAdapter()
        }
    }

    /**
     * This toggles UI session selection elements. If the user is not an admin and an existing
     * poll is being edited, do not show the is session selection. If a new poll is being added
     * with the short session form, do not show it either.
     */
    private fun toggleUISessionSelection() {
        // The return inside let exits only when the row exists. If the view is null, execution
        // falls through to the VISIBLE line, which then does nothing.
        if (!EventUtil.getIsAdmin(mViewModel.eventID) && mViewModel.pollID.isNotEmpty()) {
            llIsSessionPoll?.let {
                it.visibility = View.GONE

                return
            }
        } else if(mViewModel.pollID.isEmpty() && mViewModel.formType == FormType.SESSION_SHORT) {
            llIsSessionPoll?.let {
                it.visibility = View.GONE

                return
            }
        }

        llIsSessionPoll?.let { it.visibility = View.VISIBLE }
    }

    /**
     * This is responsible for "reloading" the UI for the current form type and question type.
     */
    private fun reloadUI() {
        // The form type is applied before the question type, because each toggles different
        // sections of the same layout.
        toggleDisplayFormType()
        toggleDisplayQuestionType()
    }

    /**
     * This toggles the fragment's main UI in response to form type.
     */
    private fun toggleDisplayFormType() {
        val context = this.context ?: return

        when (mViewModel.formType) {
            FormType.GENERAL -> {
                llSessionPollInfo?.visibility = View.GONE
                llGeneralPollInfo?.visibility = View.VISIBLE
                llPrompt?.visibility = View.GONE
                llPromptGrayBackground?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.neutral_80)
                )
                llIsSessionPoll?.visibility = View.VISIBLE
                llAdvancedSettings?.visibility = View.VISIBLE
                llAnonymous?.visibility = View.VISIBLE
                llOpenTime?.visibility = View.VISIBLE

                vSeparator?.visibility = View.GONE

                // General polls have no session, so a checked before-session option is moved to
                // "now" before that option is hidden.
                if (rbOpenBeforeSession?.isChecked == true) {
                    rbOpenBeforeSession?.isChecked = false
                    rbOpenNow?.isChecked = true
                }

                rbOpenBeforeSession?.visibility = View.GONE
                llResultVisibility?.visibility = View.VISIBLE

                if (mViewModel.pollID.isEmpty()) {
                    mHandler?.updatePageTitle(getString(R.string.sessionPoll_addGeneralPoll_title))
                } else {
                    mHandler?.updatePageTitle(getString(R.string.sessionPoll_editGeneralPoll_title))
                }
            }

            FormType.SESSION -> {
                llSessionPollInfo?.visibility = View.VISIBLE
                llGeneralPollInfo?.visibility = View.GONE
                llPrompt?.visibility = View.VISIBLE
                llPromptGrayBackground?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.neutral_80)
                )
                llIsSessionPoll?.visibility = View.VISIBLE
                llAdvancedSettings?.visibility = View.GONE
                llAnonymous?.visibility = View.VISIBLE
                llOpenTime?.visibility = View.VISIBLE
                rbOpenBeforeSession?.visibility = View.VISIBLE
                llResultVisibility?.visibility = View.VISIBLE

                vSeparator?.visibility = View.GONE

                if (mViewModel.pollID.isEmpty()) {
                    mHandler?.updatePageTitle(getString(R.string.sessionPoll_addSessionPoll_title))
                } else {
                    mHandler?.updatePageTitle(getString(R.string.sessionPoll_editSessionPoll_title))
                }
            }

            FormType.SESSION_SHORT -> {
                llSessionPollInfo?.visibility = View.GONE
                llGeneralPollInfo?.visibility = View.GONE
                llPrompt?.visibility = View.VISIBLE
                llPromptGrayBackground?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.white)
                )
                llIsSessionPoll?.visibility = View.GONE
                llAdvancedSettings?.visibility = View.GONE
                llAnonymous?.visibility = View.GONE
                llOpenTime?.visibility = View.GONE
                rbOpenBeforeSession?.visibility = View.GONE
                llResultVisibility?.visibility = View.GONE

                vSeparator?.visibility = View.VISIBLE

                if (mViewModel.pollID.isEmpty()) {
                    mHandler?.updatePageTitle(getString(R.string.sessionPoll_addSessionPoll_title))
                } else {
                    mHandler?.updatePageTitle(getString(R.string.sessionPoll_editSessionPoll_title))
                }
            }
        }

        // This runs after the form-type switch, which sets llIsSessionPoll to VISIBLE for two
        // types, so the admin and short-form rules still decide the final visibility.
        toggleUISessionSelection()
    }

    /**
     * The handler implementation for when an answer option is deleted. Remove the answer option,
     * reload the adapter.
     *
     * @param item The item which is associated with that specific answer option on the recycler view.
     */
    override fun onDeleteOptionButtonClicked(item: AddPollFormAnswerOptionAdapterItem) {
        mViewModel.deleteAnswerOptionsAdapterItem(item)

        reloadAnswerOptionsAdapter()
    }

    /**
     * This reloads and updates data within the adapter.
     */
    private fun reloadAnswerOptionsAdapter() {
        mAnswerOptionsAdapter?.notifyDataSetChanged()
    }

    /**
     * This reloads and updates data within the adapter.
     */
    private fun reloadParticipantsAdapter() {
        mParticipantsAdapter?.notifyDataSetChanged()
    }

    /**
     * This function adds the onclick listeners to the buttons in the view.
     */
    private fun prepareButtons() {
        // Button to add a new answer option
        tvAddOptionBtn?.setOnClickListener {
            // Adds a new empty option
            mViewModel.addAnswerOptionsAdapterItem()

            // Sync the new added item with adapter
            reloadAnswerOptionsAdapter()

            // Scroll to the bottom when new item is added
            rvPollAnswerOptions?.scrollToPosition(mViewModel.mItemsAnswerOptions.size - 1)
        }

        // Button to either save or add poll
        btSubmit?.setOnClickListener {
            submitForm()
        }

        // Based on edit state, cancels or opens a popup to ask user for deletion
        btCancel?.setOnClickListener {
            // In add mode this button only leaves the form. In edit mode it asks for confirmation
            // before sending a delete request.
            if (mViewModel.pollID.isEmpty()) {
                // Cancel clicked on add state means back button
                mHandler?.onCancelClicked()
            } else {
                // Cancel clicked on edit state means delete clicked
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setTitle(R.string.sessionPoll_delete_confirmationTitle)
                    .setMessage(R.string.generic_delete_warning)
                    .setPositiveButton(R.string.generic_delete) { _, _ ->
                        // Send the delete request
                        mViewModel.makeDeleteRequest()
                    }.setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                        // Close dialog
                        dialog.dismiss()
                    }

                val alert: AlertDialog = alertBuilder.create()
                alert.show()
            }
        }

        // Date picker for selecting when the poll should open
        tvOpenDate?.setOnClickListener { displayDatePicker() }

        // Time picker for selecting what time the poll should open
        tvOpenTime?.setOnClickListener { displayTimePicker() }
    }

    /**
     * Obtains all user data from edittexts, checkboxes, and session spinner index. Prepares the
     * data for mviewmodel. Gives mviewmodel the acquired data and calls mviewmodel's submit form.
     */
    private fun submitForm() {
        mViewModel.submitForm(
            // Edit texts
            etPollQuestion?.text.toString().trim(),
            // Check boxes
            ParsingUtil.boolToString(cbAdvancedSetting != null && cbAdvancedSetting!!.isChecked),
            ParsingUtil.boolToString(cbAnonymous != null && cbAnonymous!!.isChecked),
            // Days, hours, minutes
            etDaysBeforeSession?.text.toString(),
            etHoursBeforeSession?.text.toString(),
            etMinutesBeforeSession?.text.toString(),
            // Selection from spinner.
            spSession?.selectedItemPosition!!
        )
    }

    /**
     * Displays datepicker for the poll. This checks if the picker is displayed. This then displays
     * date picker as a pop up window for user selection and sets a listener for handling date
     * selection.
     */
    private fun displayDatePicker() {
        // Only display if the picker is not currently displayed
        if (mViewModel.pickerDisplayed) {
            return
        }

        // Indicate date picker is being displayed to avoid showing popup twice.
        mViewModel.pickerDisplayed = true

        // Now call picker
        val now = LocalDate.now()

        val dialog = DatePickerDialog.newInstance(
            this@AddPollFormFragment,
            now.year, now.monthOfYear - 1, now.dayOfMonth
        )

        // Cancel and dismiss both clear pickerDisplayed, so closing the picker without a selection
        // does not block it from opening again.
        dialog.setOnCancelListener(this)
        dialog.setOnDismissListener(this)

        // Prevent setting any day before now
        val minDate = Calendar.getInstance()
        // Only the day, month and year are set. The current time of day stays, which the picker's
        // minimum date ignores.
        minDate[Calendar.DAY_OF_MONTH] = now.dayOfMonth
        minDate[Calendar.MONTH] = now.monthOfYear - 1
        minDate[Calendar.YEAR] = now.year
        dialog.minDate = minDate

        // Show the picker.
        dialog.show(childFragmentManager, "Datepickerdialog")
    }

    /**
     * Implementation for what to do when the user selects the date. This stores the selected
     * day-month-year and shows the date.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // This sets date based on day/month/year selected
        mViewModel.selectedDateTime = mViewModel.selectedDateTime.withYear(year)
            .withMonthOfYear(monthOfYear + 1)
            .withDayOfMonth(dayOfMonth)

        tvOpenDate?.text = mViewModel.selectedDateTime.toString("MM/dd/yyyy")

        mViewModel.pickerDisplayed = false
    }

    /**
     * Overrides the dialog cancel listener so that it can be marked as false for checking if
     * a picker is displayed.
     */
    override fun onCancel(dialog: DialogInterface?) {
        mViewModel.pickerDisplayed = false
    }

    /**
     * Overrides the dialog dismiss listener so that it can be marked as false for checking if
     * a picker is displayed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        mViewModel.pickerDisplayed = false
    }

    /**
     * Displays time picker for the specific date.
     * This function simply displays a time picker for the user. This part is completely
     * independent from the date picker.
     */
    private fun displayTimePicker() {
        // Only display if the picker is not currently displayed
        if (mViewModel.pickerDisplayed) {
            return
        }

        // Indicate time picker is being displayed to avoid showing popup twice.
        mViewModel.pickerDisplayed = true

        // Call picker
        val now = LocalTime.now()
        // The picker starts at the current time, in 12-hour mode with seconds hidden.
        val tpd = TimePickerDialog.newInstance(
            this@AddPollFormFragment,
            now.hourOfDay,
            now.minuteOfHour,
            0,
            false
        )
        tpd.enableSeconds(false)

        tpd.setOnCancelListener(this)
        tpd.setOnDismissListener(this)

        // Allow timepoints every 5 minutes
        val tempArr = ArrayList<Timepoint>()

        // This yields 24 × 12 = 288 selectable times, from 00:00 to 23:55 in 5-minute steps.
        for (i in 0..23) {
            for (j in 0..59 step 5) {
                tempArr.add(Timepoint(i, j, 0))
            }
        }

        tpd.setSelectableTimes(tempArr.toTypedArray())

        // Prevent setting any time before now if the date is today
        if (mViewModel.selectedDateTime.toLocalDate() == LocalDate()) {
            tpd.setMinTime(Timepoint(LocalTime().hourOfDay, LocalTime().minuteOfHour,
                LocalTime().secondOfMinute))
        }

        tpd.show(childFragmentManager, "Timepickerdialog")
    }

    /**
     * Sets the selected time and shows it.
     * [TimePickerDialog.OnTimeSetListener.onTimeSet].
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        // This sets time based on hours/minutes selected
        mViewModel.selectedDateTime = mViewModel.selectedDateTime
            .withHourOfDay(hourOfDay)
            .withMinuteOfHour(minute)
            .withSecondOfMinute(0)

        tvOpenTime?.text = mViewModel.selectedDateTime.toString("hh:mm a")

        mViewModel.pickerDisplayed = false
    }

    /**
     * This displays a popup to indicate user has reached a poll limit.
     *
     * @param msg The message associated with the poll limit reached dialog box.
     */
    private fun showPollLimitReachedDialog(msg: String) {
        context ?: return

        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setMessage(msg)
            .setPositiveButton(R.string.generic_ok) { dialog, _ ->
                dialog.dismiss()

                // Closing the limit dialog reports a failed submit without closing the parent
                // activity.
                mHandler?.onSubmitClicked(false, false)
            }

        val alert: AlertDialog = alertBuilder.create()
        alert.show()
    }

    /**
     * Shows a dialog with two options. Choosing to create a new copy clears the poll ID and
     * submits the form again as a new poll.
     */
    private fun showCreateCopyDialog() {
        val context = this.context ?: return

        PopupUtil.showTwoVerticalButtonDialog(context,
            layoutInflater,
            context.getString(R.string.sessionPoll_newResponse_popupTitle),
            context.getString(R.string.sessionPoll_newResponse_popupContent),
            context.getString(R.string.sessionPoll_createNewCopy),
            context.getString(R.string.generic_cancel),
            object : PopupUtil.TwoVerticalButtonDialogCallback {
                // Create new copy option
                override fun onTopButtonClicked() {
                    // Clearing the poll id makes the view model treat the resubmission as a new
                    // poll, so the existing poll is left as it was.
                    mViewModel.pollID = ""  // Removed indication that this is edit

                    // Resubmit the form
                    submitForm()
                }

                override fun onBackgroundClicked() {}

                override fun onBottomButtonClicked() {}
            })
    }
    // endregion

    companion object {
        // region Member Variables
        const val EVENT_ID = "event_id"
        const val SESSION_ID = "session_id"
        const val POLL_ID = "poll_id"
        const val ORIGIN = "origin"
        const val FORM_TYPE = "form_type"
        const val LIVE_POLL = "live_poll"

        /**
         * These are the visibility strings the view model stores, matching the three
         * result-visibility radio buttons.
         */
        private const val VISIBILITY_ANSWERED = "answered"
        private const val VISIBILITY_CLOSED = "answered_closed"
        private const val VISIBILITY_ORGANIZERS = "organizers"

        /**
         * The order of this list defines the spinner positions used by the question-type listener
         * and by prepopulateUI.
         */
        private val POLL_QUESTION_TYPES = listOf(
            PollQuestionType.MULTIPLE_CHOICE.toString(),
            PollQuestionType.CHECKBOX.toString(),
            PollQuestionType.SHORT_ANSWER.toString(),
            PollQuestionType.STAR_RATING.toString(),
            PollQuestionType.WORD_CLOUD.toString()
        )
        // endregion

        // region Build Functions
        /**
         * Builds the polling form fragment for adding a poll to the given session.
         */
        fun build(eventID: String, sessionID: String, formType: FormType, origin: Origin): Fragment {
            // Without POLL_ID the form opens in add mode.
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(SESSION_ID, sessionID)
            args.putString(FORM_TYPE, formType.name)
            args.putString(ORIGIN, origin.name)

            val fragment = AddPollFormFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Builds the polling form fragment for adding a poll without a given session.
         */
        fun build(eventID: String, formType: FormType, origin: Origin): Fragment {
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(FORM_TYPE, formType.name)
            args.putString(ORIGIN, origin.name)

            val fragment = AddPollFormFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Builds the polling form fragment for editing the given poll of a session.
         *
         * @param formType This decides whether it is a general form or session form.
         */
        fun build(eventID: String, sessionID: String, formType: FormType, pollID: String): Fragment {
            // Passing POLL_ID opens the form in edit mode. No ORIGIN is stored, so initData
            // defaults it to HOME.
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(SESSION_ID, sessionID)
            args.putString(FORM_TYPE, formType.name)
            args.putString(POLL_ID, pollID)

            val fragment = AddPollFormFragment()
            fragment.arguments = args

            return fragment
        }

        /**
         * Builds the polling form fragment for editing the given poll.
         *
         * @param formType This decides whether it is a general form or session form.
         */
        fun build(eventID: String, formType: FormType, pollID: String): Fragment {
            val args = Bundle()
            args.putString(EVENT_ID, eventID)
            args.putString(FORM_TYPE, formType.name)
            args.putString(POLL_ID, pollID)

            val fragment = AddPollFormFragment()
            fragment.arguments = args

            return fragment
        }
        // endregion
    }
}
