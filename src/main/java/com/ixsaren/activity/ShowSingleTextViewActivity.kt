/*
 * Shows a title and a long text passed as intent extras. The text view is then handed to
 * WebViewActivity.makeLinkClickable.
 */
package com.ixsaren.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsaren.event.databinding.ActivitySingleTextViewBinding
import com.ixsaren.event.web.WebViewActivity

/** A page showing one long text (e.g. a description) under a title; its links open in the app. */
class ShowSingleTextViewActivity : BoostActivity() {
    companion object {
        private const val TITLE = "title"
        private const val TEXT = "text"

        @JvmStatic
        fun build(context: Context, title: String, text: String): Intent =
            Intent(context, ShowSingleTextViewActivity::class.java).putExtra(TITLE, title).putExtra(TEXT, text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySingleTextViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title extra is passed on as null.
        setPageTitle(intent.getStringExtra(TITLE))
        // A missing text extra shows as an empty view instead of failing.
        binding.tvText.text = intent.getStringExtra(TEXT) ?: ""
        WebViewActivity.makeLinkClickable(this, binding.tvText)
    }
}
