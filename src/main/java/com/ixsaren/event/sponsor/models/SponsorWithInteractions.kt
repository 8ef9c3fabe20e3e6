/*
 * Pairs a sponsor with its optional interaction record as one Room result, searchable by the
 * sponsor's title, and can write the interactions back to the sponsor database.
 */
package com.ixsaren.event.sponsor.models

import androidx.room.Embedded
import com.ixsaren.util.Searchable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

data class SponsorWithInteractions(
    @Embedded var sponsor: Sponsor = Sponsor(),
    @Embedded var interactions: SponsorInteractions? = SponsorInteractions()
) : Searchable {

    override fun shouldNeverFilterOut(): Boolean {
        return super.shouldNeverFilterOut()
    }

    override fun toSearchableString(): String {
        return sponsor.title
    }

    fun saveInteractions() {
        if (interactions == null) return

        //save to db
        CoroutineScope(Dispatchers.IO).launch {
            val cacheDAO = SponsorDatabase.getInstance().sponsorInteractionsDAO()
            cacheDAO.insertOrReplace(arrayOf(interactions!!))
        }
    }
}
