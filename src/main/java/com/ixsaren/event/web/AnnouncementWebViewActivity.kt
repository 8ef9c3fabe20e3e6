/*
 * Hosts a WebViewFragment that shows announcement HTML or a URL, with a warning banner shown only
 * for test announcements. The build overloads pack intent extras, and onCreate passes those extras
 * unchanged to a new fragment as its arguments. On recreation the fragment saved under
 * "webview_fragment" is reused instead, so the intent is not read again for content.
 * onSaveInstanceState writes that key only when the fragment is attached.
 */
package com.ixsaren.event.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.event.R
import com.ixsaren.event.admin.models.AdminAnnouncement

class AnnouncementWebViewActivity : BoostActivity() {

    private var webViewFragment: WebViewFragment? = null
    private var isTestAnnouncement = false
    private var llWarningBanner: LinearLayout? = null

    /**
     * @see android.app.Activity.onCreate
     */
    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement_web_view)

        if (savedInstanceState != null && savedInstanceState.containsKey("webview_fragment")) {
            // The nullable cast lets a null result through, and the let block below then skips the
            // replace.
            webViewFragment = supportFragmentManager.getFragment(savedInstanceState, "webview_fragment") as WebViewFragment?
        } else {
            webViewFragment = WebViewFragment()
            // intent.extras is null when the activity starts with no extras, and the fragment then
            // has no arguments.
            webViewFragment?.arguments = intent.extras
        }

        // initData must come first because initUI reads isTestAnnouncement to choose the banner's
        // visibility.
        initData()
        initUI()

        webViewFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.web_view_place_holder, it)
                .commitAllowingStateLoss()
        }
    }

    private fun initData() {
        // Defaults to false when the extra is absent, as with intents from the AdminAnnouncement
        // overload, so the banner stays hidden.
        isTestAnnouncement = intent.getBooleanExtra(IS_TEST_ANNOUNCEMENT, false)
    }

    private fun initUI() {
        llWarningBanner = findViewById(R.id.ll_test_announcement)
        if (isTestAnnouncement) {
            llWarningBanner?.visibility = View.VISIBLE
        } else {
            llWarningBanner?.visibility = View.GONE
        }
    }


    /**
     * Save the state of the activity (including the Webview Fragment)
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment needs a fragment attached to this manager. Any exception is swallowed, so
        // the key is left out and the next onCreate builds a fresh fragment from the intent
        // extras.
        if (webViewFragment != null && webViewFragment?.isAdded == true) {
            try {
                supportFragmentManager.putFragment(outState, "webview_fragment", webViewFragment!!)
            } catch (e: java.lang.Exception) {
            }
        }
    }


    companion object {
        /**
         * Shared by the TopicMessage build overload, which writes it, and initData, which reads
         * it.
         */
        private const val IS_TEST_ANNOUNCEMENT = "is_test_announcement"

        /********************************************* BUILD LOGIC **************************************************/
        fun build(
            context: Context,
            eventID: String,
            message: TopicMessage,
            isTestAnnouncement: Boolean
        ): Intent {
            val intent = Intent(context, AnnouncementWebViewActivity::class.java)
            intent.putExtra("event_id", eventID)
            intent.putExtra("extra_html_title", context.getString(R.string.generic_announcement))
            if (message.previewHtml.isEmpty()) {
                intent.putExtra(
                    "extra_html_content",
                    message.body
                )
            } else {
                intent.putExtra(
                    "extras_url_string",
                    "file://" + message.previewHtml
                )
            }
            intent.putExtra(IS_TEST_ANNOUNCEMENT, isTestAnnouncement)
            return intent
        }

        fun build(
            context: Context,
            eventID: String,
            announcement: AdminAnnouncement,
            title: String
        ): Intent {
            val intent = Intent(context, AnnouncementWebViewActivity::class.java)
            intent.putExtra("event_id", eventID)
            intent.putExtra("extra_html_title", title)
            intent.putExtra("extra_html_content", announcement.contentHtml)
            // This overload never writes the test flag, so such announcements never show the
            // warning banner.
            intent.putExtra("is_announcement", true)
            return intent
        }
        /********************************************* END OF BUILD LOGIC *******************************************/
    }

}
