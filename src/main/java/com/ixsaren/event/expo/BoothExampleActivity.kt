/*
 * Fetches the event's example booth through MyBooth and stores the response as JSON with
 * EventUtil. It then places an ExhibitorDetailFragment built from the event and the example's id.
 * A progress bar covers the fetch and is hidden on both outcomes. A failure is broadcast and
 * leaves the page with no fragment. The proficiency number from the intent is only shown as text.
 */
package com.ixsaren.event.expo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityBoothExampleBinding
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/** The example booth page shown to an exhibitor setting up a booth: fetched, stored, then shown as an attendee sees a booth. */
class BoothExampleActivity : BoostActivity() {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val PROFICIENCY = "proficiency"

        fun build(context: Context, eventID: String, proficiency: Int): Intent =
            Intent(context, BoothExampleActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(PROFICIENCY, proficiency)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBoothExampleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        // A missing proficiency extra is shown as 0.
        binding.tvBoothProficiency.text = getString(R.string.home_exhibitor_boothProficiency, intent.getIntExtra(PROFICIENCY, 0).toString())
        binding.btnPerfectYourBooth.text = getString(R.string.home_exhibitorHub_perfectYourBooth_category_basics)
        // Back to my booth's profile, where each part is edited.
        binding.btnPerfectYourBooth.setOnClickListener { finish() }
        binding.horizontalProgressBar.visibility = View.VISIBLE
        MyBooth.getBoothExample(eventID, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                binding.horizontalProgressBar.visibility = View.GONE
                // The page reads the example from the store (ExhibitorDetailFragment, Type.BoothExample).
                EventUtil.setMyBoothExampleString(eventID, JSONUtil.stringFromObject(response))
                // The store is written before the fragment is built, so the fragment finds the
                // example there. Using commitAllowingStateLoss stops the commit from throwing if
                // the response arrives after the activity's state was saved.
                supportFragmentManager.beginTransaction().replace(R.id.exhibitor_fragment_view,
                    ExhibitorDetailFragment.build(eventID, ParsingUtil.safeGetStr(response, "id", ""))).commitAllowingStateLoss()
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                binding.horizontalProgressBar.visibility = View.GONE
                broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }
}
