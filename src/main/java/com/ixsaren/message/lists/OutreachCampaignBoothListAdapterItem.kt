/*
 * Wraps one booth's outreach messages as a list row whose type is always Booth; the no-argument
 * constructor keeps a default exhibitor message set, and the other replaces it.
 */
package com.ixsaren.message.lists

import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel
import com.ixsaren.message.model.OutreachMessagesForBooth

class OutreachCampaignBoothListAdapterItem {

    enum class Type(val value: Int) {
        Booth(0);

        companion object {
            /**
             * Any integer, known or not, maps to Booth, so a row never lacks a type.
             */
            fun fromValue(value: Int): Type {
                if (value == 0) {
                    return Booth
                }
                return Booth
            }
        }
    }

    var type: Type
    var outreachCampaignMessages = OutreachMessagesForBooth(OutreachCampaignHomeViewModel.Type.Exhibitor)

    constructor() {
        type = Type.Booth
    }
    constructor(outreachCampaign: OutreachMessagesForBooth) {
        type = Type.Booth
        this.outreachCampaignMessages = outreachCampaign
    }

}
