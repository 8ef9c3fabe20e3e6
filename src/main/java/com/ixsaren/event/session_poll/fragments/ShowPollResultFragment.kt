/*
 * Shows the results of one session poll and lets the user share them, hide the poll, or move on.
 * The companion `build` packs the event id, poll id, display type and last-poll flag into
 * arguments. `onCreateView` turns those arguments into a fragment-scoped ViewModel, binds a
 * RecyclerView adapter to the ViewModel's item list and wires LiveData observers that refresh the
 * list, progress bar, share button and Next/Close button. Live responses arrive by local
 * broadcast, are merged into the poll response map stored through `EventUtil`, and then the
 * ViewModel reloads. The Next and Close buttons report to the parent fragment, which must
 * implement `ResultFragmentHandler`.
 */
package com.ixsaren.event.session_poll.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.session_poll.lists.ShowPollResultAdapter
import com.ixsaren.event.session_poll.lists.ShowPollResultAdapterItem
import com.ixsaren.event.session_poll.models.PollResponse
import com.ixsaren.event.session_poll.network.SessionPoll
import com.ixsaren.event.session_poll.view_model.ShowPollResultViewModel
import com.ixsaren.event.session_poll.view_model.ShowPollResultViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.util.SharingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Lint about `notifyDataSetChanged` is suppressed because the adapter observer always refreshes
 * the whole list.
 */
@SuppressLint("NotifyDataSetChanged")
@StabilityInferred(parameters = 0)
class ShowPollResultFragment : Fragment(), ShowPollResultAdapter.InteractionHandler {
    /**
     * These keys are shared by `build` and `initData`, so renaming one side breaks the argument
     * hand-off.
     */
    companion object {
        const val EVENT_ID = "event_id"
        const val POLL_ID = "poll_id"
        const val DISPLAY_TYPE = "display_type"
        const val IS_LAST_POLL_OF_PROMPT = "is_last_poll_of_prompt"

        fun build(
            eventID: String, pollID: String, displayType: AnswerPollAndShowResultFragment.DisplayType, isLastPollOfPrompt: Boolean
        ): Fragment {
            val bundle = Bundle()
            bundle.putString(EVENT_ID, eventID)
            bundle.putString(POLL_ID, pollID)
            // The enum is stored by name so that `initData` can rebuild it with `valueOf`.
            bundle.putString(DISPLAY_TYPE, displayType.name)
            bundle.putBoolean(IS_LAST_POLL_OF_PROMPT, isLastPollOfPrompt)

            val fragment = ShowPollResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // ===================================================================================
    // region Interface
    // ===================================================================================
    interface ResultFragmentHandler {
        // Called when the Next button in the result fragment is clicked.
        fun onResultSubmitButtonClicked()

        // Called when the Close button in the result fragment is clicked.
        fun onResultSkipButtonClicked()
    }

    /**
     * Assigned only in `initData`, and only when arguments exist; the receiver, `initUI`, the
     * observers and the click handlers all read it afterwards.
     */
    private lateinit var mViewModel : ShowPollResultViewModel
    private var mRecyclerView : RecyclerView? = null
    private var mProgressBar : View? = null
    private var mBtnShareResults : View? = null
    private var mBtnNextClose : IxsarenButton? = null
    private var mResultFragmentHandler : ResultFragmentHandler? = null

    private var mAdapter : ShowPollResultAdapter? = null
    /**
     * Each share tap replaces this target, so the strong reference always belongs to the latest
     * image load.
     */
    private var mShareTarget : com.squareup.picasso.Target? = null

    // ===================================================================================
    // region Local Broadcast Receiver
    // ===================================================================================
    // Listen to "broadcast_poll_results_updated" action to get poll responses in real time.
    private fun subForPollResultsUpdateReceiver(){
        // When the fragment is not attached, no receiver is registered.
        val activity = context ?: return

        val filter = IntentFilter().apply {
            addAction("broadcast_poll_results_updated")
        }
        // The receiver is registered in onCreateView but only unregistered in onDestroy, so any
        // earlier registration is removed first when the view is recreated from the back stack.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(onPollResultsUpdateReceiver)
        LocalBroadcastManager.getInstance(activity).registerReceiver(onPollResultsUpdateReceiver, filter)
    }
    /**
     * Merges one incoming response into the stored counts. For example, with stored answers
     * {a:"3", b:"1"}, a total of 5 and an incoming list [a, c], the result is a total of 6 and
     * answers {a:"4", b:"1", c:"1"}.
     */
    private val onPollResultsUpdateReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            if ("broadcast_poll_results_updated" == intent.action) {
                // Get event and poll id from intent. Only when they match this page, update result.
                val eventID = intent.getStringExtra("poll_event_id") ?: ""
                val pollID = intent.getStringExtra("poll_id") ?: ""
                if (eventID != mViewModel.eventID || pollID != mViewModel.pollID){
                    return
                }
                // Get the answers list of the new response. Increment the count of each choice
                // that is already in the result. If the choice is a new one, set its responses
                // to 1. Then store it.
                val answersJson = intent.getStringExtra("poll_answers_list") ?: ""
                val answersId = JSONUtil.stringListFromJson(answersJson)

                // Retrieve the stored responses
                val pollResponse = PollResponse()
                pollResponse.deserializeRawMap(EventUtil.getPollResponseMap(eventID, pollID))
                // The total grows by one per broadcast, however many choices that response
                // selected.
                pollResponse.totalNumOfResponses += 1

                // Only update the choices that are already in the answersMap.
                for ((key, value) in pollResponse.answersMap) {
                    if (answersId.contains(key)) {
                        // Counts are kept as strings, so each one is parsed, incremented and
                        // written back as text. Only the values of existing keys change while
                        // iterating; new keys are added in the second loop.
                        pollResponse.answersMap[key] = (ParsingUtil.stringToInt(value as String) + 1).toString()
                        // Matched ids are dropped here, so the next loop sees only choices the
                        // stored map does not yet have.
                        answersId.remove(key)
                    }
                }
                // Remaining are the new choices. Set the responses to 1
                for (answer in answersId) {
                    pollResponse.answersMap[answer] = "1"
                }
                // Save the updated responses
                EventUtil.setPollResponseMap(eventID, pollID, pollResponse.serializeToRawMap())

                // Reload data
                mViewModel.loadLocalData()
            }
        }
    }
    private fun unSubForPollResultsUpdateReceiver(){
        val activity = context ?: return
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(onPollResultsUpdateReceiver)
    }

