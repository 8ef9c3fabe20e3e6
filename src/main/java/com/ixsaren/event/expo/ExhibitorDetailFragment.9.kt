package com.ixsaren.event.expo

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.RecordedVideo
import com.ixsaren.message.SendMessageWithTemplateBottomSheet

/**
 * The fragment itself receives callbacks from the attendee popup list and from the
 * message-template bottom sheet, so those components need no separate listener object.
 */
class ExhibitorDetailFragment : Fragment(), PopupAttendeeListAdapter.UIInteractionHandler,
    SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    enum class Type {
        ExhibitorDetail, BoothExample
    }

    // Callbacks into the hosting activity
    interface UpdateActivityHandler {
        fun hideWebView()
        fun updatePostBtn(shouldEnable: Boolean, exhibitorID: String)
        fun updateWebView(recordedVideo: RecordedVideo)
    }

    /**
     * This is an inner class, so it holds a reference to the fragment. It can read fragment state
     * directly but must not be kept after the fragment is gone.
     */
    inner class ExhibitorDetailListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private inner class ViewHolderHeader(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * These fields use the generic findViewById, which leaves them platform-typed. A
             * missing id in the header layout shows up as null only when the field is used, not
             * when the holder is created.
             */
            val ivLogo = view.findViewById<ImageView>(R.id.iv_logo)
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvSlogan = view.findViewById<TextView>(R.id.tv_slogan)
            val tvLoc = view.findViewById<TextView>(R.id.tv_loc)
            val tvVisits = view.findViewById<TextView>(R.id.tv_visits)
            val llFloorMap = view.findViewById<LinearLayout>(R.id.llFloorMap)
        }

        private inner class ViewHolderInteraction(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The explicit non-null types make Kotlin check each lookup. If the inflated layout
             * lacks one of these ids, creating the holder throws at once.
             */
            val llLike: LinearLayout = view.findViewById(R.id.ll_like)
            val llCmt: LinearLayout = view.findViewById(R.id.ll_comment)
            val ivLike: ImageView = view.findViewById(R.id.iv_like)
            val tvLike: TextView = view.findViewById(R.id.tv_like)
            val tvCmt: TextView = view.findViewById(R.id.tv_comment)
            /**
             * This is typed as View rather than a specific widget, so the layout may use any view
             * class for this id.
             */
            val llInquiry: View = view.findViewById(R.id.ll_inquiry)
            val tvInquiry: TextView = view.findViewById(R.id.tv_inquiry)
        }

        private inner class ViewHolderRaffle(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val tvMsg: TextView = view.findViewById(R.id.tv_msg)
            val img1: ImageView = view.findViewById(R.id.img_1)
            val img2: ImageView = view.findViewById(R.id.img_2)
            val img3: ImageView = view.findViewById(R.id.img_3)
            val img4: ImageView = view.findViewById(R.id.img_4)
            val img5: ImageView = view.findViewById(R.id.img_5)
            val imgLine1: View = view.findViewById(R.id.photos_line_1)
            val imgLine2: View = view.findViewById(R.id.photos_line_2)
            val tvEnter: TextView = view.findViewById(R.id.tv_enter)
            val tvConfirmMsg: TextView = view.findViewById(R.id.tv_confirm)
        }

        private inner class ViewHolderPhoto(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val llPost: LinearLayout = view.findViewById(R.id.ll_post_photo)
            val llPhotoList: LinearLayout = view.findViewById(R.id.ll_photos)
            /**
             * This is also a plain View, so the add-photo container's class can change without
             * touching this holder.
             */
            val rlAddPhoto: View = view.findViewById(R.id.rlAddPhoto)
        }

        private inner class ViewHolderListTile(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
        }

        private inner class ViewHolderContactInfo(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val llLocation: LinearLayout = view.findViewById(R.id.ll_location)
            val llWebsite: LinearLayout = view.findViewById(R.id.ll_website)
            val llEmail: LinearLayout = view.findViewById(R.id.ll_email)
            val llPhone: LinearLayout = view.findViewById(R.id.ll_phone)
            val llName: LinearLayout = view.findViewById(R.id.ll_name)
            val tvLocation: TextView = view.findViewById(R.id.tv_location)
            val tvWebsite: TextView = view.findViewById(R.id.tv_website)
            val tvEmail: TextView = view.findViewById(R.id.tv_email)
            val tvPhone: TextView = view.findViewById(R.id.tv_phone)
            val tvName: TextView = view.findViewById(R.id.tv_name)
        }

        private inner class ViewHolderSendContact(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val llView: LinearLayout = view.findViewById(R.id.ll_view)
            val tvSendContact: TextView = view.findViewById(R.id.tv_send_contact_info)
            val tvContactCount: TextView = view.findViewById(R.id.tv_contact_count)
        }
    }
}
