/*
 * Pairs an exhibitor with its optional interactions as Room embedded fields, and save writes the
 * exhibitor plus any non-null interactions through their DAOs.
 */
package com.ixsaren.event.expo.models

import androidx.room.Embedded

import com.ixsaren.model.db.vertical.ExhibitorDatabase

data class ExhibitorWithInteractions (
    @Embedded
    var exhibitor: Exhibitor = Exhibitor(),

    @Embedded
    var interactions: ExhibitorInteractions? = ExhibitorInteractions()) {

    fun save() {
        val db = ExhibitorDatabase.getInstance()
        db.exhibitorDAO().insertOrReplace(exhibitor)
        interactions?.let {
            db.exhibitorInteractionsDAO().insertOrReplace(it)
        }
    }
}
