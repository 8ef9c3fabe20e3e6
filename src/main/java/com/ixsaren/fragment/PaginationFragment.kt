/*
 * Shows a swipeable set of pages with a row of dot markers that highlights the current page, and
 * reports page changes to a listener. A caller creates it through build, which stores the page
 * count and type as arguments, and initData later reads them to get the view model. The ViewPager2
 * callback writes each selected page into the view model, whose observed value drives the marker
 * opacity. The parent fragment or host activity that implements PaginationHandler is told of each
 * page change.
 */
package com.ixsaren.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixsaren.event.R
import com.ixsaren.lists.PaginationAdapter
import com.ixsaren.view_models.PaginationFragmentViewModel
import com.ixsaren.view_models.PaginationFragmentViewModelFactory

class PaginationFragment : Fragment() {
    var handler: PaginationHandler? = null

    lateinit var viewModel: PaginationFragmentViewModel
    var viewPager: ViewPager2? = null
    var llPageMarkers: LinearLayout? = null
    var adapter: PaginationAdapter? = null
    var pageMarkers: MutableList<View> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFrag = parentFragment
        // A parent fragment that handles page changes takes priority over the host activity.
        if (parentFrag != null && parentFrag is PaginationHandler) {
            this.handler = parentFrag
            return
        }
        if (context is PaginationHandler) {
            this.handler = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_pagination, container, false) ?: return null
        // Setup runs only when there is no saved state.
        if (savedInstanceState == null) {
            initData()
            initUI(v)
            setupObservers()
        }
        return v
    }

    private fun initData() {
        val args = arguments ?: return
        val numPages = args.getInt(NUM_PAGES, 0)
        val typeStr = args.getString(TYPE)

        // A missing type falls back to MeetingSchedulerHowItWorks, while an unknown name makes
        // valueOf throw.
        val type = PaginationFragmentViewModel.Type.valueOf(typeStr ?: "MeetingSchedulerHowItWorks")
        viewModel = ViewModelProvider(this, PaginationFragmentViewModelFactory(type, numPages)).get(
            PaginationFragmentViewModel::class.java)
    }

    private fun initUI(view: View) {
        // Without an activity, setup stops here and no page markers are added.
        if (activity == null) { return }
        viewPager = view.findViewById(R.id.view_pager)
        llPageMarkers = view.findViewById(R.id.ll_page_markers)

        adapter = PaginationAdapter(this, viewModel.createFragmentList())
        viewPager?.adapter = adapter
        viewPager?.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Storing the page in the view model makes the observer in setupObservers update
                // the markers.
                viewModel.setSelectedPage(position)
                handler?.onPageChanged(position)
            }
        })

        addPageMarkers()
    }

    private fun setupObservers() {
        viewModel.currentlySelectedPage.observe(viewLifecycleOwner, Observer {
            updatePageMarkerUI(it)
        })
    }

    private fun addPageMarkers() {
        if(llPageMarkers != null) {
            // Clearing first keeps markers from piling up if this runs again.
            pageMarkers.clear()
            llPageMarkers?.removeAllViews()

            val inflater = layoutInflater
            // One marker per page: with 3 pages, markers 0 to 2 are added, and with 0 pages none
            // are.
            for (i in 1..viewModel.numPages) {
                val view = inflater.inflate(R.layout.pagination_marker, llPageMarkers, false)
                pageMarkers.add(view.findViewById(R.id.marker))
                llPageMarkers?.addView(view)
            }
        }
    }

    private fun updatePageMarkerUI(selectedPage: Int) {
        var i = 0
        for (marker in pageMarkers) {
            // With selectedPage 1 of 3 pages, the alphas are .25, 1.0 and .25, and an index past
            // the last marker dims them all.
            marker.alpha = if (i == selectedPage) 1.0f else .25f
            i++
        }
    }

    fun goToNextPage() {
        val viewPager = this.viewPager ?: return
        val nextPage = viewPager.currentItem + 1
        viewPager.setCurrentItem(nextPage, true)
    }

    companion object {
        private const val TYPE = "type"
        private const val NUM_PAGES = "num_pages"

        /**
         * These arguments are read back by initData when the view is created.
         */
        fun build(numPages: Int, type: PaginationFragmentViewModel.Type): PaginationFragment {
            val args = Bundle()
            args.putInt(NUM_PAGES, numPages)
            args.putString(TYPE, type.name)

            val frag = PaginationFragment()
            frag.arguments = args
            return frag
        }
    }

    interface PaginationHandler {
        fun onPageChanged(newPage: Int)
    }
}
