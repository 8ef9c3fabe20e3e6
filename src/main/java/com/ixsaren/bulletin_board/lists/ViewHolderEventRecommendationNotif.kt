/*
 * Caches the child views of one recommendation notification row so a RecyclerView adapter can bind
 * it without repeated lookups. The row has a header part (profile picture, shared text, timestamp,
 * padding view, button and events container) and exactly five fixed event slots, each made of a
 * container, logo, name, date and location view. The init block resolves every view once, then
 * copies the slot views into five parallel lists ordered slot 1 to 5, so a binder can loop over
 * the slots by index instead of naming each field.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderEventRecommendationNotif(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView
    var tvSharedText: TextView
    var tvTimeStamp: TextView
    var viewLastItemPadding: View
    var button: IxsarenButton
    var llEventsList: View

    var eventComponent1: View
    var eventLogo1: ImageView
    var eventName1: TextView
    var eventDate1: TextView
    var eventLoc1: TextView

    var eventComponent2: View
    var eventLogo2: ImageView
    var eventName2: TextView
    var eventDate2: TextView
    var eventLoc2: TextView

    var eventComponent3: View
    var eventLogo3: ImageView
    var eventName3: TextView
    var eventDate3: TextView
    var eventLoc3: TextView

    var eventComponent4: View
    var eventLogo4: ImageView
    var eventName4: TextView
    var eventDate4: TextView
    var eventLoc4: TextView

    var eventComponent5: View
    var eventLogo5: ImageView
    var eventName5: TextView
    var eventDate5: TextView
    var eventLoc5: TextView

    /**
     * Five parallel lists indexed by slot: after init each holds exactly five entries, and index i
     * in every list belongs to the same slot, e.g. index 2 gives eventComponent3, eventLogo3,
     * eventName3, eventDate3 and eventLoc3; any index above 4 is out of bounds.
     */
    var eventComponentList: MutableList<View> = mutableListOf()
    var eventLogoList: MutableList<ImageView> = mutableListOf()
    var eventNameList: MutableList<TextView> = mutableListOf()
    var eventDateList: MutableList<TextView> = mutableListOf()
    var eventLocList: MutableList<TextView> = mutableListOf()

    /**
     * Property initializers and init blocks run in source order, so the lists declared above
     * already exist here; moving them below this block would make the add calls run on
     * uninitialized lists.
     */
    init {
        // Each lookup is assigned to a non-null Kotlin type, so an id missing from the inflated
        // layout makes construction throw instead of leaving a null field.
        ivProfilePic = view.findViewById(R.id.ivProfilePic)
        tvSharedText = view.findViewById(R.id.message_tv)
        tvTimeStamp = view.findViewById(R.id.tvTimeStamp)
        viewLastItemPadding = view.findViewById(R.id.viewLastItemPadding)
        button = view.findViewById(R.id.button)
        llEventsList = view.findViewById(R.id.events_list_component)

        eventComponent1 = view.findViewById(R.id.event_1)
        eventLogo1 = view.findViewById(R.id.event_logo_1)
        eventName1 = view.findViewById(R.id.event_name_1)
        eventDate1 = view.findViewById(R.id.event_date_1)
        eventLoc1 = view.findViewById(R.id.event_loc_1)

        eventComponent2 = view.findViewById(R.id.event_2)
        eventLogo2 = view.findViewById(R.id.event_logo_2)
        eventName2 = view.findViewById(R.id.event_name_2)
        eventDate2 = view.findViewById(R.id.event_date_2)
        eventLoc2 = view.findViewById(R.id.event_loc_2)

        eventComponent3 = view.findViewById(R.id.event_3)
        eventLogo3 = view.findViewById(R.id.event_logo_3)
        eventName3 = view.findViewById(R.id.event_name_3)
        eventDate3 = view.findViewById(R.id.event_date_3)
        eventLoc3 = view.findViewById(R.id.event_loc_3)

        eventComponent4 = view.findViewById(R.id.event_4)
        eventLogo4 = view.findViewById(R.id.event_logo_4)
        eventName4 = view.findViewById(R.id.event_name_4)
        eventDate4 = view.findViewById(R.id.event_date_4)
        eventLoc4 = view.findViewById(R.id.event_loc_4)

        eventComponent5 = view.findViewById(R.id.event_5)
        eventLogo5 = view.findViewById(R.id.event_logo_5)
        eventName5 = view.findViewById(R.id.event_name_5)
        eventDate5 = view.findViewById(R.id.event_date_5)
        eventLoc5 = view.findViewById(R.id.event_loc_5)

        // The order of these adds defines the slot index, so reordering them would break the match
        // between the lists and between each index and its on-screen slot.
        eventComponentList.add(eventComponent1)
        eventComponentList.add(eventComponent2)
        eventComponentList.add(eventComponent3)
        eventComponentList.add(eventComponent4)
        eventComponentList.add(eventComponent5)
        eventLogoList.add(eventLogo1)
        eventLogoList.add(eventLogo2)
        eventLogoList.add(eventLogo3)
        eventLogoList.add(eventLogo4)
        eventLogoList.add(eventLogo5)
        eventNameList.add(eventName1)
        eventNameList.add(eventName2)
        eventNameList.add(eventName3)
        eventNameList.add(eventName4)
        eventNameList.add(eventName5)
        eventDateList.add(eventDate1)
        eventDateList.add(eventDate2)
        eventDateList.add(eventDate3)
        eventDateList.add(eventDate4)
        eventDateList.add(eventDate5)
        eventLocList.add(eventLoc1)
        eventLocList.add(eventLoc2)
        eventLocList.add(eventLoc3)
        eventLocList.add(eventLoc4)
        eventLocList.add(eventLoc5)
    }
}
