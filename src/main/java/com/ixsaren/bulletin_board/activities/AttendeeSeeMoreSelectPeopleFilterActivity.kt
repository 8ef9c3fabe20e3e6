/*
 * Shows every filter passed in the intent as a checkable chip and returns the first chip the user
 * taps. The chip whose key matches the current filter starts checked. build stores the list and
 * the current filter as parcelable extras under private keys, and onCreate reads them back under
 * the same keys. A tap sets the result and finishes at once, so exactly one filter comes back per
 * visit.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.chip.Chip
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityAttendeeSeeMoreSelectPeopleFilterBinding
import com.ixsaren.event.models.SelectPeopleFilter

/** All the category filters of the people picker; returns the tapped one as "result_selected_filter". */
class AttendeeSeeMoreSelectPeopleFilterActivity : BoostActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_FILTERS = "filters_list"
        private const val EXTRA_CURRENT = "current_filter"
        const val RESULT_SELECTED_FILTER = "result_selected_filter"

        @JvmStatic
        fun build(context: Context, eventID: String, filters: ArrayList<SelectPeopleFilter>, current: SelectPeopleFilter?): Intent =
            Intent(context, AttendeeSeeMoreSelectPeopleFilterActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putParcelableArrayListExtra(EXTRA_FILTERS, filters).putExtra(EXTRA_CURRENT, current)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAttendeeSeeMoreSelectPeopleFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.generic_filters))
        // May be null. Then current?.key is null, and a chip starts checked only if its own key is
        // also null.
        val current = intent.getParcelableExtra<SelectPeopleFilter>(EXTRA_CURRENT)
        // If the list extra is missing, the safe call skips the loop and the flexbox stays empty.
        intent.getParcelableArrayListExtra<SelectPeopleFilter>(EXTRA_FILTERS)?.forEach { filter ->
            binding.flexboxFiltersList.addView(Chip(this).apply {
                text = filter.name
                isCheckable = true
                isChecked = current?.key == filter.key
                setOnClickListener {
                    // The whole parcelable filter goes back, not just its key. The chip's checked
                    // state is never read.
                    setResult(RESULT_OK, Intent().putExtra(RESULT_SELECTED_FILTER, filter))
                    finish()
                }
            })
        }
    }
}
