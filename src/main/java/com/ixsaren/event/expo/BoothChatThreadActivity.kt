/*
 * Opens a booth's chat thread by passing the event ID, booth ID and booth type through the intent,
 * using the fragment's own keys. The fragment is created once into the container and reports title
 * changes back through the Handler interface.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R

/**
 * Hosts a BoothChatThreadFragment (the comments thread of an exhibitor, artifact, sponsor or
 * employer booth) and shows its title updates in the title bar.
 */
class BoothChatThreadActivity : BoostActivity(), BoothChatThreadFragment.Handler {

    companion object {
        private const val FRAGMENT_TAG = "fragment_booth_chat_thread"

        fun build(context: Context, eventID: String, boothID: String,
                  boothType: BoothChatThreadFragment.BoothType): Intent {
            val intent = Intent(context, BoothChatThreadActivity::class.java)
            intent.putExtra(BoothChatThreadFragment.EVENT_ID, eventID)
            intent.putExtra(BoothChatThreadFragment.BOOTH_ID, boothID)
            // The booth type is sent as the enum name and turned back into the enum with valueOf
            // in onCreate.
            intent.putExtra(BoothChatThreadFragment.BOOTH_TYPE, boothType.name)
            return intent
        }
    }

    override fun updatePageTitle(title: String) {
        setPageTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RESULT_OK is set at the start, so the caller receives it however the screen is left.
        setResult(Activity.RESULT_OK)
        // After recreation the fragment manager already holds the tagged fragment, so a second
        // copy is not added.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            // A missing type falls back to Exhibitor. A name that matches no constant would make
            // valueOf throw.
            val boothType = BoothChatThreadFragment.BoothType.valueOf(
                intent.getStringExtra(BoothChatThreadFragment.BOOTH_TYPE) ?: BoothChatThreadFragment.BoothType.Exhibitor.name)
            val fragment: Fragment = BoothChatThreadFragment.build(
                intent.getStringExtra(BoothChatThreadFragment.EVENT_ID) ?: "",
                intent.getStringExtra(BoothChatThreadFragment.BOOTH_ID) ?: "", boothType)
            supportFragmentManager.beginTransaction()
                .replace(R.id.__container, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }
}
