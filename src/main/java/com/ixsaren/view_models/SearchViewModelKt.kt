/*
 * Prepares text for matching. NFD splits accented letters into a base letter plus combining marks,
 * the regex removes those marks, and the result is lowercased, so Café becomes cafe.
 */
@file:JvmName("SearchViewModelKt")

package com.ixsaren.view_models

import java.text.Normalizer
import java.util.Locale

import kotlin.text.Regex

private val REGEX_UNACCENT = Regex("\\p{InCombiningDiacriticalMarks}+")

fun normalizeString(text: String): String {
    return Normalizer.normalize(text, Normalizer.Form.NFD)
        .replace(REGEX_UNACCENT, "")
        .lowercase((Locale.getDefault()))
}
