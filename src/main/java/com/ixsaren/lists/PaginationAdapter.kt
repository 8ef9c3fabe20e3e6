/*
 * Feeds a ViewPager2 one page per fragment in swipeableFragments, returning the listed instance
 * itself; positions outside the list get a new blank Fragment.
 */
package com.ixsaren.lists

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PaginationAdapter(parentFragment: Fragment, val swipeableFragments: List<Fragment>) :
    FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int {
        return swipeableFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position >= 0 && position < swipeableFragments.size) {
            swipeableFragments[position]
        } else Fragment()
    }

}
