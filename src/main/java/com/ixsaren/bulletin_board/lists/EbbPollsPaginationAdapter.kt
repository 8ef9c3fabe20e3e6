/*
 * Gives ViewPager2 its pages from a fixed list of fragments, one page for each entry.
 */
package com.ixsaren.bulletin_board.lists

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class EbbPollsPaginationAdapter(
    parentFragment: Fragment,
    val swipeableFragments: List<Fragment>
): FragmentStateAdapter(parentFragment) {
    override fun getItemCount(): Int {
        return swipeableFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // An index outside the list gets a new empty Fragment instead of throwing.
        if (position >= 0 && position < swipeableFragments.size) {
            return swipeableFragments[position]
        } else {
            return Fragment()
        }
    }
}
