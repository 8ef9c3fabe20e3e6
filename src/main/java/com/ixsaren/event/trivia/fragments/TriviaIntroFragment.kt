/*
 * Shows the trivia intro screen for one event. The arguments set by build feed a view model, whose
 * items fill a list, and the primary button opens the game activity. If the game has not started,
 * a main-thread handler ticks every second. Each tick updates a countdown label and enables the
 * button once the current epoch seconds reach the start timestamp. The game activity's result then
 * tells the host activity, if it implements Handler, either to reload this fragment or that the
 * game is finished.
 */
package com.ixsaren.event.trivia.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.trivia.activities.TriviaGameActivity
import com.ixsaren.event.trivia.lists.TriviaIntroAdapter
import com.ixsaren.event.trivia.view_models.TriviaIntroViewModel
import com.ixsaren.event.trivia.view_models.TriviaIntroViewModelFactory
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class TriviaIntroFragment : Fragment() {
    /**
     * The host activity implements these callbacks. They are set only in onAttach, so a host that
     * is not a Handler never hears about game results.
     */
    interface Handler {
        fun onGameFinished()
        fun reloadFragment()
    }

    private lateinit var viewModel : TriviaIntroViewModel
    private var rvList : RecyclerView?                  = null
    private var llCountDown : LinearLayout?             = null
    private var tvCountDown : TextView?                 = null
    private var btnPrimary : IxsarenButton?               = null

    private var handler : Handler?                      = null
    private var adapter : TriviaIntroAdapter?           = null
    /**
     * This handler is bound to the main looper, so the countdown runnable updates views on the UI
     * thread. All of its pending callbacks are cleared in onDestroyView.
     */
    private var timerHandler : android.os.Handler       = android.os.Handler(Looper.getMainLooper())

    companion object {
        private const val EVENT_ID      = "event_id"
        private const val ATTENDEE_COUNT= "attendee_count"
        private const val TRIVIA_TITLE  = "trivia_title"
        private const val HAS_GAME_STARTED  = "has_game_started"
        private const val TIME_INTERVAL = 1000L

        // Every parameter goes into the arguments bundle so it survives fragment recreation, and
        // initData reads it back. Creating the fragment any other way leaves the arguments unset,
        // and viewModel is then never assigned.
        fun build(eventID : String, attendeeCount : String, triviaTitle : String, hasGameStarted: Boolean) : TriviaIntroFragment {
            val fragment = TriviaIntroFragment()
            val bundle = Bundle().apply {
                putString(EVENT_ID, eventID)
                putString(ATTENDEE_COUNT, attendeeCount)
                putString(TRIVIA_TITLE, triviaTitle)
                putBoolean(HAS_GAME_STARTED, hasGameStarted)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is Handler) {
            handler = activity as Handler
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_trivia_intro, container, false) ?: return null

        // The order matters here. initData assigns the lateinit viewModel, which initUI,
        // setupObservers and the tracking call below all read.
        initData()
        initUI(v)
        setupObservers()

        Tracking.GATrackWithoutCategory("trivia_game_view", viewModel.eventID)
        return v
    }

    private fun initData() {
        arguments?.let { bundle ->
            val event_id        = bundle.getString(EVENT_ID) ?: ""
            val attendee_count  = bundle.getString(ATTENDEE_COUNT) ?: ""
            val trivia_title    = bundle.getString(TRIVIA_TITLE) ?: ""
            // If the flag is missing it defaults to true, so the button starts enabled and no
            // countdown runs.
            val has_game_started= bundle.getBoolean(HAS_GAME_STARTED, true)
            val factory         = TriviaIntroViewModelFactory(
                event_id, attendee_count, trivia_title, has_game_started)
            // A provider scoped to this fragment returns the existing instance after recreation,
            // and the factory is only used when no instance exists yet.
            viewModel           = ViewModelProvider(this, factory).get(TriviaIntroViewModel::class.java)
            viewModel.initialize()
        }
    }

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * fragment is constructed. The Activity Result API needs it to be registered before the
     * fragment is created.
     */
    private val triviaGameLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK with result data reaches the host. A cancelled or empty result leaves
            // the screen unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let {data ->
                    // Game is not finished.
                    if (!data.getBooleanExtra("finished_game", false)) {
                        handler?.reloadFragment()

                    // Game is finished
                    } else {
                        handler?.onGameFinished()
                    }
                }
            }
        }

    private fun initUI(v: View) {
        // If the fragment is detached, every view field stays null and the later safe calls do
        // nothing.
        if (context == null) {
            return
        }

        rvList          = v.findViewById(R.id.rv_list)
        llCountDown     = v.findViewById(R.id.ll_countdown)
        tvCountDown     = v.findViewById(R.id.tv_countdown)
        btnPrimary      = v.findViewById(R.id.button_primary)

        // Setup recycler view
        adapter = TriviaIntroAdapter(requireContext(), viewModel.items, viewModel.eventID)
        rvList?.adapter = adapter
        rvList?.layoutManager = LinearLayoutManager(context)

        btnPrimary?.setOnClickListener {
            context?: return@setOnClickListener
            triviaGameLauncher.launch(TriviaGameActivity.build(requireContext(), viewModel.eventID))
            Tracking.GATrackWithoutCategory("trivia_start_game", viewModel.eventID)
        }

        // This sets the initial enabled state. While the countdown runs, each tick recomputes it.
        btnPrimary?.setIsEnabled(viewModel.hasGameStarted)

        // If trivia game hasn't started, show countdown timer.
        if (!viewModel.hasGameStarted) {
            toggleCountDownUI()

            // Removing pending callbacks first means only one ticking loop runs, even if initUI
            // runs again on the same handler.
            timerHandler.removeCallbacksAndMessages(null)
            timerHandler.postDelayed(object :
                Runnable {
                override fun run() {
                    toggleCountDownUI()
                    btnPrimary?.let { b ->
                        b.setIsEnabled(System.currentTimeMillis() / 1000 >= ParsingUtil.stringToLong(viewModel.triviaInfo.startTs))
                    }

                    // The runnable reposts itself, so it keeps ticking after the start time is
                    // reached, and the countdown row stays hidden. It stops only when
                    // onDestroyView clears the handler.
                    timerHandler.postDelayed(this, TIME_INTERVAL) }
            }, TIME_INTERVAL)

        // Hide countdown timer.
        } else {
            llCountDown?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Clearing the handler here ensures no tick touches this fragment's views after they are
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun toggleCountDownUI() {
        if (context == null) {
            return
        }
        // This is the number of seconds until the start. For example, remaining 90061 gives minute
        // 1501, hour 25 and day 1, so only the day text is shown.
        val remaining   = ParsingUtil.stringToLong(viewModel.triviaInfo.startTs) - (System.currentTimeMillis() / 1000)
        val minute      = remaining / 60
        val hour        = minute / 60
        val day         = hour / 24

        // Only the largest non-zero unit is shown. A start time that is now or already past makes
        // remaining zero or negative, so every branch fails and the row is hidden.
        if (day > 0) {
            llCountDown?.visibility = View.VISIBLE
            tvCountDown?.text = getString(R.string.trivia_beginsIn,
                resources.getQuantityString(R.plurals.home_networkTable_day, day.toInt(), day.toInt()))
        } else if (hour > 0) {
            llCountDown?.visibility = View.VISIBLE
            tvCountDown?.text = getString(R.string.trivia_beginsIn,
                resources.getQuantityString(R.plurals.home_networkTable_hour, hour.toInt(), hour.toInt()))
        } else if (minute > 0) {
            llCountDown?.visibility = View.VISIBLE
            tvCountDown?.text = getString(R.string.trivia_beginsIn,
                resources.getQuantityString(R.plurals.generic_countMinute, minute.toInt(), minute.toInt()))
        } else if (remaining > 0) {
            llCountDown?.visibility = View.VISIBLE
            tvCountDown?.text = getString(R.string.trivia_beginsIn,
                resources.getQuantityString(R.plurals.home_networkTable_second, remaining.toInt(), remaining.toInt()))
        } else {
            llCountDown?.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers(){
        // The adapter already holds viewModel.items, so any emission only triggers a full redraw
        // and the new value is not passed in. Observing with viewLifecycleOwner ends the
        // observation together with the view.
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
    }
}
