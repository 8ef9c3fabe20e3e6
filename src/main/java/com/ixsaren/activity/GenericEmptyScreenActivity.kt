/*
 * Shows an empty-state page. build packs the image, title, description and page title into intent
 * extras. onCreate sets the page title and places GenericEmptyScreenFragment in a plain
 * FrameLayout, passing all the extras as its arguments.
 */
package com.ixsaren.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.ixsaren.event.R
import com.ixsaren.fragment.GenericEmptyScreenFragment

/** An empty state page (image, title, description) hosting GenericEmptyScreenFragment. */
class GenericEmptyScreenActivity : BoostActivity() {
    companion object {
        @JvmStatic
        fun build(context: Context, @DrawableRes imageResID: Int, title: String, desc: String, pageTitle: String): Intent =
            Intent(context, GenericEmptyScreenActivity::class.java)
                .putExtra(GenericEmptyScreenFragment.EMPTY_IMG_RES_ID, imageResID)
                .putExtra(GenericEmptyScreenFragment.EMPTY_TEXT_TITLE, title)
                .putExtra(GenericEmptyScreenFragment.EMPTY_TEXT_DESC, desc)
                .putExtra(GenericEmptyScreenFragment.PAGE_TITLE, pageTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        // The container needs this ID so that the fragment transaction below can find it.
        container.id = R.id.fragment_container
        setContentView(container)
        setPageTitle(intent.getStringExtra(GenericEmptyScreenFragment.PAGE_TITLE))
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GenericEmptyScreenFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
