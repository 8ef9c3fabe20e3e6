package com.ixsaren.event.expo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Attendee
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorInteractions
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorPromotion.PromotionType
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.event.expo.network.ExhibitorActions
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.event.tasks.BackendTrackingTask
import com.ixsaren.event.web.EmbeddedVideoHelpers
import com.ixsaren.event.web.FullScreenNonEmbeddedVideoActivityWithActionTracking
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.model.db.vertical.ExhibitorDatabase
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PopupUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Detail screen for one exhibitor. It keeps the exhibitor and its interactions in memory, mirrors
 * every successful change into ExhibitorDatabase, and calls prepareData() to redraw.
 */
class ExhibitorDetailFragment: Fragment(), PopupAttendeeListAdapter.UIInteractionHandler, SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    /**
     * Callbacks into the host activity.
     */
    interface UpdateActivityHandler {
        fun updatePostBtn(shouldEnable: Boolean, exhibitorID: String)
        fun updateWebView(recordedVideo: RecordedVideo)
        fun hideWebView()
    }

    /**
     * Stays null until the host assigns it. sendContacts dereferences it with !!, so it must be
     * set before a contact send can succeed.
     */
    private var mActivityHandler: UpdateActivityHandler? = null
    private var mExhibitor: Exhibitor? = null
    private var mInteractions: ExhibitorInteractions? = null
    private var mEventID = ""
    private var mExhibitorID = ""
    private val db = ExhibitorDatabase.getInstance()

    /**
     * Cancelled or failed results are dropped before any request code is checked. Code 1 returns
     * picked media, 21 reloads from the database, and 22 reports a deleted photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 1) {
            data!!
            if (data.getStringExtra("media_path") != null) {
                val paths = JSONUtil.stringListFromJson(data.getStringExtra("media_path"))
                // A null or empty path list shows a warning and uploads nothing.
                if (paths.isNullOrEmpty()) {
                    BoostActivity.broadcastUpdate(getString(R.string.pic_not_selected), BoostActivity.UpdateType.Warning)
                    return
                }
                // Only the first selected path is uploaded. Any further paths are ignored.
                val path = paths[0]
                uploadPhoto(File(path))
            }
        } else if (requestCode == 21) {
            // Re-reads both records from the database rather than using the in-memory copies, so
            // changes written by the screen that just closed are shown.
            mExhibitor = db.exhibitorDAO().getExhibitor(mExhibitorID, mEventID)
            mInteractions = db.exhibitorInteractionsDAO().getInteractionNonNull(mExhibitorID)
            prepareData()
        } else if (requestCode == 22) {
            if (data != null && data.getBooleanExtra("deleted", false)) {
                // A missing slide id becomes "", which deleteExhibitorPhoto treats as nothing to
                // delete.
                val slideID = data.getStringExtra("result_exhibitor_slide_id") ?: ""
                deleteExhibitorPhoto(slideID)
            }
        }
    }

    // -------------------------------------------------------------------------------
    // ---------------------------------  Actions ------------------------------------
    // -------------------------------------------------------------------------------

    private fun deleteExhibitorPhoto(slideID: String) {
        // Without an id there is no slide to match, so no request is sent.
        if (slideID.isEmpty()) {return}
        MyBooth.deleteExhibitorPhoto(mEventID, mExhibitorID, slideID, object: MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // When mInteractions is null this edits a throwaway list, and the later assignment
                // and database write are skipped.
                val photos = mInteractions?.photos ?: ArrayList()
                for ((index, photo) in photos.withIndex()) {
                    if (ParsingUtil.safeGetStr(photo, "slide_id", "") == slideID) {
                        // Only the first photo with a matching slide_id is removed. The break
                        // stops iterating the list just modified, which would otherwise throw
                        // ConcurrentModificationException.
                        photos.removeAt(index)
                        break
                    }
                }
                mInteractions?.photos = photos
                // The screen is redrawn before the database write. The write runs on its own
                // thread so the callback does not wait on it.
                prepareData()
                if (mInteractions != null) {
                    Thread { db.exhibitorInteractionsDAO().insertOrReplace(mInteractions!!) }.start()
                }
            }
            override fun onFailure(errorMsg: String, errorType: String) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        })
    }

    private fun likeExhibitor() {
        val params = RetrofitService.composeRequestParams()
        val call =  RetrofitService.getInterface().likeExhibitor(mEventID, mExhibitorID, params)
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                val userName = EventUtil.getUserNameFromProfileDetail()
                val userLoc = EventUtil.getUserLocProfileDetail()
                val userTitle = EventUtil.getUserTitleProfileDetail()
                val userAff = EventUtil.getUserAffiliationProfileDetail()
                val userPic = EventUtil.getUserPicFromProfileDetail()
                val userID = EventUtil.getUserIdFromProfileDetail()
                // The current user is built from the cached profile and appended locally, so the
                // like shows without refetching the list.
                val user = Attendee(userName, userLoc, userTitle, userAff, userPic, userID, true, true)
                mExhibitor?.liked = true
                mInteractions?.likes?.add(user)
                mInteractions?.exhibitorID = mExhibitorID
                if (mInteractions != null) {
                    db.exhibitorInteractionsDAO().insertOrReplace(mInteractions!!)
                }
                if (mExhibitor != null) {
                    db.exhibitorDAO().insertOrReplace(mExhibitor!!)
                }
                prepareData()
            }
            override fun onFailure() {
                // The error is broadcast only while the fragment is attached.
                if (context != null) {
                    BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            }
        })
    }

    private fun enterRaffleOrCoupon(promotionID: String, promotionType: PromotionType?) {
        // Needs an attached activity and a known type. Otherwise no dialog is shown.
        if (activity == null || promotionType == null) {return}
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable by back press or outside touch. Only the two buttons close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.popup_exhibitor_enter_raffle)
        val title = dialog.findViewById<TextView>(R.id.tv_title)
        val message = dialog.findViewById<TextView>(R.id.tv_msg)
        val firstName = dialog.findViewById<EditText>(R.id.et_first_name)
        val lastName = dialog.findViewById<EditText>(R.id.et_last_name)
        val email = dialog.findViewById<EditText>(R.id.et_email)
        val labelPhone = dialog.findViewById<TextView>(R.id.tv_label_phone)
        val phone = dialog.findViewById<EditText>(R.id.et_phone)
        val btmMsg = dialog.findViewById<TextView>(R.id.tv_btm_msg)
        val submitBtn = dialog.findViewById<IxsarenButton>(R.id.tv_positive)
        val cancelBtn = dialog.findViewById<IxsarenButton>(R.id.tv_negative)

        // The phone field and its label are never shown in this dialog.
        btmMsg.visibility = View.VISIBLE
        labelPhone.visibility = View.GONE
        phone.visibility = View.GONE

        when(promotionType){
            PromotionType.Raffles -> {
                title.text = resources.getString(R.string.ebb_promotion_claimOffer_title_raffle)
                message.text = resources.getString(R.string.ebb_promotion_claimOffer_desc_raffle)

            }
            PromotionType.Coupon -> {
                title.text = resources.getString(R.string.ebb_promotion_claimOffer_title_coupon)
                message.text = resources.getString(R.string.ebb_promotion_claimOffer_desc_coupon)
            }
            PromotionType.Giveaway -> {
                title.text = resources.getString(R.string.ebb_promotion_claimOffer_title_giveaway)
                message.text = resources.getString(R.string.ebb_promotion_claimOffer_desc_giveaway)
            }
            else -> {}
        }

        firstName.setText(EventUtil.getUserFirstNameFromProfileDetail())
        lastName.setText(EventUtil.getUserLastNameFromProfileDetail())
        email.setText(EventUtil.getEmail())
        // The submit label reuses the title string for the type. Any other type leaves it blank.
        val label: String = when (promotionType) {
            PromotionType.Raffles -> { getString(R.string.ebb_promotion_claimOffer_title_raffle) }
            PromotionType.Coupon -> { getString(R.string.ebb_promotion_claimOffer_title_coupon) }
            PromotionType.Giveaway -> { getString(R.string.ebb_promotion_claimOffer_title_giveaway) }
            else -> { "" }
        }

        submitBtn.setLabel(label)

        // On failure the dialog stays open with the entered values, so the user can submit again.
        submitBtn.setOnClickListener {
            // make API call to enter the raffle, coupon or giveaway
            val paramss = RetrofitService.composeRequestParams()
            paramss["booth_id"] = promotionID
            paramss["fname"] = firstName.text.toString().trim()
            paramss["lname"] = lastName.text.toString().trim()
            paramss["email"] = email.text.toString().trim()
            paramss["replace"] = "y"
            when (promotionType) {
                PromotionType.Raffles -> {
                    RetrofitService.getInterface().postEnterExhibitorRaffle(mEventID, mExhibitorID, paramss)
                        .enqueue(object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                // Raffle and giveaway entries are not recorded locally and do not
                                // redraw the screen.
                                ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_raffle)
                                dialog.dismiss()
                            }

                            override fun onFailure() {
                                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                            }
                        })
                }
                PromotionType.Coupon -> {
                    // If the promotion has no stored row, the click does nothing.
                    db.exhibitorPromotionDAO().getData(promotionID)?.let{
                        // An empty stored code means no coupon was claimed yet, so the server is
                        // asked for one. A stored code skips the request and just confirms.
                        if (it.promotionCode.isEmpty()){
                            RetrofitService.getInterface().postEnterExhibitorCoupon(mEventID, mExhibitorID, paramss)
                                .enqueue(object : IxsarenApiResponseHandler() {
                                    override fun onSuccess(response: Map<String, Any>) {
                                        ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_coupon)
                                        // Saving the returned code makes later clicks skip the
                                        // request. If the response has no coupon_code, "" is
                                        // stored and the next click asks again.
                                        val exhibitorPromotion = ExhibitorPromotion(
                                            boothId = mExhibitorID,
                                            promotionId = promotionID,
                                            promotionCode =  ParsingUtil.safeGetStr(
                                                response,
                                                "coupon_code",
                                                ""
                                            )
                                        )
                                        db.exhibitorPromotionDAO().insertOrReplace(exhibitorPromotion)
                                        dialog.dismiss()
                                        prepareData()
                                    }

                                    override fun onFailure() {
                                        BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                                    }
                                })
                        }else{
                            ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_coupon)
                            dialog.dismiss()
                            prepareData()
                        }
                    }
                }
                PromotionType.Giveaway -> {
                    RetrofitService.getInterface().postEnterExhibitorGiveaway(mEventID, mExhibitorID, paramss)
                        .enqueue(object : IxsarenApiResponseHandler() {
                            override fun onSuccess(response: Map<String, Any>) {
                                ToastUtil.showLongToast(activity, R.string.ebb_promotion_claimOffer_close_success_msg_giveaway)
                                dialog.dismiss()
                            }

                            override fun onFailure() {
                                BoostActivity.broadcastBackendFailure(serverErrorMsg, serverErrorType)
                            }
                        })
                }
                else -> {}
            }

        }

        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    fun sendContacts() {
        val ctx = context ?: return
        // On success, the exhibitor is marked contacted and persisted, and the host's post button
        // is disabled for this exhibitor.
        showSendContactInfoDialog(ctx, mEventID, mExhibitorID, isBoothExampleType(), ExhibitorActions.SendContactSource.SendContact, object : ExhibitorActions.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                if (mExhibitor != null) {
                    mExhibitor!!.contacted = true
                    db.exhibitorDAO().insertOrReplace(mExhibitor!!)
                }
                prepareData()
                mActivityHandler!!.updatePostBtn(false, mExhibitorID)
            }

            override fun onFailure(errorMsg: String, errorType: String) {
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }

        })
    }

    /**
     * The photo is sent with event and exhibitor ids as multipart parts. The file may be null and
     * is passed through as is.
     */
    private fun uploadPhoto(uploadImgFile: File?) {
        ToastUtil.showLongToast(activity, "Uploading ...")
        val call = RetrofitService.getInterface().postExhibitorPhoto(
                RetrofitService.getPartParam(mEventID),
                RetrofitService.getPartParam(mExhibitorID),
                RetrofitService.getFileParam("file", uploadImgFile),
                RetrofitService.composePartMapParams())
        call.enqueue(object : IxsarenApiResponseHandler() {
            override fun onSuccess(response: Map<String, Any>) {
                ToastUtil.showLongToast(activity, "Uploaded Successfully!")
                // The new photo is appended with the three keys deleteExhibitorPhoto and the views
                // read. Any field missing from the response is stored as "".
                val photos = mInteractions?.photos ?: ArrayList()
                val photo = HashMap<String, Any>()
                photo["slide_id"] = ParsingUtil.safeGetStr(response, "slide_id", "")
                photo["thumb_url"] = ParsingUtil.safeGetStr(response, "thumb_url", "")
                photo["full_url"] = ParsingUtil.safeGetStr(response, "full_url", "")
                photos.add(photo)
                mInteractions?.photos = photos
                prepareData()
                if (mInteractions != null) {
                    Thread { db.exhibitorInteractionsDAO().insertOrReplace(mInteractions!!) }.start()
                }
            }

            override fun onFailure() {
                ToastUtil.showLongToast(activity, R.string.network_failed_msg)
            }
        })
    }

    // -------------------------------------------------------------------------------
    // ----------------------------  Open Data in a Page -----------------------------
    // -------------------------------------------------------------------------------

    private fun openWebView(ebbUrl: String, showShareBtn: Boolean = true, showOpenInBrowser: Boolean = true) {
        openWebView(ebbUrl, "", showShareBtn, showOpenInBrowser)
    }

    private fun openWebView(ebbUrl: String, title: String, showShareBtn: Boolean = true, showOpenInBrowser: Boolean = true ) {
        // Returns quietly when detached, because building the intent needs a context.
        if (context == null) {return}

        val i = WebViewActivity.build(requireContext(), ebbUrl, showShareBtn, showOpenInBrowser)
        if (title.isNotEmpty()) {
            i.putExtra("fixed_title", title)
        }
        startActivity(i)
    }

    private fun openEmbeddedLivestream(liveStream: ExhibitorLiveStream) {
        val context = context ?: return
        startActivity(FullScreenNonEmbeddedVideoActivityWithActionTracking.build(context,
                mEventID,
                mExhibitorID, FullScreenNonEmbeddedVideoActivityWithActionTracking.VideoSource.Exhibitor,
                EmbeddedVideoHelpers.VideoService.fromString(liveStream.service),
                liveStream.videoUrlOrID, FullScreenNonEmbeddedVideoActivityWithActionTracking.VideoType.LiveStream, " "))
    }

    private fun playLiveStream(liveStream: ExhibitorLiveStream) {
        val ctx = context
        if (ctx == null || activity == null) {return}
        val service = liveStream.service
        // The embedded URL is preferred. The plain URL is used only when the embedded one is
        // empty.
        val url = if (liveStream.embeddedURL.isEmpty())
            liveStream.url else liveStream.embeddedURL
        // YouTube and Vimeo open the full-screen player. Zoom asks first through a popup, and the
        // background and bottom buttons do nothing. Any other service opens the web view with
        // default buttons. Tracking is sent here only for Zoom, after confirmation, and for the
        // fallback.
        when (service) {
            "youtube" -> openEmbeddedLivestream(liveStream)
            "zoom" -> {
                PopupUtil.showZoomBoothPopup(ctx, layoutInflater, object : PopupUtil.TwoVerticalButtonDialogCallback {
                    override fun onTopButtonClicked() {
                        // Zoom links open with the share and open-in-browser buttons hidden.
                        openWebView(url, "", false, false)
                        BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.LiveStream)
                    }

                    override fun onBackgroundClicked() {}

                    override fun onBottomButtonClicked() {}
                })
            }
            "vimeo" -> openEmbeddedLivestream(liveStream)
            else -> {
                openWebView(url)
                BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.LiveStream)
            }
        }
        // Runs right after dispatch. For Zoom this happens before the popup is answered.
        prepareData()
    }
}
