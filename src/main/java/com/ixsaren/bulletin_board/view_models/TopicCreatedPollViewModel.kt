/*
 * Keeps a draft poll made of a question, options and help text, and turns it into the ordered row
 * list an adapter shows. Each call to buildAdapterItems rebuilds mItems from scratch and publishes
 * it through adapterItems. Callers change the draft fields and then call it again. The
 * shouldValidate flag passes unchanged to every row.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.bulletin_board.lists.EbbPostPollAdapterItem
import java.util.ArrayList

class TopicCreatedPollViewModel(
    val eventID: String,
    val topicID: String,
    private val topicName: String
): ViewModel() {

    var currentPageIdx = 0
    private val _adapterItems = MutableLiveData<List<EbbPostPollAdapterItem>>()
    val adapterItems: MutableLiveData<List<EbbPostPollAdapterItem>> = _adapterItems
    /**
     * adapterItems is given this same list instance, so a later clear and refill also changes the
     * list that observers already hold.
     */
    val mItems = ArrayList<EbbPostPollAdapterItem>()
    var postPollQuestion = ""
    /**
     * Starts with four empty options, so the add-option row shows until a fifth is added.
     */
    var postPollOptions = arrayListOf("", "", "", "")
    var postPollHelpText = ""

    fun initialize() {
        buildAdapterItems(false)
    }


    fun buildAdapterItems(shouldValidate: Boolean) {
        // Clearing first keeps rows from piling up across calls.
        mItems.clear()
        mItems.add(
            EbbPostPollAdapterItem(
                EbbPostPollAdapterItem.Type.Banner,
                shouldValidate
            )
        )

        mItems.add(
            EbbPostPollAdapterItem(
                postPollQuestion,
                EbbPostPollAdapterItem.Type.Question,
                shouldValidate
            )
        )

        // Each option row carries its index, for example 0 to 3 for the default four options.
        for (i in 0 until postPollOptions.size) {
            mItems.add(
                EbbPostPollAdapterItem(
                    postPollOptions[i],
                    EbbPostPollAdapterItem.Type.Option,
                    i,
                    shouldValidate
                )
            )
        }

        // offer an "add option" row while fewer than 5 options exist
        if (postPollOptions.size < 5) {
            mItems.add(
                EbbPostPollAdapterItem(
                    EbbPostPollAdapterItem.Type.AddOption,
                    shouldValidate
                )
            )
        }

        // The help-text row always comes last, after any add-option row.
        mItems.add(
            EbbPostPollAdapterItem(
                topicName, postPollHelpText,
                EbbPostPollAdapterItem.Type.HelpText,
                shouldValidate
            )
        )
        _adapterItems.value = mItems
    }
}
