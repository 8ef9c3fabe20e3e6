/*
 * Shows long-duration Material snackbars with the app's background drawable and non-capitalised
 * action text; the plain variant passes empty action text so no action button is added.
 */
package com.ixsaren.util

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ixsaren.event.R

object SnackBarUtil {
    /**
     * Shows a long snackbar with the given message
     */
    fun showSnackBar(context: Context?, v: View?, message: String, maxLines: Int = Int.MAX_VALUE) {
        showSnackBarWithAction(context, v, message, maxLines, "", null)
    }

    fun showSnackBarWithAction(context: Context?, v: View?,
                               message: String, maxLines: Int = Int.MAX_VALUE,
                               actionText: String, action: View.OnClickListener?) {
        // A null view or context shows nothing and reports nothing to the caller.
        if (v == null || context == null) {
            return
        }

        val snackbar = Snackbar
                .make(v, message, Snackbar.LENGTH_LONG)
                .setTextMaxLines(maxLines)

        // Setting both the action and its white text colour only when text is given keeps plain
        // snackbars free of an empty button.
        if (actionText.isNotEmpty()) {
            snackbar.setAction(actionText, action)
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.white))
        }

        // The nullable cast skips the all-caps change if the action button view is not found.
        snackbar.view.background = ContextCompat.getDrawable(context, R.drawable.snackbar_background)
        (snackbar.view.findViewById<View>(R.id.snackbar_action) as Button?)?.isAllCaps = false
        snackbar.show()
    }
}
