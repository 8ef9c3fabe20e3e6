/*
 * Shows a fixed set of example polls in a scrolling list with a back control. When the view is
 * created, buildAdapterItems flattens ten questions and their answers, read from string resources
 * by index, into one list of typed rows, and that list is then handed to the adapter shown in the
 * RecyclerView. A click on the back row goes to a Handler, taken from the parent fragment on
 * attach or set through setListener; with neither, the click does nothing. The item list must be
 * built before the UI is set up, because the adapter is created over it.
 */
package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.EbbPollExampleAdapter
import com.ixsaren.bulletin_board.lists.EbbPollExampleAdapterItem
import com.ixsaren.event.R

/**
 * This fragment is responsible for presenting a static list of suggested polls to the user.
 */

class EbbPollSuggestionFragment : Fragment() {
    /** Listener */
    private var mHandler: Handler? = null

    /** Adapter */
    private var mAdapter: EbbPollExampleAdapter? = null
    /**
     * Flat list of typed rows in display order, filled by buildAdapterItems and given to the
     * adapter in initUI.
     */
    private var mItems: MutableList<EbbPollExampleAdapterItem> = mutableListOf()

    /** UI components */
    private var llBack: LinearLayout? = null
    private var rvExamples: RecyclerView? = null

    // *********** //
    // Static Data //
    // *********** //

    companion object {
        /**
         * Number of example questions. getTitleString has a case for each index from 0 to 9, and
         * any other index yields an empty title.
         */
        private const val POLL_EXAMPLE_COUNT = 10
        /**
         * Upper bound on answers per question. getAnswerString covers answer indices 0 to 4, so a
         * question with four answers returns empty at index 4 and that slot is skipped.
         */
        private const val POLL_MAX_OPTIONS = 5
    }

    // ********* //
    // Listeners //
    // ********* //

    /**
     * If the parent fragment implements [Handler], associates [mHandler] to the parent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the host activity. If the parent is not a
        // Handler, mHandler stays as any earlier setListener call left it.
        if (parentFragment is Handler) {
            setListener(parentFragment as Handler)
        }
    }

    /**
     * Sets [mHandler] to the provided handler reference.
     */
    fun setListener(handler: Handler) {
        // Replaces any handler set earlier, including one taken from the parent in onAttach, so
        // whichever call runs last wins.
        mHandler = handler
    }

    // ***************** //
    // View Construction //
    // ***************** //

    /**
     * Prepares the data and view for the poll suggestion page.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ebb_poll_suggestion, container, false) ?: return null
        // Data goes first so that the adapter created in initUI wraps the already filled list.
        initData()
        initUI(view)
        return view
    }

    /**
     * Prepares the data for the poll suggestion page.
     */
    private fun initData() {
        buildAdapterItems()
    }

    /**
     * Prepares the UI for the poll suggestion page.
     */
    private fun initUI(v: View) {
        // Without a context the method returns before finding views, so neither the back click nor
        // the list is set up.
        val context = context ?: return

        llBack = v.findViewById(R.id.ll_back)
        rvExamples = v.findViewById(R.id.rv_examples)

        llBack?.setOnClickListener {
            // With no handler attached, the click has no effect.
            mHandler?.onBackPressed()
        }

        mAdapter = EbbPollExampleAdapter(context, mItems)
        rvExamples?.adapter = mAdapter
        rvExamples?.layoutManager = LinearLayoutManager(context)
    }

    // ************ //
    // Adapter Data //
    // ************ //

    /**
     * Builds a list of [EbbPollExampleAdapterItem] from the example questions and answers.
     */
    private fun buildAdapterItems() {
        // Clearing first keeps rows from doubling when onCreateView runs again for the same
        // fragment instance.
        mItems.clear()
        mItems.add(EbbPollExampleAdapterItem(EbbPollExampleAdapterItem.Type.Header))
        // Rows come out as a header, then for each question a title, its answers and a separator.
        // If every looked-up string is non-empty, this gives 1 header, 10 titles, 46 answers (five
        // each for questions 0, 2 to 5 and 9, four each for the rest) and 9 separators, 66 rows in
        // all.
        for (qIdx in 0 until POLL_EXAMPLE_COUNT) {
            mItems.add(EbbPollExampleAdapterItem(EbbPollExampleAdapterItem.Type.Title, getTitleString(qIdx)))
            for (aIdx in 0 until POLL_MAX_OPTIONS) {
                // Add all non-empty answers to the adapter items.
                val answer = getAnswerString(qIdx, aIdx)
                if (answer.isNotEmpty()) {
                    mItems.add(EbbPollExampleAdapterItem(EbbPollExampleAdapterItem.Type.Answer, answer))
                }
            }
            // 9 is the last index while POLL_EXAMPLE_COUNT is 10, so the last question gets no
            // trailing separator; the two values must change together.
            if (qIdx < 9) {
                // Add a separator after all questions except the last one.
                mItems.add(EbbPollExampleAdapterItem(EbbPollExampleAdapterItem.Type.Separator))
            }
        }
    }

    // ************* //
    // Example Model //
    // ************* //