    // ===================================================================================
    // region Life Cycle
    // ===================================================================================
    override fun onAttach(context: Context){
        // `setListener` below casts `parentFragment` to `ResultFragmentHandler`, so this fragment
        // must be a child of a fragment that implements it; otherwise the cast throws during
        // attach.
        super.onAttach(context)
        // Get the handler from the parent fragment at onAttach.
        setListener(parentFragment as ResultFragmentHandler)
    }
    /**
     * `onAttach` calls this on every attach, so a handler set from outside is replaced whenever
     * the fragment re-attaches.
     */
    fun setListener(handler : ResultFragmentHandler){
        mResultFragmentHandler = handler
    }
    /**
     * The order of steps matters. `initData` creates `mViewModel`, which `initUI` needs for the
     * item list and share checks. `setUpObservers` runs last so its callbacks find `mAdapter` and
     * the views already assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        subForPollResultsUpdateReceiver()
        val view = inflater.inflate(R.layout.fragment_poll_result, container, false)
        initData()
        initUI(view)
        setUpObservers()
        return view
    }
    /**
     * The receiver is removed here rather than when the view is destroyed, so broadcasts still
     * update the stored counts while the view is off screen.
     */
    override fun onDestroy() {
        unSubForPollResultsUpdateReceiver()
        super.onDestroy()
    }

