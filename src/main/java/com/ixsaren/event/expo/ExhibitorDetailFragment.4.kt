package com.ixsaren.event.expo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.activity.DetailActivity
import com.ixsaren.attendees.models.AttendeeDAO
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo
import com.ixsaren.event.R
import com.ixsaren.event.expo.fragments.ExhibitorTriviaRulesAndPrizeBottomSheet
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.expo.network.ExhibitorActions
import com.ixsaren.event.expo.view_models.ExhibitorTriviaRulesAndPrizeViewModel
import com.ixsaren.event.tasks.BackendTrackingTask
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil.safeGet
import com.ixsaren.util.ParsingUtil.safeGetMap
import com.ixsaren.util.ParsingUtil.safeGetStr
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.util.HashMap

@StabilityInferred(parameters = 0)
class ExhibitorDetailFragment : Fragment(), PopupAttendeeListAdapter.UIInteractionHandler, SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    // Event ID where the exhibitor is held.
    var mEventID: String = ""

    // Exhibitor id to be viewed
    private var mExhibitorID: String = ""

    // EBB RSVP
    private var mEbbMessageID = ""
    private var mEbbInters: TopicMessageInteractions = TopicMessageInteractions()
    private var mTopicID: String = ""

    private var validEmail: Boolean = true
    private var validPhoneNumber: Boolean = true
    private var validFirstName: Boolean = true
    private var validLastName: Boolean = true

    /**
     * Exhibitor detail page vs. booth example
     */
    enum class Type {
        ExhibitorDetail,
        BoothExample,
    }

    /**
     * Both launchers are created as property initializers because registration must happen before
     * the fragment starts. They refresh only on RESULT_OK.
     */
    private val exhibitorTriviaResultsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            prepareData()
        }
    }

    private val exhibitorTriviaIntroLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            prepareData()
        }
    }

    // This is used for updating the web view container page
    interface UpdateActivityHandler {
        fun updateWebView(recordedVideo: RecordedVideo)
        fun updatePostBtn(shouldEnable: Boolean, exhibitorID: String)

        fun hideWebView()
    }

    private var mActivityHandler: UpdateActivityHandler? = null

    private fun onRsvpBtnClicked(ebbMsgID: String) {
        // Skip the request if already RSVP'd
        val namedInteraction = safeGet(mEbbInters.namedInteractions["going"], NamedInteraction())!!
        // Returns before any network call when the user is already marked going, so repeated taps
        // send no duplicate RSVP. A missing "going" entry falls back to a new NamedInteraction.
        if (namedInteraction.myselfStatus) return

        // Interaction API call.
        RetrofitService.getInterface()
            .doThreadInteraction(mEventID, ebbMsgID, "going", RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler(null) {
                override fun onSuccess(response: Map<String, Any>) {
                    // Local interactions are merged only when the response carries this message's
                    // data. The topic ID is set before save so the stored record stays tied to its
                    // topic.
                    if (response.containsKey("messages_interactions")) {
                        val msgInters = safeGetMap(response, "messages_interactions", HashMap())
                        mEbbInters.deserializeRequest(ebbMsgID, safeGetMap(msgInters, ebbMsgID, HashMap()))
                        mEbbInters.topicID = mTopicID
                        mEbbInters.save()
                    }
                    // Refreshes even when the response held no interactions.
                    prepareData()
                }

                override fun onFailure() {
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType())
                }
            })
        // Tracks the tap right after enqueueing, whatever the request's outcome.
        Tracking.GATrackExhibitorDetail("rsvp_showcase", mEventID)
    }

    private fun onWatchRecordedVideoClicked(video: RecordedVideo) {
        val url = video.url
        val embeddedUrl = video.embeddedUrl

        val activityHandler = mActivityHandler
        // The embedded player is used only when the host activity supplied a handler. Otherwise
        // the plain URL opens in a web view, and only that path records backend video tracking.
        // With both URLs empty nothing opens, but the list is still refreshed.
        if (embeddedUrl.isNotEmpty() && activityHandler != null) {
            activityHandler.updateWebView(video)
        } else if (url.isNotEmpty()) {
            openWebView(url)
            BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.Video)
        }
        prepareData()
    }

    private fun onSayHiButtonClicked(pid: String) {
        activity?.apply {
            // This return exits onSayHiButtonClicked itself, because apply is inline. An attendee
            // missing from the DAO therefore also skips tracking.
            val attendee = AttendeeDAO.getInstance().get(pid) ?: return
            val tag = "SendMessageWithTemplateBottomSheet"
            // The tag lookup stops repeated taps from stacking a second sheet.
            // commitAllowingStateLoss avoids the exception a plain commit throws after state has
            // been saved.
            if (childFragmentManager.findFragmentByTag(tag) as SendMessageWithTemplateBottomSheet? == null) {
                SendMessageWithTemplateBottomSheet.buildForSayHi(mEventID, attendee, false).let {
                    childFragmentManager.beginTransaction().add(it, tag).commitAllowingStateLoss()
                }
            }
            Tracking.GATrackAttendee("attendee_list_sayhi_click", pid)
        }
    }

    override fun onMessageSent(response: Map<String, Any>, nearLimitBottomSheet: IxsarenBottomSheet?, recipientID: String) {
        prepareData()
    }

    /**
     * Open profile detail activity
     */
    private fun openProfileDetail(pid: String) {
        context?.apply {
            // This return exits openProfileDetail, so an empty pid, for example from an attendee
            // map without "pid", opens nothing.
            if (pid.isEmpty()) return
            Intent(this, DetailActivity::class.java).apply {
                val attendee = com.ixsaren.attendees.models.Attendee().apply {
                    id = pid
                    eventID = mEventID
                }
                // Only id and event ID are set on the serialized attendee.
                putExtra("com.ixsaren.activity.DetailActivity.serialized_attendee", attendee.serialize())
                // Inside apply, this is the Intent, so the fragment is named explicitly to start
                // it.
                this@ExhibitorDetailFragment.startActivity(this)
            }
        }
    }

    /** Display list of users who interacted with Rsvp for "who's going" */
    private fun onSeeWhoIsGoingClicked(going: List<Map<String, Any>>) {
        val context = context ?: return
        // An empty list shows a toast instead of an empty popup.
        if (going.isEmpty()) ToastUtil.showShortToast(context, R.string.no_one_going_yet)
        else displayInteractionsUsers(going)
    }

    private fun displayInteractionsUsers(interactions: List<Map<String, Any>>) {
        val context = context ?: return
        val activity = activity ?: return
        PopupUtil.showPopupDialog(activity, R.layout.popup_attendee_list) { dialog: Dialog, container: View ->
            container.findViewById<TextView>(R.id.title).text = context.getString(R.string.people_who_interacted).format(interactions.size)
            container.findViewById<RecyclerView>(R.id.list).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = PopupAttendeeListAdapter(interactions, layoutInflater, context, this@ExhibitorDetailFragment, mEventID)
            }
            container.findViewById<View>(R.id.close).setOnClickListener { dialog.dismiss() }
        }
    }

    private fun onExhibitorTriviaViewRulesButtonClicked(game: ExhibitorTriviaGame) {
        val tag = "ExhibitorTriviaRulesAndPrizeBottomSheet"
        // The same tag guard keeps a single rules sheet on screen.
        if (childFragmentManager.findFragmentByTag(tag) as ExhibitorTriviaRulesAndPrizeBottomSheet? == null) {
            ExhibitorTriviaRulesAndPrizeBottomSheet.build(ExhibitorTriviaRulesAndPrizeViewModel.Type.PRIZE, game.eventId, game.exhibitorId).let {
                childFragmentManager.beginTransaction().add(it, tag).commitAllowingStateLoss()
            }
        }
    }

    private fun onExhibitorTriviaViewScoreButtonClicked(game: ExhibitorTriviaGame) {
        // Checks for a context first so requireContext can't throw once the fragment is detached.
        context ?: return
        exhibitorTriviaResultsLauncher.launch(
            ExhibitorTriviaResultsActivity.build(requireContext(), game.eventId, game.exhibitorId)
        )
        Tracking.GATrackExhibitorTrivia("exhibitor_trivia_view_score_booth_profile", "${game.eventId} ${game.exhibitorId}")
    }

    private fun onExhibitorTriviaViewGameButtonClicked(game: ExhibitorTriviaGame) {
        context ?: return

        exhibitorTriviaIntroLauncher.launch(ExhibitorTriviaIntroActivity.build(requireContext(), game.eventId, game.exhibitorId))

        // Ended games are tracked under a separate event name.
        if (game.status.isEnded) {
            Tracking.GATrackExhibitorTrivia("exhibitor_trivia_view_finished_game_booth_profile", "${game.eventId} ${game.exhibitorId}")
        } else {
            Tracking.GATrackExhibitorTrivia("exhibitor_trivia_view_game_booth_profile", "${game.eventId} ${game.exhibitorId}")
        }
    }

    /////////////////////
    // Interface stuff //
    /////////////////////

    override fun onAttendeeClicked(attendee: Map<String, Any?>) {
        openProfileDetail(safeGetStr(attendee, "pid", ""))
    }

    ///////////////////////////////////
    // Built-in Fragment LifeCycle   //
    ///////////////////////////////////

    override fun onDestroy() {
        unSubViewExhibitorReceiver()
        super.onDestroy()
    }

    private fun unSubViewExhibitorReceiver() {
        // Unregistering is skipped when the fragment has no context.
        context ?: return
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(onViewExhibitorReceiver)
    }

    /////////////////////////////////
    // Adapter                     //
    /////////////////////////////////

    inner class ExhibitorDetailListAdapter(
        private val mContext: Context,
        private val mValues: List<ExhibitorDetailAdapterItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val layoutInflater = LayoutInflater.from(mContext)

    }

    companion object {
        const val ARG_TYPE = "page_type"
        const val ARG_INDEX = "index"
        const val ARG_EVENT_ID = "event_id"
        const val ARG_EXHIBITOR_ID = "exhibitor_id"
        const val ARG_CURRENT_SHOWCASE_TYPE = "current_showcase_type"

        fun build(index: Int, eventID: String?, exhibitorID: String?, showcaseType: ShowcaseSpecialInfo.Type?): ExhibitorDetailFragment {
            val fragment = ExhibitorDetailFragment()
            val args = Bundle().apply {
                putInt(ARG_INDEX, index)
                putString(ARG_EVENT_ID, eventID)
                putString(ARG_EXHIBITOR_ID, exhibitorID)
                // The showcase key is only stored when a type is given, so readers find it absent
                // rather than null.
                if (showcaseType != null) {
                    putString(ARG_CURRENT_SHOWCASE_TYPE, showcaseType.name)
                }
            }
            fragment.arguments = args
            return fragment
        }

        // For booth example
        fun build(eventID: String?, exhibitorID: String?): ExhibitorDetailFragment {
            val fragment = ExhibitorDetailFragment()
            val args = Bundle().apply {
                putString(ARG_EVENT_ID, eventID)
                putString(ARG_EXHIBITOR_ID, exhibitorID)
                putString(ARG_TYPE, Type.BoothExample.name)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns null for an empty list.
         */
        fun getLiveStreamToDisplay(livestreams: List<ExhibitorLiveStream>): ExhibitorLiveStream? {
            // Only display the first live stream from the list.
            return livestreams.getOrNull(0)
        }

        fun showSendContactInfoDialog(
            context: Context?,
            eventID: String,
            exhibitorID: String,
            isBoothExample: Boolean, // It's just browsing, don't actually submit request.
            source: ExhibitorActions.SendContactSource,
            callback: ExhibitorActions.Callback?
        ) {
            context ?: return

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog can't be cancelled, so only Cancel or a successful submit closes it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.popup_exhibitor_enter_raffle)

            val textViewTitle = dialog.findViewById<TextView>(R.id.tv_title)
            val textViewMsg = dialog.findViewById<TextView>(R.id.tv_msg)
            val editTextFirstname = dialog.findViewById<EditText>(R.id.et_first_name)
            val editTextLastname = dialog.findViewById<EditText>(R.id.et_last_name)
            val editTextEmail = dialog.findViewById<EditText>(R.id.et_email)
            val editTextPhone = dialog.findViewById<EditText>(R.id.et_phone)
            val textViewBottomMsg = dialog.findViewById<TextView>(R.id.tv_btm_msg)
            val buttonCancel = dialog.findViewById<IxsarenButton>(R.id.tv_negative)
            val buttonSubmit = dialog.findViewById<IxsarenButton>(R.id.tv_positive)

            // Hide bottom msg
            textViewBottomMsg.visibility = View.GONE

            textViewTitle.text = context.getString(R.string.msg_send_contact_title)
            textViewMsg.text = context.getString(R.string.msg_send_contact_head_msg)
            editTextFirstname.setText(EventUtil.getUserFirstNameFromProfileDetail())
            editTextLastname.setText(EventUtil.getUserLastNameFromProfileDetail())
            editTextEmail.setText(EventUtil.getEmail())

            buttonCancel.setOnClickListener { dialog.dismiss() }
            buttonSubmit.setOnClickListener {
                // Booth example is only a preview; don't submit anything.
                if (isBoothExample) {
                    return@setOnClickListener
                }

                // Save first name; notify users when it's empty and return
                val firstName = editTextFirstname.text.toString().trim { it <= ' ' }
                // Fields are checked in order: first name, last name, then email. Only the first
                // empty one is reported per tap.
                if (firstName.isEmpty()) {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.msg_note_first_name_is_empty)
                    )
                    return@setOnClickListener
                }

                // Save last name; notify users when it's empty and return
                val lastName = editTextLastname.text.toString().trim { it <= ' ' }
                if (lastName.isEmpty()) {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.msg_note_last_name_is_empty)
                    )
                    return@setOnClickListener
                }

                // Save email; notify users when it's empty and return
                val email = editTextEmail.text.toString().trim { it <= ' ' }
                if (email.isEmpty()) {
                    ToastUtil.showShortToast(
                        context,
                        context.getString(R.string.msg_note_email_is_empty)
                    )
                    return@setOnClickListener
                }

                // Save phone; don't notify if it's empty.
                val phone = editTextPhone.text.toString().trim { it <= ' ' }

                // Go request if all fields are valid
                buttonSubmit.setIsUpdating(true)
                ExhibitorActions.sendContactInfo(
                    eventID,
                    exhibitorID,
                    email,
                    firstName,
                    lastName,
                    phone,
                    source,
                    object : ExhibitorActions.Callback {
                        override fun onSuccess(response: Map<String, Any>) {
                            buttonSubmit.setIsUpdating(false)
                            // The dialog is dismissed before the caller's callback runs.
                            dialog.dismiss()
                            callback?.onSuccess(response)
                        }

                        // On failure the dialog stays open with the entered values so the user can
                        // retry. The spinner is cleared first.
                        override fun onFailure(errorMsg: String?, errorType: String?) {
                            buttonSubmit.setIsUpdating(false)
                            callback?.onFailure(errorMsg, errorType)
                        }
                    }
                )
            }

            dialog.show()
        }
    }
}
