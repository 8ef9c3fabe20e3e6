/*
 * Shows one trivia question page inside a game hosted by an activity. The page index arrives
 * through the fragment arguments. It selects a question from the activity-scoped
 * TriviaGameViewModel, which is passed with the index to a per-fragment TriviaQuestionViewModel. A
 * Lottie animation plays first and the option list stays hidden until it ends; a flag in the
 * fragment's view model records that it has ended. Adapter callbacks update the selected option
 * and rebuild the items, and LiveData observers refresh the adapter. Submitting forwards the page
 * index and chosen option id to the activity through Handler.
 */
package com.ixsaren.event.trivia.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixsaren.event.R
import com.ixsaren.event.trivia.lists.TriviaQuestionAdapter
import com.ixsaren.event.trivia.models.TriviaQuestion
import com.ixsaren.event.trivia.view_models.TriviaGameViewModel
import com.ixsaren.event.trivia.view_models.TriviaQuestionViewModel
import com.ixsaren.event.trivia.view_models.TriviaQuestionViewModelFactory
import com.ixsaren.util.PopupUtil

/**
 * A screen composed of a scrollable question + options.
 */

class TriviaQuestionFragment : Fragment(), TriviaQuestionAdapter.TriviaQuestionHandler {
    companion object {
        private const val PAGE_IDX = "page_idx"

        /**
         * The index is stored in the arguments Bundle, which Android restores when it recreates
         * the fragment, so initData can still read it.
         */
        fun build(pageIdx: Int): TriviaQuestionFragment {
            var bundle = Bundle().apply {
                putInt(PAGE_IDX, pageIdx)
            }
            return TriviaQuestionFragment().apply {
                arguments = bundle
            }
        }
    }

    // UI
    private lateinit var fragmentViewModel: TriviaQuestionViewModel
    private var tvPageIntro: TextView? = null
    private var rvList: RecyclerView? = null
    private var adapter: TriviaQuestionAdapter? = null

    private var svAnimation: ScrollView? = null
    private var lav: LottieAnimationView? = null

    // Data
    private lateinit var activityViewModel: TriviaGameViewModel

