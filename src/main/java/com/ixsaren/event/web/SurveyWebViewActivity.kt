/*
 * Adds only an intent builder; the page is shown by WebViewActivity's fragment, with the URL and
 * event ID as its arguments and both button flags set to false.
 */
package com.ixsaren.event.web

import android.content.Context
import android.content.Intent

/**
 * An event survey page, shown without share and open-in-browser buttons.
 */
class SurveyWebViewActivity : WebViewActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context, url: String, eventID: String): Intent =
            Intent(context, SurveyWebViewActivity::class.java)
                .putExtra(WebViewFragment.EXTRA_URL_STRING, url)
                .putExtra(WebViewFragment.EXTRA_EVENT_ID, eventID)
                .putExtra(WebViewFragment.SHOULD_SHOW_SHARE_BTN, false)
                .putExtra(WebViewFragment.SHOULD_SHOW_OPEN_BROWSER_BTN, false)
    }
}
