/*
 * The build overloads chain, each adding extras on top of a shorter one. onCreate passes the whole
 * extras bundle to a WebViewFragment placed in a frame made in code. makeLinkClickable stands
 * apart: it rewrites a text view's web addresses as links that open this activity, and installs a
 * movement method that takes a touch only when it lands on a link.
 */
package com.ixsaren.event.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R

/**
 * Shows a page, HTML content or an embedded video in a WebViewFragment; the intent extras are the
 * fragment's arguments (WebViewFragment's EXTRA_* keys).
 */
open class WebViewActivity : BoostActivity() {
    private var webViewFragment: WebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The fixed ID lets findFragmentById find the restored fragment after recreation instead
        // of adding a second one.
        container.id = R.id.fragment_container
        setContentView(container)
        webViewFragment = supportFragmentManager.findFragmentById(container.id) as WebViewFragment?
        if (webViewFragment == null) {
            val fragment = WebViewFragment()
            // The activity's extras become the fragment's arguments unchanged, so every extra set
            // by the build overloads reaches the fragment.
            fragment.arguments = intent.extras
            webViewFragment = fragment
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun build(context: Context, url: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(WebViewFragment.EXTRA_URL_STRING, url)

        /**
         * Each overload builds on a shorter one; for example, the five-argument form is the
         * four-argument form plus FIXED_TITLE.
         */
        @JvmStatic
        fun build(context: Context, url: String?, eventID: String?): Intent =
            build(context, url).putExtra(WebViewFragment.EXTRA_EVENT_ID, eventID)

        @JvmStatic
        fun build(context: Context, url: String?, eventID: String?, showShareBtn: Boolean): Intent =
            build(context, url, eventID).putExtra(WebViewFragment.SHOULD_SHOW_SHARE_BTN, showShareBtn)

        /**
         * Unlike the three-argument forms, this one sets no event ID.
         */
        @JvmStatic
        fun build(context: Context, url: String?, showShareBtn: Boolean, showOpenBrowserBtn: Boolean): Intent =
            build(context, url)
                .putExtra(WebViewFragment.SHOULD_SHOW_SHARE_BTN, showShareBtn)
                .putExtra(WebViewFragment.SHOULD_SHOW_OPEN_BROWSER_BTN, showOpenBrowserBtn)

        @JvmStatic
        fun build(context: Context, url: String?, title: String?, showShareBtn: Boolean, showOpenBrowserBtn: Boolean): Intent =
            build(context, url, showShareBtn, showOpenBrowserBtn).putExtra(WebViewFragment.FIXED_TITLE, title)

        /**
         * Turns the web addresses in the text view's current text into links that open in this
         * screen.
         */
        @JvmStatic
        fun makeLinkClickable(context: Context?, textView: TextView) {
            // A null context leaves the text view untouched.
            context ?: return
            val text = SpannableString(textView.text)
            // Linkify marks web addresses with URLSpans, and each one is then replaced over the
            // same range by a span that opens this activity instead of the default URL handler.
            Linkify.addLinks(text, Linkify.WEB_URLS)
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The new screen gets only the URL extra: no event ID, title or button
                        // flags.
                        context.startActivity(build(context, span.url))
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = text
            // Only a touch on a link is the text's own: the others go on to the views behind the words (a chat
            // bubble's double tap and long press), unless the text has its own click listener.
            textView.movementMethod = object : LinkMovementMethod() {
                override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                    val at = widget.getOffsetForPosition(event.x, event.y)
                    // The character under the touch decides: on a link the usual link handling
                    // runs, and anywhere else false is returned so the event is not consumed.
                    return buffer.getSpans(at, at, ClickableSpan::class.java).isNotEmpty() && super.onTouchEvent(widget, buffer, event)
                }
            }
            // The view is clickable only when it has its own listener, and it is never
            // long-clickable.
            textView.isClickable = textView.hasOnClickListeners()
            textView.isLongClickable = false
        }
    }
}
