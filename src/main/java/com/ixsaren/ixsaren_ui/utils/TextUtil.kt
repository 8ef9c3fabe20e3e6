package com.ixsaren.ixsaren_ui.utils

import android.content.Context
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import java.util.Locale

object TextUtil {
    /**
     * "SAVE CHANGES" or "Save Changes" -> "Save changes".
     */
    fun toSentenceCase(s: String): String {
        val lower = s.lowercase(Locale.getDefault())
        return lower.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    /**
     * The words of the text, split on whitespace.
     */
    fun toWords(s: String): List<String> = s.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

    /**
     * The styled string resource formatted with the arguments, keeping its styling.
     */
    fun getText(context: Context, @StringRes id: Int, vararg formatArgs: Any): CharSequence {
        val html = HtmlCompat.toHtml(SpannedString.valueOf(context.getText(id)), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
        return HtmlCompat.fromHtml(String.format(html, *formatArgs), HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd()
    }
}
