package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.databinding.ActivityNonEmbeddedVideoBinding
import com.ixsaren.event.web.WebViewFragment

/** Plays a session's non-embedded video or live stream (its plain url) full screen in a web view. */
class NonEmbeddedVideoActivity : BoostActivity() {

    companion object {
        const val SESSION_ID = "session_id"
        const val IS_LIVE_STREAM = "is_live_stream"

        @JvmStatic
        fun build(context: Context, url: String, eventID: String, sessionID: String, isLiveStream: Boolean): Intent =
            Intent(context, NonEmbeddedVideoActivity::class.java)
                .putExtra(WebViewFragment.EXTRA_URL_STRING, url)
                .putExtra(WebViewFragment.EXTRA_EVENT_ID, eventID)
                .putExtra(WebViewFragment.SHOULD_SHOW_SHARE_BTN, false)
                .putExtra(WebViewFragment.SHOULD_SHOW_OPEN_BROWSER_BTN, false)
                .putExtra(SESSION_ID, sessionID)
                .putExtra(IS_LIVE_STREAM, isLiveStream)
    }

    private lateinit var binding: ActivityNonEmbeddedVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNonEmbeddedVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.addonWarning.root.visibility = View.GONE
        binding.componentAttendeeDoNotHaveAccess.root.visibility = View.GONE
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            val fragment = WebViewFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commitAllowingStateLoss()
        }
    }
}
