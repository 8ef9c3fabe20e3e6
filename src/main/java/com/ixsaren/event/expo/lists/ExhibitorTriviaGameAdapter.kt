/*
 * Shows a trivia game as a RecyclerView list with four row kinds: title, hint image, answer option
 * and hint text. Each item's Type value is returned as the view type. onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder casts the holder back to that kind and fills it from
 * the item at the same position. Option taps and requests for hint images that are not loaded yet
 * go out through InteractionHandler. The adapter keeps no selection or image state of its own and
 * only shows what the items in currentList say.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameHintImageBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameHintTextBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameOptionBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameTitleBinding
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ExhibitorTriviaGameAdapter(private val context: Context,
                                 private val handler: InteractionHandler,
                                 private val eventId: String):
        IxsarenRecyclerViewAdapter(context) {

    /**
     * Callbacks to the owner. onOptionSelected receives the tapped row's optionId.
     * fetchHintImageFile receives the imageId of a hint image row that has an id but no image yet.
     */
    interface InteractionHandler {
        fun onOptionSelected(optionId: String)
        fun fetchHintImageFile(imageId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ExhibitorTriviaGameAdapterItem.Type.fromValue(viewType)) {
            ExhibitorTriviaGameAdapterItem.Type.TITLE -> {
                val binding = ItemExhibitorTriviaGameTitleBinding.inflate(inflater, parent, false)
                ViewHolderExhibitorTriviaGameTitle(binding)
            }
            ExhibitorTriviaGameAdapterItem.Type.HINT_IMAGE -> {
                val binding = ItemExhibitorTriviaGameHintImageBinding.inflate(inflater, parent, false)
                ViewHolderExhibitorTriviaGameHintImage(binding)
            }
            ExhibitorTriviaGameAdapterItem.Type.OPTION -> {
                val binding = ItemExhibitorTriviaGameOptionBinding.inflate(inflater, parent, false)
                ViewHolderExhibitorTriviaGameOption(binding)
            }
            ExhibitorTriviaGameAdapterItem.Type.HINT_TEXT -> {
                val binding = ItemExhibitorTriviaGameHintTextBinding.inflate(inflater, parent, false)
                ViewHolderExhibitorTriviaGameHintText(binding)
            }
        }
    }

    /**
     * The casts depend on getItemViewType giving the same Type here as it gave onCreateViewHolder
     * for this holder, so both go through the same fromValue mapping.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(ExhibitorTriviaGameAdapterItem.Type.fromValue(getItemViewType(position))) {
            ExhibitorTriviaGameAdapterItem.Type.TITLE -> initHolderTitle(holder as ViewHolderExhibitorTriviaGameTitle, position)
            ExhibitorTriviaGameAdapterItem.Type.HINT_IMAGE -> initHolderImage(holder as ViewHolderExhibitorTriviaGameHintImage, position)
            ExhibitorTriviaGameAdapterItem.Type.OPTION -> initHolderOption(holder as ViewHolderExhibitorTriviaGameOption, position)
            ExhibitorTriviaGameAdapterItem.Type.HINT_TEXT -> initHolderHintText(holder as ViewHolderExhibitorTriviaGameHintText, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // Out-of-range positions fall back to an empty title item
    private fun getItem(position: Int): ExhibitorTriviaGameAdapterItem {
        if (position >= currentList.size) {
            return ExhibitorTriviaGameAdapterItem()
        }
        return currentList[position] as ExhibitorTriviaGameAdapterItem
    }

    private fun initHolderTitle(holder: ViewHolderExhibitorTriviaGameTitle, position: Int) {
        val item = getItem(position)
        holder.binding.tvTitle.text = item.text
    }

    private fun initHolderImage(holder: ViewHolderExhibitorTriviaGameHintImage, position: Int) {
        val item = getItem(position)

        // A non-empty image wins over imageId. When both are empty, the ImageView is left with
        // whatever drawable it already had.
        if(item.image.isNotEmpty()) {
            UIUtil.setImageView(context, item.image, R.drawable.ixsaren_image_placeholder, holder.binding.ivImage, eventId)
        } else if(item.imageId.isNotEmpty()) {
            // The placeholder shows while the fetch is requested. The request goes out again on
            // every bind of a row that still has only an id, for example each time it scrolls back
            // into view.
            holder.binding.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ixsaren_image_placeholder))
            handler.fetchHintImageFile(item.imageId)
        }
    }

    private fun initHolderOption(holder: ViewHolderExhibitorTriviaGameOption, position: Int) {
        val item = getItem(position)

        holder.binding.tvOption.text = item.text
        // The background comes only from isSelected on the item, so the selection changes on
        // screen only when a new item list arrives with the flag changed.
        holder.binding.llOption.background = if(item.isSelected) {
            AppCompatResources.getDrawable(context, R.drawable.trivia_option_background_selected)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.shape_box_normal)
        }
        // Clips the row's children to the outline of the chosen background drawable, so content
        // stays inside its shape.
        holder.binding.llOption.clipToOutline = true
        // The listener captures the item from this bind. Rebinding the holder to another position
        // replaces it, so a tap always reports the optionId that is currently shown.
        holder.binding.llOption.setOnClickListener { handler.onOptionSelected(item.optionId) }
    }

    private fun initHolderHintText(holder: ViewHolderExhibitorTriviaGameHintText, position: Int) {
        val item = getItem(position)
        // The hint text is inserted into the exhibitorTrivia_gameHint string resource rather than
        // shown raw.
        holder.binding.tvText.text = TextUtil.getText(context, R.string.exhibitorTrivia_gameHint, item.text)
    }
}
