/*
 * Binds the sections of an exhibitor's own booth profile screen: a header, logo and name, live and
 * recorded showcases, engagement counts, coupon, photos, handouts, articles, company and contact
 * info, custom fields and a trivia game. Each list item carries a type; getItemViewType turns that
 * type into an int, onCreateViewHolder turns the int back into a layout and holder, and
 * onBindViewHolder routes to a matching initHolder method that reads the item at that position.
 * The adapter never acts on taps itself: every click is forwarded to the InteractionHandler passed
 * in, often with the URL, id or item it needs. Holders are recycled, so the bind methods reset
 * visibility and clear listeners or child views on each bind.
 */
package com.ixsaren.event.expo.lists

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.ArrowOrientation
import com.ixsaren.agenda.lists.details.ViewHolderHandoutInfo
import com.ixsaren.attendees.fragments.CustomFieldBottomSheet
import com.ixsaren.attendees.lists.ViewHolderItemCustomField
import com.ixsaren.bulletin_board.models.containers.Attendees
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ExhibitingProfileTriviaGameItemBinding
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.util.ToolTipUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

import org.json.JSONObject

class ExhibitingBoothProfileAdapter(private val mContext: Context, private val mActivity: Activity, private val mItems: List<ExhibitingBoothProfileAdapterItem>, private val mEventID: String, private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once in init from mContext and reused for every row, including the user preview
     * pictures in the live showcase.
     */
    private val mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    /**
     * Converts the int view type back to the item type and inflates that section's layout.
     * Handouts, Articles and AdditionalInfo reuse row layouts and holders from other screens, and
     * TriviaGame uses a view binding instead of a raw view. The when is exhaustive over the type
     * enum, so a new type has to be added here and in onBindViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemType = ExhibitingBoothProfileAdapterItem.Type.fromValue(viewType)
        return when (itemType) {
            ExhibitingBoothProfileAdapterItem.Type.Header -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_header_item, viewGroup, false)
                ViewHolderExhibitingProfileHeader(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.BasicInfo -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_basic_info_item, viewGroup, false)
                ViewHolderExhibitingProfileBasicInfo(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.LiveShowcase -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_live_showcase_item, viewGroup, false)
                ViewHolderExhibitingProfileLiveShowcase(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.RecordedShowcase -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_recorded_showcase_item, viewGroup, false)
                ViewHolderExhibitingProfileRecordedShowcase(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.Interactions -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_interactions_item, viewGroup, false)
                ViewHolderExhibitingProfileInteractions(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.Coupon -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_coupon_item, viewGroup, false)
                ViewHolderExhibitingProfileCoupon(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.Photo -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_photo_item, viewGroup, false)
                ViewHolderExhibitingProfilePhoto(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.Handouts -> {
                val itemView: View = mInflater.inflate(R.layout.agenda_row_session_details_doc, viewGroup, false)
                ViewHolderHandoutInfo(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.Articles -> {
                val itemView: View = mInflater.inflate(R.layout.exhibitor_detail_list_item_article, viewGroup, false)
                ViewHolderArticle(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.CompanyInfo -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_company_info_item, viewGroup, false)
                ViewHolderExhibitingProfileCompanyInfo(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.ContactInfo -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_contact_info_item, viewGroup, false)
                ViewHolderExhibitingProfileContactInfo(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.SectionHeader -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_staff_list_header, viewGroup, false)
                ViewHolderExhibitingStaffHeader(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.AdditionalInfo -> {
                val itemView: View = mInflater.inflate(R.layout.detail_custom_field_item, viewGroup, false)
                ViewHolderItemCustomField(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.AdditionalInfoHeader -> {
                val itemView: View = mInflater.inflate(R.layout.exhibiting_profile_additional_info_header, viewGroup, false)
                ViewHolderExhibitingProfileAdditionalInfoHeader(itemView)
            }
            ExhibitingBoothProfileAdapterItem.Type.TriviaGame -> {
                val binding: ExhibitingProfileTriviaGameItemBinding = ExhibitingProfileTriviaGameItemBinding.inflate(mInflater, viewGroup, false)
                ViewHolderExhibitingProfileTriviaGame(binding)
            }
        }
    }

    /**
     * Re-derives the type from the position rather than from the holder, then casts the holder.
     * The cast only holds because RecyclerView gives this method a holder created by
     * onCreateViewHolder for the same view type value.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (ExhibitingBoothProfileAdapterItem.Type.fromValue(getItemViewType(position))) {
            ExhibitingBoothProfileAdapterItem.Type.Header -> initHolderHeader(viewHolder as ViewHolderExhibitingProfileHeader, position)
            ExhibitingBoothProfileAdapterItem.Type.BasicInfo -> initHolderBasicInfo(viewHolder as ViewHolderExhibitingProfileBasicInfo, position)
            ExhibitingBoothProfileAdapterItem.Type.LiveShowcase -> initHolderLiveShowcase(viewHolder as ViewHolderExhibitingProfileLiveShowcase, position)
            ExhibitingBoothProfileAdapterItem.Type.RecordedShowcase -> initHolderRecordedShowcase(viewHolder as ViewHolderExhibitingProfileRecordedShowcase, position)
            ExhibitingBoothProfileAdapterItem.Type.Interactions -> initHolderInteractions(viewHolder as ViewHolderExhibitingProfileInteractions, position)
            ExhibitingBoothProfileAdapterItem.Type.Coupon -> initHolderCoupon(viewHolder as ViewHolderExhibitingProfileCoupon, position)
            ExhibitingBoothProfileAdapterItem.Type.Photo -> initHolderPhoto(viewHolder as ViewHolderExhibitingProfilePhoto, position)
            ExhibitingBoothProfileAdapterItem.Type.Handouts -> initHolderHandout(viewHolder as ViewHolderHandoutInfo, position)
            ExhibitingBoothProfileAdapterItem.Type.Articles -> initHolderArticle(viewHolder as ViewHolderArticle, position)
            ExhibitingBoothProfileAdapterItem.Type.CompanyInfo -> initHolderCompanyInfo(viewHolder as ViewHolderExhibitingProfileCompanyInfo, position)
            ExhibitingBoothProfileAdapterItem.Type.ContactInfo -> initHolderContactInfo(viewHolder as ViewHolderExhibitingProfileContactInfo, position)
            ExhibitingBoothProfileAdapterItem.Type.SectionHeader -> initHolderSectionHeader(viewHolder as ViewHolderExhibitingStaffHeader, position)
            ExhibitingBoothProfileAdapterItem.Type.AdditionalInfo -> initHolderAdditionalInfo(viewHolder as ViewHolderItemCustomField, position)
            ExhibitingBoothProfileAdapterItem.Type.AdditionalInfoHeader -> initHolderAdditionalInfoHeader(viewHolder as ViewHolderExhibitingProfileAdditionalInfoHeader, position)
            ExhibitingBoothProfileAdapterItem.Type.TriviaGame -> initHolderTriviaGame(viewHolder as ViewHolderExhibitingProfileTriviaGame, position)
        }
    }

    /**
     * Positions at or past the end return a default-constructed item instead of throwing. The
     * neighbour lookup in initHolderAdditionalInfo relies on this when it reads position + 1 for
     * the last row.
     */
    private fun getItem(position: Int): ExhibitingBoothProfileAdapterItem {
        return if (position >= mItems.size) ExhibitingBoothProfileAdapterItem() else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        return item.type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * sectionHeader holds a string resource id, which is resolved here through getString.
     */
    private fun initHolderSectionHeader(holder: ViewHolderExhibitingStaffHeader, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        holder.title.setText(mContext.getString(item.sectionHeader))
    }

    private fun initHolderHeader(holder: ViewHolderExhibitingProfileHeader, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        // The proficiency value is passed as the format argument of the booth proficiency string.
        holder.tvBoothProficiency.setText(mContext.getString(R.string.home_exhibitor_boothProficiency, item.mProficiency))
        holder.btnBoothExample.setOnClickListener(View.OnClickListener { v: View -> mHandler.onBoothExampleBtnClicked(item) })
        holder.btnViewAsAttendee.setOnClickListener(View.OnClickListener { v: View -> mHandler.onViewAsAttendeeBtnClicked(item) })
    }

    /**
     * Wires the logo and name edit buttons, loads the logo with a default placeholder, then may
     * show a one-time tooltip on the camera icon.
     */
    private fun initHolderBasicInfo(holder: ViewHolderExhibitingProfileBasicInfo, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        holder.cameraIcon.setOnClickListener(View.OnClickListener { v: View -> mHandler.onCameraIconClicked() })
        holder.editBtnCompanyName.setOnClickListener(View.OnClickListener { v: View -> mHandler.onEditCompanyNameClicked() })
        UIUtil.setImageView(mContext, item.logoUrl, R.drawable.exhibitor_logo_default, holder.myBoothLogo, mEventID)
        holder.tvCompanyName.setText(item.companyName)
        holder.tvSlogan.setText(item.slogan)
        // Any exception from the tooltip is swallowed, so a failure there cannot stop the row from
        // binding.
        try {
            showCoachmark(holder.cameraIcon, item.logoUrl)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Fills the live showcase card. The edit button label, the empty message and the stream
     * details all switch on isLiveStreamEmpty, and the RSVP block needs both a non-empty stream
     * and at least one going user.
     */
    private fun initHolderLiveShowcase(holder: ViewHolderExhibitingProfileLiveShowcase, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        val liveStream: ExhibitorLiveStream? = item.liveStream
        // With no live stream the type defaults to "virtual", so the timespan branch below runs.
        val type: String = liveStream?.type ?: "virtual"
        if (item.isLiveStreamEmpty) {
            holder.editBtnLiveStreamInfo.setText(mContext.getString(R.string.generic_add))
        } else {
            holder.editBtnLiveStreamInfo.setText(mContext.getString(R.string.generic_edit))
        }
        holder.editBtnLiveStreamInfo.setOnClickListener(View.OnClickListener { v: View -> mHandler.onEditLiveStreamBtnClicked() })

        if (item.isLiveStreamEmpty) {
            holder.tvEmptyLiveStreamInfo.setVisibility(View.VISIBLE)
            holder.liveStreamComponent.setVisibility(View.GONE)
        } else {
            holder.tvEmptyLiveStreamInfo.setVisibility(View.GONE)
            holder.liveStreamComponent.setVisibility(View.VISIBLE)
        }

        holder.tvTitle.setText((liveStream?.title) ?: "")
        // A virtual stream shows start and end times through a local-time timespan string; any
        // other type shows only the start time.
        if (type == "virtual") {
            holder.tvLiveStreamInfo.setText(mContext.getString(R.string.home_exhibitor_liveStream_timespan_localTime, item.liveStreamStartTime, item.liveStreamEndTime))
        } else {
            holder.tvLiveStreamInfo.setText(item.liveStreamStartTime)
        }

        // When there is no "going" interaction, a fresh NamedInteraction is used instead, which
        // leads to an RSVP count of 0 and a hidden RSVP block.
        val goingInteraction: NamedInteraction = ParsingUtil.safeGet(item.ebbInters.getNamedInteractions().get("going"), NamedInteraction())

        val goingList: List<NamedInteraction.User> = goingInteraction.getUsersList()
        // getFilteredGoingList adds exactly one entry per user, so rsvpCount equals the number of
        // going users. For example, 3 going users, one of them absent from the attendee map, still
        // gives a count of 3.
        val filteredGoingList: List<Map<String, Any>> = getFilteredGoingList(goingList, item.attendees)
        val rsvpCount: Int = filteredGoingList.size
        if (item.isLiveStreamEmpty || rsvpCount <= 0) {
            holder.seeWhoRsvpComponent.setVisibility(View.GONE)
        } else {
            holder.seeWhoRsvpComponent.setVisibility(View.VISIBLE)
        }
        holder.seeAllMembersCount.setText(mContext.getString(R.string.home_exhibitor_rsvp_count, rsvpCount))
        // The button listener is set or cleared on every bind because the holder may have been
        // bound before to a stream that had RSVPs.
        if (rsvpCount > 0) {
            holder.btnSeeWhoRSVP.setText(mContext.getString(R.string.home_exhibitor_showcase_seeWhoRSVPd_buttonTitle))
            holder.btnSeeWhoRSVP.setOnClickListener(View.OnClickListener { v: View -> mHandler.onSeeWhoIsGoingClicked(filteredGoingList) })
            // The preview pictures are built from the going interaction's user list, while the
            // count and the click callback use the mapped list.
            com.ixsaren.util.UIUtil.inflateUsersListPreview(mContext, mInflater, holder.seeAllMembersPics, goingInteraction.getUsersList(), mEventID)
        } else {
            holder.btnSeeWhoRSVP.setOnClickListener(null)
        }

        holder.liveStreamComponent.setOnClickListener(View.OnClickListener { v: View -> mHandler.onLiveStreamClicked() })
    }

    /**
     * The set-up button shows only while the trivia game is not set up, and the description
     * switches between the set-up text and the empty-state text on the same flag.
     */
    private fun initHolderTriviaGame(holder: ViewHolderExhibitingProfileTriviaGame, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        holder.binding.btnSetUp.setVisibility(if (item.exhibitorTriviaGame.status.isSetUp) View.GONE else View.VISIBLE)
        holder.binding.btnSetUp.setOnClickListener { mHandler.onTriviaSetUpButtonClicked() }
        holder.binding.tvDescription.setText(if (item.exhibitorTriviaGame.status.isSetUp)
            mContext.getString(R.string.home_exhibitor_boothProfile_triviaGame_desc)
        else
            mContext.getString(R.string.home_exhibitor_boothProfile_triviaGame_emptyState))
    }

    /**
     * Maps each going user to an attendee map. It uses the full attendee record when the attendee
     * map has the user's PID, and otherwise the user's own serialized fields. Order and size
     * follow the input list, and duplicates are kept.
     */
    private fun getFilteredGoingList(users: List<NamedInteraction.User>, attendees: Attendees): List<Map<String, Any>> {
        val attendeesMap: Map<String, Map<String, Any>> = attendees.getMap()
        val filteredList: MutableList<Map<String, Any>> = ArrayList()
        for (user in users) {
            if (attendeesMap.containsKey(user.getPID())) {
                val attendeeMap = ParsingUtil.safeGetMap(attendeesMap, user.getPID(), HashMap<String, Any>())
                filteredList.add(attendeeMap)
            } else {
                // do not have map for this attendee so wrap up basic info and put in list
                val attendeeMap: MutableMap<String, Any> = user.serialize()
                filteredList.add(attendeeMap)
            }
        }
        return filteredList
    }

    /**
     * Fills the recorded video card. The header shows the video type when it is non-empty and a
     * generic "video" title otherwise. The edit callback gets true when a video already exists.
     */
    private fun initHolderRecordedShowcase(holder: ViewHolderExhibitingProfileRecordedShowcase, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        if (item.isRecordedVideoEmpty) {
            holder.tvHeader.setText(mContext.getString(R.string.generic_video))
            holder.editBtnRecordedVideoInfo.setText(mContext.getString(R.string.generic_add))
        } else {
            holder.tvHeader.setText(if (item.recordedVideo?.videoType.isNullOrEmpty()) mContext.getString(R.string.generic_video) else item.recordedVideo?.videoType)
            holder.editBtnRecordedVideoInfo.setText(mContext.getString(R.string.generic_edit))
        }
        holder.editBtnRecordedVideoInfo.setOnClickListener(View.OnClickListener { v: View -> mHandler.onEditRecordedVideoClicked(!item.isRecordedVideoEmpty) })

        // While either video upload call is in progress, only the processing state is shown: the
        // video and empty views are hidden, and the click listener and upload time are left as
        // they were. The thumbnail below is still set in both cases.
        if (EventUtil.isVimeoBatchAPICalling() || EventUtil.isCloudVideoUploadingAPICalling()) {
            holder.processingStateComponent.setVisibility(View.VISIBLE)
            holder.recordedVideoComponent.setVisibility(View.GONE)
            holder.tvEmptyRecordedVideoInfo.setVisibility(View.GONE)
        } else {
            holder.processingStateComponent.setVisibility(View.GONE)

            if (item.isRecordedVideoEmpty) {
                holder.recordedVideoComponent.setVisibility(View.GONE)
                holder.tvEmptyRecordedVideoInfo.setVisibility(View.VISIBLE)
            } else {
                holder.recordedVideoComponent.setVisibility(View.VISIBLE)
                holder.tvEmptyRecordedVideoInfo.setVisibility(View.GONE)
            }
            holder.recordedVideoComponent.setOnClickListener(View.OnClickListener { v: View -> mHandler.onRecordedVideoClicked() })

            // An empty or missing upload timestamp hides the time line. Otherwise the timestamp is
            // formatted with the "MMM d, yyyy h:mm a" pattern inside the "uploaded on" string.
            if ((item.recordedVideo?.uploadUnixTs ?: "").isEmpty()) {
                holder.tvUploadTime.setVisibility(View.GONE)
            } else {
                holder.tvUploadTime.setVisibility(View.VISIBLE)
                holder.tvUploadTime.setText(mContext.getString(R.string.generic_uploaded_on, ParsingUtil.getDateTimeStringWithTimezone(item.recordedVideo?.uploadUnixTs ?: "", "MMM d, yyyy h:mm a", "")))
            }
        }

        val videoUrl: String = (item.recordedVideo?.thumbUrl) ?: ""
        // With no thumbnail URL the local video drawable is set directly; with one, the same
        // drawable serves as the placeholder while the image loads.
        if (videoUrl.isEmpty()) {
            holder.ivVideoPreview.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.video_img))
        } else {
            UIUtil.setImageView(mContext, videoUrl, R.drawable.video_img, holder.ivVideoPreview, mEventID)
        }
    }

    /**
     * Fills the engagement card: booth location, likes, comments, visits and inquiries, each with
     * an optional "new" badge.
     */
    private fun initHolderInteractions(holder: ViewHolderExhibitingProfileInteractions, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        if (item.boothLocation.isEmpty()) {
            holder.boothLocComponent.setVisibility(View.GONE)
        } else {
            holder.boothLocComponent.setVisibility(View.VISIBLE)
            // The arrow and the click target exist only when an indoor map is present. The
            // listener is cleared otherwise so a recycled holder does not keep a stale tap.
            if (item.indoorMap == null) {
                holder.boothLocationArrowIcon.setVisibility(View.GONE)
                holder.boothLocComponent.setOnClickListener(null)
            } else {
                holder.boothLocationArrowIcon.setVisibility(View.VISIBLE)
                holder.boothLocComponent.setOnClickListener(View.OnClickListener { v: View -> mHandler.onBoothLocationClicked() })
            }
        }
        holder.tvBoothLocation.setText(item.boothLocation)
        // The count is passed both as the plural quantity and as the format argument, so 1 and 5
        // pick different plural forms and both show the number.
        holder.tvNumOfLikes.setText(mContext.getResources().getQuantityString(R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfLikes_plural1, item.numOfLikes, item.numOfLikes))
        // The "new" badge is shown only for counts above zero. Zero or a negative count hides it,
        // and the same rule holds for comments and inquiries.
        if (item.numOfNewLikes > 0) {
            holder.tvNumOfNewLikes.setVisibility(View.VISIBLE)
            holder.tvNumOfNewLikes.setText(mContext.getString(R.string.generic_newCount, item.numOfNewLikes))
        } else {
            holder.tvNumOfNewLikes.setVisibility(View.GONE)
        }
        holder.likeComponent.setOnClickListener(View.OnClickListener { v: View -> mHandler.onLikeComponentClicked() })

        holder.tvNumOfComments.setText(mContext.getResources().getQuantityString(R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfComments_plural1, item.numOfComments, item.numOfComments))
        if (item.numOfNewComments > 0) {
            holder.tvNumOfNewComments.setVisibility(View.VISIBLE)
            holder.tvNumOfNewComments.setText(mContext.getString(R.string.generic_newCount, item.numOfNewComments))
        } else {
            holder.tvNumOfNewComments.setVisibility(View.GONE)
        }
        holder.commentComponent.setOnClickListener(View.OnClickListener { v: View -> mHandler.onCommentComponentClicked() })

        // Visits have no "new" badge and no click handler, unlike the other counters.
        holder.tvNumOfVisits.setText(mContext.getResources().getQuantityString(R.plurals.home_exhibitor_vists_title, item.numOfViews, item.numOfViews))

        holder.tvNumOfInquiry.setText(mContext.getResources().getQuantityString(R.plurals.home_exhibitorBooth_inquiry_count, item.numOfInquiries, item.numOfInquiries))
        if (item.numOfNewInquiries > 0) {
            holder.tvNumOfNewInquiry.setVisibility(View.VISIBLE)
            holder.tvNumOfNewInquiry.setText(mContext.getString(R.string.generic_newCount, item.numOfNewInquiries))
        } else {
            holder.tvNumOfNewInquiry.setVisibility(View.GONE)
        }
        holder.inquiryComponent.setOnClickListener(View.OnClickListener { v: View -> mHandler.onInquiryComponentClicked() })
    }

    /**
     * Shows the offer text, or the set-up prompt when the text is empty. It fills up to five fixed
     * image slots and then shows one or two image rows by count.
     */
    private fun initHolderCoupon(holder: ViewHolderExhibitingProfileCoupon, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        holder.editBtnPromotionalOffer.setOnClickListener(View.OnClickListener { v: View -> mHandler.onEditPromotionalOfferClicked() })
        if (item.offerDetails.isEmpty()) {
            holder.promotionalOfferTvMsg.setText(mContext.getString(R.string.home_promotionalOffers_setup_button_title))
        } else {
            holder.promotionalOfferTvMsg.setText(item.offerDetails)
        }
        // Only indexes 0 to 4 are shown; any images past the fifth are not displayed.
        loadPromotionImage(item.promotionalImages, 0, holder.promotionalOfferImg1)
        loadPromotionImage(item.promotionalImages, 1, holder.promotionalOfferImg2)
        loadPromotionImage(item.promotionalImages, 2, holder.promotionalOfferImg3)
        loadPromotionImage(item.promotionalImages, 3, holder.promotionalOfferImg4)
        loadPromotionImage(item.promotionalImages, 4, holder.promotionalOfferImg5)
        // The row choice follows the image count: 0 images hide both rows, 1 to 3 show only the
        // first row, and 4 or more show both. For example, 4 images show both rows, with slots 1
        // to 4 filled and slot 5 invisible.
        if (item.promotionalImages.size <= 0) {
            holder.promotionalOfferImgLine1.setVisibility(View.GONE)
            holder.promotionalOfferImgLine2.setVisibility(View.GONE)
        } else if (item.promotionalImages.size <= 3) {
            holder.promotionalOfferImgLine1.setVisibility(View.VISIBLE)
            holder.promotionalOfferImgLine2.setVisibility(View.GONE)
        } else {
            holder.promotionalOfferImgLine1.setVisibility(View.VISIBLE)
            holder.promotionalOfferImgLine2.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Indexes past the end of the list and null entries become an empty URL. Such a slot is made
     * INVISIBLE rather than GONE, so the row keeps its spacing.
     */
    private fun loadPromotionImage(imgUrls: List<String?>, index: Int, iv: ImageView?) {
        if (iv == null || index < 0) {
            return
        }
        val imgUrl: String = if (index < imgUrls.size && imgUrls[index] != null) imgUrls[index]!! else ""
        if (imgUrl.isEmpty()) {
            iv.setVisibility(View.INVISIBLE)
            return
        }
        iv.setVisibility(View.VISIBLE)
        // The tap callback gets the URL of this slot's image.
        iv.setOnClickListener(View.OnClickListener { v: View -> mHandler.onPromotionalImageClicked(imgUrl) })
        // Promotional images load center-cropped at 800 by 800, with the generic image
        // placeholder.
        val config: UIUtil.ImageViewConfig = UIUtil.ImageViewConfig()
        config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP
        config.width = 800
        config.height = 800
        UIUtil.setImageView(mContext, imgUrl, R.drawable.ixsaren_image_placeholder, iv, config, mEventID)
    }

    /**
     * photos is a JSON array. With no entries, the empty message replaces the photo strip and no
     * views are built. The upload button is wired in both cases.
     */
    private fun initHolderPhoto(holder: ViewHolderExhibitingProfilePhoto, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        holder.btnUploadPhotoTopRight.setOnClickListener(View.OnClickListener { v: View -> mHandler.onUploadPhotoClicked() })
        if (item.photos.length() == 0) {
            holder.tvEmptyPhoto.setVisibility(View.VISIBLE)
            holder.llPhotoList.setVisibility(View.GONE)
            return
        }
        holder.llPhotoList.setVisibility(View.VISIBLE)
        holder.tvEmptyPhoto.setVisibility(View.GONE)
        populateExhibitorPhotos(holder, item)
    }

    private fun populateExhibitorPhotos(holder: ViewHolderExhibitingProfilePhoto, item: ExhibitingBoothProfileAdapterItem) {
        // The strip is cleared first because a recycled holder may still hold image views from an
        // earlier bind, which would otherwise be duplicated.
        holder.llPhotoList.removeAllViews()

        val photoCount: Int = item.photos.length()

        for (i in 0 until photoCount) {
            val thisPhotoObj: JSONObject = item.photos.getJSONObject(i)
            val slideID: String = ParsingUtil.safeGetStr(thisPhotoObj, "slide_id", "")
            val thumbUrl: String = ParsingUtil.safeGetStr(thisPhotoObj, "thumb_url", "")
            // A missing full-size URL falls back to the thumbnail URL, and a missing slide id
            // becomes an empty string.
            val fullUrl: String = ParsingUtil.safeGetStr(thisPhotoObj, "full_url", thumbUrl)

            // One image view is created per photo, in array order. Each loads the thumbnail, and
            // its tap passes the full-size URL and slide id to the handler.
            val iv: ImageView = ImageView(mContext)
            // Density is scaled before truncating to an int, so on a 2.75 density screen the size
            // is 165px. The 5px margins are raw pixels and are not scaled.
            val size: Int = UIUtil.dpToPixel(mContext, 60)
            val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(size, size)
            lp.setMargins(5, 5, 5, 5)
            iv.setLayoutParams(lp)
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP)

            UIUtil.setImageView(mContext, thumbUrl, R.drawable.ixsaren_image_placeholder, iv, mEventID)

            holder.llPhotoList.addView(iv)

            iv.setOnClickListener(View.OnClickListener { v: View -> mHandler.onPhotoClicked(fullUrl, slideID) })
        }
    }

    /**
     * The whole row is the tap target; the handler receives the file id, URL and title of the
     * handout.
     */
    private fun initHolderHandout(holder: ViewHolderHandoutInfo, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        holder.tvHandoutTitle.setText(item.handoutTitle)
        holder.tvHandoutSize.setText(item.handoutSize)
        holder.root.setOnClickListener(View.OnClickListener { v: View -> mHandler.onHandoutClicked(item.handoutFileId, item.handoutUrl, item.handoutTitle) })
    }

    /**
     * The article picture loads through the profile-image loader, and tapping the row passes only
     * the article URL.
     */
    private fun initHolderArticle(holder: ViewHolderArticle, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        UIUtil.setProfileImageView(mContext, item.articlePic, holder.ivIcon, mEventID)
        holder.tvArticleTitle.setText(item.articleTitle)
        holder.root.setOnClickListener(View.OnClickListener { v: View -> mHandler.onArticleClicked(item.articleUrl) })
    }

    /**
     * An empty description gives the button the "send edit link" label and shows an empty-state
     * message. Otherwise the button reads "view full description" and the text is shown. The same
     * callback fires in both cases, with the item.
     */
    private fun initHolderCompanyInfo(holder: ViewHolderExhibitingProfileCompanyInfo, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        if (item.companyInfo.isEmpty()) {
            holder.previewBtnCompanyInfo.setText(mContext.getString(R.string.generic_sendEditLink))
        } else {
            holder.previewBtnCompanyInfo.setText(mContext.getString(R.string.generic_viewFullDescription))
        }
        holder.previewBtnCompanyInfo.setOnClickListener(View.OnClickListener { v: View -> mHandler.onPreviewCompanyDescClicked(item) })
        if (item.companyInfo.length > 0) {
            holder.tvCompanyInfo.setText(item.companyInfo)
        } else {
            holder.tvCompanyInfo.setText(mContext.getString(R.string.home_exhibitorBooth_companyInfo_emptyMessage))
        }
    }

    /**
     * When contact info exists, each of the five rows shows only if its own text is non-empty, and
     * the author row wraps its text in the "main contact" string. When it is empty, the whole
     * block is replaced by the empty message. The edit button is wired either way.
     */
    private fun initHolderContactInfo(holder: ViewHolderExhibitingProfileContactInfo, position: Int) {
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        if (!item.isContactInfoEmpty) {
            holder.contactInfoComponent.setVisibility(View.VISIBLE)
            holder.tvEmptyContactInfo.setVisibility(View.GONE)
            toggleVisibilityAndSetText(holder.emailComponent, holder.tvEmail, item.email, false)
            toggleVisibilityAndSetText(holder.phoneComponent, holder.tvPhone, item.phone, false)
            toggleVisibilityAndSetText(holder.webLinkComponent, holder.tvWebSiteLink, item.websiteLink, false)
            toggleVisibilityAndSetText(holder.fullLocComponent, holder.tvFullLocation, item.fullLocation, false)
            toggleVisibilityAndSetText(holder.authorComponent, holder.tvAuthor, item.author, true)
        } else {
            holder.contactInfoComponent.setVisibility(View.GONE)
            holder.tvEmptyContactInfo.setVisibility(View.VISIBLE)
        }
        holder.editBtnContactInfo.setOnClickListener(View.OnClickListener { v: View -> mHandler.onEditContactInfoClicked() })
    }

    /**
     * Additional Info item layout
     */
    private fun initHolderAdditionalInfo(holder: ViewHolderItemCustomField, position: Int) {
        // The empty flag decides which views show, but the title and joined answers are still
        // written below in both cases.
        val item: ExhibitingBoothProfileAdapterItem = getItem(position)
        if (item.isAdditionalInfoEmpty) {
            holder.tvEmpty.setVisibility(View.VISIBLE)
            holder.tvTitle.setVisibility(View.GONE)
            holder.tvDesc.setVisibility(View.GONE)
        } else {
            holder.tvEmpty.setVisibility(View.GONE)
            holder.tvTitle.setVisibility(View.VISIBLE)
            holder.tvDesc.setVisibility(View.VISIBLE)
        }

        // Answers are joined with ", ", so the answers A, B and C become "A, B, C" and an empty
        // list gives "".
        val sb: StringBuilder = StringBuilder()
        for (answer in item.answers) {
            if (sb.length > 0) {
                sb.append(", ")
            }
            sb.append(answer)
        }

        holder.tvTitle.setText(item.question)
        holder.tvDesc.setText(sb.toString())
        // Posted so that it runs after the text view has laid out the new text. Before that, the
        // line count and the layout may still describe the text from a previous bind.
        holder.tvDesc.post({
            val lineCount: Int = holder.tvDesc.getLineCount()
            if (lineCount > 0) {
                val layout: Layout? = holder.tvDesc.getLayout()
                // A non-zero ellipsis count on the last visible line means the description was
                // truncated, and only then is "see more" offered.
                val ellipsisCount: Int = layout?.getEllipsisCount(lineCount - 1) ?: 0
                if (ellipsisCount > 0) {
                    holder.tvSeeMore.setVisibility(View.VISIBLE)
                    holder.tvSeeMore.setText(TextUtil.getHtmlText("<u>" + mContext.getResources().getString(R.string.generic_seeMore) + "</u>"))
                    // Opens a bottom sheet with the question and the full joined answers. This
                    // needs mContext to be a FragmentActivity, or the cast throws.
                    // commitAllowingStateLoss lets the sheet be added even after the activity's
                    // state has been saved.
                    holder.tvSeeMore.setOnClickListener(View.OnClickListener { view: View? ->
                        val sheet: CustomFieldBottomSheet = CustomFieldBottomSheet.build(item.question, sb.toString())
                        (mContext as FragmentActivity).getSupportFragmentManager()
                                .beginTransaction()
                                .add(sheet, "CustomFieldBottomSheet")
                                .commitAllowingStateLoss()
                    })
                    // Returns early so the hide-and-clear steps below run only when the text fits.
                    return@post
                }
            }

            // if there is no ellipsis count
            holder.tvSeeMore.setVisibility(View.GONE)
            // The listener is cleared so a recycled row without truncation does not open a sheet
            // left over from an earlier bind.
            holder.tvSeeMore.setOnClickListener(null)
        })

        // The neighbour rows' type values are read through ExhibitorDetailAdapterItem.Type. When a
        // neighbour counts as AdditionalInfo, the shared edge gets a 0 margin so consecutive
        // fields sit together; other edges get 8dp. Past the last row, getItem supplies a default
        // item.
        val prevViewType: ExhibitorDetailAdapterItem.Type = ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position - 1))
        val nextViewType: ExhibitorDetailAdapterItem.Type = ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position + 1))
        val marginTop: Int = if ((prevViewType == ExhibitorDetailAdapterItem.Type.AdditionalInfo)) 0 else UIUtil.dpToPixel(mContext, 8)
        val marginBottom: Int = if ((nextViewType == ExhibitorDetailAdapterItem.Type.AdditionalInfo)) 0 else UIUtil.dpToPixel(mContext, 8)
        UIUtil.setMargin(holder.llField, 0, marginTop, 0, marginBottom)
    }

    /**
     * Additional Info header layout
     */
    private fun initHolderAdditionalInfoHeader(holder: ViewHolderExhibitingProfileAdditionalInfoHeader, position: Int) {
        // Only the edit button is wired; the header has no item data to bind.
        holder.editBtn.setOnClickListener(View.OnClickListener { v: View -> mHandler.onEditAdditionalInfoClicked() })
    }

    /**
     * Shows the component and sets its text when the text is non-empty, and otherwise hides the
     * component and leaves the text view untouched. A null view or text view is skipped. isAuthor
     * wraps the text in the "main contact" format string.
     */
    private fun toggleVisibilityAndSetText(viewComponent: View?, textView: TextView?, textStr: String, isAuthor: Boolean) {
        if (textStr.length > 0) {
            viewComponent?.setVisibility(View.VISIBLE)
            if (!isAuthor) {
                textView?.setText(textStr)
            } else {
                textView?.setText(mContext.getString(R.string.home_exhibitorBooth_mainContact, textStr))
            }
        } else {
            viewComponent?.setVisibility(View.GONE)
        }
    }

    /**
     * The coachmark flag for the event is cleared before the logo check. The tooltip can therefore
     * appear at most once per event, and only if the logo is still empty the first time this runs.
     */
    private fun showCoachmark(cameraIcon: View, logoUrl: String) {
        if (!EventUtil.getShouldShowExhibitingProfileUploadLogoCoachmark(mEventID)) {
            return
        }
        EventUtil.setShouldShowExhibitingProfileUploadLogoCoachmark(mEventID, false)
        if (logoUrl.length > 0) {
            return
        }
        // Posted so the camera icon is attached and laid out before the tooltip is anchored below
        // it with a top arrow.
        cameraIcon.post({
            val message: String = mContext.getString(R.string.home_boothProfile_logo_coachmark)
            ToolTipUtil.showToolTip(mContext,
                    message,
                    mContext.getColor(R.color.white),
                    null,
                    0,
                    mContext.getColor(R.color.ixsaren_danger),
                    ArrowOrientation.TOP,
                    null,
                    cameraIcon)
        })
    }

    /**
     * Callbacks for every tappable part of the profile. The adapter only reports what was tapped
     * and passes the data that row holds, such as the item, a URL, an id or the mapped RSVP list.
     * Any action that follows is left to the implementer.
     */
    interface InteractionHandler {
        fun onCameraIconClicked()
        fun onEditCompanyNameClicked()
        fun onBoothExampleBtnClicked(item: ExhibitingBoothProfileAdapterItem)
        fun onViewAsAttendeeBtnClicked(item: ExhibitingBoothProfileAdapterItem)
        fun onEditLiveStreamBtnClicked()
        fun onLiveStreamClicked()
        fun onSeeWhoIsGoingClicked(filteredRsvpList: List<Map<String, Any>>)
        fun onEditRecordedVideoClicked(isEdit: Boolean)
        fun onRecordedVideoClicked()
        fun onEditPromotionalOfferClicked()
        fun onPromotionalImageClicked(url: String)
        fun onBoothLocationClicked()
        fun onLikeComponentClicked()
        fun onCommentComponentClicked()
        fun onInquiryComponentClicked()
        fun onUploadPhotoClicked()
        fun onPhotoClicked(url: String, slideID: String)
        fun onHandoutClicked(fileId: String, url: String, title: String)
        fun onArticleClicked(url: String)
        fun onPreviewCompanyDescClicked(item: ExhibitingBoothProfileAdapterItem)
        fun onEditContactInfoClicked()
        fun onEditAdditionalInfoClicked()
        fun onTriviaSetUpButtonClicked()
    }
}
