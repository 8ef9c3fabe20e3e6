/*
 * Renders the rows of a lead add/edit form from a fixed list of items. Each item's type selects
 * one of three row kinds: a text field, an owner and last-edited line, or a tag chooser.
 * getItemViewType turns the item type into an int, and onCreateViewHolder and onBindViewHolder
 * turn it back with Type.fromValue, so the two conversions must agree. The adapter writes no edits
 * itself. Text changes, tag taps and create-tag taps go to the InteractionHandler, and each bind
 * reads the current values from item.lead.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.AddLeadManualAdapterItem.TextInputType
import com.ixsaren.util.EmailUtil
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenFilterTag
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

// Adapter for form to add or edit a lead
class AddLeadManualAdapter(
    private val context: Context,
    private val items: List<AddLeadManualAdapterItem>,
    private val handler: InteractionHandler,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Handles interactions with the form
    interface InteractionHandler {
        /**
         * Called on every change with the field's whole current text and the kind of field it came
         * from.
         */
        fun onTextInputChanged(text: String, textInputType: TextInputType)
        fun onCreateNewTagClicked()
        /**
         * Receives the tag's label text. The adapter does not toggle the chip itself, so a change
         * only shows after the row is bound again.
         */
        fun onTagClicked(tag: String)
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // region - Adapter implementations
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when has no else branch, so adding a Type value fails to compile until a layout is
        // chosen for it here and in onBindViewHolder.
        return when (AddLeadManualAdapterItem.Type.fromValue(viewType)) {
            AddLeadManualAdapterItem.Type.TextInput -> {
                ViewHolderAddLeadTextInput(
                    mInflater.inflate(R.layout.item_add_lead_text_input, parent, false)
                )
            }
            AddLeadManualAdapterItem.Type.AddedByInfo -> {
                ViewHolderAddLeadAddedByInfo(
                    mInflater.inflate(R.layout.item_add_lead_added_by_info, parent, false)
                )
            }
            AddLeadManualAdapterItem.Type.Tags -> {
                ViewHolderAddLeadTags(
                    mInflater.inflate(R.layout.item_add_lead_tags, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (AddLeadManualAdapterItem.Type.fromValue(getItemViewType(position))) {
            AddLeadManualAdapterItem.Type.TextInput -> {
                initHolderTextInput(holder as ViewHolderAddLeadTextInput, position)
            }
            AddLeadManualAdapterItem.Type.AddedByInfo -> {
                initHolderAddedByInfo(holder as ViewHolderAddLeadAddedByInfo, position)
            }
            AddLeadManualAdapterItem.Type.Tags -> {
                initHolderTags(holder as ViewHolderAddLeadTags, position)
            }
        }
    }

    private fun initHolderTextInput(holder: ViewHolderAddLeadTextInput, pos: Int) {
        val item = getItem(pos)

        // The listener and validator are cleared before the new text is set, so filling a recycled
        // view does not report this row's stored text as an edit to the previous row's field.
        holder.wit.accessor.setTextChangedListener(null)
        holder.wit.accessor.extraValidation = null

        holder.wit.accessor.setLabel(context.getString(TextInputType.toLabelStringId(item.textInputType)))
        holder.wit.accessor.setType(
            if (TextInputType.isLargeField(item.textInputType)) IxsarenInputText.Type.LargeField
            else IxsarenInputText.Type.Normal)
        holder.wit.accessor.setImeOption(TextInputType.toImeOption(item.textInputType))
        holder.wit.accessor.setErrorText(context.getString(R.string.generic_field_required))

        // Picks the lead property that the field kind displays, for example Affiliation shows
        // lead.aff.
        val content = when (item.textInputType) {
            TextInputType.FirstName -> item.lead.firstName
            TextInputType.LastName -> item.lead.lastName
            TextInputType.EmailAddress -> item.lead.email
            TextInputType.PhoneNumber -> item.lead.phone
            TextInputType.Title -> item.lead.title
            TextInputType.Affiliation -> item.lead.aff
            TextInputType.Notes -> item.lead.note
        }
        holder.wit.accessor.setText(content)
        holder.wit.accessor.setRequired(TextInputType.isMandatory(item.textInputType))
        // The lambda captures this bind's textInputType, so a recycled holder reports changes for
        // the field it now shows.
        holder.wit.accessor.setTextChangedListener{ handler.onTextInputChanged(it.accessor.getText(), item.textInputType) }

        if (item.textInputType == TextInputType.EmailAddress) {
            // The callback returns null when the trimmed text is a valid email, and returns the
            // error message to display otherwise.
            holder.wit.accessor.extraValidation = IxsarenInputText.ValidationCallback {
                if (EmailUtil.isEmailValid(holder.wit.accessor.getText().trim()))
                    null
                else context.getString(R.string.generic_emailNotValid)
            }
        } else {
            holder.wit.accessor.extraValidation = null
        }

        // shouldValidate is a one-shot flag. Validation runs on the next bind of this item only,
        // then the flag is cleared so that scrolling the row back into view does not validate it
        // again.
        if (item.shouldValidate) {
            holder.wit.accessor.validate()
            item.shouldValidate = false
        }
    }

    private fun initHolderAddedByInfo(holder: ViewHolderAddLeadAddedByInfo, pos: Int) {
        val item = getItem(pos)

        // Added by
        if (item.ownerName.isNotEmpty()) {
            holder.tvAddedBy.visibility = View.VISIBLE
            holder.tvAddedBy.text = context.getString(
                R.string.home_leadRetrieval_editForm_addedBy, item.ownerName
            )
        } else {
            holder.tvAddedBy.visibility = View.GONE
        }

        // Last edited time
        val parsedDate = ParsingUtil.stringToTime(item.lead.sortTs, "yyyy-MM-dd HH:mm:ss")
        val lastEditedTime = ParsingUtil.timeToString(parsedDate, "MMM d, yyyy, h:mm a")
        if (lastEditedTime != null) {
            holder.tvLastEdited.visibility = View.VISIBLE
            holder.tvLastEdited.text = context.getString(
                R.string.generic_lastEdited, lastEditedTime
            )
        } else {
            holder.tvLastEdited.visibility = View.GONE
        }
    }

    private fun initHolderTags(holder: ViewHolderAddLeadTags, pos: Int) {
        val item = getItem(pos)

        if (item.tagsList.isEmpty()) {
            // Exhibitor has no tags. Hide the view for tags. The one for "Create new tag" is
            // handled separately below.
            holder.cgTags.visibility = View.GONE
            holder.tvLabelContent.visibility = View.GONE
        } else {
            holder.cgTags.visibility = View.VISIBLE
            holder.tvLabelContent.visibility = View.VISIBLE
        }

        // Re-create all the tag views.
        holder.cgTags.removeAllViews()
        // A set gives quick membership checks for each chip. Tags on the lead that are not in
        // tagsList get no chip.
        val selectedTags = item.lead.tags.toSet()
        for (tag in item.tagsList) {
            val filterTag = IxsarenFilterTag(context)
            filterTag.setLabelText(tag)
            filterTag.setStyle(IxsarenFilterTag.Style.LeadingIcon)
            filterTag.isSelected = selectedTags.contains(tag)
            // Each listener captures its own tag string, which is the value the handler receives.
            filterTag.setOnClickListener { handler.onTagClicked(tag) }
            holder.cgTags.addView(filterTag)
        }

        // "Create new tag" is only available when the user has an exhibitor booth
        val myAdminStatus = EventUtil.getMyExhibitorBoothID(eventID)
        // Only the emptiness of the returned booth ID is checked.
        if (myAdminStatus.isNotEmpty()) {
            holder.tvCreateNewTag.visibility = View.VISIBLE
            holder.tvCreateNewTag.text = TextUtil.getHtmlText(
                "<u>" + context.resources.getString(R.string.leadForm_createNewTag) + "</u>"
            )
            holder.tvCreateNewTag.setOnClickListener { handler.onCreateNewTagClicked() }
        } else {
            holder.tvCreateNewTag.visibility = View.GONE
            // The listener is removed as well, so a recycled holder keeps no handler from an
            // earlier bind.
            holder.tvCreateNewTag.setOnClickListener(null)
        }
    }

    private fun getItem(position: Int): AddLeadManualAdapterItem {
        // Returns an empty item for out-of-range positions
        if (position >= items.size) return AddLeadManualAdapterItem()
        return items[position]
    }

    override fun getItemViewType(position: Int): Int {
        // This int is the viewType later passed to onCreateViewHolder, so each Type's value must
        // be distinct.
        return getItem(position).type.value
    }

    /**
     * Counts only real items, so RecyclerView does not request positions past the end in normal
     * use, and the empty-item fallback in getItem acts only as a guard.
     */
    override fun getItemCount() = items.size

    // endregion
}
