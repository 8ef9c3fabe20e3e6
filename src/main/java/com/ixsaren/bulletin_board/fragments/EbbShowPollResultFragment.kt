/*
 * Shows the results of one poll page as a list and sets up its two buttons. initData reads the
 * page index from the arguments and gets the view model shared by every poll page. It builds that
 * page's result items once, if they are still empty. initUI then binds those items to the list and
 * picks labels and click actions depending on whether this is the last poll. Button clicks and
 * adapter callbacks go to a handler, which is taken from the parent fragment or set with
 * setListener.
 */
package com.ixsaren.bulletin_board.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.EbbShowPollResultAdapter
import com.ixsaren.bulletin_board.lists.EbbShowPollResultAdapterItem
import com.ixsaren.bulletin_board.view_models.EbbPollsViewModel
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil

class EbbShowPollResultFragment : Fragment(), EbbShowPollResultAdapter.InteractionHandler {

    private var mBtnSubmit: IxsarenButton? = null
    private var mBtnSkip: IxsarenButton? = null
    private var mRecyclerView: RecyclerView? = null

    private lateinit var mViewModel: EbbPollsViewModel
    /**
     * Every call goes through ?., so clicks do nothing while no handler is set.
     */
    private var mFragmentHandler: EbbShowPollResultFragmentHandler? = null
    private var mAdapter: EbbShowPollResultAdapter? = null

    /**
     * Stays 0 until initData reads it from the arguments; it is the index into the view model's
     * per-page lists.
     */
    var pageNumber: Int = 0

    companion object {
        private const val PAGE_NUMBER = "page_number"
        /**
         * The page goes into the arguments rather than a field, because the framework restores
         * arguments when it recreates the fragment.
         */
        fun build(pageNumber: Int): EbbShowPollResultFragment {
            val bundle = Bundle()
            bundle.putInt(PAGE_NUMBER, pageNumber)
            val fragment = EbbShowPollResultFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // ----------------- Interface -----------------
    interface EbbShowPollResultFragmentHandler {
        fun onNextButtonClicked()
        fun onShareBtnClicked()
        fun onCloseBtnClicked()
        fun onDeleteClicked()
    }

    // ----------------- Lifecycle -----------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity; a later setListener call replaces
        // whatever was set here.
        if (parentFragment != null && parentFragment is EbbShowPollResultFragmentHandler) {
            setListener(parentFragment as EbbShowPollResultFragmentHandler)
        }
    }

    // ----------------- Public -----------------
    fun setListener(handler: EbbShowPollResultFragmentHandler) {
        mFragmentHandler = handler
    }

    // ----------------- Override -----------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_ebb_poll_component,container,false)

        // Order matters: initUI reads mViewModel, which is only assigned inside initData.
        initData()
        initUI(view)

        return view
    }

    // ----------------- Private -----------------
    private fun initData() {
        arguments?.let {
            pageNumber = it.getInt(PAGE_NUMBER)

            if(activity != null) {
                // The view model is scoped to the sheet that holds this page, so all poll pages
                // share one set of adapter item lists.
                mViewModel =
                    ViewModelProvider(requireParentFragment().requireParentFragment()).get(EbbPollsViewModel::class.java)

                // load data
                if (pageNumber >= 0 && pageNumber < mViewModel.showResultAdapterItemsList.size &&
                    mViewModel.showResultAdapterItemsList[pageNumber].isEmpty()
                ) {
                    mViewModel.buildAdapterItems(pageNumber, EbbPollsViewModel.Type.ShowResult)
                }
            }
        }
    }

    private fun initUI(view: View) {
        if (context == null) return

        // get view references
        mBtnSubmit = view.findViewById(R.id.btn_submit)
        mBtnSkip = view.findViewById(R.id.btn_skip)
        mRecyclerView = view.findViewById(R.id.rv_list)

        // build adapter
        val adapterItems = if (pageNumber in 0 until mViewModel.answerPollAdapterItemsList.size) {
            mViewModel.showResultAdapterItemsList[pageNumber]
        } else {
            ArrayList<EbbShowPollResultAdapterItem>()
        }
        mAdapter = EbbShowPollResultAdapter(requireContext(), adapterItems, this)

        // Set adapter
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        // Example: with 3 polls, pages 0 and 1 show only a "next poll" button, while page 2 shows
        // a close button and a "post new poll" button.
        if (pageNumber != mViewModel.pollsList.size - 1) {
            mBtnSkip?.visibility = View.GONE
            mBtnSkip?.setOnClickListener(null)
            mBtnSubmit?.setLabel(requireContext().getString(R.string.ebb_poll_next_poll))
            mBtnSubmit?.alpha = 1f
            // Both this button and the enabled last-page post button report onNextButtonClicked.
            mBtnSubmit?.setOnClickListener{
                mFragmentHandler?.onNextButtonClicked()
            }
        } else {
            mBtnSkip?.visibility = View.VISIBLE
            mBtnSkip?.setLabel(getString(R.string.generic_close))
            mBtnSkip?.setOnClickListener{
                mFragmentHandler?.onCloseBtnClicked()
            }
            mBtnSubmit?.setLabel(requireContext().getString(R.string.ebb_poll_post_new_poll))

            // With a non-empty thread ID and no RSVP yet, the post button is dimmed to half
            // opacity and only shows a toast instead of calling the handler.
            if(mViewModel.threadID.isNotEmpty() && !mViewModel.hasRSVPd) {
                mBtnSubmit?.alpha = 0.5f
                mBtnSubmit?.setOnClickListener{
                    ToastUtil.showShortToast(context, getString(R.string.ebb_poll_meetup_rsvp_banner))
                }
            } else {
                mBtnSubmit?.alpha = 1f
                mBtnSubmit?.setOnClickListener{
                    mFragmentHandler?.onNextButtonClicked()
                }
            }
        }
    }

    // ----------------- Interaction Handler -----------------
    override fun onShareBtnClicked() {
       // Adapter callbacks are passed unchanged to the fragment's own handler.
       mFragmentHandler?.onShareBtnClicked()
    }

    override fun onDeleteClicked() {
        mFragmentHandler?.onDeleteClicked()
    }
}
