package com.ixsaren.util

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.ixsaren.event.R
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.misc.OAuthHandler
import com.ixsaren.model.Network

object UrlUtil {
    /**
     * Open url through custom tabs. If unable to open using custom tabs
     * program will open the url through a web view instead
     *
     * @param context A valid context to launch the intent.
     * @param url expected to be a valid url.
     */
    fun openUrlUsingCustomTabs(context: Context?, url: String, headersBundle: Bundle? = null) {
        // A null context returns silently; nothing opens.
        if (context == null) {
            return
        }

        // Set up custom tabs intent
        val builder = CustomTabsIntent.Builder()
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        // The toolbar takes the last accessed event's header color, falling back to the app blue
        // when that color string is empty.
        val event = EventUtil.getLastAccessedEvent()
        val eventHeaderColor = EventUtil.getEventHeaderColor(event)
        // Color.parseColor throws on a malformed color string; catching here keeps the tab opening
        // with default toolbar colors instead of reaching the WebView fallback.
        try {
            val params: CustomTabColorSchemeParams
            if (eventHeaderColor.isEmpty()) {
                params = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(context.resources.getColor(
                        R.color.new_ixsaren_blue,
                        null)
                    )
                    .build()
            } else {
                params = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(Color.parseColor(eventHeaderColor))
                    .build()
            }
            builder.setDefaultColorSchemeParams(params)
        } catch (e: Exception) {
            // do nothing for now
        }
        builder.setShowTitle(true)
        try {

            val customTabsIntent = builder.build()
            if (headersBundle != null) {
                // This extra asks the browser to send these request headers with the page load;
                // its keys become header names.
                customTabsIntent.intent.putExtra(
                    "com.android.browser.headers",
                    headersBundle
                )
            }
            // Any exception here, such as no browser to handle the intent, falls back to the
            // in-app WebViewActivity with the same url; the headers are not passed there.
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            // Unable to open custom tabs, fallback to WebViewActivity instead
            val intent = WebViewActivity.build(context, url)
            context.startActivity(intent)
        }
    }

    /**
     * Sends the current OAuth access token as an "Authorization: Bearer <token>" header with the
     * custom tab request.
     */
    fun openUrlUsingCustomTabsWithAccessToken(context: Context?, url: String) {
        val bundle = Bundle()
        bundle.putString(
            "Authorization",
            "Bearer " + OAuthHandler.getAccessToken()
        )
        UrlUtil.openUrlUsingCustomTabs(context, url, bundle)
    }

    /**
     * Creates a url with user specified paramters.
     *
     * @param url expected to be a valid url.
     * @param shouldAddEmail indicates whether or not to include
     *                       the users email in the returned url.
     * @param shouldAddVersion indicates whether or not to include
     *                         the app version in the returned url.
     * @return  url with user specified paramaters in its query paramters.
     */
    fun getUrlWithParameters(
        url: String,
        shouldAddEmail: Boolean = false,
        shouldAddVersion: Boolean = false,
        source: String? = null
    ): String {
        var result = "$url?"
        if (shouldAddEmail) {
            val email = EventUtil.getEmail()
            result += "&email=" + Network.encodeURL(email)
        }
        if (shouldAddVersion) {
            val version = Network.getVersion()
            // The version is appended without URL encoding, unlike email and source.
            result += "&version=" + version
        }

        // A null or empty source adds nothing.
        if (!source.isNullOrEmpty()) {
            result += "&source=" + Network.encodeURL(source)
        }

        return result
    }
}
