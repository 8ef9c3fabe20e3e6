package com.ixsaren.event.expo

import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.bulletin_board.models.containers.Attendees
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.event.expo.util.BoothInquiryUtil
import com.ixsaren.event.expo.util.FetchExhibitorDetailTask
import com.ixsaren.me_tab.activities.PhotoPickerActivity
import com.ixsaren.message.MessageDataSource
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class ExhibitorDetailFragment : Fragment(), PopupAttendeeListAdapter.UIInteractionHandler, SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    enum class Type {ExhibitorDetail, BoothExample}

    var mExhibitor: Exhibitor? = null
    private var mInteractions: ExhibitorInteractions? = null
    private var mExhibitorTriviaGame: ExhibitorTriviaGame? = null
    private var mListAdapter: ExhibitorDetailListAdapter? = null
    private var mEventID = ""
    private var mType = Type.ExhibitorDetail

    private var mExhibitorID = ""
    private var mShowcaseType: ShowcaseSpecialInfo.Type? = null
    private var mItems = mutableListOf<ExhibitorDetailAdapterItem>()
    private var mNumOfInquiries = 0
    private var mEbbInters = TopicMessageInteractions()
    private var mTopicID = ""
    private val mAttendees = Attendees()
    private val db = ExhibitorDatabase.getInstance()

    /**
     * Booth examples are built from locally stored JSON, not the exhibitor database. If that JSON
     * fails to parse, the exhibitor and interactions stay empty but non-null.
     */
    private fun initData() {
        if (mType == Type.BoothExample) {
            val str = EventUtil.getMyBoothExampleString(mEventID)
            val data = JSONUtil.mapFromJson(str)
            mExhibitor = Exhibitor()
            mInteractions = ExhibitorInteractions()
            data?.let {
                mExhibitor!!.deserializeRequest(mEventID, it)
                val newInters = ParsingUtil.safeGetMap(it, "interaction", HashMap())
                mInteractions!!.deserialize(newInters)
            }
        } else {
            mExhibitor = db.exhibitorDAO().getExhibitor(mExhibitorID, mEventID)
            mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(mExhibitorID)
            mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
        }
        val bundle = arguments
        bundle?.let {
            val s = ParsingUtil.safeGet(it.getString("current_showcase_type"), "")!!
            if (s.isNotEmpty()) {
                // valueOf throws IllegalArgumentException unless the argument exactly matches a
                // Type name. It is only reached for non-empty strings.
                mShowcaseType = ShowcaseSpecialInfo.Type.valueOf(ParsingUtil.safeGet(it.getString("current_showcase_type"), "")!!)
            }
        }

        getRSVPInfo()
        getAttendees()
        prepareData()

        val myBoothID = EventUtil.getMyExhibitorBoothID(mEventID)
        // The inquiry count is loaded only when viewing your own booth. The non-empty check keeps
        // an empty ID from matching an empty booth ID.
        if (mExhibitorID.isNotEmpty() && myBoothID == mExhibitorID) {
            mNumOfInquiries = BoothInquiryUtil.getNumInquiries(BoothInquiryUtil.Type.Exhibitor, MessageDataSource(), myBoothID)
        }
    }

    private fun getExhibitorDetailFromServer(shouldOverride: Boolean) {
        // Skips the request when both objects are already loaded, unless shouldOverride forces a
        // refresh. A booth example always has both set, so it only fetches when overridden.
        if (mExhibitor != null && mInteractions != null && !shouldOverride) {
            return
        }
        FetchExhibitorDetailTask.getExhibitorDetail(mEventID, mExhibitorID,
            object : FetchExhibitorDetailTask.Callback {
                override fun onSuccess(response: MutableMap<String, Any>) {
                    // Reloads from the local database rather than reading the response map, then
                    // rebuilds the list.
                    mExhibitor = db.exhibitorDAO().getExhibitor(mExhibitorID, mEventID)
                    mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(mExhibitorID)
                    mExhibitorTriviaGame = db.exhibitorTriviaGameDAO().get(mExhibitorID)
                    prepareData()
                }

                // On failure the list keeps whatever prepareData last built.
                override fun onFailure(errorMsg: String?, errorType: String?) {}
            })
    }

    private fun getRSVPInfo() {
        mExhibitor?.let {
            if (it.liveStreams.isNotEmpty()) {
                // Only the first live stream's message drives RSVP info. If that message isn't
                // cached, mTopicID and mEbbInters keep their previous values.
                val ebbMsgId = it.liveStreams[0].ebbMsgId
                TopicMessageDAO.getInstance().get(ebbMsgId)?.let { ebb ->
                    mTopicID = ebb.topicID
                    mEbbInters = TopicMessageInteractionsDAO.getInstance().get(ebbMsgId, mTopicID)
                }
            }
        }
    }

    private fun getAttendees() {
        mAttendees.reload(mEventID)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun isBoothExampleType(): Boolean = mType == Type.BoothExample

    private fun prepareData() {
        // Waits until both models are loaded and the fragment is attached, because
        // requireContext() is called below for section titles. mListAdapter must already be
        // assigned by the time this passes.
        if (mExhibitor == null || mInteractions == null || context == null) {
            return
        }
        // Clearing first makes every call a full rebuild, so repeated calls never duplicate rows.
        // Header always comes first and ContactInfo always last.
        mItems.clear()
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Header, mExhibitor, mInteractions))

        // Live Streaming (how to join)
        val numOfLiveStreams = mExhibitor?.liveStreams?.size ?: 0
        // With no showcase type every section is eligible. Otherwise live streams show only for
        // virtual or physical showcases.
        if (numOfLiveStreams > 0 && (mShowcaseType == null || mShowcaseType == ShowcaseSpecialInfo.Type.VirtualShowcase || mShowcaseType == ShowcaseSpecialInfo.Type.PhysicalShowcase)) {
            mItems.add(ExhibitorDetailAdapterItem(mExhibitor,
                EventUtil.isVirtualEvent(mEventID),
                EventUtil.shouldUseLocalTime(mEventID)))
        }

        // Recorded Video
        val numOfRecordedVideos = mExhibitor?.recordedVideos?.size ?: 0
        if (numOfRecordedVideos > 0 && (mShowcaseType == null || mShowcaseType == ShowcaseSpecialInfo.Type.VideoShowcase)) {
            // Only the first recorded video is checked. Its row appears only for a plain URL with
            // no embedded URL.
            val video = mExhibitor!!.recordedVideos[0]
            if (video.url.isNotEmpty() && video.embeddedUrl.isEmpty()) {
                mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.RecordedVideo, mExhibitor))
            }
        }

        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Interaction, mExhibitor, mInteractions))

        // Trivia Game
        if (mExhibitorTriviaGame != null && mExhibitorTriviaGame!!.status.isSetUp) {
            mItems.add(ExhibitorDetailAdapterItem(mExhibitorTriviaGame!!))
        }

        // Coupon
        if (mExhibitor?.promotion?.promoID.isNullOrEmpty().not()) {
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.RaffleCoupon, mExhibitor))
        }

        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.SendContact, mExhibitor))
        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Photo, mInteractions))

        // Handouts
        if (mExhibitor?.handouts.isNullOrEmpty().not()) {
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Title,
                requireContext().getString(R.string.generic_handouts)))
            mExhibitor!!.handouts.forEach {
                mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Handouts, it))
            }
        }

        // Staff
        if (mExhibitor?.staff.isNullOrEmpty().not()) {
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Title,
                requireContext().getString(R.string.home_boothStaff_title)))
            mExhibitor!!.staff.forEach {
                mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.StaffList,
                    it, it.haveSaidHi()))
            }
        }

        // Company Info
        if (mExhibitor?.desc?.isNotEmpty() == true) {
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Company, mExhibitor))
        }

        // Additional Info
        if (mExhibitor?.answeredCustomFields.isNullOrEmpty().not()) {
            mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.Title,
                requireContext().getString(R.string.generic_additionalInformation)))
            // Each custom field becomes one row from its "title" and "answers". Missing keys fall
            // back to an empty string and an empty list.
            mExhibitor?.answeredCustomFields?.forEach {
                val title = ParsingUtil.safeGetStr(it, "title", "")
                val options = ParsingUtil.safeGetArray(it, "answers", ArrayList())
                mItems.add(ExhibitorDetailAdapterItem(title, options))
            }
        }

        mItems.add(ExhibitorDetailAdapterItem(ExhibitorDetailAdapterItem.Type.ContactInfo, mExhibitor))
        mListAdapter!!.notifyDataSetChanged()
    }

    fun takeOrChoosePic() {
        if (activity == null) {
            return
        }
        // Request code 1 identifies this picker result when it returns to the fragment.
        startActivityForResult(PhotoPickerActivity.build(requireActivity(), false), 1)
        // The slide-up transition is applied right after the start call so it affects the picker's
        // opening animation.
        requireActivity().overridePendingTransition(R.anim.slide_up, 0)
    }
}
