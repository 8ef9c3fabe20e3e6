/*
 * Shows one trivia question in a RecyclerView as a title, an image, selectable options and a
 * submit button, driven by a list of TriviaQuestionAdapterItem rows. Each row's type value is the
 * view type: onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * dispatches to an init method for that type. User actions are not handled here; option taps and
 * submit clicks are forwarded to the TriviaQuestionHandler passed in.
 */
package com.ixsaren.event.trivia.lists

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.network.FileGetter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class TriviaQuestionAdapter(private val context: Context,
                            private val items: List<TriviaQuestionAdapterItem>,
                            private val handler: TriviaQuestionHandler,
                            private val eventID: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (TriviaQuestionAdapterItem.Type.fromValue(viewType)) {
            TriviaQuestionAdapterItem.Type.Title -> {
                val view = inflater.inflate(R.layout.item_trivia_question_title, parent, false)
                ViewHolderTriviaQuestionTitle(view)
            }
            TriviaQuestionAdapterItem.Type.Image -> {
                val view = inflater.inflate(R.layout.item_trivia_question_image, parent, false)
                ViewHolderTriviaQuestionImage(view)
            }
            TriviaQuestionAdapterItem.Type.Option -> {
                val view = inflater.inflate(R.layout.item_trivia_question_option, parent, false)
                ViewHolderTriviaQuestionOption(view)
            }
            TriviaQuestionAdapterItem.Type.SubmitBtn -> {
                val view = inflater.inflate(R.layout.item_trivia_question_submit_btn, parent, false)
                ViewHolderTriviaQuestionSubmitBtn(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Re-deriving the type from getItemViewType keeps each cast in step with the holder
        // created for that type.
        when (TriviaQuestionAdapterItem.Type.fromValue(getItemViewType(position))) {
            TriviaQuestionAdapterItem.Type.Title -> initHolderTitle(holder as ViewHolderTriviaQuestionTitle, position)
            TriviaQuestionAdapterItem.Type.Image -> initHolderImage(holder as ViewHolderTriviaQuestionImage, position)
            TriviaQuestionAdapterItem.Type.Option -> initHolderOption(holder as ViewHolderTriviaQuestionOption, position)
            TriviaQuestionAdapterItem.Type.SubmitBtn -> initHolderSubmitBtn(holder as ViewHolderTriviaQuestionSubmitBtn, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    // Out-of-range positions fall back to a default item
    private fun getItem(position: Int): TriviaQuestionAdapterItem {
        return if (position >= items.size) TriviaQuestionAdapterItem()
        else items[position]
    }

    private fun initHolderTitle(holder: ViewHolderTriviaQuestionTitle, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.text
    }

    private fun initHolderImage(holder: ViewHolderTriviaQuestionImage, position: Int) {
        val item = getItem(position)

        // An image id is fetched as a file and its uri loaded; otherwise item.image is loaded
        // directly, so an item with both set shows only the fetched file.
        if (item.imageID.isNotEmpty()) {
            FileGetter.getS3File(context, item.imageID, object : FileGetter.Callback {
                override fun onSuccess(uri: Uri?, isDocFile: Boolean) {
                    UIUtil.setImageView(context, uri.toString(), R.drawable.ixsaren_image_placeholder, holder.ivImage)
                }

                // A failed fetch leaves the placeholder drawable in the image view.
                override fun onFailure(errorMsg: String?, errorType: String?) {
                    UIUtil.setImageView(context, null, R.drawable.ixsaren_image_placeholder, holder.ivImage)
                }
            })
        } else {
            UIUtil.setImageView(context, item.image, R.drawable.ixsaren_image_placeholder, holder.ivImage, eventID)
        }
    }

    private fun initHolderOption(holder: ViewHolderTriviaQuestionOption, position: Int) {
        val item = getItem(position)
        holder.tvOption.text = item.text
        // Selection is drawn only from item.isSelected; nothing in this adapter changes that flag,
        // so the highlight moves only after the items are updated and the row is bound again.
        if (item.isSelected) {
            holder.llOption.background = AppCompatResources.getDrawable(context, R.drawable.trivia_option_background_selected)
        } else {
            holder.llOption.background = AppCompatResources.getDrawable(context, R.drawable.shape_box_normal)
        }
        // The listener reports the option's id rather than its position, so the handler need not
        // map list positions back to options.
        holder.llOption.setOnClickListener {
            handler.onOptionSelected(item.optionId)
        }
    }

    private fun initHolderSubmitBtn(holder: ViewHolderTriviaQuestionSubmitBtn, position: Int) {
        val item = getItem(position)
        // On the last page the button label says the answer also finishes the game; otherwise it
        // is the plain submit label.
        if (item.isLastPage) holder.btnSubmit.setLabel(context.getString(R.string.trivia_submitAndFinishGame))
        else holder.btnSubmit.setLabel(context.getString(R.string.trivia_submitAnswer))
        // The click carries no data; the handler decides what is submitted.
        holder.btnSubmit.setOnClickListener {
            handler.onSubmitBtnClicked()
        }
    }

    /**
     * Callbacks the adapter needs from its owner: one for an option tap with the tapped option's
     * id, one for a submit tap.
     */
    interface TriviaQuestionHandler {
        fun onOptionSelected(optionId: String)
        fun onSubmitBtnClicked()
    }
}
