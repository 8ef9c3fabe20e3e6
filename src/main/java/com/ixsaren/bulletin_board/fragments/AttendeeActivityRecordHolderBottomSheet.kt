package com.ixsaren.bulletin_board.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type
import com.ixsaren.bulletin_board.view_models.AttendeeActivityRecordHolderViewModel
import com.ixsaren.bulletin_board.view_models.AttendeeActivityRecordHolderViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.BottomSheetAttendeeActivityRecordHolderBinding
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.ixsaren_ui.atoms.RadioData
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.ixsaren_ui.utils.ToastUtil

class AttendeeActivityRecordHolderBottomSheet: BottomSheetDialogFragment() {
  private lateinit var binding: BottomSheetAttendeeActivityRecordHolderBinding
  lateinit var viewModel: AttendeeActivityRecordHolderViewModel

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = BottomSheetAttendeeActivityRecordHolderBinding.inflate(inflater)

    // Initialize data
    initData()

    // Initialize UI
    initUI()

    // Set up observers
    setUpObservers()

    return binding.root
  }

  private fun initData() {
    // viewModel is lateinit and only assigned here; if there is no activity or no arguments,
    // initUI and setUpObservers will throw on first access, so always create this sheet through
    // build().
    activity ?: return
    arguments?.let {
      // Missing ids fall back to empty strings, and a missing flag defaults to showing the
      // question.
      val eventId: String = it.getString(EVENT_ID) ?: ""
      val threadId: String = it.getString(THREAD_ID) ?: ""
      val shouldShowQuestion: Boolean = it.getBoolean(SHOULD_SHOW_QUESTION, true)

      viewModel = ViewModelProvider(this,
        AttendeeActivityRecordHolderViewModelFactory(eventId, threadId, shouldShowQuestion)
      )[AttendeeActivityRecordHolderViewModel::class.java]
    }
  }

  private fun initUI() {
    context ?: return

    // Set user's name
    binding.tvName.text = EventUtil.getUserNameFromProfileDetail()

    // Anonymity question
    binding.radioGroupSelectAnonymity.visibility = if (viewModel.shouldShowQuestion) View.VISIBLE else View.GONE
    val radioDataList = mutableListOf<RadioData>().apply {
      // Yes
      val title = getString(R.string.recordHolders_anonymity_yes_title)
      val subtitle = getString(R.string.recordHolders_anonymity_yes_description)
      // isVisible is nullable: null leaves both options unchecked, so an existing answer survives
      // view recreation while a fresh sheet forces an explicit choice.
      val checked = viewModel.isVisible == true
      val listener = IxsarenRadio.OnCheckChangedListener { _, _ ->
        viewModel.isVisible = true
      }
      RadioData(
        label = title,
        description = subtitle,
        checked = checked,
        onCheckedChange = listener,
      ).let { add(it) }

      // No
      val title2 = getString(R.string.recordHolders_anonymity_no_title)
      val checked2 = viewModel.isVisible == false
      val listener2 = IxsarenRadio.OnCheckChangedListener { _, _ ->
        viewModel.isVisible = false
      }
      RadioData(
        label = title2,
        checked = checked2,
        onCheckedChange = listener2,
      ).let { add(it) }
    }
    binding.radioGroupSelectAnonymity.accessor.radioDataList = radioDataList

    // Continue button
    binding.btnContinue.setOnClickListener {
      onContinueButtonClicked()
    }

    // Prevent dismiss when back is clicked
    dialog?.setOnKeyListener { _, keyCode, _ ->
      keyCode == KeyEvent.KEYCODE_BACK
    }

    // Prevent the bottom sheet from being dragged
    getBehavior()?.apply {
      state = BottomSheetBehavior.STATE_EXPANDED
      skipCollapsed = true
      isDraggable = false
    }

    // Round top corners of bottom sheet
    binding.root.setBackgroundResource(R.drawable.rounded_dialog)
    // Clipping to the background outline makes child views follow the rounded top corners instead
    // of drawing over them.
    binding.root.outlineProvider = ViewOutlineProvider.BACKGROUND
    binding.root.clipToOutline = true
  }

  private fun setUpObservers() {
    // Record type
    viewModel.type.observe(viewLifecycleOwner) {
      // Title
      binding.tvTitle.text = when (it) {
        Type.RETURNING_USERS -> getString(R.string.recordHolders_youSetTheRecord_returningUsers)
        else -> getString(R.string.recordHolders_youSetTheRecord)
      }

      // Badge
      binding.ivRecordBadge.setImageDrawable(AppCompatResources.getDrawable(
        requireContext(),
        when (it) {
          Type.RETURNING_USERS -> R.drawable.attendee_activity_record_holder_badge_returning_users
          else -> R.drawable.attendee_activity_record_holder_badge
        },
      ))

      // Record description
      binding.tvRecord.text = when (it) {
        Type.ADD_INTERESTS -> getString(R.string.recordHolders_addInterestsToYourProfile_record)
        Type.EXCHANGE_CONTACTS -> getString(R.string.recordHolders_exchangeContactInfo_record)
        Type.MESSAGE_ATTENDEES -> getString(R.string.recordHolders_messageOtherAttendees_record)
        Type.ADD_SESSION_NOTES -> getString(R.string.recordHolders_takeNotesOnSessions_record)
        Type.USE_MESSAGE_TEMPLATE -> getString(R.string.recordHolders_messageWithTemplates_record)
        Type.BOOKMARK_ATTENDEES -> getString(R.string.recordHolders_bookmarkAttendees_record)
        Type.RSVP_SESSIONS -> getString(R.string.recordHolders_addSessionsToAgenda_record)
        Type.RETURNING_USERS -> getString(R.string.recordHolders_returningUsers_record)
        // This type has no record line, so the description is left empty.
        Type.APPRECIATE_ORGANIZER -> ""
      }

      // Anonymity question
      binding.radioGroupSelectAnonymity.accessor.label = when (it) {
        Type.RETURNING_USERS -> getString(R.string.recordHolders_anonymity_question_returningUsers)
        else -> getString(R.string.recordHolders_anonymity_question)
      }
    }
    // Record background
    viewModel.recordBackgroundRes.observe(viewLifecycleOwner) {
      binding.llRecord.setBackgroundResource(it)
    }
    // is posting
    viewModel.isPosting.observe(viewLifecycleOwner) {
      binding.btnContinue.setIsUpdating(it)
    }
    // posting result
    viewModel.postVisibilityCallback.observe(viewLifecycleOwner) {
      // Both outcomes rely on the "succeed" and "errorMsg" keys of the posting response; a missing
      // "succeed" counts as failure.
      if (ParsingUtil.safeGetBool(it, "succeed", false)) {
        // Success
        ToastUtil.showShortToast(context, getString(R.string.recordHolders_preferencesSaved))
        // Pass data back
        bundleOf(RESULT_IS_VISIBLE to viewModel.isVisible).let {
          parentFragmentManager.setFragmentResult(REQUEST_KEY, it)
        }
        // Dismiss bottom sheet
        dismissAllowingStateLoss()
      } else {
        // Failure
        val errorMessage = ParsingUtil.safeGetStr(it, "errorMsg", "").let { errorText ->
          errorText.ifEmpty {
            getString(R.string.network_failure)
          }
        }
        ToastUtil.showShortToast(context, errorMessage)
      }
    }
  }

  /********** Buttons **********/

  /**
   * Continue button clicked
   *
   * If the question is shown, save the visibility and dismiss the bottom sheet.
   * Otherwise, pass the result back and dismiss the bottom sheet.
   */
  private fun onContinueButtonClicked() {
    // Without the question there is nothing to save, so the result carries only
    // RESULT_HAS_QUESTION = false and no visibility; listeners must check that key before reading
    // RESULT_IS_VISIBLE.
    if (!viewModel.shouldShowQuestion) {
      // No question is shown
      // Pass result back
      Bundle().apply {
        putBoolean(RESULT_HAS_QUESTION, false)
      }.let {
        parentFragmentManager.setFragmentResult(REQUEST_KEY, it)
      }
      // Dismiss bottom sheet
      dismissAllowingStateLoss()
      return
    }

    // Validate answer
    binding.radioGroupSelectAnonymity.accessor.validate()
    // validate() only flags an unanswered question in the UI; when neither option is chosen,
    // isVisible stays null and the click does nothing further.
    val isVisible: Boolean = viewModel.isVisible ?: return

    // Making the name public saves at once; staying anonymous first asks for confirmation.
    if (isVisible) {
      // Record holder's name will be publicly visible
      // Save the visibility to server
      //
      // Upon success, the visibility will be passed back.
      // Upon failure, an error will be presented.
      viewModel.postVisibility()
    } else {
      // Record holder's name will be anonymous
      // Show a popup to confirm
      showStayAnonymousConfirmationPopup()
    }
  }

  /**
   * Show popup to confirm stay anonymous
   */
  private fun showStayAnonymousConfirmationPopup() {
    // requireActivity below would throw once the fragment is detached, so the popup is skipped
    // instead.
    activity ?: return
    PopupUtil.showPopupDialog(
      requireActivity(),
      getString(R.string.recordHolders_anonymity_confirmation_title),
      getString(R.string.generic_delete_warning),
      getString(R.string.generic_continue),
      getString(R.string.generic_goBack),
      { dialog: DialogInterface?, _: Int ->
        // Continue button clicked
        // Save the visibility to server
        //
        // Upon success, the visibility will be passed back.
        // Upon failure, an error will be presented.
        viewModel.postVisibility()
        // Dismiss popup
        dialog?.dismiss()
      },
      { dialog: DialogInterface?, _: Int ->
        // Go back button clicked
        // Dismiss popup
        dialog?.dismiss()
      }
    )
  }

  /**
   * Get the behavior of the bottom sheet
   */
  private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
    dialog ?: return null
    // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog by default;
    // returns null before the dialog exists.
    return (dialog as BottomSheetDialog).behavior
  }

  companion object {
    const val TAG: String = "AttendeeActivityRecordHolderBottomSheet"

    /********** Result **********/

    const val REQUEST_KEY: String = "AttendeeActivityRecordHolderBottomSheetFragment"

    // Visibility of the record holder's name
    const val RESULT_IS_VISIBLE: String = "result_is_visible"
    // Has an anonymity question
    const val RESULT_HAS_QUESTION: String = "result_has_question"

    /********** Argument **********/

    // Event ID
    private const val EVENT_ID: String = "event_id"
    // Thread ID
    private const val THREAD_ID: String = "thread_id"
    // Should show the question
    private const val SHOULD_SHOW_QUESTION: String = "should_show_question"

    /**
     * Build
     * @param eventId Event ID
     * @param threadId Attendee Activity Thread ID
     * @param shouldShowQuestion If the "Do you want your name to appear publicly" question should be shown
     */
    fun build(eventId: String, threadId: String, shouldShowQuestion: Boolean) = AttendeeActivityRecordHolderBottomSheet().apply {
      arguments = Bundle().apply {
        putString(EVENT_ID, eventId)
        putString(THREAD_ID, threadId)
        putBoolean(SHOULD_SHOW_QUESTION, shouldShowQuestion)
      }
    }
  }
}
