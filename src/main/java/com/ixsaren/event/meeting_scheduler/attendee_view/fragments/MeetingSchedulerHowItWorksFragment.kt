/*
 * Shows one page of a three-page explainer: build stores a page index in the fragment's argument
 * bundle, onCreateView reads it back, and populateUI uses it to pick an image, title and subtitle.
 * onCreateView must call initData before initUI, because initUI ends by calling populateUI, which
 * reads pageNumber. Index 0 gives the first page, 1 the second, and any other value the third.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.ixsaren.event.R

class MeetingSchedulerHowItWorksFragment : Fragment() {
    /**
     * Stays 0 when the fragment has no arguments, so such a fragment shows the first page.
     */
    var pageNumber = 0
    var ivImage: ImageView? = null
    var tvTitle: TextView? = null
    var tvSubTitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_meeting_scheduler_how_it_works,
            container,
            false
        )
        if (rootView == null) {
            return null
        }

        // Order matters: initUI fills the views at once through populateUI, so pageNumber must
        // already hold the passed index.
        initData()
        initUI(rootView)

        return rootView
    }

    private fun initData() {
        val extras = arguments ?: return

        // Bundle.getInt returns 0 when the key is absent, which again selects the first page.
        pageNumber = extras.getInt(PAGE_NUMBER)
    }

    private fun initUI(rootView: View) {
        ivImage = rootView.findViewById(R.id.iv_image)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvSubTitle = rootView.findViewById(R.id.tv_subtitle)
        populateUI()
    }

    private fun populateUI() {
        // getString and resources need an attached context; without one the views keep whatever
        // the layout inflated.
        if (context == null) {
            return
        }

        when (pageNumber) {
            0 -> {
                ivImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.meeting_schedule_how_it_works_1, null))
                tvTitle?.text = getString(R.string.meetingScheduler_howItWorks_page1_title)
                tvSubTitle?.text = getString(R.string.meetingScheduler_howItWorks_page1_description)
            }
            1 -> {
                ivImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.meeting_scheduler_how_it_works_2, null))
                tvTitle?.text = getString(R.string.meetingScheduler_howItWorks_page2_title)
                tvSubTitle?.text = getString(R.string.meetingScheduler_howItWorks_page2_description)
            }
            else -> {
                ivImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.meeting_scheduler_how_it_works_3, null))
                tvTitle?.text = getString(R.string.meetingScheduler_howItWorks_page3_title)
                tvSubTitle?.text = getString(R.string.meetingScheduler_howItWorks_page3_description)
            }
        }
    }

    companion object {
        private const val PAGE_NUMBER = "page_number"

        /**
         * Passes the index through the arguments bundle, not a constructor, so Android can
         * recreate the fragment with the same page after a configuration change.
         */
        fun build(pageNumber: Int): MeetingSchedulerHowItWorksFragment {
            val extras = Bundle()
            extras.putInt(PAGE_NUMBER, pageNumber)

            val msHowItWorksFragment = MeetingSchedulerHowItWorksFragment()
            msHowItWorksFragment.arguments = extras
            return msHowItWorksFragment
        }
    }
}
