/*
 * Feeds a ViewPager2 with a fixed list of fragments supplied by the caller. The page count is the
 * list size, and each position maps to the fragment at the same index, so pages appear in list
 * order.
 */
package com.ixsaren.event.trivia.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixsaren.activity.BoostActivity

@StabilityInferred(parameters = 0)
class TriviaGamePagerAdapter(activity: BoostActivity, swipeableFragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    private val swipeableFragments: List<Fragment>

    init {
        this.swipeableFragments = swipeableFragments
    }

    override fun getItemCount(): Int {
        return swipeableFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Out-of-range positions get an empty fragment
        return if (position < swipeableFragments.size && position >= 0) {
            // Hands back the fragment instance that was passed in rather than building a new one,
            // so a position keeps yielding the same object.
            swipeableFragments[position]
        } else {
            Fragment()
        }
    }
}
