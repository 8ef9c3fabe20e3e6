/*
 * Wraps a Lead as a list row. The row's view type is always LEAD.
 */
package com.ixsaren.event.expo.lists

import com.ixsaren.event.expo.models.Lead

/** One row of LeadListAdapter: a captured lead. */
class LeadListAdapterItem(var lead: Lead = Lead()) {

    enum class Type(val value: Int) {
        LEAD(0);

        companion object {
            /**
             * Any unknown view-type integer falls back to LEAD.
             */
            fun fromValue(value: Int): Type = values().firstOrNull { it.value == value } ?: LEAD
        }
    }

    fun getType(): Type = Type.LEAD
}
