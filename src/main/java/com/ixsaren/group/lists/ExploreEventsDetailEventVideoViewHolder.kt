/*
 * Holds the WebView shown in a video row, found by id once when the holder is built.
 */
package com.ixsaren.group.lists

import android.view.View
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailEventVideoViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var webView: WebView = view.findViewById<WebView>(R.id.webview)

}
