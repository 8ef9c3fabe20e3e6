/*
 * Builds the rows of a job candidate form in a RecyclerView from a list of
 * JobCandidateFormAdapterItem, one row per item. onCreateViewHolder picks a layout and holder from
 * the item's Type value, and onBindViewHolder casts the holder back by the same Type and fills it
 * from the item. Each edit listener reports to the InteractionHandler and also writes the new
 * value back into the item, so a row rebound after scrolling shows what the user typed. Items with
 * shouldValidate run validation on their next bind and then clear the flag, so each request
 * validates once.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.activities.JobCandidateFormActivity.InputTextType
import com.ixsaren.bulletin_board.lists.JobCandidateFormAdapterItem.Type
import com.ixsaren.event.R
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

// The adapter for the job candidate form. There are 6 kinds of views:
// - Banner
// - Input Text
// - Position
// - Help Text
// - Resume
// - Submit
// First 3 types defined in item_job_candidate_form_banner, item_job_candidate_form_input_text, item_job_candidate_form_position
// Help Text defined in item_job_candidate_form_help_text
// Resume defined in item_job_candidate_form_resume
// Submit defined in item_job_candidate_form_submit
class JobCandidateFormAdapter(private val mContext: Context,
                              private val mItems: List<JobCandidateFormAdapterItem>,
                              private val handler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once in init from mContext and reused for every row inflation.
     */
    private val mInflater: LayoutInflater

    /**
     * Callbacks to the screen that owns the form; the adapter keeps no form state of its own
     * beyond the items it mutates.
     */
    interface InteractionHandler{
        fun onTextChanged(text: String, inputTextType: InputTextType)
        fun onAddResumeBtnClicked()
        fun onEditBtnClicked()
        fun onPositionChanged(values: ArrayList<String>)
        /**
         * The pressed button is passed along with the click.
         */
        fun onSubmitBtnClicked(button: IxsarenButton?)
    }

    init{
        this.mInflater = LayoutInflater.from(mContext)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, that is the item's Type value; a number fromValue
        // does not know maps to Banner and still gets a plain holder.
        return when (Type.fromValue(viewType)) {
            Type.Banner -> {
                val view = mInflater.inflate(R.layout.item_job_candidate_form_banner, viewGroup, false)
                // Banner and HelpText rows are static layouts, so an anonymous holder with no view
                // references is enough, and onBindViewHolder does nothing for them.
                object : RecyclerView.ViewHolder(view) {}
            }
            Type.HelpText -> {
                val view = mInflater.inflate(R.layout.item_job_candidate_form_help_text, viewGroup, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            Type.InputText -> {
                val view = mInflater.inflate(R.layout.item_job_candidate_form_input_text, viewGroup, false)
                ViewHolderJobCandidateFormInputText(view)
            }
            Type.Position -> {
                val view = mInflater.inflate(R.layout.item_job_candidate_form_position, viewGroup, false)
                ViewHolderJobCandidateFormPosition(view)
            }
            Type.Resume -> {
                val view = mInflater.inflate(R.layout.item_job_candidate_form_resume, viewGroup, false)
                ViewHolderJobCandidateFormResume(view)
            }
            Type.Submit -> {
                val view = mInflater.inflate(R.layout.item_job_candidate_form_submit, viewGroup, false)
                ViewHolderJobCandidateFormSubmit(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The Type is recomputed from the position, and the casts below depend on RecyclerView
        // binding only a holder created for that same view type; any other holder class would
        // throw a ClassCastException.
        when (Type.fromValue(getItemViewType(position))) {
            Type.Banner, Type.HelpText -> {}
            Type.InputText -> initHolderInputText(viewHolder as ViewHolderJobCandidateFormInputText, position)
            Type.Position -> initHolderPosition(viewHolder as ViewHolderJobCandidateFormPosition, position)
            Type.Resume -> initHolderResume(viewHolder as ViewHolderJobCandidateFormResume, position)
            // Submit needs no item data, so no position is passed.
            Type.Submit -> initHolderSubmit(viewHolder as ViewHolderJobCandidateFormSubmit)
        }
    }

    // Makes sure item exists
    private fun getItem(position: Int) : JobCandidateFormAdapterItem {
        // Positions at or past the end yield a fresh default item, whose type is Banner, instead
        // of throwing; getItemCount keeps normal positions below mItems.size.
        if (position >= mItems.size){
            return JobCandidateFormAdapterItem()
        }
        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderInputText(holder: ViewHolderJobCandidateFormInputText, pos: Int) {
        val item = getItem(pos)
        // Label, content, hint and error text are string resource ids on the InputTextType,
        // resolved here against mContext.
        holder.witInput.accessor.label = mContext.getString(item.inputTextType.inputLabel)

        // Remove the old listener before setting the text while rebinding
        holder.witInput.accessor.setTextChangedListener(null)
        // With the listener detached, this programmatic set cannot fire onTextChanged or write
        // into whichever item the recycled view showed before.
        holder.witInput.accessor.text = item.value

        // Optional texts are reset to empty strings rather than left alone, since a recycled view
        // may still hold another item's values.
        if (item.inputTextType.inputLabelContent != null){
            holder.witInput.accessor.labelContent = mContext.getString(item.inputTextType.inputLabelContent!!)
        }else{
            holder.witInput.accessor.labelContent = ""
        }

        if (item.inputTextType.inputLabelHint != null){
            holder.witInput.accessor.hint = mContext.getString(item.inputTextType.inputLabelHint!!)
        }else{
            holder.witInput.accessor.hint = ""
        }

        // A non-null error message both marks the field as required and supplies the text shown on
        // error.
        if (item.inputTextType.inputErrorMsg != null){
            holder.witInput.accessor.setRequired(true)
            holder.witInput.accessor.errorText = mContext.getString(item.inputTextType.inputErrorMsg!!)
        }else{
            holder.witInput.accessor.setRequired(false)
            holder.witInput.accessor.errorText = ""
        }

        holder.witInput.accessor.setType(item.inputTextType.inputType)
        holder.witInput.accessor.setImeOption(item.inputTextType.inputImeOption)
        // Reports the text to the handler, then stores it in the item, so the item mirrors the
        // field for later rebinds.
        holder.witInput.accessor.setTextChangedListener {
            handler.onTextChanged(it.accessor.text, item.inputTextType)
            item.value = it.accessor.text
        }

        // Only the website and LinkedIn fields get the URL check, and only when the item asks to
        // validate; every other path sets extraValidation to null so a recycled view does not keep
        // it.
        if (item.inputTextType == InputTextType.PersonalWebsite || item.inputTextType == InputTextType.LinkedInProfile){
            if (item.shouldValidate){
                holder.witInput.accessor.extraValidation = com.ixsaren.ixsaren_ui.atoms.IxsarenInputText.ValidationCallback {
                    // Empty text passes, since null means no error; non-empty text must fully
                    // match Patterns.WEB_URL or the invalid-URL message is returned.
                    if (it.accessor.text.length > 0){
                        val pattern = Patterns.WEB_URL
                        if (pattern.matcher(it.accessor.text).matches()){
                            null
                        }else{
                            mContext.getString(R.string.jobSeekerForm_error_invalidURL)
                        }
                    }else{
                        null
                    }
                }
            }else{
                holder.witInput.accessor.extraValidation = null
            }
        }else{
            holder.witInput.accessor.extraValidation = null
        }

        // Runs after all the settings above, so validation sees the current text, required flag
        // and extra check; clearing the flag makes later binds skip it.
        if (item.shouldValidate){
            holder.witInput.accessor.validate()
            item.shouldValidate = false
        }
    }

    private fun initHolderPosition(holder: ViewHolderJobCandidateFormPosition, pos: Int) {
        val item = getItem(pos)
        // A new ArrayList is passed, so the widget does not hold the item's own list.
        holder.wimoPosition.accessor.values = ArrayList(item.positionValues)

        // On each change the widget's current values go to the handler and replace the item's
        // list, keeping the item in step for rebinding.
        holder.wimoPosition.accessor.textChangedListener = com.ixsaren.ixsaren_ui.atoms.IxsarenInputText.TextChangedListener {
            handler.onPositionChanged(holder.wimoPosition.accessor.values)
            item.positionValues = holder.wimoPosition.accessor.values
        }
        // Sets the keyboard action to move on to the next field.
        holder.wimoPosition.accessor.imeOption = EditorInfo.IME_ACTION_NEXT

        if (item.shouldValidate){
            holder.wimoPosition.accessor.validate()
            item.shouldValidate = false
        }
    }

    private fun initHolderResume(holder: ViewHolderJobCandidateFormResume, pos: Int) {
        val item = getItem(pos)
        // Check if resume was uploaded
        if (item.resumeFileId.length == 0 && item.resume.length == 0 && item.resumeMap.isEmpty()){
            holder.wbAddResume.visibility = View.VISIBLE
            holder.tvEdit.visibility = View.GONE
            holder.llFile.visibility = View.GONE

            // Listeners
            holder.wbAddResume.setOnClickListener {
                handler.onAddResumeBtnClicked()
            }
            // The hidden view's click listener is cleared because this holder may earlier have
            // been bound in the other state; the same holds for wbAddResume below.
            holder.tvEdit.setOnClickListener(null)
        }else{
            holder.wbAddResume.visibility = View.GONE
            holder.tvEdit.visibility = View.VISIBLE
            holder.llFile.visibility = View.VISIBLE

            // Listeners
            holder.wbAddResume.setOnClickListener(null)
            holder.tvEdit.setOnClickListener {
                handler.onEditBtnClicked()
            }

            // Filename sources in order: the map's "filename" entry (empty if absent), then
            // resumeFilename when a file id exists, else the name read from the resume uri. For
            // example, an empty map, an empty file id and a set resume string lead to the uri
            // lookup.
            holder.tvFileName.text = if (!item.resumeMap.isEmpty()) {
                ParsingUtil.safeGetStr(item.resumeMap, "filename", "")
            } else if (item.resumeFileId.length > 0) {
                item.resumeFilename
            } else {
                // Get filename
                FilesUtil.getFileNameFromUri(mContext, Uri.parse(item.resume))
            }
        }
    }

    private fun initHolderSubmit(holder: ViewHolderJobCandidateFormSubmit) {
        // A new listener is set on every bind and replaces any earlier one.
        holder.wbSubmit.setOnClickListener {
            handler.onSubmitBtnClicked(holder.wbSubmit)
        }
    }
}
