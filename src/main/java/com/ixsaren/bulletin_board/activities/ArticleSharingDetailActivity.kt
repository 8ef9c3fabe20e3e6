/*
 * Builds the launch intent for the article screen and, on creation, shows the given URL in a
 * WebView that fills the screen, under the given title. The companion's build methods write the
 * extras that onCreate reads. Of those extras, onCreate reads only the title and the URL. The
 * event, thread and source extras travel with the intent but are not read here.
 */
package com.ixsaren.bulletin_board.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.util.ParsingUtil

/** Shows a shared article's page inside the app. */
class ArticleSharingDetailActivity : BoostActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_THREAD_ID = "thread_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun build(context: Context, eventID: String, threadID: String, title: String, url: String, source: String): Intent =
            Intent(context, ArticleSharingDetailActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_THREAD_ID, threadID).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SOURCE, source)

        /**
         * Keeps only thread.id from the message and delegates to the first build, so both
         * overloads produce the same set of extras.
         */
        @JvmStatic
        fun build(context: Context, interactions: TopicMessageInteractions, eventID: String, thread: TopicMessage,
                  title: String, url: String, source: String): Intent =
            build(context, eventID, thread.id, title, url, source)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes link taps load inside this WebView instead of being handed
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        setPageTitle(ParsingUtil.safeGet(intent.getStringExtra(EXTRA_TITLE), ""))
        val url = ParsingUtil.safeGet(intent.getStringExtra(EXTRA_URL), "")
        // An empty URL closes the screen right away, so no blank page is shown.
        if (url.isEmpty()) finish() else webView.loadUrl(url)
    }
}
