/*
 * Parses a scanned check-in URL into a token and, for session check-ins, a session ID.
 * createFromUrl matches the URL against two patterns built from the configured host and takes the
 * last path segments as the token and session ID. Any other input gives an object whose fields are
 * both empty, which isForSessionSelfCheckin reports as false.
 */
package com.ixsaren.event.admin.misc

import com.ixsaren.Constants

data class ParsedSelfCheckinBarcode(
        var token      : String = "",
        var sessionID  : String = ""
){
    /**
     * True only when the URL matched the session pattern, since the self check-in branch always
     * sets sessionID to an empty string.
     */
    fun isForSessionSelfCheckin(): Boolean {
        return sessionID.isNotEmpty()
    }

    companion object {
        fun createFromUrl(url: String): ParsedSelfCheckinBarcode {
            val selfCheckinRegex = (Constants.getIxsarenHost() + "/portal/self_check_in/\\S*/\\S*/").toRegex()
            val sessionCheckinRegex = (Constants.getIxsarenHost() + "/portal/session_checkin/\\S*/\\S*/\\S*/").toRegex()

            // Removes leading and trailing whitespace and control characters, all of which are at
            // or below the space character.
            val trimmedUrl = url.trim { it <= ' ' }
            if (selfCheckinRegex.matches(trimmedUrl)) {
                // Split by '/' and remove any empty strings that result from a trailing '/'
                val pathParts = trimmedUrl.split("/").dropLastWhile{ it.isEmpty() }
                return ParsedSelfCheckinBarcode(
                        token = pathParts.lastOrNull() ?: "",
                        sessionID = ""
                )
            } else if (sessionCheckinRegex.matches(trimmedUrl)) {
                // Split by '/' and remove any empty strings that result from a trailing '/'
                val pathParts = trimmedUrl.split("/").dropLastWhile{ it.isEmpty() }
                if (pathParts.size < 2) {
                    return ParsedSelfCheckinBarcode()
                }
                // For example, a URL ending in "/session_checkin/a/S1/T9/" splits into parts
                // ending with "a", "S1", "T9", which gives sessionID "S1" and token "T9".
                return ParsedSelfCheckinBarcode(
                    token = pathParts.last(),
                    sessionID = pathParts[pathParts.size - 2]
                )
            } else {
                return ParsedSelfCheckinBarcode()
            }
        }
    }
}
