package com.ixsaren.util

/**
 * Used for search functionality to convert an object to a string to perform the search
 */
interface Searchable {
    fun toSearchableString(): String

    /**
     * This is used in search where we never want this searchable to be filtered out.
     *
     * @return True if we never want to filter out this searchable
     */
    fun shouldNeverFilterOut(): Boolean {
        // By default a searchable may be filtered out; override to keep an item in the results
        // whatever the query.
        return false
    }
}
