/*
 * Shows a list of suggested topic ideas in an expanded bottom sheet and chooses the organizer or
 * attendee list depending on whether EventUtil reports the user as admin for the event. eventID
 * arrives through the secondary constructor, is written to saved state and is read back in
 * onCreate when the framework recreates the sheet through the no-argument constructor.
 * onCreateView looks up the admin status, binds the RecyclerView to an adapter that shares the
 * items list, then fills that list and notifies the adapter. The close icon hides the sheet
 * through its behavior.
 */
package com.ixsaren.bulletin_board.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.bulletin_board.lists.TopicIdeaAdapter
import com.ixsaren.bulletin_board.lists.TopicIdeaAdapterItem
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil

/**
 * Bottom sheet to offer potential topic candidates
 */

class TopicIdeaBottomSheet(): BottomSheetDialogFragment() {
    companion object {
        const val TAG = "TopicIdeaBottomSheet"
    }

    private var adapter: TopicIdeaAdapter? = null
    /**
     * String resource IDs in display order; each becomes one TopicIdeaAdapterItem, and the two
     * lists share many entries but differ in a few.
     */
    private val ORGANIZER_IDEAS = listOf(
        R.string.topic_idea_Recommended_reads,
        R.string.topic_idea_Foodie_people,
        R.string.topic_idea_Local_restaurant_recommendations,
        R.string.topic_idea_Favorite_Sports_team_and_why,
        R.string.topic_idea_dinner_Alone,
        R.string.topic_idea_Please_visit_our_vendors,
        R.string.topic_idea_Resources_Everyone_Should_Know_About,
        R.string.topic_idea_Startup_Founders,
        R.string.topic_idea_Scavenger_hunt_0021,
        R.string.topic_idea_Leadership_Development_pros,
        R.string.topic_idea_Share_your_twitter,
        R.string.topic_idea_What_inspires_you_about_medicine_003f,
        R.string.topic_idea_Career_women_with_kids
    )
    private val ATTENDEE_IDEAS = listOf(
        R.string.topic_idea_Recommended_reads,
        R.string.topic_idea_Foodie_people,
        R.string.topic_idea_Local_restaurant_recommendations,
        R.string.topic_idea_Favorite_Sports_team_and_why,
        R.string.topic_idea_dinner_Alone,
        R.string.topic_idea_Leadership_Development_pros,
        R.string.topic_idea_Share_your_twitter,
        R.string.topic_idea_Workout_Partners,
        R.string.topic_idea_What_inspires_you_about_medicine_003f,
        R.string.topic_idea_Attendees_from_France,
        R.string.topic_idea_Attendees_who_went_to_Cambridge_University,
        R.string.topic_idea_Attendees_who_like_to_run_in_the_morning,
        R.string.topic_idea_Career_women_with_kids
    )
    /**
     * One key shared by onSaveInstanceState and onCreate.
     */
    private val OUT_STATE_EVENT_ID = "event_id"

    /**
     * The adapter holds this same list, so buildAdapterItems only needs to refill it and notify.
     */
    private val items = mutableListOf<TopicIdeaAdapterItem>()

    //Data

    /*
    the event ID is kept in the saved state so that, when the sheet is recreated,
    it can still tell whether to show the organizer or the attendee ideas
    */
    var eventID:String = ""
    /**
     * Set in initData before buildAdapterItems reads it to choose which list to show.
     */
    private var amAdmin = false

    //UI
    private var ivClose: ImageView? = null
    private var draggable: View? = null
    private var rvIdeas: RecyclerView? = null

    // Constructor
    constructor(eventID:String) : this() {
        // A value set here would be lost when the framework recreates the sheet through the
        // no-argument constructor, except for the saved-state round trip.
        this.eventID = eventID
    }

    /*One time init*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val mView = inflater.inflate(R.layout.bottom_sheet_topic_idea, container,false)
        initData()
        initUI(mView)
        // The dialog can be null here, in which case this does nothing.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED

        return mView
    }

    /**
     * onCreate runs before onCreateView, so a restored eventID is in place before initData reads
     * it; the default is used if the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null){
            eventID = savedInstanceState.getString(OUT_STATE_EVENT_ID, "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(OUT_STATE_EVENT_ID, eventID)
    }

    private fun initData(){
        // Runs on every view creation, so admin status is read again whenever the view is rebuilt.
        amAdmin = EventUtil.getIsAdmin(eventID)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUI(view: View){
        // Without a context, nothing is bound, adapter stays null and items stay empty.
        val ctx = context ?: return
        ivClose = view.findViewById(R.id.iv_close)
        draggable = view.findViewById(androidx.window.R.id.draggable)
        rvIdeas = view.findViewById(R.id.rv_ideas)

        adapter = TopicIdeaAdapter(ctx, items)
        rvIdeas?.adapter = adapter
        rvIdeas?.layoutManager = LinearLayoutManager(ctx)

        // BottomSheetDialog cancels itself once its behavior reaches STATE_HIDDEN, so this slides
        // the sheet away and then closes it.
        ivClose?.setOnClickListener {
            getBehavior()?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // rebuild adapter items
        buildAdapterItems()
    }

    private fun buildAdapterItems() {
        // Clearing first keeps a rebuilt view from doubling the list; for an admin, the 13
        // organizer ideas are loaded, otherwise the 13 attendee ideas.
        items.clear()
        if (amAdmin){
            ORGANIZER_IDEAS.forEach {
                items += TopicIdeaAdapterItem(it)
            }
        } else {
            ATTENDEE_IDEAS.forEach {
                items += TopicIdeaAdapterItem(it)
            }
        }

        // Redraws every row; a null adapter means initUI returned early and nothing is shown.
        adapter?.notifyDataSetChanged()
    }

    /*
    ========================================
    Utils
    ========================================
    */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val bottomSheetDialog = dialog ?: return null
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog as its dialog.
        return (bottomSheetDialog as BottomSheetDialog).behavior
    }

}
