/*
 * Filters grouped Searchable items by searchKeyword and publishes the result as LiveData. Callers
 * set the keyword and isSearchMode, then run an immediate or a debounced search. Each entry point
 * cancels any pending debounced job.
 */
package com.ixsaren.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.util.Searchable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel: ViewModel() {

    private var searchJob: Job? = null

    // Set from caller activity / fragment
    var shouldHideSearch = false
    var searchKeyword = ""

    var isSearchMode = false

    // Results
    private val _searchResults = MutableLiveData<List<List<Searchable>>>()
    val searchResults: LiveData<List<List<Searchable>>>
        get() = _searchResults

    fun searchByKeyword(searchableItems: List<List<Searchable>>) {
        searchJob?.cancel()
        _searchResults.value = filterItems(searchableItems, searchKeyword)
    }


    /**
     * Each call restarts a 500 ms timer, so fast typing filters only once. The keyword and
     * isSearchMode are read when the timer ends, and nothing is posted if search mode was turned
     * off in the meantime.
     */
    fun searchWithDebounce(searchableItems: List<List<Searchable>>) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(500)
            if (isSearchMode) {
                _searchResults.postValue(filterItems(searchableItems, searchKeyword))
            }
        }
    }

    fun resetSearch(searchableItems: List<List<Searchable>>) {
        isSearchMode = false
        searchKeyword = ""
        searchJob?.cancel()

        _searchResults.value = filterItems(searchableItems, "")
    }

    private fun filterItems(list: List<List<Searchable>>, text: String): List<List<Searchable>> {
        if (text.isEmpty()) {
            return list
        }
        val res: MutableList<List<Searchable>> = mutableListOf()
        val normalizedQuery = normalizeString(text)
        for (sublist in list) {
            val sublistSearchables: MutableList<Searchable> = mutableListOf()
            for (searchable in sublist) {
                // Items whose shouldNeverFilterOut is true are always kept. Other items match by a
                // substring test that ignores accents and case, so the query Cafe matches café.
                if (
                    searchable.shouldNeverFilterOut() ||
                    normalizeString(searchable.toSearchableString()).contains(normalizedQuery)
                ) {
                    sublistSearchables.add(searchable)
                }
            }
            // Every sublist is added even when it is empty, so the result has the same number of
            // groups, in the same order, as the input.
            res.add(sublistSearchables)
        }
        return res
    }
}
