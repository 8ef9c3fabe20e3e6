package com.ixsaren.event.expo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/** The example booth page shown to an exhibitor setting up a booth: fetched, stored, then shown as an attendee sees a booth. */
class ExhibitorBoothExampleActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"

        fun build(context: Context, eventID: String): Intent =
            Intent(context, ExhibitorBoothExampleActivity::class.java).putExtra(EVENT_ID, eventID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booth_example)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        MyBooth.getBoothExample(eventID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // The page reads the example from the store (ExhibitorDetailFragment, Type.BoothExample).
                EventUtil.setMyBoothExampleString(eventID, JSONUtil.stringFromObject(response))
                supportFragmentManager.beginTransaction().replace(R.id.fl_container,
                    ExhibitorDetailFragment.build(eventID, ParsingUtil.safeGetStr(response, "id", ""))).commitAllowingStateLoss()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) = broadcastBackendFailure(errorMsg, errorType)
        })
    }
}
