package com.ixsaren.event.expo

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.ixsaren.agenda.lists.details.ViewHolderHandoutInfo
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.lists.ViewHolderStaffsList
import com.ixsaren.event.floor_map.activities.FloorMapActivity
import com.ixsaren.event.floor_map.activities.FloorMapListActivity
import com.ixsaren.event.network.FileGetter
import com.ixsaren.event.tasks.BackendTrackingTask
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.util.LinksUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ExhibitorDetailFragment : Fragment(),
        PopupAttendeeListAdapter.UIInteractionHandler,
        SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {

    // UI Views
    var progressBar: View? = null

    // Data
    var mEventID: String = ""
    private var mExhibitorID: String = ""

    // List Adapter
    inner class ExhibitorDetailListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Field
        private val mContext: Context = context

        /*********************************************************************************************
                                                ViewHolder Start
         *********************************************************************************************/

        // Tile View Holder - Use for all list tile title
        private inner class ViewHolderListTile(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Shared by every section title row; it shows only the item's title.
             */
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
        }
        // Company View Holder
        private inner class ViewHolderCompany(view: View) : RecyclerView.ViewHolder(view) {
            val tvTitle: TextView = view.findViewById(R.id.tv_title)
            val tvMsg: TextView = view.findViewById(R.id.tv_msg)
            val btnSeeMore: View = view.findViewById(R.id.btn_see_more)
        }
        /*********************************************************************************************
                                                ViewHolder End
         *********************************************************************************************/

        // Init Contact Info Holder
        private fun initHolderContactInfo(item: ExhibitorDetailAdapterItem, holder: ViewHolderContactInfo) {
            // Reused only for values that no click listener captures. Address and website get
            // their own vals because a lambda holding this var would see its later reassignments.
            var contentStr: String

            // Title
            holder.tvTitle.text = "Contact Info"

            // Save Contact Info
            // Address
            val address = ParsingUtil.safeGetStr(item.exhibitor?.contact, "address", "")
            // Rows are recycled, so each field sets visibility in both branches. Otherwise a row
            // hidden for one exhibitor would stay hidden for the next.
            if (address.isNotEmpty()) {
                holder.llLocation.visibility = View.VISIBLE
                // Colour is set on every bind, not only when the view is created.
                holder.tvLocation.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvLocation.text = address
                holder.tvLocation.setOnClickListener {
                    LinksUtil.openLocationInGoogleMaps(context, address)
                }
            } else {
                holder.llLocation.visibility = View.GONE
            }

            // Phone
            contentStr = ParsingUtil.safeGetStr(item.exhibitor?.contact, "phone", "")
            if (contentStr.isNotEmpty()) {
                holder.llPhone.visibility = View.VISIBLE
                holder.tvPhone.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvPhone.text = contentStr
                // Phone text becomes a tel: link; the transform filter strips the number to
                // dialable characters.
                Linkify.addLinks(holder.tvPhone, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter,
                        Linkify.sPhoneNumberTransformFilter)
                // Lets the tel: links in this TextView respond to taps.
                holder.tvPhone.movementMethod = LinkMovementMethod.getInstance()
            } else {
                holder.llPhone.visibility = View.GONE
            }

            // Email
            contentStr = ParsingUtil.safeGetStr(item.exhibitor?.contact, "email", "")
            if (contentStr.isNotEmpty()) {
                holder.llEmail.visibility = View.VISIBLE
                holder.tvEmail.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvEmail.text = contentStr
                Linkify.addLinks(holder.tvEmail, Linkify.EMAIL_ADDRESSES)
            } else {
                holder.llEmail.visibility = View.GONE
            }

            // Website
            val website = ParsingUtil.safeGetStr(item.exhibitor?.contact, "url", "")
            if (website.isNotEmpty()) {
                holder.llWebsite.visibility = View.VISIBLE
                holder.tvWebsite.setTextColor(resources.getColor(R.color.new_ixsaren_blue))
                holder.tvWebsite.text = website
                holder.llWebsite.setOnClickListener {
                    // Read at tap time; if the fragment has been detached, the tap does nothing.
                    val context = this@ExhibitorDetailFragment.context ?: return@setOnClickListener
                    val intent = WebViewActivity.build(context, website, false, false)
                    startActivity(intent)
                }
            } else {
                holder.llWebsite.visibility = View.GONE
            }

            // Main Contact
            contentStr = ParsingUtil.safeGetStr(item.exhibitor?.contact, "name", "")
            if (contentStr.isNotEmpty()) {
                holder.llName.visibility = View.VISIBLE
                // The contact name is placed into a formatted string, and any URL, email or number
                // inside it is linked.
                holder.tvName.text = mContext.getString(R.string.home_exhibitorBooth_mainContact, contentStr)
                Linkify.addLinks(holder.tvName, Linkify.ALL)
            } else {
                holder.llName.visibility = View.GONE
            }
        }
        // Init Staffs List Holder
        private fun initHolderStaffsList(item: ExhibitorDetailAdapterItem, holder: ViewHolderStaffsList) {
            // User name
            holder.tvUserName.text = item.staff?.name ?: ""

            // Location
            holder.tvLocation.text = item.staff?.loc ?: ""

            // Designation
            holder.tvDesignation.text = item.staff?.title ?: ""

            // Affiliate
            holder.tvAffiliate.text = item.staff?.aff ?: ""

            // Bookmark and profile picture
            holder.ivBookmark.visibility = View.GONE
            UIUtil.setProfileImageView(
                context = mContext,
                picStr = item.staff?.pic ?: "",
                ivProfilePic = holder.ivProfilePic,
                eventID = mEventID)

            // hide sayhi button, if staff is current user OR if staff has no pid
            if (item.staff?.isMyself(mEventID) != false || item.staff?.pid.isNullOrEmpty()) {
                holder.sayHiComponent.visibility = View.GONE
                holder.llSayhi.visibility = View.GONE
            } else {
                holder.sayHiComponent.visibility = View.VISIBLE
                holder.llSayhi.visibility = View.VISIBLE
                enableSayHiBtn(holder, item)
            }

            // Others
            holder.root.setOnClickListener {
                // Show alert for example type
                if (isBoothExampleType()) { return@setOnClickListener }

                // Open profile detail view
                openProfileDetail(pid = item.staff?.pid ?: "")
            }
        }
        // Enable Say Hi Button
        private fun enableSayHiBtn(holder: ViewHolderStaffsList, item: ExhibitorDetailAdapterItem) {
            // Enable Say Hi
            if (item.hasSaidHi) {
                // Disable say hi if already hi
                holder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.gray))
                holder.tvSayhi.text = mContext.getString(R.string.btn_said_hi)

                // Taps on an already greeted staff row are ignored, and the gray icon and text
                // mark that state.
                holder.llSayhi.isClickable = false
                // Make it gray
                try {
                    // Image load failures are swallowed, leaving whatever icon the recycled view
                    // last held.
                    Picasso.get().load(R.drawable.ic_sayhi_gray).into(holder.ivSayhi)
                } catch (ignored: java.lang.Exception) {
                }

            } else {
                // Enable say hi first
                holder.tvSayhi.text = mContext.getString(R.string.btn_say_hi)
                holder.tvSayhi.setTextColor(mContext.resources.getColor(R.color.tv_add_to_my_agenda))
                try {
                    Picasso.get().load(R.drawable.ic_sayhi_blue).into(holder.ivSayhi)
                } catch (ignored: java.lang.Exception) {
                }

                holder.llSayhi.setOnClickListener {

                    // Show alert for example type
                    if (isBoothExampleType()) { return@setOnClickListener }

                    // The pid fallback of "" is not reached in practice, because this button is
                    // shown only when pid is non-empty.
                    onSayHiButtonClicked(pid = item.staff?.pid ?: "")
                    Tracking.GATrackAttendee("attendee_sayhi_click", item.staff?.pid ?: "")
                }
            }
        }
        // Init Handout Info Holder
        private fun initHolderHandout(item: ExhibitorDetailAdapterItem, holder: ViewHolderHandoutInfo) {
            // Title
            holder.tvHandoutTitle.text =
                    ParsingUtil.safeGetStr(item.handout, "title", "")

            // File Size
            holder.tvHandoutSize.text =
                    ParsingUtil.safeGetStr(item.handout, "size", "")

            // Set onClick Listener
            holder.root.setOnClickListener {
                // Get context
                val context = this@ExhibitorDetailFragment.context
                // With no context the tap is ignored entirely: no progress bar, no download, no
                // tracking call.
                if (context != null) {
                    // Show alert for example type
                    if (isBoothExampleType()) { return@setOnClickListener }

                    // Data
                    val fileID = ParsingUtil.safeGetStr(item.handout, "file_id", "")
                    // The file id and URL go to FileGetter together with the event id. The title
                    // doubles as the file name for the callback.
                    val fileURL = ParsingUtil.safeGetStr(item.handout, "url", "")
                    val fileName = ParsingUtil.safeGetStr(item.handout, "title", "")

                    // Show progress bar
                    progressBar?.visibility = View.VISIBLE

                    // Get local file
                    FileGetter.getEventFile(
                            context, mEventID, fileID, fileURL, HandoutFileCallback(context, fileName))

                    // Hit backend API - record handout clicks
                    BackendTrackingTask.trackExhibitorAction(mEventID, mExhibitorID, BackendTrackingTask.ViewType.Document)
                }
            }
        }
        // Init Company Holder
        @SuppressLint("SetTextI18n")
        private fun initHolderCompany(item: ExhibitorDetailAdapterItem, holder: ViewHolderCompany) {
            holder.tvTitle.text = mContext.getText(R.string.home_exhibitorBooth_companyDesc_title)
            // A missing description shows as empty text, while See More still opens the
            // description URL.
            holder.tvMsg.text = item.exhibitor?.desc ?: ""
            holder.btnSeeMore.setOnClickListener {
                // A missing descUrl is passed on as "".
                val descUrl = item.exhibitor?.descUrl ?: ""
                val title = getString(R.string.home_exhibitorBooth_companyDesc_title)
                openWebView(descUrl, title)
            }
        }
        // Init List Item
        private fun initHolderTitle(item: ExhibitorDetailAdapterItem, holder: ViewHolderListTile) {
            holder.tvTitle.text = item.title
        }
        // Init Header Holder
        private fun initHolderHeader(item: ExhibitorDetailAdapterItem, holder: ViewHolderHeader) {
            // Check context
            activity ?: return

            // Name
            holder.tvName.text = item.exhibitor?.name

            // Slogan
            if ((item.exhibitor?.slogan ?: "").isEmpty()) {
                holder.tvSlogan.visibility = View.GONE
            } else {
                holder.tvSlogan.visibility = View.VISIBLE
                // Cannot throw here: a null exhibitor makes the check above see "" and take the
                // GONE branch.
                holder.tvSlogan.text = item.exhibitor!!.slogan
            }

            // Location
            if ((item.exhibitor?.location ?: "").isEmpty()) {
                holder.tvLoc.visibility = View.GONE
            } else {
                holder.tvLoc.visibility = View.VISIBLE
                // Same reasoning as for the slogan: this branch is reached only with a non-null
                // exhibitor.
                holder.tvLoc.text = mContext.getString(R.string.home_exhibitor_boothLocation, item.exhibitor!!.location)
            }
            // A missing map location becomes an empty map, so both ids read as "" and the floor
            // map row is hidden.
            val map = item.exhibitor?.mapLocation ?: hashMapOf<String, Any>()
            val mapID = ParsingUtil.safeGetStr(map, "map_id", "")
            // The floor map row shows only when both map_id and id are non-empty.
            if (mapID.isNotEmpty()) {
                val locationID = ParsingUtil.safeGetStr(map, "id", "")
                if (locationID.isNotEmpty()) {
                    holder.llFloorMap.visibility = View.VISIBLE
                } else {
                    holder.llFloorMap.visibility = View.GONE
                }
            } else {
                holder.llFloorMap.visibility = View.GONE
            }

            // Visits
            val count = item.exhibitorInteraction?.viewCount ?: 0
            // count is passed twice: once to pick the plural form and once as the format argument.
            // No interaction data gives 0 visits.
            holder.tvVisits.text = mContext.resources.getQuantityString(R.plurals.home_exhibitor_vists_title, count, count)

            // Logo
            UIUtil.setImageView(
                    activity = activity,
                    urlSrc = item.exhibitor?.logo ?: "", holderImgSrc = R.drawable.exhibitor_logo_default,
                    imageView = holder.ivLogo,
                    eventID = mEventID)

            // UI Actions
            holder.llFloorMap.setOnClickListener {
                // Show alert for example type
                if (isBoothExampleType()) { return@setOnClickListener }

                // Re-read from the map captured at bind time, so these match the ids that made the
                // row visible.
                val mapID = ParsingUtil.safeGetStr(map, "map_id", "")
                val locationID = ParsingUtil.safeGetStr(map, "id", "")
                val intent = FloorMapActivity.build(
                        context = requireContext(), type = FloorMapListActivity.MapType.EVENT, mapID = mapID,
                        scrollToID = locationID, eventID = mEventID, isPrivate = false, isClickable = true)
                startActivity(intent)
                // The exhibitor id recorded here is the same one sent with handout tracking.
                Tracking.GATrackExpo("exhibitor_detail_view_map_btn_click", mExhibitorID)
            }
        }
    }
}
