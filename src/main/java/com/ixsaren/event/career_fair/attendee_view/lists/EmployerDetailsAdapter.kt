/*
 * Shows one employer's detail page as a RecyclerView list, where each EmployerDetailsAdapterItem's
 * type picks both the layout and the bind routine. onCreateViewHolder maps a view type to a layout
 * and holder class, and onBindViewHolder reads the same type back, casts the holder and calls the
 * matching initHolder method. Each bind routine reads the item's employer, fair settings and
 * related data, and sets visibility in both branches because holders are reused. Taps are never
 * handled here: every listener forwards to the InteractionHandler passed in. RSVP state comes from
 * the adapter-wide ebbInters, not from each item.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.attendee_view.lists.ViewHolderListTitle
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerDetailsAdapterItem.Type
import com.ixsaren.event.career_fair.models.EmployerInteractions
import com.ixsaren.event.career_fair.models.EmployerLiveStream
import com.ixsaren.event.career_fair.models.EmployerPromotion
import com.ixsaren.event.expo.lists.ViewHolderStaffsList
import com.ixsaren.event.sponsor.lists.ViewHolderSponsorDetailContactItem
import com.ixsaren.event.sponsor.lists.ViewHolderSponsorDetailDescriptionItem
import com.ixsaren.event.sponsor.lists.ViewHolderSponsorDetailDocumentItem
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * mItems belongs to the caller and is read live by getItemCount and getItem, so changes to it need
 * the usual notify calls. ebbInters is a public var read only while binding, so assigning a new
 * value shows up only in rows bound after that. eventID is passed to every UIUtil image call and
 * to the livestream start-time text.
 */
