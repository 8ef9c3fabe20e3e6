/*
 * Hides the toolbar and shows IcebreakerFormBottomSheet under a fixed tag, so the activity acts
 * only as a host for the sheet. A lifecycle observer is attached to the sheet. It finishes the
 * activity when the sheet is destroyed, except during a configuration change, when the sheet comes
 * back with the activity. onIcebreakerPosted only records the result. Closing always follows from
 * the sheet going away.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.IcebreakerFormBottomSheet
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.util.ParsingUtil

/**
 * Shows the icebreaker form over an empty screen; returns the posted icebreaker
 * ("my_updated_icebreaker") and closes with the form.
 */
class IcebreakerFormActivity : BoostActivity(), IcebreakerFormBottomSheet.InteractionHandler {
    companion object {
        const val RESULT_MY_UPDATED_ICEBREAKER = "my_updated_icebreaker"
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TOPIC = "topic_serialized"

        @JvmStatic
        fun build(context: Context, eventID: String, topic: Topic): Intent =
            Intent(context, IcebreakerFormActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TOPIC, topic.serialize())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        // The isChangingConfigurations check stops a rotation from closing the screen: the sheet
        // is destroyed then, but it is recreated along with the activity.
        val finishWithSheet = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations) finish()
        }
        // Covers the sheet shown below on first launch and any sheet attached later.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is IcebreakerFormBottomSheet) {
                fragment.lifecycle.addObserver(finishWithSheet)
            }
        }
        // A sheet restored with the activity attached in super.onCreate, before the listener above was added.
        supportFragmentManager.findFragmentByTag(IcebreakerFormBottomSheet.TAG)?.lifecycle?.addObserver(finishWithSheet)
        // Only on first launch. After recreation the restored sheet is reused, so a second one is
        // not stacked on top.
        if (savedInstanceState == null) {
            val topic = Topic().apply { deserialize(intent.getStringExtra(EXTRA_TOPIC)) }
            IcebreakerFormBottomSheet.build(IcebreakerFormBottomSheet.Type.Default,
                ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), ""), topic)
                .show(supportFragmentManager, IcebreakerFormBottomSheet.TAG)
        }
    }

    /**
     * Does not finish. If the sheet is dismissed without posting, no result is set and the caller
     * gets RESULT_CANCELED.
     */
    override fun onIcebreakerPosted(myIcebreaker: TopicMessage) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_MY_UPDATED_ICEBREAKER, myIcebreaker.serialize()))
    }
}
