/*
 * Shows one attendee activity as a card backed by AttendeeActivityCardViewModel and handles the
 * card's buttons. build stores the event ID and the serialized topic and message as arguments.
 * onCreate turns them into the view model, and onCreateView connects the adapter and the reveal
 * overlay to the view model's live data. Reveal events go up through InteractionHandler to the
 * parent fragment, or to the activity if the parent does not implement it. High-five and thank-you
 * requests go to the server, and on success the view model reloads its items.
 */
package com.ixsaren.bulletin_board.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.lists.AttendeeActivityCardAdapter
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask
import com.ixsaren.bulletin_board.view_models.AttendeeActivityCardViewModel
import com.ixsaren.bulletin_board.view_models.AttendeeActivityCardViewModelFactory
import com.ixsaren.event.databinding.FragmentAttendeeActivityCardBinding
import com.ixsaren.event.tasks.ThankOrganizerTask
import com.ixsaren.fragment.ThankTheOrganizerBottomSheetViewModel
import com.ixsaren.group.GroupTabActivity
import com.ixsaren.group.Navigation
import com.ixsaren.group.activities.MainTabsActivity
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * One page of the attendee activities topic: a card with the participation stats and record
 * holders of one activity. New content stays behind a reveal button until tapped.
 */
class AttendeeActivityCardFragment : Fragment(), AttendeeActivityCardAdapter.InteractionHandler {
    interface InteractionHandler {
        fun onShowRevealStateAttendeeActivityCard(msg: TopicMessage)
        fun onRevealAttendeeActivityCard(msg: TopicMessage)
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val TOPIC_SERIALIZED = "topic_serialized"
        private const val MESSAGE_SERIALIZED = "message_serialized"