    /**
     * Returns the poll question at the given index.
     */
    private fun getTitleString(questionIdx: Int): String {
        // Maps a zero-based index to the one-based resource name, so index 0 reads question_1.
        return when(questionIdx) {
            0 -> getString(R.string.ebb_poll_example_question_1)
            1 -> getString(R.string.ebb_poll_example_question_2)
            2 -> getString(R.string.ebb_poll_example_question_3)
            3 -> getString(R.string.ebb_poll_example_question_4)
            4 -> getString(R.string.ebb_poll_example_question_5)
            5 -> getString(R.string.ebb_poll_example_question_6)
            6 -> getString(R.string.ebb_poll_example_question_7)
            7 -> getString(R.string.ebb_poll_example_question_8)
            8 -> getString(R.string.ebb_poll_example_question_9)
            9 -> getString(R.string.ebb_poll_example_question_10)
            else -> ""
        }
    }

    /**
     * Returns the poll answer at the given indices.
     */
    private fun getAnswerString(questionIdx: Int, answerIdx: Int): String {
        // Pair is a data class, so each branch matches when both indices are equal. Pairs with no
        // branch, such as (1, 4), return an empty string that buildAdapterItems skips.
        return when(Pair(questionIdx, answerIdx)) {
            Pair(0, 0) -> getString(R.string.ebb_poll_example_answer_1_1)
            // The first question's middle answers are plain numerals rather than string resources.
            Pair(0, 1) -> "2"
            Pair(0, 2) -> "3"
            Pair(0, 3) -> "4"
            // The generic_orMore string is formatted with 5 as its argument.
            Pair(0, 4) -> getString(R.string.generic_orMore, 5)
            Pair(1, 0) -> getString(R.string.ebb_poll_example_answer_2_1)
            Pair(1, 1) -> getString(R.string.ebb_poll_example_answer_2_2)
            Pair(1, 2) -> getString(R.string.ebb_poll_example_answer_2_3)
            Pair(1, 3) -> getString(R.string.ebb_poll_example_answer_2_4)
            Pair(2, 0) -> getString(R.string.ebb_poll_example_answer_3_1)
            Pair(2, 1) -> getString(R.string.ebb_poll_example_answer_3_2)
            Pair(2, 2) -> getString(R.string.ebb_poll_example_answer_3_3)
            Pair(2, 3) -> getString(R.string.ebb_poll_example_answer_3_4)
            Pair(2, 4) -> getString(R.string.ebb_poll_example_answer_3_5)
            Pair(3, 0) -> getString(R.string.ebb_poll_example_answer_4_1)
            Pair(3, 1) -> getString(R.string.ebb_poll_example_answer_4_2)
            Pair(3, 2) -> getString(R.string.ebb_poll_example_answer_4_3)
            Pair(3, 3) -> getString(R.string.ebb_poll_example_answer_4_4)
            Pair(3, 4) -> getString(R.string.ebb_poll_example_answer_4_5)
            Pair(4, 0) -> getString(R.string.ebb_poll_example_answer_5_1)
            Pair(4, 1) -> getString(R.string.ebb_poll_example_answer_5_2)
            Pair(4, 2) -> getString(R.string.ebb_poll_example_answer_5_3)
            Pair(4, 3) -> getString(R.string.ebb_poll_example_answer_5_4)
            Pair(4, 4) -> getString(R.string.ebb_poll_example_answer_5_5)
            Pair(5, 0) -> getString(R.string.ebb_poll_example_answer_6_1)
            Pair(5, 1) -> getString(R.string.ebb_poll_example_answer_6_2)
            Pair(5, 2) -> getString(R.string.ebb_poll_example_answer_6_3)
            Pair(5, 3) -> getString(R.string.ebb_poll_example_answer_6_4)
            Pair(5, 4) -> getString(R.string.ebb_poll_example_answer_6_5)
            Pair(6, 0) -> getString(R.string.ebb_poll_example_answer_7_1)
            Pair(6, 1) -> getString(R.string.ebb_poll_example_answer_7_2)
            Pair(6, 2) -> getString(R.string.ebb_poll_example_answer_7_3)
            Pair(6, 3) -> getString(R.string.ebb_poll_example_answer_7_4)
            Pair(7, 0) -> getString(R.string.ebb_poll_example_answer_8_1)
            Pair(7, 1) -> getString(R.string.ebb_poll_example_answer_8_2)
            Pair(7, 2) -> getString(R.string.ebb_poll_example_answer_8_3)
            Pair(7, 3) -> getString(R.string.ebb_poll_example_answer_8_4)
            Pair(8, 0) -> getString(R.string.ebb_poll_example_answer_9_1)
            Pair(8, 1) -> getString(R.string.ebb_poll_example_answer_9_2)
            Pair(8, 2) -> getString(R.string.ebb_poll_example_answer_9_3)
            Pair(8, 3) -> getString(R.string.ebb_poll_example_answer_9_4)
            Pair(9, 0) -> getString(R.string.ebb_poll_example_answer_10_1)
            Pair(9, 1) -> getString(R.string.ebb_poll_example_answer_10_2)
            Pair(9, 2) -> getString(R.string.ebb_poll_example_answer_10_3)
            Pair(9, 3) -> getString(R.string.ebb_poll_example_answer_10_4)
            Pair(9, 4) -> getString(R.string.ebb_poll_example_answer_10_5)
            else -> ""
        }
    }

    // ********** //
    // Interfaces //
    // ********** //

    /**
     * Handles reporting back to the parent fragment when an action is initiated from this page.
     */
    interface Handler {
        /**
         * Called when the back row is clicked; the implementer decides how to leave this page.
         */
        fun onBackPressed()
    }
}
