/*
 * Holds the form's introduction text input, looked up once from the inflated view when the holder
 * is created.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * The view holder for form introduction
 */
class ViewHolderIcebreakerFormIntroduction(view: View) : RecyclerView.ViewHolder(view) {
    var introductionInput: IxsarenInputText

    init {
        introductionInput = view.findViewById(R.id.introduction_input)
    }
}
