/*
 * A plain AppCompatActivity showing a fixed notice layout. Its only control, the proceed button,
 * closes the screen.
 */
package com.ixsaren.agenda.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixsaren.event.databinding.ActivityBypassSessionVideoRestrictionPopupBinding

/**
 * Warns a speaker or moderator that the content they can open is not yet available to attendees.
 */
class BypassSessionVideoRestrictionPopupActivity : AppCompatActivity() {

    /**
     * build passes the chosen value as its name string.
     */
    enum class UserType { Speaker, Moderator }
    enum class ContentType { Video }

    companion object {
        private const val USER_TYPE = "user_type"
        private const val CONTENT_TYPE = "content_type"

        /**
         * Both enums go into the intent as name strings under fixed keys.
         */
        fun build(context: Context, userType: UserType, contentType: ContentType): Intent =
            Intent(context, BypassSessionVideoRestrictionPopupActivity::class.java)
                .putExtra(USER_TYPE, userType.name)
                .putExtra(CONTENT_TYPE, contentType.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBypassSessionVideoRestrictionPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Proceed only finishes without setting a result, so the caller gets RESULT_CANCELED.
        binding.btnProceed.setOnClickListener { finish() }
    }
}
