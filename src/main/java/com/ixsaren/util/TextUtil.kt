package com.ixsaren.util

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.ixsaren.bulletin_board.lists.MessageListAdapter
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.transformations.RoundedBackgroundSpan

/**
 * This is a text util class that has direct dependency on Android Framework
 * such as Context and other classes.
 */
object TextUtil {

    /**
     * Retrieves a string value from the current [Resources].
     * The styled resource text is converted to HTML, formatted, and parsed back into styled text.
     *
     * @param context    the current context of the caller
     * @param id         the resource identifier of the desired CharSequence.
     * @param formatArgs arguments to be embedded inside [id]'s formatting placeholders
     * @return the string data associated with the resource
     */
    fun getText(context: Context, @StringRes id: Int, vararg formatArgs: Any): CharSequence {
        val rawText = context.getText(id)
        // The resource text is turned into HTML first so its styling survives String.format, which
        // only works on plain strings; formatting the raw CharSequence would drop the spans.
        val htmlText = HtmlCompat.toHtml(SpannedString.valueOf(rawText), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Html.fromHtml leaves trailing newlines from paragraph tags, so the result is trimmed
        // before returning.
        return trimTrailingWhitespace(HtmlCompat.fromHtml(String.format(htmlText, *formatArgs), HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    /**
     * Make a substring of a TextView clickable and do something when the substring is clicked.
     *
     * For instance
     *   makeTextLink(addYourOrganizationToExhibitors, getString(R.string.addOrganizationToExhibitorList_button_addOrg), () -> {
     *       // handle the click here
     *   });
     *
     * @param textView     The textView that contains a clickable substring
     * @param clickableStr The clickable string which is a substring of the text in the [textView]
     * @param action       A function that will be triggered when the clickable string is clicked
     */
    fun makeTextLink(textView: TextView, clickableStr: String, action: (() -> Unit)? = null) {
        // Copies the current text into a SpannableString so a span can be added even when the
        // TextView holds a plain String.
        val spannable = SpannableString(textView.text)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                action?.invoke()
            }
        }
        // Only the first occurrence of clickableStr becomes clickable; later duplicates stay plain
        // text.
        val startIdx = spannable.indexOf(clickableStr)
        // When the substring is absent the TextView is left untouched, including its movement
        // method and touch listener.
        if (startIdx == -1) {
            return
        }
        spannable.setSpan(clickableSpan, startIdx, startIdx + clickableStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        // LinkMovementMethod is needed for ClickableSpan to receive clicks at all.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // The touch listener dispatches span clicks itself and returns false elsewhere, so touches
        // outside the link still reach the view.
        textView.setOnTouchListener(LinkMovementMethodOverride())
    }

    /**
     * This is for making asterisk as the last element. For example:
     *   - Your Name *
     *   - Your Room Number *
     * The asterisk is colored with the alert color.
     *
     * @param context Context to resolve the alert color
     * @param field   The field label
     * @return The field label followed by a colored asterisk
     */
    fun addAsteriskToRequiredField(context: Context, field: String): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
                .append(field)
        val alertColor = ContextCompat.getColor(context, R.color.alert_50)
        val foregroundSpan = ForegroundColorSpan(alertColor)
        // The length is taken before appending " *" so the color span covers only the space and
        // asterisk, not the label.
        val currentLength = stringBuilder.length
        stringBuilder.append(" *")
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the asterisk span take the alert
        // color, while text appended after it does not.
        stringBuilder.setSpan(foregroundSpan, currentLength, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    /**
     * Get the html text from string.
     *
     * @param sourceStr
     * @return Return an instance of Spanned which can be used in setText method
     */
    fun getHtmlText(sourceStr: String): Spanned {
        return Html.fromHtml(sourceStr, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Append a rounded tag at the end of a string. This is for rendering some text in a different
     * style next to a string.
     *
     * For example,
     * [s]                    Jane Doe
     * [tag]                  You
     * formattedString        Jane Doe  <rounded tag>You</>
     *
     * @param context      Context to determine screen density
     * @param s            The string to be appended with the label
     * @param tag          The label string which is converted to a rounded tag
     * @param tagColor     Background color of the rounded tag
     * @param tagTextColor Text color of the tag
     * @param tagTextSize  The textSize of the tag label (in scaleIndependentPixel SP)
     * @return a builder holding the string followed by the tag
     */
    fun addTagToEndOfString(context: Context, s: String, tag: String, @ColorInt tagColor: Int, @ColorInt tagTextColor: Int, tagTextSize: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
                .append(s)
        // The tag is padded with a space on each side so the rounded background does not hug the
        // letters.
        val tagText = SpannableString(" $tag ")
        tagText.setSpan(RoundedBackgroundSpan(8f, tagColor, tagTextColor), 0, tagText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // AbsoluteSizeSpan takes pixels, so the SP size is converted with the display metrics; for
        // example 12 sp at a scaled density of 3.0 becomes 36 px.
        tagText.setSpan(AbsoluteSizeSpan(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tagTextSize.toFloat(), context.resources.displayMetrics)
                        .toInt()), 0, tagText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Two spaces separate the name from the tag, and the spaces carry no tag styling.
        builder.append("  ")
                .append(tagText)
        return builder
    }

    /**
     * Make a substring of a SpannableString clickable and do something when the substring is clicked.
     *
     * For instance
     *   makeTextClickable(spannableString, getString(R.string.addOrganizationToExhibitorList_button_addOrg), () -> {
     *       // handle the click here
     *   });
     *
     * @param spannableString The SpannableString that contains a clickable substring
     * @param clickableStr    This is the clickable substring in the [spannableString]
     * @param runnable        The function that will be triggered when the clickableStr is clicked
     * @return A SpannableString which contains a clickable substring
     */
    fun makeTextClickable(spannableString: SpannableString, clickableStr: String, runnable: Runnable): SpannableString {
        // Only the first occurrence of clickableStr is made clickable.
        val startIdx = spannableString.indexOf(clickableStr)

        // leave the text unchanged if the clickable text is absent
        if (startIdx == -1) return spannableString
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(tv: View) {
                runnable.run()
            }

            override fun updateDrawState(ds: TextPaint) {
                // turn off the default underlined style of SpannableString
                ds.isUnderlineText = false
            }
        }, startIdx, startIdx + clickableStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The same instance is returned after being changed in place, so callers may ignore the
        // return value.
        return spannableString
    }

    /**
     * Make a substring of a SpannableString bold.
     *
     * @param spannableString
     * @param boldStr String to make bold
     * @return A SpannableString where the matched substring is now bold
     */
    fun makeTextBold(spannableString: SpannableString, boldStr: String): SpannableString {
        // Only the first occurrence of boldStr is bolded.
        val startIdx = spannableString.indexOf(boldStr)

        // leave the text unchanged if the substring is absent
        if (startIdx == -1) return spannableString
        spannableString.setSpan(StyleSpan(Typeface.BOLD), startIdx, startIdx + boldStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * @param spannableString
     * @return A SpannableString that is underlined
     */
    fun makeTextUnderlined(spannableString: SpannableString): SpannableString {
        // On an empty string the span covers zero characters and has no visible effect.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Helper method to trim trailing whitespace from a text sequence.
     *
     * @param source The text to trim
     * @return The trimmed text, with any trailing whitespace removed.
     */
    fun trimTrailingWhitespace(source: CharSequence): CharSequence {
        var i = source.length

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source[i])) {
        }
        // The loop stops with i on the last non-whitespace character, or -1 when everything is
        // whitespace, which yields an empty sequence; for "ab  " i ends at 1 and "ab" is returned.
        return source.subSequence(0, i + 1)
    }

    /**
     * Formats an HTML message so that list elements are displayed as bullet lines.
     *
     * This formatter DOES NOT support nested lists
     *
     * @param htmlContent The message to be updated
     * @return the formatted message as a CharSequence (this can be set directly to a TextView.*.setText())
     */
    fun formatHtmlContentWithListElement(htmlContent: String): CharSequence {
        // The list tags are rewritten into bullets and line breaks before parsing, and
        // BREAKLINE_REGEX matches are then replaced with <br/>; nested lists lose their structure
        // because every <ul> is simply removed.
        return trimTrailingWhitespace(
                getHtmlText(
                        MessageListAdapter.BREAKLINE_REGEX.matcher(
                                htmlContent.replace("<ul>", "")
                                        .replace("</ul>", "")
                                        .replace("<li>", "\u2022 ")
                                        .replace("</li>", "<br/>")
                        ).replaceAll("<br/>")
                )
        )
    }

    /**
     * Populates templates with the given variables.
     * An empty affiliation value is replaced with the default "your organization" text;
     * other empty values remove their placeholder.
     *
     * @param context The context to retrieve resources
     * @param unfilledTemplate The message template string containing placeholders
     * @param templateVariables A map of variable string to their replacement values
     * @return The populated message string
     */
    fun populateTemplate(
            context: Context,
            unfilledTemplate: String,
            templateVariables: Map<String, String>
    ): String {
        val defaultOrgName = context.getString(R.string.generic_your_organization)
        val capitalDefaultOrgName = context.getString(R.string.generic_capital_yourOrganization)
        var result = unfilledTemplate
        for (entry in templateVariables) {
            // Keys are escaped so characters such as brackets in placeholders match literally, and
            // matching ignores case.
            val regex = Regex(Regex.escape(entry.key), RegexOption.IGNORE_CASE)
            // Only an empty affiliation value falls back to the default organization text; any
            // other empty value erases its placeholder.
            result = if (entry.key.equals(context.getString(R.string.messageTemplateForm_button_affiliation), ignoreCase = true)
                    && entry.value.isEmpty()
            ) {
                regex.replace(result, defaultOrgName)
            } else {
                // The value is escaped so a '$' or backslash in user data is inserted as written
                // rather than read as a group reference.
                regex.replace(result, Regex.escapeReplacement(entry.value))
            }
        }
        // capitalize the default organization text where it starts a sentence
        val sentenceStartRegex = Regex("(^|[.!?]\\s+)(${Regex.escape(defaultOrgName)})", RegexOption.IGNORE_CASE)
        // Only the first matching default text in each sentence-start match is replaced, and only
        // when its case matches exactly, because replaceFirst uses ignoreCase = false.
        return sentenceStartRegex.replace(result) { m ->
            m.groupValues[1] + m.groupValues[2].replaceFirst(defaultOrgName, capitalDefaultOrgName, ignoreCase = false)
        }
    }

    /**
     * Touch listener that dispatches clicks to the ClickableSpan under the touch point
     * and consumes touches that land on such a span.
     */
    class LinkMovementMethodOverride : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val tv = v as TextView
            val spannable = tv.text
            if (spannable is Spanned) {
                val action = event.action
                // DOWN is consumed over a span so the matching UP arrives here; the click fires
                // only on UP.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    // Touch coordinates are shifted into the layout's coordinate space by removing
                    // padding and adding scroll before the offset is looked up.
                    x -= tv.totalPaddingLeft
                    y -= tv.totalPaddingTop
                    x += tv.scrollX
                    y += tv.scrollY
                    val layout = tv.layout
                    val row = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(row, x.toFloat())
                    val spans = spannable.getSpans(off, off, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            // When spans overlap only the first returned one is clicked.
                            spans[0].onClick(tv)
                        }
                        return true
                    }
                }
            }
            return false
        }
    }
}
