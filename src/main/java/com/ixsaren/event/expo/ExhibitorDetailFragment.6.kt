package com.ixsaren.event.expo

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.util.BoothInquiryUtil
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Shows one exhibitor's details as a list of rows. Its adapter binds the like, comment, message,
 * photo, contact and promotion rows.
 */
class ExhibitorDetailFragment : Fragment(), PopupAttendeeListAdapter.UIInteractionHandler, SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    enum class Type {
        ExhibitorDetail, BoothExample
    }

    var mEventID:  String = ""
    private var mExhibitorID: String  = ""
    /**
     * Passed to the booth's inquiries list when a rep opens it.
     */
    private var mNumOfInquiries: Int  = 0

    inner class ExhibitorDetailListAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val mContext: Context = context

        /**
         * Like, Comments, message
         */
        private fun initHolderInteraction(item: ExhibitorDetailAdapterItem, holder: ViewHolderInteraction) {
            // A missing exhibitor counts as not liked.
            holder.ivLike.isSelected = item.getExhibitor() != null && item.getExhibitor()!!.getLiked()

            // Missing interaction data counts as zero, which shows the label without a number.
            val numOfLikes = item.getExhibitorInteraction()?.likes?.size ?: 0
            if (numOfLikes > 0) {
                holder.tvLike.text = resources.getString(R.string.btn_photo_like, numOfLikes.toString())
            } else {
                holder.tvLike.text = resources.getString(R.string.btn_photo_like_text)
            }

            val numOfCmt = item.getExhibitorInteraction()?.comments?.size ?: 0
            holder.tvCmt.text = if (numOfCmt > 0) {
                resources.getString(R.string.home_exhibitorDetail_commentBtn_title, numOfCmt.toString())
            } else {
                resources.getString(R.string.btn_photo_comment)
            }

            // like button
            holder.llLike.setOnClickListener {
                // When isBoothExampleType() is true, every button in this row ignores taps.
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                // The selected state mirrors getLiked(), so a liked exhibitor gets a toast rather
                // than a second like request.
                if (holder.ivLike.isSelected) {
                    ToastUtil.showShortToast(getActivity(), "You have already liked")
                    return@setOnClickListener
                }

                likeExhibitor()
                Tracking.GATrackExpo("exhibitor_detail_like_btn_click", mExhibitorID)
            }

            // comment button
            holder.llCmt.setOnClickListener {
                // requireContext() throws when detached, so a null context drops the tap.
                if (isBoothExampleType() || context == null) {
                    return@setOnClickListener
                }

                requireContext().run {
                    // Request codes 21 and 22 tell the two launched activities apart when their
                    // results return.
                    startActivityForResult(
                        BoothChatThreadActivity.build(this, mEventID, mExhibitorID, BoothChatThreadFragment.BoothType.Exhibitor),
                        21
                    )
                }

                Tracking.GATrackExpo("exhibitor_detail_comment_btn_click", mExhibitorID)
            }

            // Message board / inquiries list
            holder.llInquiry.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                val myBoothID = EventUtil.getMyExhibitorBoothID(mEventID)

                // Attendee clicks "Message" btn to popup the chat activity
                if (myBoothID.isEmpty() || myBoothID != mExhibitorID) {
                    BoothInquiryUtil.openInquiryChatForAttendee(context,
                        BoothInquiryUtil.Type.Exhibitor, mEventID, mExhibitorID)
                    return@setOnClickListener
                }

                // Exhibitor rep clicks "Message" btn to go to inquiries list activity
                BoothInquiryUtil.openInquiriesListForBooth(
                    context,
                    BoothInquiryUtil.Type.Exhibitor,
                    mNumOfInquiries,
                    myBoothID,
                )
            }
        }

        private fun initHolderPhoto(item: ExhibitorDetailAdapterItem, holder: ViewHolderPhoto) {
            val numOfPhotos = item.getExhibitorInteraction()?.photos?.size ?: 0
            if (numOfPhotos > 0) {
                holder.rlAddPhoto.visibility = View.GONE
                holder.llPhotoList.visibility = View.VISIBLE
                // Clear the list before adding, or a rebind would append a second copy of every
                // thumbnail.
                holder.llPhotoList.removeAllViews()
                for (photoInfo in item.getExhibitorInteraction()!!.photos) {
                    val thumbUrl = ParsingUtil.safeGetStr(photoInfo, "thumb_url", "")
                    val fullUrl = ParsingUtil.safeGetStr(photoInfo, "full_url", "")
                    val image = ImageView(activity)
                    // Density is truncated to an int. At 2.625 it becomes 2, so the thumbnail is
                    // 120 px rather than about 158 px. The 5 px margins are not scaled at all.
                    val density = resources.displayMetrics.density.toInt()
                    val lp = LinearLayout.LayoutParams(60 * density, 60 * density)
                    lp.setMargins(5, 5, 5, 5)
                    image.layoutParams = lp
                    image.scaleType = ImageView.ScaleType.CENTER_CROP
                    UIUtil.setImageView(mContext, thumbUrl, R.drawable.ixsaren_image_placeholder, image, mEventID)
                    holder.llPhotoList.addView(image)
                    image.setOnClickListener {
                        // Checked before requireActivity(), which would throw once the fragment is
                        // detached.
                        if (isBoothExampleType() || activity == null || fullUrl == null) {
                            return@setOnClickListener
                        }

                        // Admins and reps of this booth open the photo with its slide_id through
                        // the exhibitor builder and expect a result. Everyone else gets the basic
                        // viewer with no result.
                        if (EventUtil.getIsAdmin(mEventID) || EventUtil.getMyExhibitorBoothID(mEventID) == mExhibitorID) {
                            val slideID = ParsingUtil.safeGetStr(photoInfo, "slide_id", "")
                            requireActivity().run {
                                // Inside run the receiver is the activity. The qualified this
                                // starts the activity from the fragment, so result 22 comes back
                                // to this fragment instead of the host activity.
                                this@ExhibitorDetailFragment.startActivityForResult(
                                    PhotoUIActivity.buildForExhibitor(this, fullUrl, slideID, mEventID),
                                    22
                                )
                                // The zoom plays only on entry, and the exit animation is set to
                                // none.
                                overridePendingTransition(R.anim.zoom_enter, 0)
                            }
                        } else {
                            requireActivity().run {
                                this@ExhibitorDetailFragment.startActivity(
                                    PhotoUIActivity.buildForBasic(this, fullUrl, mEventID)
                                )
                                requireActivity().overridePendingTransition(R.anim.zoom_enter, 0)
                            }
                        }
                    }
                }
            } else {
                holder.llPhotoList.visibility = View.GONE
                holder.rlAddPhoto.visibility = View.VISIBLE
            }

            // Flyers and photos — "Post" btn / "Add Photo" btn
            holder.tvTitle.text = getString(R.string.home_exhibitor_flyersAndPhotos_title)
            holder.llPost.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                takeOrChoosePic()
            }

            holder.rlAddPhoto.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                takeOrChoosePic()
            }
        }

        private fun initHolderSendContact(item: ExhibitorDetailAdapterItem, holder: ViewHolderSendContact) {
            // send contacts
            val sendContactText = item.getExhibitor()?.signupButtonText
            holder.tvTitle.text = sendContactText
            val numOfContacts = ParsingUtil.stringToInt(item.getExhibitor()?.contactCount)
            // The claimed count appears only at 3 or more. For example, 2 contacts keeps the line
            // hidden.
            if (numOfContacts >= 3) {
                holder.tvContactCount.text = getString(R.string.home_exhibitor_detail_dealsAndOffer_haveAlreadyClaimed, numOfContacts)
                holder.tvContactCount.visibility = View.VISIBLE
            } else {
                holder.tvContactCount.visibility = View.GONE
            }

            // This value is captured at bind time, so the click listener uses the state from the
            // last bind.
            val hasRegistered = item.getExhibitor() != null && item.getExhibitor()!!.contacted
            if (hasRegistered) {
                // Registered users see a checkmark in gray, and the click handler below does
                // nothing for them.
                holder.tvSendContact.text = "✓ $sendContactText"
                holder.tvSendContact.setTextColor(resources.getColor(R.color.gray))
            } else {
                holder.tvSendContact.text = sendContactText
                holder.tvSendContact.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
            }

            holder.llView.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                if (!hasRegistered) {
                    sendContacts()
                }
            }
        }

        private fun loadPromotionImage(images: List<String>, pos: Int, iv: ImageView) {
            // An out-of-range slot returns without touching the view, so its visibility and click
            // listener stay as they were. Only an empty URL hides the view.
            if (pos < 0 || pos > images.size - 1) return
            val url = images[pos]

            if (url.isNullOrEmpty()) {
                // INVISIBLE rather than GONE, so the image still keeps its place in the row.
                iv.visibility = View.INVISIBLE
                return
            }

            iv.visibility = View.VISIBLE
            iv.setOnClickListener {
                if (isBoothExampleType() || activity == null) {
                    return@setOnClickListener
                }

                requireActivity().run {
                    this@ExhibitorDetailFragment.startActivity(
                        PhotoUIActivity.buildForBasic(this, url, mEventID)
                    )
                    requireActivity().overridePendingTransition(R.anim.zoom_enter, 0)
                }
            }

            val config = UIUtil.ImageViewConfig().also {
                it.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_CROP
                // The image is requested at 800×800 and center-cropped into the view.
                it.width = 800
                it.height = 800
            }
            UIUtil.setImageView(context, url, R.drawable.ixsaren_image_placeholder, iv, config, mEventID)
        }

        /**
         * Raffle / Coupon
         */
        private fun initHolderSendRaffleCoupon(item: ExhibitorDetailAdapterItem, holder: ViewHolderRaffle) {
            val promotionType = item.getExhibitor()?.promotion?.type
            // Without a promotion, the ID falls back to empty and the type to null.
            val id = item.getExhibitor()?.promotion?.promoID?: ""
            val images = item.getExhibitor()?.promotion?.images?: arrayListOf()
            val msg = item.getExhibitor()?.promotion?.content?: ""
            val claimed = item.getExhibitor()?.promotion?.entered?: false

            // Promotion content
            holder.tvMsg.text = msg

            // Images
            loadPromotionImage(images, 0, holder.img1)
            // Only five slots exist. Images after index 4 are never shown.
            loadPromotionImage(images, 1, holder.img2)
            loadPromotionImage(images, 2, holder.img3)
            loadPromotionImage(images, 3, holder.img4)
            loadPromotionImage(images, 4, holder.img5)
            // The row visibility follows the slot layout of three images per line. With 0 images
            // both lines are hidden, with 1 to 3 only line 1 shows, and with 4 or 5 both lines
            // show.
            if (images.size <= 0) {
                // hide both lines
                holder.imgLine1.visibility = View.GONE
                holder.imgLine2.visibility = View.GONE
            } else if (images.size <= 3) {
                // hide line 2
                holder.imgLine1.visibility = View.VISIBLE
                holder.imgLine2.visibility = View.GONE
            } else {
                holder.imgLine1.visibility = View.VISIBLE
                holder.imgLine2.visibility = View.VISIBLE
            }

            // title
            promotionType?.let {
                when (it) {
                    ExhibitorPromotion.PromotionType.Raffles -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_raffle)
                        holder.tvEnter.text = getString(R.string.ebb_promotion_claimOffer_title_raffle)
                        holder.tvConfirmMsg.text = getString(R.string.ebb_promotion_claimOffer_claimed_raffle)
                    }
                    ExhibitorPromotion.PromotionType.Coupon -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_coupon)
                        holder.tvEnter.text = getString(R.string.ebb_promotion_claimOffer_title_coupon)
                        holder.tvConfirmMsg.text = getString(R.string.ebb_promotion_claimOffer_claimed_coupon)
                    }
                    ExhibitorPromotion.PromotionType.Giveaway -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_giveaway)
                        holder.tvEnter.text = getString(R.string.ebb_promotion_claimOffer_title_giveaway)
                        holder.tvConfirmMsg.text = getString(R.string.ebb_promotion_claimOffer_claimed_giveaway)
                    }
                    ExhibitorPromotion.PromotionType.Swag -> {
                        holder.tvTitle.text = getString(R.string.home_promotionalOffer_type_swag)
                    }
                }
            }

            // Enter and claimed
            if (promotionType == ExhibitorPromotion.PromotionType.Swag) {
                holder.tvConfirmMsg.visibility = View.GONE
                holder.tvEnter.visibility = View.GONE
            } else if (claimed) {
                holder.tvConfirmMsg.visibility = View.VISIBLE
                holder.tvEnter.visibility = View.GONE
            } else {
                holder.tvConfirmMsg.visibility = View.GONE
                holder.tvEnter.visibility = View.VISIBLE
            }

            holder.tvEnter.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }

                enterRaffleOrCoupon(id, promotionType)
                Tracking.GATrackExhibitorDetail("claim_offer", mEventID)
            }
        }

    }

}