        @JvmStatic
        fun build(eventID: String, topic: Topic, message: TopicMessage): AttendeeActivityCardFragment =
            AttendeeActivityCardFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventID)
                    putString(TOPIC_SERIALIZED, topic.serialize())
                    putString(MESSAGE_SERIALIZED, message.serialize())
                }
            }
    }

    private var binding: FragmentAttendeeActivityCardBinding? = null
    private lateinit var viewModel: AttendeeActivityCardViewModel
    private var adapter: AttendeeActivityCardAdapter? = null
    /**
     * The handler is looked up on each use rather than stored, so a detached fragment gets null
     * and its calls are skipped. The parent fragment takes priority over the activity.
     */
    private val handler: InteractionHandler?
        get() = parentFragment as? InteractionHandler ?: activity as? InteractionHandler

    /** True while the card hides new content behind the reveal button. */
    fun getIsInRevealState(): Boolean = this::viewModel.isInitialized && viewModel.revealStateType.value != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val topic = Topic().apply { deserialize(args.getString(TOPIC_SERIALIZED)) }
        val thread = TopicMessage().apply { deserialize(args.getString(MESSAGE_SERIALIZED)) }
        // The view model is built in onCreate rather than onCreateView, so it exists before any
        // view and survives when only the view is recreated. A missing event ID becomes an empty
        // string.
        viewModel = ViewModelProvider(this, AttendeeActivityCardViewModelFactory(
            requireActivity().application, args.getString(EVENT_ID, ""), topic, thread))[AttendeeActivityCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentAttendeeActivityCardBinding.inflate(inflater, container, false)
        binding = b
        val cardAdapter = AttendeeActivityCardAdapter(requireContext(), this, viewModel.eventId, viewModel.thread)
        adapter = cardAdapter
        b.recyclerView.layoutManager = LinearLayoutManager(context)
        b.recyclerView.adapter = cardAdapter
        b.btnReveal.setOnClickListener {
            // The flag is set before the rebuild so that buildAdapterItems already sees the card
            // as revealed. The handler is told only after the rebuild.
            viewModel.didRevealCard = true
            viewModel.buildAdapterItems()
            handler?.onRevealAttendeeActivityCard(viewModel.thread)
        }
        viewModel.adapterItems.observe(viewLifecycleOwner) { cardAdapter.submitList(it) }
        // A null state means nothing is hidden: the overlay is removed and the handler is not
        // called. Any other state shows the overlay, and only NEW_UPDATES also shows the
        // new-updates label.
        viewModel.revealStateType.observe(viewLifecycleOwner) { state ->
            b.rlRevealState.visibility = if (state != null) View.VISIBLE else View.GONE
            b.labelNewUpdates.visibility =
                if (state == AttendeeActivityCardViewModel.RevealStateType.NEW_UPDATES) View.VISIBLE else View.GONE
            if (state != null) handler?.onShowRevealStateAttendeeActivityCard(viewModel.thread)
        }
        return b.root
    }

    override fun onDestroyView() {
        // The binding holds views that die with the view, so it is released here to keep the
        // fragment from holding them while it has no view.
        binding = null
        super.onDestroyView()
    }

    /** Opens the part of the app where the activity is done. */
    override fun onTryItButtonClicked() {
        val context = context ?: return
        // Maps the activity type to the main tab where that activity is done; for example,
        // EXCHANGE_CONTACTS opens Attendees. Types not listed open Home.
        val tab = when (viewModel.thread.attendeeActivitySpecialInfo.type) {
            AttendeeActivitySpecialInfo.Type.RSVP_SESSIONS,
            AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES -> Navigation.NavigationTab.Program
            AttendeeActivitySpecialInfo.Type.BOOKMARK_ATTENDEES,
            AttendeeActivitySpecialInfo.Type.EXCHANGE_CONTACTS -> Navigation.NavigationTab.Attendees
            AttendeeActivitySpecialInfo.Type.MESSAGE_ATTENDEES,
            AttendeeActivitySpecialInfo.Type.USE_MESSAGE_TEMPLATE -> Navigation.NavigationTab.Messages
            else -> Navigation.NavigationTab.Home
        }
        // MainTabsActivity receives the chosen tab as its index in the OPEN_TAB_AT_INDEX extra.
        startActivity(MainTabsActivity.build(context, viewModel.eventId).putExtra(GroupTabActivity.OPEN_TAB_AT_INDEX, tab.index))
    }

    override fun onHighFiveButtonClicked(btnHighFive: IxsarenButton, recordHolderMessage: TopicMessage) {
        // The button shows its updating state until either callback clears it.
        btnHighFive.setIsUpdating(true)
        RetrofitService.getInterface().doThreadInteraction(viewModel.eventId, recordHolderMessage.id, "high_five",
            RetrofitService.composeRequestParams()).enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                btnHighFive.setIsUpdating(false)
                // The response's message interactions are stored first, using an empty map when
                // the key is missing, so the reload that follows reads the new high-five state.
                GetEbbInteractionsTask.processMessageInteractions(ParsingUtil.safeGetMap(response, "messages_interactions", HashMap()))
                viewModel.reloadDataAndAdapterItems()
            }

            override fun onFailure() {
                btnHighFive.setIsUpdating(false)
                // On failure the error is broadcast and the card keeps its old items.
                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        })
    }

    override fun onSendThankYouButtonClicked(button: IxsarenButton) {
        button.setIsUpdating(true)
        ThankOrganizerTask.postThankOrganizerMessage(viewModel.eventId, viewModel.appreciateOrganizerText, "",
            ThankTheOrganizerBottomSheetViewModel.SourceType.NONE, object : ThankOrganizerTask.Callback {
                override fun onSuccess(response: Map<String, Any>) {
                    button.setIsUpdating(false)
                    // The thanked flag is saved for the event before the view model reloads its
                    // items.
                    EventUtil.setHasThankedOrganizer(viewModel.eventId, true)
                    viewModel.reloadDataAndAdapterItems()
                }

                override fun onFailure(errorMsg: String?, errorType: String?) {
                    button.setIsUpdating(false)
                    BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                }
            })
    }

    override fun onAppreciateOrganizerTextChanged(text: String) {
        // This only stores the text; the thank-you button reads it when it sends.
        viewModel.appreciateOrganizerText = text
    }
}
