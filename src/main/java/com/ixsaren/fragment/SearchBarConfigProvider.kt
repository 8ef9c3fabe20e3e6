package com.ixsaren.fragment

/** Use this interface to publish the [SearchBarConfig] you desire. */
interface SearchBarConfigProvider {
    /**
     * Read by the host to decide search bar placement and what it hides.
     */
    fun getSearchBarConfig(): SearchBarConfig
}
