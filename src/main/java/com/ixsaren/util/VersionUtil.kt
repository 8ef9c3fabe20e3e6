package com.ixsaren.util

object VersionUtil {
    /**
     * Compares two version strings.
     *
     * Use this instead of String.compareTo(String) for integer versions
     * because it compares the versions number-by-number.
     *
     * @param v1 A string of alphanumeric characters separated by dots,
     * such as "123.45.6b.20"
     * @param v2 v1 A string of alphanumeric characters separated by dots,
     * such as "124.45.6b.20"
     * @return The result is a negative integer if v1 < v2
     *              The result is 0 if v1 == v2.
     *        The result is a positive integer if v1 > v2.
     */
    fun compareVersions(v1: String, v2: String): Int {
        // Equal strings return 0 before tokenizing; versions that differ only in text but parse
        // to the same numbers are handled after the token loop below.
        if (v1 == v2) {
            return 0
        }

        val v1Tokens = v1.split(".")
        val v2Tokens = v2.split(".")

        var i = 0
        var j = 0
        while (i < v1Tokens.size && j < v2Tokens.size) {
            // Each dot-separated token is compared as a number via ParsingUtil.stringToInt, so
            // "10" sorts above "9", unlike plain string comparison.
            val firstAlphaNumer = ParsingUtil.stringToInt(v1Tokens[i])
            val secondAlphaNumer = ParsingUtil.stringToInt(v2Tokens[j])
            if (firstAlphaNumer > secondAlphaNumer) {
                return 1
            } else if (firstAlphaNumer < secondAlphaNumer) {
                return -1
            }
            i ++
            j ++
        }

        // When all shared tokens match, the version with fewer tokens is smaller:
        // compareVersions("1.2", "1.2.0") is -1. Equal token counts with matching numbers yield 0.
        if (i == v1Tokens.size && j == v2Tokens.size) {
            return 0
        } else if (i == v1Tokens.size) {
            // v1 == prefix of v2 (where is still numbers to consider).
            return -1
        } else {
            // v2 == prefix of v1 (where is still numbers to consider)
            return 1
        }
    }

    /**
     * Checks if the given version is newer than version 12.3.1
     * and returns whether or not the given version is after nor not.
     *
     * @param compareVersion A string of alphanumeric characters separated by dots,
     * such as "13.45.6b.20"
     * @return true if compareVersion > 12.3.1 and false if not.
     */
    fun isVersionAfterCurrentVersion(compareVersion: String): Boolean {
        // Only a strictly positive result counts, so "12.3.1" itself gives false and "12.3.2"
        // gives true.
        return compareVersions(compareVersion, "12.3.1") == 1
    }
}
