/*
 * Renders the editable view of one artifact as a RecyclerView list, one row per
 * MyArtifactAdapterItem. getItemViewType turns each item's Type into an Int. onCreateViewHolder
 * maps that Int back to a layout and ViewHolder class. onBindViewHolder maps it again and hands
 * the holder to the matching initHolder method, which fills views from the item's
 * artifactWithInteractions (or from item fields, for PDF and section rows). Every tap is forwarded
 * to mHandler, and the adapter never changes mItems itself; live-stream times are converted to
 * device or event time depending on a flag read once at construction.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactInteractions
import com.ixsaren.event.artifacts_center.models.ArtifactLiveStream
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import org.joda.time.LocalDateTime

// Adapter that maps a list of artifact items onto ViewHolders.
class MyArtifactAdapter(
    private val mContext: Context,
    private val mEventID: String,
    private val mItems: List<MyArtifactAdapterItem>,
    private val mHandler: InteractionHandler
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks the adapter fires from its click listeners; the adapter does nothing else on a
     * tap, so every action on this screen depends on the implementation passed in as mHandler.
     */
    interface InteractionHandler {
        fun onViewAsAttendeeClicked()
        fun onBtnPromoteClicked()
        fun onCoverPhotoClicked(photoUrl: String)
        fun onEditCoverPhotoClicked()
        fun onEditLogoClicked()
        fun onEditBasicInfoClicked()
        fun onEditDescriptionClicked()
        fun onEditLiveStreamClicked()
        fun onEditPresentationVideoClicked()
        fun onLikesClicked()
        fun onChatClicked()
        fun onPDFClicked(pdfFileId: String, pdfUrl: String, pdfTitle: String)
        fun onUploadPhotoClicked()
        fun onPhotoClicked(photoUrl: String)
    }

    /**
     * One inflater built from mContext and reused for every view type in onCreateViewHolder.
     */
    private val mInflater = LayoutInflater.from(mContext)
    /**
     * Read once per adapter instance and used to format the promote button label in the header
     * row.
     */
    private val mArtifactItemName: String =
            EventUtil.getArtifactItemName(mEventID)
    /**
     * Fixed at construction: it picks device-timezone or event-timezone conversion for every
     * live-stream time, and a new adapter is needed for a change to show.
     */
    private val mShouldUseLocalTime =
            EventUtil.shouldUseLocalTime(mEventID)

    /**
     * viewType is the Type.value returned by getItemViewType, and fromValue converts it back; the
     * when is the return value, so it has to cover every Type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = MyArtifactAdapterItem.Type.fromValue(viewType)
        return when (type) {
            MyArtifactAdapterItem.Type.Header -> {
                // attachToRoot is false because RecyclerView attaches the holder's view itself;
                // passing parent still lets the layout's root params be resolved against it.
                val view = mInflater.inflate(R.layout.my_artifact_header_item, parent, false)
                ViewHolderMyArtifactHeader(view)
            }
            MyArtifactAdapterItem.Type.CoverPhoto -> {
                val view = mInflater.inflate(R.layout.my_artifact_cover_photo_item, parent, false)
                ViewHolderMyArtifactCoverPhoto(view)
            }
            MyArtifactAdapterItem.Type.BasicInfo -> {
                val view = mInflater.inflate(R.layout.my_artifact_basic_info_item, parent, false)
                ViewHolderMyArtifactBasicInfo(view)
            }
            MyArtifactAdapterItem.Type.Description -> {
                val view = mInflater.inflate(R.layout.my_artifact_description_item, parent, false)
                ViewHolderMyArtifactDescription(view)
            }
            MyArtifactAdapterItem.Type.LivePresentation -> {
                val view = mInflater.inflate(R.layout.my_artifact_live_presentation_item, parent, false)
                ViewHolderMyArtifactLivePresentation(view)
            }
            MyArtifactAdapterItem.Type.IxsarenLivePresentation -> {
                val view = mInflater.inflate(R.layout.my_artifact_ixsaren_live_presentation_item, parent, false)
                ViewHolderMyArtifactIxsarenLivePresentation(view)
            }
            MyArtifactAdapterItem.Type.PresentationVideo -> {
                val view = mInflater.inflate(R.layout.my_artifact_presentation_video_item, parent, false)
                ViewHolderMyArtifactPresentationVideo(view)
            }
            MyArtifactAdapterItem.Type.Interactions -> {
                val view = mInflater.inflate(R.layout.my_artifact_interactions_item, parent, false)
                ViewHolderMyArtifactInteractions(view)
            }
            MyArtifactAdapterItem.Type.PDF -> {
                val view = mInflater.inflate(R.layout.my_artifact_pdf_item, parent, false)
                ViewHolderMyArtifactPDF(view)
            }
            MyArtifactAdapterItem.Type.SectionHeader -> {
                val view = mInflater.inflate(R.layout.my_artifact_section_header, parent, false)
                ViewHolderMyArtifactSectionHeader(view)
            }
            MyArtifactAdapterItem.Type.Photo -> {
                val view = mInflater.inflate(R.layout.my_artifact_photo_item, parent, false)
                ViewHolderMyArtifactPhotos(view)
            }
        }
    }

    /**
     * The type is derived again from the position rather than taken from the holder, so each cast
     * below holds only while onCreateViewHolder builds the matching class for that same Type; a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (MyArtifactAdapterItem.Type.fromValue(getItemViewType(position))) {
            MyArtifactAdapterItem.Type.Header -> {
                // The header row reads no item data: it only wires its two buttons and sets the
                // label text.
                initHolderHeader(holder as ViewHolderMyArtifactHeader)
            }
            MyArtifactAdapterItem.Type.CoverPhoto -> {
                initHolderCoverPhoto(holder as ViewHolderMyArtifactCoverPhoto, position)
            }
            MyArtifactAdapterItem.Type.BasicInfo -> {
                initHolderBasicInfo(holder as ViewHolderMyArtifactBasicInfo, position)
            }
            MyArtifactAdapterItem.Type.Description -> {
                initHolderDescription(holder as ViewHolderMyArtifactDescription, position)
            }
            MyArtifactAdapterItem.Type.LivePresentation -> {
                initHolderLivePresentation(holder as ViewHolderMyArtifactLivePresentation, position)
            }
            MyArtifactAdapterItem.Type.IxsarenLivePresentation -> {
                initHolderIxsarenLivePresentation(holder as ViewHolderMyArtifactIxsarenLivePresentation, position)
            }
            MyArtifactAdapterItem.Type.PresentationVideo -> {
                initHolderPresentationVideo(holder as ViewHolderMyArtifactPresentationVideo, position)
            }
            MyArtifactAdapterItem.Type.Interactions -> {
                initHolderInteractions(holder as ViewHolderMyArtifactInteractions, position)
            }
            MyArtifactAdapterItem.Type.PDF -> {
                initHolderPDF(holder as ViewHolderMyArtifactPDF, position)
            }
            MyArtifactAdapterItem.Type.SectionHeader -> {
                initHolderSectionHeader(holder as ViewHolderMyArtifactSectionHeader, position)
            }
            MyArtifactAdapterItem.Type.Photo -> {
                initHolderPhotos(holder as ViewHolderMyArtifactPhotos, position)
            }
        }
    }

    private fun initHolderHeader(holder: ViewHolderMyArtifactHeader) {
        holder.btnViewAsAttendee.setOnClickListener {
            mHandler.onViewAsAttendeeClicked()
        }
        holder.btnPromote.setOnClickListener {
            mHandler.onBtnPromoteClicked()
        }
        // The label resource takes the artifact item name as its format argument.
        holder.btnPromote.label = mContext.getString(
                R.string.viralSharing_artifactPromoteBtn_title, mArtifactItemName)
    }

    /**
     * Unlike the other binders, a missing wrap or artifact does not end the method: a default
     * Artifact() is used instead, so the section still renders and the upload button below still
     * gets its listener.
     */
    private fun initHolderCoverPhoto(holder: ViewHolderMyArtifactCoverPhoto, position: Int) {
        val wrap = mItems[position].artifactWithInteractions
        val artifact = wrap?.artifact ?: Artifact()

        // 1. The photo box section
        if (artifact.coverPhoto.isEmpty()) {
            holder.tvCoverPhotoEmpty.visibility = View.VISIBLE
            holder.rlCoverPhoto.visibility = View.GONE
        } else {
            holder.tvCoverPhotoEmpty.visibility = View.GONE
            holder.rlCoverPhoto.visibility = View.VISIBLE
            // Image
            UIUtil.setImageView(mContext, artifact.coverPhoto, R.drawable.ixsaren_image_placeholder,
                    holder.ivCoverPhoto, mEventID)

            // Edit some photo
            holder.ivCamera.setOnClickListener {
                // The camera icon and the upload button both lead to onEditCoverPhotoClicked; only
                // a tap on the image itself passes a URL.
                mHandler.onEditCoverPhotoClicked()
            }
            holder.ivCoverPhoto.setOnClickListener {
                // The lambda captures the cover photo URL of the artifact bound at this moment;
                // binding the holder again replaces the listener with a new URL.
                mHandler.onCoverPhotoClicked(artifact.coverPhoto)
            }
        }

        // The upload button
        holder.tvBtnUpload.setOnClickListener {
            mHandler.onEditCoverPhotoClicked()
        }
    }

    /**
     * Needs an artifact; with none the method returns before touching any view of the holder.
     */
    private fun initHolderBasicInfo(holder: ViewHolderMyArtifactBasicInfo, position: Int) {
        val item = mItems[position]
        val wrap = item.artifactWithInteractions
        if ((wrap?.artifact) == null) { return }

        val artifact = wrap.artifact!!
        // When interactions are absent, the counts below come from a default
        // ArtifactInteractions().
        val interactions = item.artifactWithInteractions?.interactions ?: ArtifactInteractions()

        // Title
        holder.tvTitle.setText(artifact.title)

        // Slogan
        if (artifact.slogan.isEmpty() || item.sloganDisabled) {
            // The slogan is hidden either when it is empty or when the item disables it, whatever
            // the artifact holds.
            holder.tvSlogan.visibility = View.GONE
        } else {
            holder.tvSlogan.visibility = View.VISIBLE
            holder.tvSlogan.text = artifact.slogan
        }

        // Num visits
        holder.tvVisits.text = mContext.resources.getQuantityString(
                R.plurals.generic_visits, interactions.viewCount, interactions.viewCount)

        // Num likes
        if (item.isCompetition) {
            // Competition items hide the like count entirely. Both counts use getQuantityString
            // with the number as both plural selector and format argument; in English a count of 1
            // picks the singular form and 0 or 2 the plural.
            holder.llLikes.visibility = View.GONE
        } else {
            holder.llLikes.visibility = View.VISIBLE
            // Num likes
            holder.tvLikes.text = mContext.resources.getQuantityString(
                R.plurals.generic_countLike, interactions.likes.size, interactions.likes.size)
        }

        // logoDisabled hides the whole logo container; otherwise the logo is loaded with
        // exhibitor_logo_default passed as the placeholder drawable.
        if (item.logoDisabled) {
            holder.rlArtifactLogo.visibility = View.GONE
        } else {
            holder.rlArtifactLogo.visibility = View.VISIBLE
            // Logo
            UIUtil.setImageView(mContext, artifact.logo, R.drawable.exhibitor_logo_default,
                    holder.ivArtifactLogo, mEventID)
        }

        // btn: camera
        holder.ivImageCamera.setOnClickListener {
            // The logo camera icon and the text edit button go to separate handler callbacks.
            mHandler.onEditLogoClicked()
        }

        // Edit btn when the rightIcon is text
        holder.tvBtnEdit.setOnClickListener {
            mHandler.onEditBasicInfoClicked()
        }
    }

    /**
     * Same early return as the other artifact binders when the wrap or its artifact is null.
     */
    private fun initHolderDescription(holder: ViewHolderMyArtifactDescription, position: Int) {
        val wrap = mItems[position].artifactWithInteractions
        if ((wrap?.artifact) == null) { return }

        val artifact = wrap.artifact!!
        holder.tvDescription.text = artifact.desc
        holder.tvBtnEdit.setOnClickListener {
            mHandler.onEditDescriptionClicked()
        }
    }

    /**
     * The lint suppression covers the "$sTs - $eTs" concatenation set as text below.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderLivePresentation(
            holder: ViewHolderMyArtifactLivePresentation,
            position: Int) {
        val wrap = mItems[position].artifactWithInteractions
        if ((wrap?.artifact) == null) { return }
        val artifact = wrap.artifact!!

        // Only the empty or non-empty state of liveStreams changes the edit button text (Add
        // versus Edit) and which views are visible.
        if (artifact.liveStreams.isEmpty()) {
            holder.tvBtnEdit.text = mContext.getString(R.string.generic_add)
            holder.llLiveStream.visibility = View.GONE
            holder.tvLiveStreamEmpty.visibility = View.VISIBLE
            holder.tvTitle.visibility = View.GONE
        } else {
            holder.tvBtnEdit.text = mContext.getString(R.string.generic_edit)
            holder.tvLiveStreamEmpty.visibility = View.GONE
            holder.llLiveStream.visibility = View.VISIBLE
            holder.tvTitle.visibility = View.VISIBLE

            // Only the first live stream is shown; any others in the list are ignored here.
            val liveStream = artifact.liveStreams[0]

            // Title
            holder.tvTitle.text = liveStream.title

            // Time
            if (liveStream.url.isEmpty() && liveStream.unixStartTs.isNotEmpty() &&
                    liveStream.unixEndTs.isNotEmpty()) {
                // The full range is built here only when the stream has no url and both timestamps
                // are present; every other case goes to getLivestreamDateTimeStr. The timestamps
                // are strings parsed with toLong, so a non-numeric value throws
                // NumberFormatException. The event timezone here comes from artifact.eventID,
                // while getLivestreamDateTimeStr uses mEventID.
                val start: LocalDateTime = if (mShouldUseLocalTime) {
                    TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(
                            liveStream.unixStartTs.toLong()
                    )
                } else {
                    TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(
                            liveStream.unixStartTs.toLong(),
                            artifact.eventID
                    )
                }

                val end: LocalDateTime = if (mShouldUseLocalTime) {
                    TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(
                            liveStream.unixEndTs.toLong()
                    )
                } else {
                    TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(
                            liveStream.unixEndTs.toLong(),
                            artifact.eventID
                    )
                }

                // The start always carries month name, day, year and a zero-padded 12-hour time
                // with AM/PM. For a one-hour same-day stream the text reads like "<Month> <d>,
                // <year>, 09:00 AM - 10:00 AM", because the end drops its date part.
                val sTs = start.toString("MMMM d',' YYYY',' hh:mm a")
                val eTs = if (isSameDate(start, end)) {
                    end.toString("hh:mm a")
                } else {
                    end.toString("MMMM d',' YYYY',' hh:mm a")
                }
                holder.tvLiveStreamTime.text = "$sTs - $eTs"
            } else {
                // Reached when the stream has a url or a timestamp is missing; the helper returns
                // an empty string in the latter case, so the time line is then blank.
                holder.tvLiveStreamTime.text = getLivestreamDateTimeStr(liveStream)
            }
        }

        // The edit listener is attached in both the empty and filled states.
        holder.tvBtnEdit.setOnClickListener {
            mHandler.onEditLiveStreamClicked()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderIxsarenLivePresentation(
        holder: ViewHolderMyArtifactIxsarenLivePresentation,
        position: Int
    ) {
        val item = mItems[position]
        val wrap = item.artifactWithInteractions
        // isNullOrEmpty is true when wrap, artifact or liveStreams is null, or when the list is
        // empty, so the empty message covers all four cases.
        if ((wrap?.artifact)?.liveStreams.isNullOrEmpty()) {
            holder.tvTitle.visibility = View.GONE
            holder.tvLiveStreamTime.visibility = View.GONE
            holder.tvEmptyPresentation.visibility = View.VISIBLE
            holder.tvEmptyPresentation.text = mContext.getString(
                R.string.home_artifactCenter_doesNotHaveLivePresentation,
                EventUtil.getArtifactItemName(mEventID)
            )
        } else {
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvLiveStreamTime.visibility = View.VISIBLE
            holder.tvEmptyPresentation.visibility = View.GONE
            // In the filled state the title and time come from item.session rather than from the
            // live stream, and each falls back to an empty string when session is null.
            holder.tvTitle.text = item.session?.title ?: ""
            holder.tvLiveStreamTime.text = item.session?.getPrintableDateTimeAbbr(true) ?: ""
        }
    }

    /**
     * Returns an empty string when either timestamp is missing. Otherwise both ends are converted
     * in the same timezone and placed into a string resource: the same-date resource gets three
     * arguments (date, start time, end time), and the different-date resource gets two full
     * stamps.
     */
    private fun getLivestreamDateTimeStr(liveStream: ArtifactLiveStream): String {
        if (liveStream.unixStartTs.isEmpty() || liveStream.unixEndTs.isEmpty()) {
            return ""
        }

        val start: LocalDateTime = if (mShouldUseLocalTime) {
            TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(
                    liveStream.unixStartTs.toLong()
            )
        } else {
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(
                    liveStream.unixStartTs.toLong(),
                    mEventID
            )
        }

        val end: LocalDateTime = if (mShouldUseLocalTime) {
            TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(
                    liveStream.unixEndTs.toLong()
            )
        } else {
            TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(
                    liveStream.unixEndTs.toLong(),
                    mEventID
            )
        }

        // For example, start and end on the same calendar day at 02:00 PM and 03:30 PM pass "<Mon>
        // <d>, <year>", "02:00 PM" and "03:30 PM". If the end falls after midnight, both full
        // stamps are passed instead.
        return if (isSameDate(start, end)) {
            mContext.getString(R.string.home_artifactCenter_presentation_sameDate,
                    start.toString("MMM d',' YYYY"),
                    start.toString("hh:mm a"),
                    end.toString("hh:mm a"))
        } else {
            mContext.getString(R.string.home_artifactCenter_presentation_differentDate,
                    start.toString("MMM d',' YYYY',' hh:mm a"),
                    end.toString("MMM d',' YYYY',' hh:mm a"))
        }
    }

    // Return true if two dates are from the same year and day
    private fun isSameDate(date1: LocalDateTime, date2: LocalDateTime): Boolean {
        return date1.dayOfYear == date2.dayOfYear &&
                date1.year == date2.year
    }

    /**
     * Same early return as the other artifact binders. The button text depends only on whether
     * recordedVideos is empty, not on the processing flags checked below.
     */
    private fun initHolderPresentationVideo(
            holder: ViewHolderMyArtifactPresentationVideo,
            position: Int) {
        val wrap = mItems[position].artifactWithInteractions
        if ((wrap?.artifact) == null) { return }
        val artifact = wrap.artifact!!

        if (artifact.recordedVideos.isEmpty()) {
            holder.tvBtnEdit.text = mContext.getString(R.string.generic_add)
        } else {
            holder.tvBtnEdit.text = mContext.getString(R.string.generic_edit)
        }
        holder.tvBtnEdit.setOnClickListener {
            mHandler.onEditPresentationVideoClicked()
        }


        // Display the video holder or the list
        if (EventUtil.isVimeoBatchAPICalling() ||
                EventUtil.isCloudVideoUploadingAPICalling()) {
            // If the cloud or vimeo API is processing the files
            holder.llProcessingState.visibility = View.VISIBLE
            // While either EventUtil upload flag is set, only the processing state shows, even if
            // recordedVideos already has entries.
            holder.llRecordedVideo.visibility = View.GONE
            holder.tvPresentationVideoEmpty.visibility = View.GONE
        } else {
            // Hide the processing state
            holder.llProcessingState.visibility = View.GONE
            if (artifact.recordedVideos.isEmpty()) {
                // Show the empty holder
                holder.llRecordedVideo.visibility = View.GONE
                holder.tvPresentationVideoEmpty.visibility = View.VISIBLE
            } else {
                // Show the upload video
                holder.llRecordedVideo.visibility = View.VISIBLE
                holder.tvPresentationVideoEmpty.visibility = View.GONE
                // Only the first recorded video is shown.
                val video = artifact.recordedVideos[0]
                // Upload time
                if (video.uploadUnixTs.isEmpty()) {
                    holder.tvUploadTime.visibility = View.GONE
                } else {
                    holder.tvUploadTime.visibility = View.VISIBLE
                    // The upload stamp is formatted with the pattern "MM/dd/yy 'at' hh:mm a" and
                    // inserted into a resource that places it on a new line.
                    holder.tvUploadTime.text = mContext.getString(
                        R.string.home_exhibitor_recordedShowcase_uploadTime_withNewLine,
                        ParsingUtil.getDateTimeStringWithTimezone(video.uploadUnixTs, "MM/dd/yy 'at' hh:mm a", "")
                    )
                }
                // Thumbnail image
                if (video.thumbUrl.isEmpty()) {
                    // Without a thumbnail URL, the default video drawable is set directly instead
                    // of going through UIUtil.
                    holder.ivVideo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.video_img))
                } else {
                    UIUtil.setImageView(mContext, video.thumbUrl, R.drawable.video_img, holder.ivVideo, mEventID)
                }
            }
        }
    }

    /**
     * Unlike the other binders, this one needs only the wrap, not an artifact; missing
     * interactions fall back to a default ArtifactInteractions().
     */
    private fun initHolderInteractions(holder: ViewHolderMyArtifactInteractions, position: Int) {
        val item = mItems[position]
        val wrap = item.artifactWithInteractions ?: return
        val interactions = wrap.interactions ?: ArtifactInteractions()

        // Number of new likes
        if (item.isCompetition) {
            holder.llLikes.visibility = View.GONE
        } else {
            holder.llLikes.visibility = View.VISIBLE
            // The like badge appears only for a positive count, so zero or a negative count hides
            // it; the chat badge below follows the same rule.
            if (item.newLikeCount > 0) {
                holder.notifLike.visibility = View.VISIBLE
                holder.notifLike.label = item.newLikeCount.toString()
            } else {
                holder.notifLike.visibility = View.GONE
            }
        }

        // Number of new chat comments
        if (item.newCommentCount > 0) {
            holder.notifChat.visibility = View.VISIBLE
            holder.notifChat.label = item.newCommentCount.toString()
        } else {
            holder.notifChat.visibility = View.GONE
        }

        // Num visits
        holder.tvVisits.text = mContext.getString(R.string.generic_visits_countParenthesis,
                interactions.viewCount)

        // Num likes
        holder.tvLikes.text = mContext.getString(R.string.home_videoGallery_likes_count,
                interactions.likes.size)

        // Num comments on the chat
        holder.tvChat.text = mContext.getString(R.string.agenda_sessionDetails_chatHeader_withCount,
                interactions.comments.size)

        // Click for likes and chat
        holder.llLikes.setOnClickListener {
            // The likes listener is attached even for competition items, where llLikes is GONE and
            // cannot receive taps.
            mHandler.onLikesClicked()
        }
        holder.llChat.setOnClickListener {
            mHandler.onChatClicked()
        }
    }

    /**
     * PDF rows are filled from the item's own pdf fields, not from the artifact, and the listener
     * captures this item's id, URL and title.
     */
    private fun initHolderPDF(holder: ViewHolderMyArtifactPDF, position: Int) {
        val item = mItems[position]
        holder.tvPDFTitle.text = item.pdfTitle
        holder.llRow.setOnClickListener {
            mHandler.onPDFClicked(item.pdfFileId, item.pdfUrl, item.pdfTitle)
        }
    }

    /**
     * Same early return as the other artifact binders; an empty photo list shows the empty-state
     * text instead of the thumbnail strip.
     */
    private fun initHolderPhotos(holder: ViewHolderMyArtifactPhotos, position: Int) {
        val wrap = mItems[position].artifactWithInteractions
        if ((wrap?.artifact) == null) { return }
        val artifact = wrap.artifact!!

        // Upload button
        holder.tvBtnUpload.setOnClickListener {
            mHandler.onUploadPhotoClicked()
        }

        // Display the empty state when there is no photo
        if (artifact.photos.isEmpty()) {
            holder.tvPhotoEmpty.visibility = View.VISIBLE
            holder.llPhotos.visibility = View.GONE
        } else {
            holder.tvPhotoEmpty.visibility = View.GONE
            holder.llPhotos.visibility = View.VISIBLE

            // Display the small pictures
            populateExhibitorPhotos(holder, artifact.photos)
        }
    }

    // Display the small pictures
    private fun populateExhibitorPhotos(
        holder: ViewHolderMyArtifactPhotos,
        photos: List<String>
    ) {
        // Holders are recycled, so existing thumbnails are cleared first; without this, every
        // rebind would append another full set of photos.
        holder.llPhotos.removeAllViews()
        for (photoLink in photos) {
            // Create a new ImageView for each photo
            val photo = ImageView(mContext)

            // Set photo width/height to 80dp
            val width = (mContext.resources.displayMetrics.density * 80).toInt()
            // The side length is 80 dp converted to pixels and truncated, for example density 2.75
            // gives 220 px. The 8 margin values are raw pixels, not dp.
            val params = LinearLayout.LayoutParams(width, width)
            params.setMargins(8, 8, 8, 8)
            photo.scaleType = ImageView.ScaleType.CENTER_CROP
            photo.layoutParams = params

            // Place photo into photo box
            UIUtil.setImageView(mContext, photoLink,
                    R.drawable.ixsaren_image_placeholder, photo, mEventID)
            // Each thumbnail is added in list order, and its listener reports the URL it was
            // created for.
            holder.llPhotos.addView(photo)

            // Notify the handler when the photo is clicked
            photo.setOnClickListener {
                mHandler.onPhotoClicked(photoLink)
            }
        }
    }

    private fun initHolderSectionHeader(holder: ViewHolderMyArtifactSectionHeader, position: Int) {
        val item = mItems[position]
        // sectionHeaderStrRes must be a valid string resource id, otherwise getString throws
        // Resources.NotFoundException.
        holder.tvSectionHeader.text = mContext.getString(item.sectionHeaderStrRes)
    }

    override fun getItemCount(): Int {
        // The row count is exactly the number of items, so each position maps to one
        // MyArtifactAdapterItem.
        return mItems.size
    }

    // Return the data for this position
    private fun getItem(position: Int): MyArtifactAdapterItem {
        // A position at or beyond the list size yields a default MyArtifactAdapterItem, whose type
        // then drives view creation; negative positions are not caught here.
        if (position >= mItems.size) {
            return MyArtifactAdapterItem()
        }
        return mItems[position]
    }

    // Return the view type for each ViewHolder generated
    override fun getItemViewType(position: Int): Int {
        // This Int is the viewType that onCreateViewHolder and onBindViewHolder turn back into a
        // Type with fromValue, so the two mappings must agree.
        return getItem(position).type.value
    }
}
