package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityMeetupFilterOptionsBinding

/** Dialog-like picker of the meetups filter; returns the picked FilterType name. */
class MeetUpFilterPickerActivity : BoostActivity() {
    enum class FilterType { All, Joined }

    companion object {
        const val RESULT_MEETUP_FILTER_TYPE = "result_meetup_filter_type"

        @JvmStatic
        fun build(context: Context): Intent = Intent(context, MeetUpFilterPickerActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMeetupFilterOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideToolbar()
        binding.tvOptionAll.setOnClickListener { pick(FilterType.All) }
        binding.tvOptionJoined.setOnClickListener { pick(FilterType.Joined) }
        binding.tvDialogCancel.setOnClickListener { finish() }
    }

    private fun pick(type: FilterType) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_MEETUP_FILTER_TYPE, type.name))
        finish()
    }
}