class EmployerDetailsAdapter(private val mContext: Context,
                                 private val mItems: MutableList<EmployerDetailsAdapterItem>,
                                 private val mHandler: InteractionHandler,
                                 var ebbInters: TopicMessageInteractions,
                                 private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from mContext and reused for every row this adapter inflates.
     */
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    //region Adapter Functions
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the int from getItemViewType, turned back into a Type. The when covers every
        // Type, and each layout is paired with the holder class that onBindViewHolder later casts
        // to. Changing a pair here means changing the matching cast below, or binding throws
        // ClassCastException.
        return when (Type.fromValue(viewType)) {
            Type.SectionTitle -> {
                val v = mLayoutInflater.inflate(R.layout.career_fair_detail_title_item, parent, false)
                ViewHolderListTitle(v)
            }
            Type.Header -> {
                val v = mLayoutInflater.inflate(R.layout.career_fair_detail_header_item, parent, false)
                ViewHolderCareerFairCompanyDetailHeaderItem(v)
            }
            Type.Interaction -> {
                val v = mLayoutInflater.inflate(R.layout.career_fair_detail_interaction_item, parent, false)
                ViewHolderCareerFairCompanyDetailInteractionItem(v)
            }
            Type.JobListing -> {
                val v = mLayoutInflater.inflate(R.layout.job_listing_list_item, parent, false)
                ViewHolderCareerFairJobListingListItem(v)
            }
            Type.Document -> {
                val v = mLayoutInflater.inflate(R.layout.sponsor_detail_pdf_item, parent, false)
                ViewHolderSponsorDetailDocumentItem(v)
            }
            Type.Description -> {
                val v = mLayoutInflater.inflate(R.layout.sponsor_detail_description_item, parent, false)
                ViewHolderSponsorDetailDescriptionItem(v)
            }
            Type.ContactInfo -> {
                val v = mLayoutInflater.inflate(R.layout.sponsor_detail_contact_item, parent, false)
                ViewHolderSponsorDetailContactItem(v)
            }
            Type.InfoSession -> {
                val v = mLayoutInflater.inflate(R.layout.career_fair_detail_info_session_item, parent, false)
                ViewHolderCareerFairCompanyDetailInfoSessionItem(v)
            }
            Type.Photos -> {
                val v = mLayoutInflater.inflate(R.layout.career_fair_detail_photos_item, parent, false)
                ViewHolderCareerFairCompanyDetailPhotosItem(v)
            }
            Type.Promo -> {
                val v = mLayoutInflater.inflate(R.layout.career_fair_detail_promo_item, parent, false)
                ViewHolderCareerFairDetailPromoItem(v)
            }
            Type.Staff -> {
                val v = mLayoutInflater.inflate(R.layout.exhibitor_detail_list_item_staffs, parent, false)
                ViewHolderStaffsList(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the position instead of the holder, so the cast below
        // matches the class created for that view type, e.g. Type.Promo gives
        // ViewHolderCareerFairDetailPromoItem.
        val type = Type.fromValue(getItemViewType(position))
        when (type) {
            Type.SectionTitle -> initHolderSectionTitle(holder as ViewHolderListTitle, position)
            Type.Header -> initHolderHeader(holder as ViewHolderCareerFairCompanyDetailHeaderItem, position)
            Type.Interaction -> initHolderInteractions(holder as ViewHolderCareerFairCompanyDetailInteractionItem, position)
            Type.JobListing -> initHolderJobListing(holder as ViewHolderCareerFairJobListingListItem, position)
            Type.Document -> initHolderDocument(holder as ViewHolderSponsorDetailDocumentItem, position)
            Type.Description -> initHolderDescription(holder as ViewHolderSponsorDetailDescriptionItem, position)
            Type.ContactInfo -> initHolderContactInfo(holder as ViewHolderSponsorDetailContactItem, position)
            Type.InfoSession -> initHolderInfoSession(holder as ViewHolderCareerFairCompanyDetailInfoSessionItem, position)
            Type.Photos -> initHolderPhotos(holder as ViewHolderCareerFairCompanyDetailPhotosItem, position)
            Type.Promo -> initHolderPromo(holder as ViewHolderCareerFairDetailPromoItem, position)
            Type.Staff -> initHolderStaff(holder as ViewHolderStaffsList, position)
        }
    }

    override fun getItemCount(): Int {
        // Counts only mItems, so the default item getItem builds for out-of-range positions is
        // never counted.
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the item's type.value, which Type.fromValue maps back in both adapter callbacks.
        return getItem(position).type.value
    }

    private fun getItem(position: Int) : EmployerDetailsAdapterItem {
        // Positions at or past the end give a new default EmployerDetailsAdapterItem instead of
        // throwing, e.g. with 3 items, position 3 gets a default. A negative position still
        // indexes mItems directly.
        return if (position >= mItems.size) EmployerDetailsAdapterItem() else mItems[position]
    }
    //endregion

    //region Holder
    private fun initHolderSectionTitle(holder: ViewHolderListTitle,
                                       position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.title
    }

    private fun initHolderHeader(holder: ViewHolderCareerFairCompanyDetailHeaderItem,
                                 position: Int) {

        // Display header based on settings
        val item = getItem(position)
        val employer = item.employerWithInteractions.employer
        // Every header field comes from the employer inside employerWithInteractions.
        holder.tvTitle.text = employer.title

        // Show slogan if available
        if (employer.slogan.isNotEmpty()) {
            holder.tvSlogan.visibility = View.VISIBLE
            holder.tvSlogan.text = employer.slogan
        } else {
            holder.tvSlogan.visibility = View.GONE
        }

        // Show location if available
        if (employer.number.isNotEmpty()) {
            holder.tvLoc.visibility = View.VISIBLE
            holder.tvLoc.text = mContext.getString(R.string.home_exhibitor_boothLocation, employer.number)
        } else {
            holder.tvLoc.visibility = View.GONE
        }

        // Show logo if available
        UIUtil.setImageView(mContext, employer.logo, R.drawable.employer_placeholder, holder.ivLogo, eventID)

        // Handle if user can edit or not
        if (employer.isMainContact) {
            holder.llEdit.visibility = View.VISIBLE
            holder.tvNeedToEdit.text = if (item.fairSettings.isCareerFair) mContext.getString(R.string.careerFairDetails_needToEdit) else mContext.getString(R.string.fairDetails_needToEdit)
            holder.tvGetLink.setOnClickListener { mHandler.onGetLinkClicked(item) }
        } else {
            holder.llEdit.visibility = View.GONE
        }
    }

    private fun initHolderInteractions(holder: ViewHolderCareerFairCompanyDetailInteractionItem,
                                       position: Int) {
        val item = getItem(position)
        val employer = item.employerWithInteractions.employer
        // A null interactions value becomes a new EmployerInteractions, so the counts below still
        // read from an object.
        val employerInter = item.employerWithInteractions.interactions ?: EmployerInteractions()

        // Display number of views
        holder.tvVisits.text = mContext.getString(R.string.generic_visits_countParenthesis, employerInter.viewCount)

        // Display number of likes
        holder.ivLike.isSelected = employer.liked
        if (employer.liked) {
            holder.tvLike.text = mContext.getString(R.string.home_videoGallery_liked_count, employerInter.likeCount)
            holder.llLike.setOnClickListener(null)
        } else {
            holder.tvLike.text = mContext.getString(R.string.home_videoGallery_likes_count, employerInter.likeCount)
            holder.llLike.setOnClickListener { mHandler.onLikeClicked(item) }
        }

        // Display number of chat threads
        holder.tvChat.text = mContext.getString(R.string.agenda_sessionDetails_chatHeader_withCount, employerInter.comments.size)
        holder.llChat.setOnClickListener { mHandler.onCommentsClicked(item) }
    }

    private fun initHolderJobListing(holder: ViewHolderCareerFairJobListingListItem,
                                     position: Int) {
        val item = getItem(position)
        val jobListing = item.jobListing
        val employer = item.employerWithInteractions.employer
        val fairSettings = item.fairSettings
        holder.tvJobTitle.text = jobListing.title
        holder.tvLoc.text = jobListing.location
        // The apply button label comes from the fair settings' interestButtonType.
        holder.btnApply.setLabel(fairSettings.interestButtonType)

        // A non-empty job id means a real listing: location and applicant count show, and the row
        // and button stay tappable. An empty id is the general-application row handled in the else
        // branch.
        if (jobListing.id.isNotEmpty()) {
            holder.tvSendResume.visibility = View.GONE
            holder.cvAppliedTag.visibility = View.GONE
            holder.tvLoc.visibility = View.VISIBLE
            holder.btnApply.setOnClickListener { mHandler.onJobListingClicked(item) }
            holder.llRoot.setOnClickListener { mHandler.onJobListingClicked(item) }
            holder.btnApply.setIsEnabled(true)

            // The count is both the quantity and the format argument, so 1 picks the singular
            // plural form and 0 hides the line.
            if (jobListing.numApplicants > 0) {
                holder.tvNumApplicants.visibility = View.VISIBLE
                holder.tvNumApplicants.text = if (fairSettings.isCareerFair)
                    mContext.resources.getQuantityString(R.plurals.careerFair_employerList_numApplicants, jobListing.numApplicants, jobListing.numApplicants)
                else
                    mContext.resources.getQuantityString(R.plurals.fair_employerList_numRespondents, jobListing.numApplicants, jobListing.numApplicants)
            } else {
                holder.tvNumApplicants.visibility = View.GONE
            }

            if (jobListing.applied) {
                holder.cvAppliedTag.visibility = View.VISIBLE
                // The tag text is built by the employer from this job id and the career-fair flag.
                holder.tvAppliedTag.text = employer.createAppliedTagStringForJob(mContext, jobListing.id, fairSettings.isCareerFair)
            } else {
                holder.cvAppliedTag.visibility = View.GONE
            }
        } else {
            // General-application row: the send-resume hint shows only for career fairs, and
            // location and count are always hidden.
            holder.tvSendResume.visibility = if (fairSettings.isCareerFair) View.VISIBLE else View.GONE
            holder.tvNumApplicants.visibility = View.GONE
            holder.tvLoc.visibility = View.GONE

            // After applying to the general application, both listeners are cleared and the button
            // is disabled, so the row cannot send a second application. The else branch restores
            // all three because the holder may be reused.
            if (employer.haveAppliedToGeneralApplication()) {
                holder.cvAppliedTag.visibility = View.VISIBLE
                holder.tvAppliedTag.text = employer.createAppliedTagStringForJob(mContext, jobListing.id, fairSettings.isCareerFair)
                holder.btnApply.setOnClickListener(null)
                holder.llRoot.setOnClickListener(null)
                holder.btnApply.setIsEnabled(false)
            } else {
                holder.cvAppliedTag.visibility = View.GONE
                holder.btnApply.setOnClickListener { mHandler.onJobListingClicked(item) }
                holder.llRoot.setOnClickListener { mHandler.onJobListingClicked(item) }
                holder.btnApply.setIsEnabled(true)
            }
        }
    }

    private fun initHolderDocument(holder: ViewHolderSponsorDetailDocumentItem,
                                   position: Int) {
        val item = getItem(position)
        val document = item.document

        // safeGetStr defaults to "pdf", so a document with no "ext" key gets the PDF icon. Any
        // other extension gets the generic doc icon.
        if (ParsingUtil.safeGetStr(document, "ext", "pdf") == "pdf") {
            holder.ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.ic_pdf
                )
            )
        } else {
            holder.ivIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, R.drawable.ic_doc
                )
            )
        }
        // A missing title becomes an empty string, so the row shows blank text.
        holder.tvHandoutTile.text = ParsingUtil.safeGetStr(document, "title", "")

        // Register event handler for item click
        holder.root.setOnClickListener { mHandler.onDocumentClicked(item) }
    }

    private fun initHolderDescription(holder: ViewHolderSponsorDetailDescriptionItem, position: Int) {
        val item = getItem(position)
        val employer = item.employerWithInteractions.employer
        // The heading uses company wording for career fairs and organization wording otherwise.
        holder.tvTitle.text = if (item.fairSettings.isCareerFair)
                mContext.getString(
                    R.string.home_exhibitorBooth_companyInfo_title
                )
            else
                mContext.getString(
                    R.string.home_exhibitorBooth_organizationInfo_title
                )
        // See more is offered only when there is a description, and both views hide together when
        // it is empty.
        if (employer.desc.isNotEmpty()) {
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvDesc.text = employer.desc

            // Handle see more button
            holder.btnSeeMore.visibility = View.VISIBLE
            holder.btnSeeMore.setOnClickListener { mHandler.onSeeMoreClicked(item) }
        } else {
            holder.tvDesc.visibility = View.GONE
            holder.btnSeeMore.visibility = View.GONE
        }
    }

    private fun initHolderContactInfo(holder: ViewHolderSponsorDetailContactItem, position: Int) {
        val item = getItem(position)
        val employer = item.employerWithInteractions.employer
        val contact = employer.contact
        // Each contact field below is read from contact with an empty-string default, and its row
        // is hidden when the value is empty.
        holder.tvTitle.text = mContext.getString(R.string.home_exhibitorBooth_contactInfo_title)

        // Handle location
        val location: String = ParsingUtil.safeGetStr(contact, "address", "")
        if (location.isNotEmpty()) {
            holder.llLocation.visibility = View.VISIBLE
            // getColor with a null theme uses the resource's plain color value.
            holder.tvLocation.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvLocation.text = location
            // Taps on the address go to the handler with the raw address string, not through
            // Linkify.
            holder.tvLocation.setOnClickListener { mHandler.onAddressClicked(location) }
        } else {
            holder.llLocation.visibility = View.GONE
        }

        // Handle phone
        val phone = ParsingUtil.safeGetStr(contact, "phone", "")
        if (phone.isNotEmpty()) {
            holder.llPhone.visibility = View.VISIBLE
            holder.tvPhone.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvPhone.text = phone
            // Phone numbers matching Patterns.PHONE become tel: links, and LinkMovementMethod lets
            // the TextView act on taps on those spans.
            Linkify.addLinks(holder.tvPhone, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
            holder.tvPhone.movementMethod = LinkMovementMethod.getInstance()
        } else {
            holder.llPhone.visibility = View.GONE
        }

        // Handle email
        val email = ParsingUtil.safeGetStr(contact, "email", "")
        if (email.isNotEmpty()) {
            holder.llEmail.visibility = View.VISIBLE
            holder.tvEmail.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvEmail.text = email
            // EMAIL_ADDRESSES turns matches in the text into mailto links.
            Linkify.addLinks(holder.tvEmail, Linkify.EMAIL_ADDRESSES)
        } else {
            holder.llEmail.visibility = View.GONE
        }

        // Handle website
        val website = ParsingUtil.safeGetStr(contact, "url", "")
        if (website.isNotEmpty()) {
            holder.llWebsite.visibility = View.VISIBLE
            holder.tvWebsite.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvWebsite.text = website
            // Taps anywhere on the website row forward the raw url string to the handler, not only
            // on the text.
            holder.llWebsite.setOnClickListener { mHandler.onWebsiteClicked(website) }
        } else {
            holder.llWebsite.visibility = View.GONE
        }

        // Handle name
        val name = ParsingUtil.safeGetStr(contact, "name", "")
        if (name.isNotEmpty()) {
            holder.llName.visibility = View.VISIBLE
            holder.tvName.setTextColor(mContext.resources.getColor(R.color.new_ixsaren_blue, null))
            holder.tvName.text = name
            // Linkify.ALL links any web address, email or phone number found in the name text.
            Linkify.addLinks(holder.tvName, Linkify.ALL)
        } else {
            holder.llName.visibility = View.GONE
        }
    }

    private fun initHolderInfoSession(holder: ViewHolderCareerFairCompanyDetailInfoSessionItem,
                                      position: Int) {
        // Display live streams
        val item = getItem(position)
        val employer = item.employerWithInteractions.employer
        // Only the first live stream is shown, and only when hasLivestream says one exists. Later
        // entries are ignored.
        val livestream = if (employer.hasLivestream()) employer.liveStreams[0] else null
        val recordedVideo = employer.recordedVideo

        if (livestream != null) {
            // Past streams show an ended message, and others show a start time formatted with the
            // employer's eventID.
            holder.tvTime.text = getLivestreamTimeIndicator(livestream, employer.eventID)
            holder.tvLiveStream.text = livestream.title

            // Hide or show buttons depending on status
            toggleLivestreamButtonsAndBadge(holder, livestream)

            // Set event handlers
            holder.btnJoinLiveStream.setOnClickListener { mHandler.onLiveStreamClicked(livestream) }
            // RSVP forwards the stream's ebbMsgId, while join forwards the whole stream object.
            holder.btnRsvp.setOnClickListener { mHandler.onRsvpClicked(livestream.ebbMsgId) }

            // Display number of RSVPd
            if (getNumberOfRSVPd() > 0) {
                holder.tvNumOfRsvpd.visibility = View.VISIBLE
                holder.tvNumOfRsvpd.text = mContext.getString(R.string.home_exhibitor_rsvp_count, getNumberOfRSVPd())
            } else {
                holder.tvNumOfRsvpd.visibility = View.INVISIBLE
            }
        } else {
            // With no live stream, both stream sections hide and the recorded-video block below is
            // still evaluated.
            holder.compLiveStreamNotInPast.visibility = View.GONE
            holder.compLiveStreamInPast.visibility = View.GONE
        }

        // Display recorded video
        if (recordedVideo.isNotEmpty()) {
            // The row and its button forward the same video string, so either tap has the same
            // effect.
            holder.compWatchVideo.visibility = View.VISIBLE
            holder.llWatchVideo.setOnClickListener { mHandler.onRecordedVideoClicked(recordedVideo) }
            holder.btnWatchVideo.setOnClickListener { mHandler.onRecordedVideoClicked(recordedVideo) }
        } else {
            holder.compWatchVideo.visibility = View.GONE
        }
    }

    /**
     * Sets which stream sections, buttons and badge are visible, using the stream's type, its
     * status and the myselfStatus flag of the adapter-wide "going" interaction. For "virtual"
     * streams, Past shows only the past section; Ongoing shows join and hides RSVP; any other
     * status shows RSVP until myselfStatus is true, then badge and join. For any other type, join
     * is always hidden and RSVP or the badge depends on myselfStatus.
     */
    private fun toggleLivestreamButtonsAndBadge(holder: ViewHolderCareerFairCompanyDetailInfoSessionItem,
                                                livestream: EmployerLiveStream) {
        // A missing "going" entry gives a new NamedInteraction, so myselfStatus and usersList are
        // read from a default object.
        val goingInters = ParsingUtil.safeGet(ebbInters.namedInteractions["going"], NamedInteraction())
        val myselfStatus = goingInters.myselfStatus
        val status = livestream.status
        val type = livestream.type
        // The join label is reset on every bind, before the visibility rules below run.
        holder.btnJoinLiveStream.setLabel(mContext.getString(R.string.generic_joinStream))
        // Isolated this block for virtual events with livestream
        // Virtual events behave differently than inperson showing the different buttons and labels.
        if (type == "virtual") {
            when (status) {
                // Past virtual streams hide every action and the badge, and show only the past
                // section.
                EmployerLiveStream.Status.Past -> {
                    holder.compLiveStreamInPast.visibility = View.VISIBLE
                    holder.compLiveStreamNotInPast.visibility = View.GONE
                    holder.btnRsvp.visibility = View.GONE
                    holder.btnJoinLiveStream.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.GONE
                }
                EmployerLiveStream.Status.Ongoing -> {
                    holder.compLiveStreamInPast.visibility = View.GONE
                    holder.compLiveStreamNotInPast.visibility = View.VISIBLE
                    holder.btnRsvp.visibility = View.GONE
                    holder.btnJoinLiveStream.visibility = View.VISIBLE

                    // While ongoing, the badge shows when myselfStatus is true, and join stays
                    // visible either way.
                    if (!myselfStatus) {
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.rsvpBadge.visibility = View.VISIBLE
                    }

                    // Force set the color of livestream status to green
                    holder.tvTime.setTextColor(
                        mContext.getColor(R.color.ixsaren_button_green)
                    )
                }
                else -> {
                    holder.compLiveStreamInPast.visibility = View.GONE
                    holder.compLiveStreamNotInPast.visibility = View.VISIBLE
                    if (!myselfStatus) {
                        holder.btnRsvp.visibility = View.VISIBLE
                        holder.btnJoinLiveStream.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.btnRsvp.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.VISIBLE
                        holder.btnJoinLiveStream.visibility = View.VISIBLE
                    }

                    // Force set the color of livestream status to green
                    holder.tvTime.setTextColor(
                        mContext.getColor(R.color.ixsaren_button_green)
                    )
                }
            }
        } else {
            // Non-virtual streams only switch between the past and not-past sections, and the join
            // button stays hidden.
            if (livestream.status == EmployerLiveStream.Status.Past) {
                holder.compLiveStreamInPast.visibility = View.VISIBLE
                holder.compLiveStreamNotInPast.visibility = View.GONE
            } else {
                holder.compLiveStreamInPast.visibility = View.GONE
                holder.compLiveStreamNotInPast.visibility = View.VISIBLE
            }
            holder.btnJoinLiveStream.visibility = View.GONE
            if (!myselfStatus) {
                holder.btnRsvp.visibility = View.VISIBLE
                holder.rsvpBadge.visibility = View.GONE
            } else {
                holder.btnRsvp.visibility = View.GONE
                holder.rsvpBadge.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Counts the users in the "going" interaction. It is 0 when the key is missing, because the
     * default NamedInteraction is used.
     */
    private fun getNumberOfRSVPd(): Int {
        val goingInters = ParsingUtil.safeGet(ebbInters.namedInteractions["going"], NamedInteraction())
        return goingInters.usersList.size
    }

    private fun getLivestreamTimeIndicator(livestream: EmployerLiveStream,
                                           eventID: String): String {
        // Past streams get a fixed ended string. Any other status uses the stream's own start-time
        // text, turned into a String.
        return if (EmployerLiveStream.Status.Past == livestream.status) {
            mContext.getString(R.string.home_artifactCenter_presentationHasEnded)
        } else {
            livestream.getStartTimeText(mContext, eventID).toString()
        }
    }

    private fun initHolderPhotos(holder: ViewHolderCareerFairCompanyDetailPhotosItem,
                                 position: Int) {
        val item = getItem(position)
        val employer = item.employerWithInteractions.employer
        // Clearing first matters because a reused holder would otherwise keep the previous
        // employer's thumbnails and add new ones after them.
        holder.llPhotos.removeAllViews()

        if (employer.photos.isNotEmpty()) {
            holder.llPhotos.visibility = View.VISIBLE
            for (photo in employer.photos) {
                // Each photo gets a new ImageView with equal width and height. setMargins takes
                // raw pixels, so the 5 px gap is not scaled by density.
                val iv = ImageView(mContext)
                // Density is scaled before truncating to an Int, so on a 2.75 density screen the
                // size is 165 px.
                val sizePx: Int = UIUtil.dpToPixel(mContext, 60)
                val layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
                layoutParams.setMargins(5, 5, 5, 5)
                iv.layoutParams = layoutParams
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                UIUtil.setImageView(
                    mContext,
                    photo,
                    R.drawable.ixsaren_image_placeholder,
                    iv,
                    eventID
                )
                holder.llPhotos.addView(iv)
                // Taps forward that photo's own string, captured by this loop pass.
                iv.setOnClickListener { mHandler.onPhotoClicked(photo) }
            }
        } else {
            holder.llPhotos.visibility = View.GONE
        }
    }

    private fun initHolderPromo(holder: ViewHolderCareerFairDetailPromoItem,
                                position: Int) {
        val item = getItem(position)
        val promotion = item.employerWithInteractions.employer.promotion

        // With no promotion the root is hidden and binding stops, so none of the promo views below
        // are touched.
        if (promotion.type == EmployerPromotion.Type.DoesntExist) {
            holder.llRoot.visibility = View.GONE
            return
        } else {
            holder.llRoot.visibility = View.VISIBLE
        }

        // Set the images
        val images = promotion.images
        // One row holds up to three images: 0 images hide both rows, 1 to 3 show row one, and 4 or
        // more show both rows, e.g. 4 images show both rows with ivImg5 hidden.
        if (images.isEmpty()) {
            holder.llPhotosLine1.visibility = View.GONE
            holder.llPhotosLine2.visibility = View.GONE
        } else if (images.size <= 3) {
            holder.llPhotosLine1.visibility = View.VISIBLE
            holder.llPhotosLine2.visibility = View.GONE
        } else {
            holder.llPhotosLine1.visibility = View.VISIBLE
            holder.llPhotosLine2.visibility = View.VISIBLE
        }
        // All five slots are loaded every time. Slots past the list end are hidden by
        // loadPromotionImage, so at most five images appear.
        loadPromotionImage(images, 0, holder.ivImg1)
        loadPromotionImage(images, 1, holder.ivImg2)
        loadPromotionImage(images, 2, holder.ivImg3)
        loadPromotionImage(images, 3, holder.ivImg4)
        loadPromotionImage(images, 4, holder.ivImg5)

        // Set promo content
        holder.tvMsg.text = promotion.content

        // Set button text
        if (promotion.type == EmployerPromotion.Type.Raffle) {
            holder.tvEnter.text = mContext.getString(R.string.ebb_promotion_claimOffer_title_raffle)
            holder.tvConfirm.text = mContext.getString(R.string.ebb_promotion_claimOffer_claimed_raffle)
        } else if (promotion.type == EmployerPromotion.Type.Swag) {
            holder.tvEnter.text = mContext.getString(R.string.careerFair_employerDetails_promotion_getSwag)
            holder.tvConfirm.text = mContext.getString(R.string.careerFair_employerDetails_promotion_swagClaimed)
        }

        // Deal with claimed status
        if (promotion.entered) {
            holder.tvConfirm.visibility = View.VISIBLE
            holder.tvEnter.visibility = View.GONE
        } else {
            holder.tvConfirm.visibility = View.GONE
            holder.tvEnter.visibility = View.VISIBLE
        }

        // Handle button click
        holder.tvEnter.setOnClickListener { mHandler.onEnterPromoClicked(item) }
    }

    private fun loadPromotionImage(images: List<String>, index: Int, imageView: ImageView) {
        // Out-of-range indexes hide the view and clear its listener, so a reused holder does not
        // keep an earlier promotion's image.
        if (index < 0 || index >= images.size) {
            imageView.visibility = View.INVISIBLE
            imageView.setOnClickListener(null)
            return
        }

        val url = images[index]
        // An empty url leaves the slot invisible without loading anything.
        if (url.isEmpty()) {
            imageView.visibility = View.INVISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        // Tapping a promotion image uses the same photo callback as the employer photo strip.
        imageView.setOnClickListener { mHandler.onPhotoClicked(url) }
        // The config asks UIUtil for centre-crop at a 800 by 800 size, then loads with the
        // placeholder and eventID.
        val config = UIUtil.ImageViewConfig()
        config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP
        config.width = 800
        config.height = 800
        UIUtil.setImageView(mContext, url, R.drawable.ixsaren_image_placeholder, imageView, config, eventID)
    }

    private fun initHolderStaff(holder: ViewHolderStaffsList, position: Int) {
        val item = getItem(position)
        // Staff rows read name, location, title, affiliate and picture from the item's
        // staffMember.
        val staff = item.staffMember
        holder.tvUserName.text = staff.name
        holder.tvLocation.text = staff.loc
        holder.tvDesignation.text = staff.title
        // Title and affiliate are each kept to one line with an ellipsis at the end.
        holder.tvDesignation.maxLines = 1
        holder.tvDesignation.ellipsize = TextUtils.TruncateAt.END

        // Show affiliate
        holder.tvAffiliate.text = staff.aff
        holder.tvAffiliate.maxLines = 1
        holder.tvAffiliate.ellipsize = TextUtils.TruncateAt.END

        // Hide bookmark button
        holder.ivBookmark.visibility = View.GONE

        // Show profile picture
        UIUtil.setProfileImageView(mContext, staff.pic, holder.ivProfilePic, eventID)
        // Say-hi is hidden on the viewer's own entry and for staff with no pid, because the
        // callback needs a pid.
        if (item.isMyself || staff.pid.isEmpty()) {
            holder.sayHiComponent.visibility = View.GONE
            holder.llSayhi.visibility = View.GONE
        } else {
            holder.sayHiComponent.visibility = View.VISIBLE
            holder.llSayhi.visibility = View.VISIBLE
            enableSayHiBtn(holder, item)
        }
        // The row tap forwards staff.pid even when it is empty.
        holder.root.setOnClickListener { mHandler.onStaffMemberClicked(staff.pid) }
    }

    private fun enableSayHiBtn(viewHolder: ViewHolderStaffsList,
                               item: EmployerDetailsAdapterItem) {
        // Said-hi rows turn gray and set isClickable to false. The other branch sets a listener,
        // which makes the view clickable again, so a reused holder switches back correctly.
        if (item.haveSaidHi) {
            viewHolder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.gray, null))
            viewHolder.tvSayhi.text = mContext.getString(R.string.btn_said_hi)
            viewHolder.llSayhi.isClickable = false
            // The gray icon is loaded through Picasso from a drawable resource, not from a URL.
            try {
                Picasso.get().load(R.drawable.ic_sayhi_gray)
                    .into(viewHolder.ivSayhi)
            } catch (e: Exception) {
            }
        } else {
            viewHolder.tvSayhi.text = mContext.getString(R.string.btn_say_hi)
            viewHolder.tvSayhi.setTextColor(
                mContext.resources.getColor(
                    R.color.tv_add_to_my_agenda,
                    null
                )
            )
            try {
                // The blue icon marks that a hi can still be sent.
                Picasso.get().load(R.drawable.ic_sayhi_blue).into(viewHolder.ivSayhi)
            } catch (e: Exception) {
            }
            viewHolder.llSayhi.setOnClickListener {
                // The handler is called first, then a tracking event with the same pid is logged.
                mHandler.onSayHiBtnClicked(item.staffMember.pid)
                Tracking.GATrackAttendee("attendee_sayhi_click", item.staffMember.pid)
            }
        }
    }
    //endregion

    //region Interaction Callback
    interface InteractionHandler {
        /**
         * Every tap in the list arrives through these callbacks. Item-level ones get the whole
         * EmployerDetailsAdapterItem, and the others get only a string such as a pid, url or
         * address.
         */
        fun onStaffMemberClicked(pid: String)
        fun onGetLinkClicked(item: EmployerDetailsAdapterItem)
        fun onSeeMoreClicked(item: EmployerDetailsAdapterItem)
        fun onDocumentClicked(item: EmployerDetailsAdapterItem)
        fun onAddressClicked(address: String)
        fun onWebsiteClicked(url: String)
        fun onLikeClicked(item: EmployerDetailsAdapterItem)
        fun onCommentsClicked(item: EmployerDetailsAdapterItem)
        fun onJobListingClicked(item: EmployerDetailsAdapterItem)
        fun onPhotoClicked(url: String)
        fun onEnterPromoClicked(item: EmployerDetailsAdapterItem)
        fun onRecordedVideoClicked(recordedVideo: String)
        /**
         * Receives the first live stream from the employer's list, the only one the info-session
         * row shows.
         */
        fun onLiveStreamClicked(livestream: EmployerLiveStream)
        /**
         * Receives the ebbMsgId of that same first stream.
         */
        fun onRsvpClicked(ebbMsgID: String)
        fun onSayHiBtnClicked(pid: String)
    }
    //endregion
}
