/*
 * Drives a RecyclerView of photo caption rows of three kinds: sharing toggles, a post button, and
 * per-photo caption editors. Each position's item type, read through getItemViewType and mapped by
 * PhotoCaptionAdapterItem.Type.fromValue, picks both the layout inflated in onCreateViewHolder and
 * the init method run in onBindViewHolder. Binding copies item state into views, while user input
 * flows back either by changing the shared PhotoCaptionAdapterItem objects (caption text only) or
 * by calling the InteractionHandler. Each caption TextWatcher is kept in its EditText's tag so
 * that a recycled row can drop the old watcher before the new item is bound.
 */
package com.ixsaren.event.photo.lists

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.photo.PhotoUIActivity
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter for the Photo Caption screen.
 */
class PhotoCaptionAdapter(
    internal val mContext: Context,
    private val mItems: List<PhotoCaptionAdapterItem>,
    private val mHandler: InteractionHandler,
    private val mScreenWidth: Int,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from mContext and reused to inflate every row.
     */
    private val mInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType here comes from getItemViewType, so fromValue maps it back to the same enum
        // entry that chose it.
        when (PhotoCaptionAdapterItem.Type.fromValue(viewType)) {
            PhotoCaptionAdapterItem.Type.SharingComponent -> {
                val v = mInflater.inflate(R.layout.item_photo_caption_sharing, viewGroup, false)
                return ViewHolderPhotoCaptionSharing(v)
            }
            PhotoCaptionAdapterItem.Type.PostButton -> {
                val v = mInflater.inflate(R.layout.item_photo_caption_post_btn, viewGroup, false)
                return ViewHolderPhotoCaptionPostBtn(v)
            }
            PhotoCaptionAdapterItem.Type.PhotoCaption -> {
                val v = mInflater.inflate(R.layout.item_photo_caption_details, viewGroup, false)
                return ViewHolderPhotoCaptionItem(v)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the position, which matches the type the holder was
        // created for, so each cast lines up with its holder class.
        when (PhotoCaptionAdapterItem.Type.fromValue(getItemViewType(position))) {
            PhotoCaptionAdapterItem.Type.SharingComponent -> initSharingComponent(viewHolder as ViewHolderPhotoCaptionSharing, position)
            PhotoCaptionAdapterItem.Type.PostButton -> initPostBtn(viewHolder as ViewHolderPhotoCaptionPostBtn, position)
            PhotoCaptionAdapterItem.Type.PhotoCaption -> initPhotoCaptionItem(viewHolder as ViewHolderPhotoCaptionItem, position)
        }
    }

    /**
     * Initialize the caption EditText and the tagging people button
     */
    private fun handleCaptionAndTaggingUI(holder: ViewHolderPhotoCaptionItem, item: PhotoCaptionAdapterItem) {

        // Show "Done" button on the keyboard
        holder.etCaption.imeOptions = EditorInfo.IME_ACTION_DONE

        // Remove text changed listener when reusing this EditText
        if (holder.etCaption.tag != null && holder.etCaption.tag is TextWatcher) {
            // The tag holds the watcher added on an earlier bind; leaving it attached would let
            // the recycled EditText keep writing into the previous item's caption.
            val curWatcher = holder.etCaption.tag as TextWatcher
            holder.etCaption.removeTextChangedListener(curWatcher)
        }

        // Set the text watcher
        val nTextWatcher = getTextWatcherOfCaption(holder, item)
        // setText runs before the new watcher is attached, so loading the stored caption does not
        // trigger onTextChanged for it.
        holder.etCaption.tag = nTextWatcher
        holder.etCaption.setText(item.caption)
        holder.etCaption.addTextChangedListener(nTextWatcher)

        // Handle the character indicator by counting trimmed caption number
        showCaptionLength(holder, holder.etCaption.text.toString().trim { it <= ' ' }.length)

        // Handle tagged people UI
        val name = item.getFirstTaggedUserName()
        var taggingStr = getTaggingPeopleText(name
                , item.getNumTaggedUsers())
        holder.tvTaggingPeople.text = if (taggingStr.isEmpty()) mContext.getString(R.string.tag_people) else taggingStr
        holder.btnTaggingPeople.setOnClickListener { mHandler.onTaggingPeopleBtnClicked(item) }
    }

    /**
     * A position past the end gets a fresh default PhotoCaptionAdapterItem instead of throwing,
     * and that default's type decides the row kind.
     */
    private fun getItem(position: Int): PhotoCaptionAdapterItem {
        return if (position >= mItems.size) {
            PhotoCaptionAdapterItem()
        } else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Initialize the sharing widgets, which includes LinkedIn and Twitter buttons
     */
    private fun initSharingComponent(holder: ViewHolderPhotoCaptionSharing, position: Int) {
        val item = getItem(position)

        // Handle LinkedIn and Twitter buttons
        holder.btnLinkedin.isChecked = item.shouldCheckLinkedIn
        // Skips the checked-state transition so a recycled button shows this item's state at once
        // instead of animating from the previous item's.
        holder.btnLinkedin.jumpDrawablesToCurrentState()
        holder.btnTwitter.isChecked = item.shouldCheckTwitter
        holder.btnTwitter.jumpDrawablesToCurrentState()

        // Handle LinkedIn and Twitter account setup status
        if (item.shouldCheckLinkedIn) {
            holder.tvLinkedinAccount.visibility = View.VISIBLE
            holder.tvLinkedinAccount.text = item.linkedInUserName
        } else {
            holder.tvLinkedinAccount.visibility = View.GONE
        }
        if (item.shouldCheckTwitter) {
            holder.tvTwitterAccount.visibility = View.VISIBLE
            holder.tvTwitterAccount.text = item.twitterUserName
        } else {
            holder.tvTwitterAccount.visibility = View.GONE
        }

        // Handle updating state
        if (item.isLinkedInBtnUpdating) { // LinkedIn button is updating
            // INVISIBLE keeps the button's space in the layout while the progress bar shows in its
            // place.
            holder.btnLinkedin.visibility = View.INVISIBLE
            holder.mLinkedinProgressBar.visibility = View.VISIBLE
        } else { // LinkedIn button is not updating
            holder.btnLinkedin.visibility = View.VISIBLE
            holder.mLinkedinProgressBar.visibility = View.GONE
        }
        if (item.isTwitterBtnUpdating) { // Twitter button is updating
            holder.btnTwitter.visibility = View.INVISIBLE
            holder.mTwitterProgressBar.visibility = View.VISIBLE
        } else { // Twitter button is not updating
            holder.btnTwitter.visibility = View.VISIBLE
            holder.mTwitterProgressBar.visibility = View.GONE
        }

        // Each click passes the button's isChecked at that moment; this method does not write the
        // value back into shouldCheckLinkedIn or shouldCheckTwitter.
        holder.btnLinkedin.setOnClickListener { mHandler.onShareOnLinkedInBtnClicked(item, holder.btnLinkedin.isChecked) }
        holder.btnTwitter.setOnClickListener { mHandler.onShareOnTwitterBtnClicked(item, holder.btnTwitter.isChecked) }
    }

    /**
     * Initialize the post button, which includes label, whether it shows, etc.
     */
    private fun initPostBtn(holder: ViewHolderPhotoCaptionPostBtn, position: Int) {
        val item = getItem(position)
        // If amEditing photo
        if (item.getAmEditing()) {
            holder.postBtn.setLabel(mContext.getString(R.string.generic_save))
            holder.deleteBtn.visibility = View.VISIBLE
            holder.deleteBtn.setOnClickListener { mHandler.onDeleteBtnClicked() }
        } else {
            holder.postBtn.setLabel(mContext.getString(R.string.generic_post))
            holder.deleteBtn.visibility = View.GONE
        }

        // Set in both modes, so the handler is told the same way whether posting or saving.
        holder.postBtn.setOnClickListener { mHandler.onPostBtnClicked() }
    }

    /**
     * Initialize the photo caption item, which includes photo, caption, tagging people btn, etc.
     */
    private fun initPhotoCaptionItem(holder: ViewHolderPhotoCaptionItem, position: Int) {
        val item = getItem(position)

        // Both sides use mScreenWidth, making the photo area a square as wide as the screen.
        holder.rlPic.layoutParams.width = mScreenWidth
        holder.rlPic.layoutParams.height = mScreenWidth

        // Handle the image
        if (item.framedImage == null) { // If user hasn't used a photo frame on this photo
            // A plain photo is cropped to fill the square, while a framed image uses FIT_CENTER so
            // the whole framed image stays visible.
            holder.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            UIUtil.setImageView(mContext, item.getDisplayPhotoPath(), R.drawable.ixsaren_image_placeholder, holder.ivPhoto, eventID)
            holder.tvAddFrame.visibility = View.GONE
        } else { // User has used a photo frame
            UIUtil.setImageView(mContext, item.framedImage!!.framedImageUri,
                    R.drawable.ixsaren_image_placeholder, holder.ivPhoto, eventID)
            holder.ivPhoto.scaleType = ImageView.ScaleType.FIT_CENTER
            // Handle frame button
            if (item.shouldShowEditBtn) {
                holder.tvAddFrame.visibility = View.VISIBLE
                holder.tvAddFrame.setOnClickListener { mHandler.onAddFrameClicked(item) }
                // An empty frameID selects the add label, a non-empty one the select label.
                if (item.framedImage!!.frameID.isEmpty()) {
                    holder.tvAddFrame.text = mContext.getString(R.string.photoframe_add)
                } else {
                    holder.tvAddFrame.text = mContext.getString(R.string.photoframe_select)
                }
            } else {
                holder.tvAddFrame.visibility = View.GONE
            }
        }

        // Large preview when click the photo
        holder.ivPhoto.setOnClickListener {
            // The lambda reads item.framedImage when clicked, so the preview opens whichever image
            // the item holds at that time.
            val intent = if (item.framedImage == null) {
                PhotoUIActivity.buildForBasic(mContext, item.getDisplayPhotoPath(), eventID)
            } else {
                PhotoUIActivity.buildForBasic(mContext, item.framedImage!!.framedImageUri, eventID)
            }
            mContext.startActivity(intent)
        }

        // Handle caption editText and tag people button
        handleCaptionAndTaggingUI(holder, item)

        // Whether show edit button
        if (item.shouldShowEditBtn) {
            holder.editBtn.visibility = View.VISIBLE
            holder.editBtn.setOnClickListener { mHandler.onEditBtnClicked(item) }
        } else {
            holder.editBtn.visibility = View.GONE
        }
    }

    /**
     * TextWatcher for Caption
     */
    private fun getTextWatcherOfCaption(holder: ViewHolderPhotoCaptionItem, item: PhotoCaptionAdapterItem): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Skips text that already equals the stored caption, such as a caption set again
                // unchanged.
                if (holder.etCaption.text.toString() == item.caption) {
                    return
                }
                // Update caption text
                val trimmedText = holder.etCaption.text.toString().trim { it <= ' ' }
                // The item keeps the trimmed text while the EditText keeps the raw text; for
                // example, typing "hello  " stores "hello" and the counter shows 5.
                item.caption = trimmedText
                // Change to counting trimmed caption number
                showCaptionLength(holder, trimmedText.length)
            }
        }
    }

    private fun showCaptionLength(holder: ViewHolderPhotoCaptionItem, length: Int) {
        holder.tvChar.text = mContext.getString(R.string.indicator_caption_char_num, length)
        // A length over 140 switches the counter to the danger color; the caption itself is not
        // shortened.
        if (length > 140) {
            holder.tvChar.setTextColor(ContextCompat.getColor(mContext, R.color.ixsaren_danger))
        } else {
            holder.tvChar.setTextColor(ContextCompat.getColor(mContext, android.R.color.tab_indicator_text))
        }
    }

    /**
     * Get a string for tagging people
     * @param firstPersonName   The first tagged person's name
     * @param numTaggedUsers    Total number of tagged users
     */
    private fun getTaggingPeopleText(firstPersonName: String, numTaggedUsers: Int): String {
        // An empty name or a zero count falls back to the plain tag_people label.
        if (firstPersonName.isEmpty() || numTaggedUsers == 0) {
            return mContext.getString(R.string.tag_people)
        }

        if (numTaggedUsers == 1) {
            return firstPersonName
        }

        // For example, with 3 tagged users the plural resource is chosen and formatted with 2,
        // giving the first name, a space, then the and_nb_other text for 2.
        return firstPersonName + " " + mContext.resources.getQuantityString(R.plurals.and_nb_other, numTaggedUsers - 1, numTaggedUsers - 1)
    }

    /**
     * Receives every row action; apart from caption text, the adapter changes no item state on
     * clicks and leaves that to the implementer.
     */
    interface InteractionHandler {

        fun onEditBtnClicked(item: PhotoCaptionAdapterItem)

        fun onAddFrameClicked(item: PhotoCaptionAdapterItem)

        fun onTaggingPeopleBtnClicked(item: PhotoCaptionAdapterItem)

        fun onShareOnLinkedInBtnClicked(item: PhotoCaptionAdapterItem, isLinkedInChecked: Boolean)

        fun onShareOnTwitterBtnClicked(item: PhotoCaptionAdapterItem, isTwitterChecked: Boolean)

        fun onDeleteBtnClicked()

        fun onPostBtnClicked()
    }
}
