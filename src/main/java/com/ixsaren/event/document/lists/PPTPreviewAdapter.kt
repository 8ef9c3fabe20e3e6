package com.ixsaren.event.document.lists

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixsaren.event.document.fragments.SingleSlideFragment

/**
 * An adapter that takes the set of PPT slides and display as the swipeable fragments.
 */
class PPTPreviewAdapter(
    parentFragment: Fragment,
    val swipeableFragments: List<SingleSlideFragment>)
    : FragmentStateAdapter(parentFragment)
{
    // ************** Public methods **************
    override fun getItemCount(): Int {
        return swipeableFragments.size
    }

    override fun createFragment(position: Int): SingleSlideFragment {
        // An out-of-range position gets a new empty slide instead of an index error.
        return if (position < 0 || position >= swipeableFragments.size) {
            SingleSlideFragment()
        } else {
            swipeableFragments[position]
        }
    }


}
