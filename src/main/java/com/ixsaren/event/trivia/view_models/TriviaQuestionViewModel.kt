/*
 * Builds the rows for one trivia question page and tracks the chosen option. The rows are a title,
 * an optional hint image, one row per option and a closing row built from isLastQuestion.
 * initialize posts the full list once. After the screen changes selectedOption, rebuildOptionItems
 * replaces each option row in place with its new selected state and posts each replaced index
 * through rebuildAdapterItemPos.
 */
package com.ixsaren.event.trivia.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.trivia.lists.TriviaQuestionAdapterItem
import com.ixsaren.event.trivia.models.TriviaQuestion
import com.ixsaren.util.ParsingUtil

class TriviaQuestionViewModel(
        private val triviaQuestion: TriviaQuestion,
        private val isLastQuestion: Boolean,
        val pageIdx: Int
) : ViewModel() {

    var selectedOption = ""
    var hasShownAnimation = false
    private val _adapterItems = MutableLiveData<List<TriviaQuestionAdapterItem>>()
    val adapterItems: LiveData<List<TriviaQuestionAdapterItem>> = _adapterItems
    /**
     * It starts at -1 because no row has been rebuilt yet.
     */
    private val _rebuildAdapterItemPos = MutableLiveData(-1)
    val rebuildAdapterItemPos: LiveData<Int> = _rebuildAdapterItemPos
    var items = mutableListOf<TriviaQuestionAdapterItem>()

    fun initialize() {
        buildAdapterItems()
    }

    /**
     * Build adapter items.
     */
    private fun buildAdapterItems() {
        items.clear()
        items.add(TriviaQuestionAdapterItem(TriviaQuestionAdapterItem.Type.Title, triviaQuestion.title))
        // The image row is added if either the hint image or its ID is non-empty.
        if (triviaQuestion.hintImage.isNotEmpty() || triviaQuestion.hintImageID.isNotEmpty()) {
            items.add(TriviaQuestionAdapterItem(TriviaQuestionAdapterItem.Type.Image, triviaQuestion.hintImage, triviaQuestion.hintImageID))
        }
        triviaQuestion.options.forEach {
            val id = ParsingUtil.safeGetStr(it, "id", "")
            // An option without an "id" gets an empty ID; the row is marked selected when its ID
            // equals selectedOption.
            items.add(TriviaQuestionAdapterItem(ParsingUtil.safeGetStr(it, "text", ""), id, id == selectedOption))
        }
        items.add(TriviaQuestionAdapterItem(isLastQuestion))
        _adapterItems.setValue(items)
    }

    /**
     * For option type adapter items only, re-build the list according to which option the user selected.
     */
    fun rebuildOptionItems() {
        var i = 0
        // The size is read once; this is correct because the loop only replaces rows and never
        // adds or removes them.
        val loopEnd = items.size
        while (i < loopEnd) {
            if (items[i].type === TriviaQuestionAdapterItem.Type.Option) {
                val optionId = items[i].optionId
                // A new item replaces the old one and keeps its text and ID; only the selected
                // flag is recomputed.
                items[i] = TriviaQuestionAdapterItem(items[i].text, optionId, optionId == selectedOption)
                // Every option row is posted, not only the changed ones. For example, with a
                // title, an image and three options, indices 2, 3 and 4 are posted in that order.
                _rebuildAdapterItemPos.setValue(i)
            }
            i++
        }
    }
}
