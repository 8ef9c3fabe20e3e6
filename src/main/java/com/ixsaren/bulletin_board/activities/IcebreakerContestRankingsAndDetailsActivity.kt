/*
 * Switches one container between two tabs. The left tab shows IcebreakerContestRankingsFragment.
 * The right tab shows a TopicMessagesViewFragment for a message looked up in TopicMessageDAO.
 * detailsMsgID starts as the caller's own icebreaker id. It is replaced whenever the rankings
 * fragment calls openIcebreakerPage, so the right tab shows the most recently opened icebreaker.
 * Each switch sets both tabs' selected state and replaces the fragment in the container.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.IcebreakerContestRankingsFragment
import com.ixsaren.bulletin_board.fragments.TopicMessagesViewFragment
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityIcebreakerContestRankingsAndDetailsBinding
import com.ixsaren.util.ParsingUtil

/**
 * The icebreaker contest: the rankings tab, and a tab with the icebreaker opened from it (mine
 * by default).
 */
class IcebreakerContestRankingsAndDetailsActivity : BoostActivity(), IcebreakerContestRankingsFragment.InteractionHandler {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_MY_MSG_ID = "my_icebreaker_msg_id"
        private const val EXTRA_TOPIC = "topic_serialized"

        @JvmStatic
        fun build(context: Context, eventID: String, myIcebreakerMsgID: String, topic: Topic): Intent =
            Intent(context, IcebreakerContestRankingsAndDetailsActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventID).putExtra(EXTRA_MY_MSG_ID, myIcebreakerMsgID)
                .putExtra(EXTRA_TOPIC, topic.serialize())
    }

    private lateinit var binding: ActivityIcebreakerContestRankingsAndDetailsBinding
    private var eventID = ""
    /**
     * Id of the message the right tab opens. When it is empty, the right tab stays hidden.
     */
    private var detailsMsgID = ""
    /**
     * Filled from the serialized extra in onCreate and handed to both fragments.
     */
    private val topic = Topic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIcebreakerContestRankingsAndDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventID = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), "")
        detailsMsgID = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_MY_MSG_ID), "")
        topic.deserialize(intent.getStringExtra(EXTRA_TOPIC))
        setPageTitle(getString(R.string.icebreakerContest_title))
        binding.leftTab.setText(R.string.icebreakerContest_title)
        binding.rightTab.setText(R.string.ebb_icebreaker_viewMy)
        binding.leftTab.setOnClickListener { showRankings() }
        binding.rightTab.setOnClickListener { showDetails() }
        binding.rightTab.visibility = if (detailsMsgID.isEmpty()) View.GONE else View.VISIBLE
        // On recreation the fragment manager restores the last shown fragment. Showing rankings
        // again would throw away the tab the user was on.
        if (savedInstanceState == null) showRankings()
    }

    private fun showRankings() {
        select(true)
        show(IcebreakerContestRankingsFragment.build(eventID, detailsMsgID, topic))
    }

    private fun showDetails() {
        // If the DAO has no such message the tap does nothing, and the tab selection is left as it
        // was.
        val msg = TopicMessageDAO.getInstance().get(detailsMsgID) ?: return
        select(false)
        show(TopicMessagesViewFragment.build(eventID, topic, msg))
    }

    private fun select(left: Boolean) {
        binding.leftTab.isSelected = left
        binding.rightTab.isSelected = !left
    }

    private fun show(fragment: Fragment) {
        // replace, not add, so the container only ever holds the fragment of the selected tab.
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }

    /**
     * Called by the rankings fragment. An empty id is ignored. Otherwise the right tab is shown
     * even if the caller had no icebreaker of its own, and it opens the chosen one.
     */
    override fun openIcebreakerPage(eventID: String, msgID: String) {
        if (msgID.isEmpty()) return
        detailsMsgID = msgID
        binding.rightTab.visibility = View.VISIBLE
        showDetails()
    }
}
