/*
 * Supplies a ViewPager2 with pages drawn from a fixed list of prebuilt fragments, one page per
 * entry in list order; an out-of-range position gets a new empty Fragment.
 */
package com.ixsaren.lists

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FormPaginationAdapter(parentFragment: Fragment,
                            val swipeableFragments: List<Fragment>
) : FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int {
        return swipeableFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position >= 0 && position < swipeableFragments.size) {
            swipeableFragments[position]
        } else Fragment()
    }

}
