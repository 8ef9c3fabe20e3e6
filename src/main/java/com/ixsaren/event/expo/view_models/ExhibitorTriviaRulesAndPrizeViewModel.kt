/*
 * Loads one exhibitor's trivia game from the local exhibitor database and exposes it as observable
 * data. Loading starts as soon as the view model is built, and observers see null until the query
 * on the IO dispatcher posts its result on the main thread.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.model.db.vertical.ExhibitorDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExhibitorTriviaRulesAndPrizeViewModel(
    val type: Type,
    val eventId: String,
    val exhibitorId: String) : ViewModel() {

    // View model's data
    private val _exhibitorTriviaGame = MutableLiveData<ExhibitorTriviaGame?>(null)
    val exhibitorTriviaGame: LiveData<ExhibitorTriviaGame?> = _exhibitorTriviaGame

    enum class Type {
        RULES, PRIZE
    }

    init {
        loadLocalData()
    }

    fun loadLocalData() {
        viewModelScope.launch(Dispatchers.IO) {
            val triviaGame = ExhibitorDatabase.getInstance().exhibitorTriviaGameDAO().get(exhibitorId)
            withContext (Dispatchers.Main) {
                // LiveData's value may only be set on the main thread, so the result is handed
                // back through withContext.
                _exhibitorTriviaGame.value = triviaGame
            }
        }
    }
}