    // ===================================================================================
    // region Init
    // ===================================================================================
    private fun initData(){
        // Without arguments, the method returns before the ViewModel is created.
        val bundle = arguments ?: return
        val eventID = bundle.getString(EVENT_ID) ?: ""
        val pollID = bundle.getString(POLL_ID) ?: ""
        // A missing display type defaults to "Prompt". An unknown name makes `valueOf` throw.
        val displayType = AnswerPollAndShowResultFragment.DisplayType.valueOf(bundle.getString(DISPLAY_TYPE) ?: "Prompt")
        val isLastPollOfPrompt = bundle.getBoolean(IS_LAST_POLL_OF_PROMPT, false)

        val factory = ShowPollResultViewModelFactory(eventID, pollID, displayType, isLastPollOfPrompt)
        // Scoping the provider to this fragment keeps the same ViewModel across view recreation,
        // but `initialize` runs again on every `onCreateView`.
        mViewModel = ViewModelProvider(this, factory).get(ShowPollResultViewModel::class.java)
        mViewModel.initialize()
    }
    private fun initUI(view : View){
        // `requireContext` is used below, so setup stops early when the fragment is not attached.
        context ?: return

        mRecyclerView = view.findViewById(R.id.rv_list)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mBtnShareResults = view.findViewById(R.id.btn_share_results)
        mBtnNextClose = view.findViewById(R.id.btn_next_close)

        // The adapter receives the ViewModel's own `mItems` list. The list observer only calls
        // `notifyDataSetChanged`, so rows change through that shared list.
        mAdapter = ShowPollResultAdapter(requireContext(), mViewModel.mItems, this)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        toggleShareBtn()
    }
    private fun toggleShareBtn(){
        // The button is shown only when all three hold: results are visible, the poll allows
        // sharing and the event has viral sharing enabled. This runs at setup and again after each
        // successful response fetch.
        if (mViewModel.getIsResultVisible() && mViewModel.isPollResultsSharingEnabled() && EventUtil.getIsViralSharingEnabled(mViewModel.eventID)){
            mBtnShareResults?.visibility = View.VISIBLE
        } else {
            mBtnShareResults?.visibility = View.GONE
        }
        // The click listener is attached even when the button is hidden, and each call replaces
        // the previous one.
        mBtnShareResults?.setOnClickListener { getSharingImages() }
    }

