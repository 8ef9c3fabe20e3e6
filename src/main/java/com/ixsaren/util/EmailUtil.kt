package com.ixsaren.util

import android.content.Intent
import android.net.Uri
import android.util.Patterns

object EmailUtil {
    @JvmStatic
    fun isEmailValid(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * An intent that opens an email app with the recipient, subject and body filled in.
     */
    @JvmStatic
    fun getEmailIntent(to: String, subject: String, body: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
}
