/*
 * Holds the word-cloud web view of a result row, plus a nullable fragment reference and a string
 * kept for binding code to set.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.web.WebViewFragment

class ViewHolderShowResultItemWordCloud(view: View) : RecyclerView.ViewHolder(view) {
    var webViewFragment: WebViewFragment? = null
    var webView: View
    var javascriptDataString = ""

    init{
        webView = view.findViewById(R.id.web_view_word_cloud_poll)
    }
}
