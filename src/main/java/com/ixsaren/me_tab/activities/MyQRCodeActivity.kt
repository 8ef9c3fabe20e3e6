/*
 * Hosts MyQRCodeFragment in a container built in code, and passes on the event ID and source read
 * from the intent.
 */
package com.ixsaren.me_tab.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.me_tab.view_models.MyQRCodeViewModel

/** Shows the user's own QR code (MyQRCodeFragment) for an event. */
class MyQRCodeActivity : BoostActivity() {
    companion object {
        private const val EVENT_ID = "event_id"
        private const val SOURCE = "source"

        @JvmStatic
        fun build(context: Context, eventId: String, source: MyQRCodeViewModel.Source): Intent =
            Intent(context, MyQRCodeActivity::class.java).putExtra(EVENT_ID, eventId).putExtra(SOURCE, source.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The container gets the fixed fragment_container ID so the fragment manager can restore
        // the fragment into it after recreation.
        container.id = R.id.fragment_container
        setContentView(container)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            // A missing source falls back to CONTACT_INFO; an empty event ID is passed when that
            // extra is missing.
            val source = MyQRCodeViewModel.Source.valueOf(
                intent.getStringExtra(SOURCE) ?: MyQRCodeViewModel.Source.CONTACT_INFO.name)
            supportFragmentManager.beginTransaction()
                .replace(container.id, MyQRCodeFragment.build(intent.getStringExtra(EVENT_ID) ?: "", source))
                .commitAllowingStateLoss()
        }
    }
}