    // Handler
    private var handler: Handler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements Handler receives submits; otherwise handler stays null
        // and onSubmitBtnClicked's final call does nothing.
        if (activity is Handler) {
            handler = activity as Handler
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_trivia_question, container, false) ?: return null
        // Order matters: initUI reads both view models that initData sets up, and the observers
        // notify the adapter that initUI creates.
        initData()
        initUI(rootView)
        setupObservers()
        return rootView
    }

    private fun initData() {
        var activity = activity ?: return
        activityViewModel = ViewModelProvider(activity).get(TriviaGameViewModel::class.java)
        // A missing index argument reads as 0, and an index outside the list falls back to an
        // empty TriviaQuestion(). isLastQuestion compares against lastIndex: with 5 questions page
        // 4 is last, and with an empty list lastIndex is -1, so it is never true.
        val triviaQuestionViewModelFactory = TriviaQuestionViewModelFactory(
            // triviaQuestion
            triviaQuestion = activityViewModel.triviaQuestions.getOrNull(arguments?.getInt(PAGE_IDX) ?: 0)
                ?: TriviaQuestion(),

            // isLastQuestion
            isLastQuestion = (arguments?.getInt(PAGE_IDX) ?: 0) == activityViewModel.triviaQuestions.lastIndex,

            // pageIdx
            pageIdx = arguments?.getInt(PAGE_IDX) ?: 0
        )
        fragmentViewModel = ViewModelProvider(this, triviaQuestionViewModelFactory)[TriviaQuestionViewModel::class.java]
        fragmentViewModel.initialize()
    }

    private fun initUI(v: View) {
        val context = context ?: return
        tvPageIntro = v.findViewById(R.id.tv_page_intro)
        rvList = v.findViewById(R.id.rv_list)
        svAnimation = v.findViewById(R.id.sv_animation)
        lav = v.findViewById(R.id.lav)

        adapter = TriviaQuestionAdapter(
            // context
            context = context,

            // list
            items = fragmentViewModel.items,

            // handler
            handler = this,

            // eventid
            eventID = activityViewModel.eventID
        )
        rvList?.adapter = adapter
        rvList?.layoutManager = LinearLayoutManager(context)
        // Removing the item animator lets notifyItemChanged redraw a row in place instead of
        // cross-fading it.
        rvList?.itemAnimator = null

        // pageIdx is zero-based, so page 0 is shown as question 1.
        tvPageIntro?.text = getString(R.string.trivia_question_withNum, fragmentViewModel.pageIdx + 1)

        lav?.addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fragmentViewModel.hasShownAnimation = true
                toggleUI()
            }
        })
        // Sets the starting visibility from the flag, so a recreated view whose animation already
        // finished shows the list at once.
        toggleUI()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupObservers() {
        fragmentViewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        // Positions outside the current items are ignored, e.g. with 4 items a value of 4 triggers
        // no update.
        fragmentViewModel.rebuildAdapterItemPos.observe(viewLifecycleOwner) { newValue ->
            if (newValue in 0 until fragmentViewModel.items.size) {
                adapter?.notifyItemChanged(newValue)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays the animation on each resume until it has finished once; the isInitialized check
        // covers the case where initData returned before creating the view model.
        if (!::fragmentViewModel.isInitialized || !fragmentViewModel.hasShownAnimation) {
            lav?.playAnimation()
        }
    }

    private fun isValidPageIdx(): Boolean {
        return if (!::activityViewModel.isInitialized) {
            false
        } else {
            // Adapter callbacks are ignored unless the page index points to a real question in the
            // activity's list.
            fragmentViewModel.pageIdx in activityViewModel.triviaQuestions.indices
        }
    }

    fun toggleUI() {
        if (fragmentViewModel.hasShownAnimation) {
            svAnimation?.visibility = View.GONE
            rvList?.visibility = View.VISIBLE
            rvList?.apply {
                animate().run {
                    alpha(1f)
                    duration = 300
                }
            }
        } else {
            svAnimation?.visibility = View.VISIBLE
            rvList?.visibility = View.GONE
            // Resetting alpha to 0 while hidden means the reveal branch fades the list from 0 to 1
            // over 300 ms.
            rvList?.alpha = 0f
        }
    }

    // region Activity interface
    interface Handler {
        /**
         * The page index comes back with the option id so the activity knows which question was
         * answered.
         */
        fun onSubmitClicked(pageIdx: Int, selectedOptionId: String)
    }
    // endregion

    // region Adapter Callbacks
    override fun onOptionSelected(optionId: String) {
        if (!isValidPageIdx()) {
            return
        }
        fragmentViewModel.selectedOption = optionId
        // Rebuilding after storing the selection lets the view model's LiveData drive the adapter
        // refresh through setupObservers.
        fragmentViewModel.rebuildOptionItems()
    }

    override fun onSubmitBtnClicked() {
        if (!isValidPageIdx()) {
            return
        }

        // Show warning if no options are selected
        if (fragmentViewModel.selectedOption.isEmpty()) {
            // With no option selected, a one-button warning dialog appears and the submit stops
            // here; both dialog callbacks do nothing, so closing it just returns to the question.
            context?.let { ctx ->
                PopupUtil.showSingleButtonDialog(
                    // Context
                    ctx,

                    // Layout inflater
                    layoutInflater,

                    // Dialog title
                    getString(R.string.trivia_noAnswerWarning_title),

                    // Dialog content
                    getString(R.string.trivia_noAnswerWarning_content),

                    // Single button content
                    getString(R.string.generic_close),

                    // Callback
                    object : PopupUtil.SingleButtonDialogCallback {
                        override fun onBackgroundClicked() {}
                        override fun onButtonClicked() {}
                    }
                )
            }
            return
        }

        handler?.onSubmitClicked(
            fragmentViewModel.pageIdx,
            fragmentViewModel.selectedOption
        )
    }
    // endregion
}