    // ===================================================================================
    // region Share
    // ===================================================================================
    // Grab the image information from the API and share it directly through "SharingUtil".
    private fun getSharingImages() {
        // Both callbacks hide the progress bar again, whether the request succeeds or fails.
        mProgressBar?.visibility = View.VISIBLE
        val eventID = mViewModel.eventID
        val pollID = mViewModel.pollID
        SessionPoll.getSharingInfo(eventID, pollID, mViewModel.mPoll.sessionID, object: SessionPoll.Callback {
            override fun onSuccess(response : Map<String, Any>) {
                mProgressBar?.visibility = View.GONE
                // A missing "images" or "share_text" field falls back to an empty list or an empty
                // string.
                val images = ParsingUtil.safeGetArray(response, "images", ArrayList<String>())
                val text = ParsingUtil.safeGetStr(response, "share_text", "")
                // There may be no image, or the image link may be empty.
                if (images.isEmpty() || images[0].isEmpty()){
                    return
                }

                // Only the first image is shared, together with the share text.
                shareImage(images[0], text)
            }
            override fun onFailure(errorMsg: String?, errorType: String?) {
                mProgressBar?.visibility = View.GONE
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }
    private fun shareImage(link: String, text: String){
        // Picasso holds targets weakly, so the target is kept in a field until the image loads.
        val target = object : com.squareup.picasso.Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // The bitmap can arrive after the fragment has detached, so `activity` is checked
                // before any `requireActivity` call.
                if(activity == null){
                    return
                }
                // The bitmap is saved to a file and turned into a URI. If no URI results, the text
                // is shared without an image.
                val fileName = SharingUtil.getFileNameFromBitmap(requireActivity(), bitmap)
                val uri = SharingUtil.getUriFromFileName(requireActivity(), fileName)
                if (uri != null) {
                    SharingUtil.shareImageByUri(requireActivity(), uri, text, null, null)
                } else {
                    SharingUtil.shareText(requireActivity(), text, null, null)
                }
                // The share event is tracked only after the bitmap loads and a share sheet is
                // started.
                Tracking.GATrackWithoutCategory("show_share_poll", mViewModel.eventID)
            }
            // A failed image load shows nothing; the progress bar is already hidden by then.
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {}
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        }
        mShareTarget = target
        Picasso.get().load(link).into(target)
    }

    // ===================================================================================
    // region Observers
    // ===================================================================================
    private fun setUpObservers(){
        // When adapter items list changes, or when choices in an existing adapter item changes,
        // update adapter data.
        mViewModel.adapterItemsList.observe(viewLifecycleOwner) {
            // When the fragment has no activity, this list refresh is skipped.
            activity?.runOnUiThread {
                mAdapter?.notifyDataSetChanged()
            }
        }

        //  Observers for loading popup indication.
        mViewModel.isSyncing.observe(viewLifecycleOwner) { isSyncing: Boolean ->
            if (isSyncing) {
                // Loading indication for the ViewModel's sync work; it shares the progress bar
                // used by sharing.
                mProgressBar?.visibility = View.VISIBLE
            } else {
                mProgressBar?.visibility = View.GONE
            }
        }
        // Observer for fetchPollResponse API callback. When it succeeds, refresh share button's
        // visibility.
        mViewModel.fetchPollResponseAPICallback.observe(viewLifecycleOwner) { data ->
            if (!ParsingUtil.safeGetBool(data, "succeed", false)) {
                val errorMsg = ParsingUtil.safeGetStr(data, "errorMsg", "")
                val errorType = ParsingUtil.safeGetStr(data, "errorType", "")
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            } else {
                toggleShareBtn()
            }
        }

        // Decide whether to show Next/Close button.
        mViewModel.showNextCloseBtn.observe(viewLifecycleOwner) { showBtnType ->
            when(showBtnType){
                // Next calls the submit handler and Close calls the skip handler. Any other value,
                // including null, hides the button.
                ShowPollResultViewModel.NextCloseBtnType.Next -> {
                    mBtnNextClose?.visibility = View.VISIBLE
                    mBtnNextClose?.setLabel(getString(R.string.generic_next))
                    mBtnNextClose?.setOnClickListener { mResultFragmentHandler?.onResultSubmitButtonClicked() }
                }
                ShowPollResultViewModel.NextCloseBtnType.Close -> {
                    mBtnNextClose?.visibility  = View.VISIBLE
                    mBtnNextClose?.setLabel(getString(R.string.generic_close))
                    mBtnNextClose?.setOnClickListener { mResultFragmentHandler?.onResultSkipButtonClicked() }
                }
                else -> { mBtnNextClose?.visibility  = View.GONE }
            }
        }
    }

    // ===================================================================================
    // region Interactions
    // ===================================================================================
    // Hide poll by click hide poll button.
    override fun onHidePollBtnClicked(item: ShowPollResultAdapterItem) {
        // Hiding is confirmed through a popup first; nothing is sent if the user cancels.
        val activity : FragmentActivity = activity ?: return
        PopupUtil.showPopupDialog(activity, activity.getString(R.string.sessionPoll_hidePoll_popupTitle),
            activity.getString(R.string.sessionPoll_hidePoll_popupContent), activity.getString(R.string.sessionPoll_hidePoll),
            activity.getString(R.string.generic_cancel), { dialog, _ ->

                SessionPoll.hidePoll(mViewModel.eventID, mViewModel.pollID, object : SessionPoll.Callback {
                    // After the server hides the poll, the ViewModel reloads from local data.
                    override fun onSuccess(response: Map<String, Any>) {
                        mViewModel.loadLocalData()
                    }
                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        BoostActivity.broadcastBackendFailure(errorMsg, errorType)
                    }
                })

                // The dialog closes as soon as the request is sent, without waiting for its
                // result.
                dialog?.dismiss()
            }, { dialog, _ ->
                dialog?.dismiss()
            })
    }
}
