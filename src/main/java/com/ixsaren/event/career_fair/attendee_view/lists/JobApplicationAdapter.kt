/*
 * Renders a job application form as a RecyclerView list whose rows are different kinds of item: a
 * profile summary, questions with text, choice or number answers, file slots, headers, a
 * separator, and a terms row. Each item's type value is used twice. onCreateViewHolder uses it to
 * pick a layout and holder class, and onBindViewHolder uses it to pick the matching initHolder
 * method. isReviewMode is read at every bind and switches rows between editable controls
 * (listeners, file menus) and a read-only form (preview links, edit-section buttons, disabled
 * choices). User actions go out through InteractionHandler, and the choice and terms listeners
 * also write the new state back into the item so a later rebind shows it.
 */
package com.ixsaren.event.career_fair.attendee_view.lists

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapterItem.Type
import com.ixsaren.util.FilesUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * items are read by position and are changed in place by the checkbox, radio and terms listeners,
 * so the same objects carry the current answers between binds; eventID is handed to UIUtil when
 * the profile picture is loaded.
 */
class JobApplicationAdapter(private val context: Context,
                            val eventID: String,
                            private val items: List<JobApplicationAdapterItem>,
                            private var isReviewMode: Boolean,
                            private val handler: InteractionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor context and shared by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Callbacks through which each row reports user actions; the adapter keeps no answers of its
     * own beyond what its listeners write into the items.
     */
    interface InteractionHandler {
        fun onParagraphAnswerTextChanged(item: JobApplicationAdapterItem, newText: String)
        fun onTermsOfUseCheckChanged(isChecked: Boolean)
        fun onGrantPermissionCheckChanged(isChecked: Boolean)
        fun onCheckboxSelectionChanged(item: JobApplicationAdapterItem, isChecked: Boolean)
        // Only the category is passed: the main-file row sends its item's fileCategory, and the
        // additional-files row always sends OTHER.
        fun onUploadFileClicked(fileCategory: FilesUtil.FileCategory)
        // fileIndex is -1 for the main file, which is not stored in a list, and 0 or 1 for the
        // position in the item's files list.
        fun onEditFileClicked(item: JobApplicationAdapterItem, fileIndex: Int, fileCategory: FilesUtil.FileCategory)
        // For additional files, fileId is sent as an empty string, so only the url and filename
        // identify the file.
        fun onPreviewFileClicked(fileId: String, fileUri: String, fileTitle: String, fileCategory: FilesUtil.FileCategory)
        fun onMultipleChoiceSelectionChanged(item: JobApplicationAdapterItem, isChecked: Boolean )
        fun onShortAnswerTextChanged(item: JobApplicationAdapterItem, newText: String)
        fun onTermsOfUseLinkClicked()
        fun onPrivacyPolicyLinkClicked()
        // This adapter never calls it itself; the number row hands the handler to its
        // ApplicationQuestionTextWatcher instead.
        fun onNumberAnswerChanged(item: JobApplicationAdapterItem, newValue: Int?)
        // Fired in review mode by the profile summary and additional questions header rows, with
        // the tapped row's item.
        fun onEditSectionClicked(item: JobApplicationAdapterItem)
    }

    /**
     * viewType is the int from getItemViewType, turned back into a Type by fromValue; each layout
     * is inflated with attachToRoot false because the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (JobApplicationAdapterItem.Type.fromValue(viewType)) {
            Type.ProfileSummary -> {
                val view = inflater.inflate(R.layout.job_application_profile_summary_item, parent, false)
                return ViewHolderJobApplicationProfileSummaryItem(view)
            }
            Type.ShortAnswer -> {
                val view = inflater.inflate(R.layout.job_application_short_answer_item, parent, false)
                // The text watcher is created once per holder here; later binds only retarget it
                // to the row's current item instead of adding another watcher.
                return ViewHolderJobApplicationShortAnswerItem(
                    view, ApplicationQuestionTextWatcher(handler, ApplicationQuestionTextWatcher.Type.ShortAnswer)
                )
            }
            Type.MainFile -> {
                val view = inflater.inflate(R.layout.job_application_main_file_item, parent, false)
                return ViewHolderJobApplicationMainFileItem(view)
            }
            Type.AdditionalFiles -> {
                val view = inflater.inflate(R.layout.job_application_additional_files_item, parent, false)
                return ViewHolderJobApplicationAdditionalFilesItem(view)
            }
            Type.QuestionText -> {
                val view = inflater.inflate(R.layout.job_application_question_item, parent, false)
                return ViewHolderJobApplicationQuestionItem(view)
            }
            Type.CheckBoxAnswer -> {
                val view = inflater.inflate(R.layout.job_application_checkbox_answer_item, parent, false)
                return ViewHolderJobApplicationCheckboxAnswerItem(view)
            }
            Type.MultipleChoiceAnswer -> {
                val view = inflater.inflate(R.layout.job_application_mutliple_choice_answer_item, parent, false)
                return ViewHolderJobApplicationMultipleChoiceAnswerItem(view)
            }
            Type.ParagraphAnswer -> {
                val view = inflater.inflate(R.layout.job_application_paragraph_answer_item, parent, false)
                return ViewHolderJobApplicationParagraphAnswerItem(
                    view, ApplicationQuestionTextWatcher(handler, ApplicationQuestionTextWatcher.Type.ParagraphAnswer)
                )
            }
            Type.AdditionalQuestionsHeader -> {
                val view = inflater.inflate(R.layout.job_application_additional_questions_header_item, parent, false)
                return ViewHolderJobApplicationAdditionalQuestionsHeaderItem(view)
            }
            Type.Separator -> {
                val view = inflater.inflate(R.layout.job_application_separator_item, parent, false)
                // The separator has nothing to bind, so an anonymous holder is enough and
                // onBindViewHolder skips it.
                return object : RecyclerView.ViewHolder(view) { }
            }
            Type.QuestionWithAnswer -> {
                val view = inflater.inflate(R.layout.job_application_question_with_answer_item, parent, false)
                return ViewHolderJobApplicationQuestionWithAnswer(view)
            }
            Type.ReviewHeader -> {
                val view = inflater.inflate(R.layout.job_application_review_header_item, parent, false)
                return ViewHolderJobApplicationReviewHeader(view)
            }
            Type.TermsAndConditions -> {
                val view = inflater.inflate(R.layout.job_application_terms_and_conditions_item, parent, false)
                return ViewHolderJobApplicationTermsAndConditionsItem(view)
            }
            Type.Number -> {
                val view = inflater.inflate(R.layout.job_application_number_answer_item, parent, false)
                return ViewHolderJobApplicationNumberItem(
                    view, ApplicationQuestionTextWatcher(handler, ApplicationQuestionTextWatcher.Type.Number)
                )
            }
        }
    }

    /**
     * The type is read again from the position, and each cast relies on onCreateViewHolder having
     * built the matching holder class for that same type value; if the two mappings differ, the
     * cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (JobApplicationAdapterItem.Type.fromValue(getItemViewType(position))) {
            Type.ProfileSummary -> initHolderProfileSummary(holder as ViewHolderJobApplicationProfileSummaryItem, position)
            Type.ShortAnswer -> initHolderShortAnswer(holder as ViewHolderJobApplicationShortAnswerItem, position)
            Type.MainFile -> initHolderMainFile(holder as ViewHolderJobApplicationMainFileItem, position)
            Type.AdditionalFiles -> initHolderAdditionalFiles(holder as ViewHolderJobApplicationAdditionalFilesItem, position)
            Type.QuestionText -> initHolderQuestionText(holder as ViewHolderJobApplicationQuestionItem, position)
            Type.CheckBoxAnswer -> initHolderCheckBoxAnswer(holder as ViewHolderJobApplicationCheckboxAnswerItem, position)
            Type.MultipleChoiceAnswer -> initHolderMultipleChoiceAnswer(holder as ViewHolderJobApplicationMultipleChoiceAnswerItem, position)
            Type.ParagraphAnswer -> initHolderParagraphAnswer(holder as ViewHolderJobApplicationParagraphAnswerItem, position)
            Type.AdditionalQuestionsHeader -> initHolderAdditionalQuestionsHeader(holder as ViewHolderJobApplicationAdditionalQuestionsHeaderItem, position)
            Type.Separator -> { }
            Type.QuestionWithAnswer -> initHolderQuestionWithAnswer(holder as ViewHolderJobApplicationQuestionWithAnswer, position)
            Type.ReviewHeader -> initHolderReviewHeader(holder as ViewHolderJobApplicationReviewHeader, position)
            Type.TermsAndConditions -> initHolderTermsAndConditions(holder as ViewHolderJobApplicationTermsAndConditionsItem, position)
            Type.Number -> initHolderNumber(holder as ViewHolderJobApplicationNumberItem, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The enum's int value goes to RecyclerView for view recycling, and fromValue maps it back, so
     * each Type needs a distinct value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun getItem(position: Int): JobApplicationAdapterItem {
        // out-of-range positions fall back to an empty item
        if (position >= items.size) { return JobApplicationAdapterItem() }
        return items[position]
    }

    /**
     * Binds the applicant's picture, name, job title and affiliation. Each text line is hidden
     * when empty, so a missing field leaves no blank gap.
     */
    private fun initHolderProfileSummary(holder: ViewHolderJobApplicationProfileSummaryItem, position: Int) {
        val item = getItem(position)

        // Profile Picture
        UIUtil.setProfileImageView(context, item.profileImage, holder.ivProfilePic, eventID)
        // Name
        if (item.name.isEmpty()) {
            // Both branches set visibility because a recycled holder keeps the state of the row it
            // showed before; a holder last bound to an empty name arrives GONE and must be made
            // visible again.
            holder.tvName.visibility = GONE
        } else {
            holder.tvName.visibility = VISIBLE
            holder.tvName.text = item.name
        }
        // Job Title
        if (item.jobTitle.isEmpty()) {
            holder.tvTitle.visibility = GONE
        } else {
            holder.tvTitle.visibility = VISIBLE
            holder.tvTitle.text = item.jobTitle
        }
        // Affiliation
        if (item.affiliation.isEmpty()) {
            holder.tvAff.visibility = GONE
        } else {
            holder.tvAff.visibility = VISIBLE
            holder.tvAff.text = item.affiliation
        }
        // edit button
        if (isReviewMode) {
            // The edit button shows only in review mode, and tapping it passes this row's item, so
            // the handler knows which section to reopen.
            holder.tvEdit.visibility = VISIBLE
            holder.tvEdit.setOnClickListener { view ->
                handler.onEditSectionClicked(item)
            }
        } else {
            holder.tvEdit.visibility = GONE
        }
    }

    /**
     * In review mode, shows the Edit button and hides the "required" note; in edit mode, it does
     * the opposite.
     */
    private fun initHolderAdditionalQuestionsHeader(holder: ViewHolderJobApplicationAdditionalQuestionsHeaderItem, position: Int) {
        val item = getItem(position)

        // edit button / required text
        if (isReviewMode) {
            holder.tvEdit.visibility = VISIBLE
            holder.tvEdit.setOnClickListener { view ->
                handler.onEditSectionClicked(item)
            }
            holder.tvRequired.visibility = GONE
        } else {
            holder.tvEdit.visibility = GONE
            holder.tvRequired.visibility = VISIBLE
            // The wording depends on whether the fair settings mark this as a career fair.
            holder.tvRequired.text =
                if (item.fairSettings.isCareerFair)
                    context.getString(R.string.careerFair_application_theseQuestionsAreRequired)
                else
                    context.getString(R.string.fair_application_theseQuestionsAreRequired)
        }
    }

    private fun initHolderShortAnswer(holder: ViewHolderJobApplicationShortAnswerItem, position: Int) {
        val item = getItem(position)
        // The input type is set before the watcher is retargeted: setting it re-sets the field's
        // old text, which would otherwise be written over this item's answer.
        if (item.inputType == JobApplicationAdapterItem.ShortAnswerInputType.Text) {
            holder.actvField.inputType = InputType.TYPE_CLASS_TEXT
        } else if (item.inputType == JobApplicationAdapterItem.ShortAnswerInputType.PhoneNumber) {
            holder.actvField.inputType = InputType.TYPE_CLASS_PHONE
        }

        // setData points the holder's shared watcher at this item, so typing is reported for this
        // row and not for the item the holder showed before recycling; setType and setHandler
        // reapply what the constructor was given.
        holder.textListener?.setType(ApplicationQuestionTextWatcher.Type.ShortAnswer)
        holder.textListener?.setData(item)
        holder.textListener?.setHandler(handler)

        // question
        if (item.required) {
            // Required questions get an asterisk added by TextUtil; other questions show the plain
            // text.
            holder.tvLabel.text = TextUtil.addAsteriskToRequiredField(context, item.question)
        } else {
            holder.tvLabel.text = item.question
        }
        // text input
        holder.actvField.hint = item.placeHolder
        // setText runs after the watcher holds this item, so any callback it triggers concerns
        // this item's own answer.
        holder.actvField.setText(item.currAnswer)
    }

    /**
     * fileId and url are read from the item's mainFile map, each defaulting to an empty string. A
     * file counts as present when either one is non-empty; for example, a map with only a url
     * still shows the file row.
     */
    private fun initHolderMainFile(holder: ViewHolderJobApplicationMainFileItem, position: Int) {
        val item = getItem(position)
        val mainFile = item.mainFile //e.g. resume, attachment etc.
        val fileId = ParsingUtil.safeGetStr(mainFile, "file_id", "")
        val url = ParsingUtil.safeGetStr(mainFile, "url", "")

        // title and subtitle
        holder.tvTitle.text = item.fairSettings.documentType.toTitleCase()
        if (isReviewMode) {
            // Review mode greys the title; edit mode uses the normal surface colour.
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dusty_gray))
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.on_surface_50))
        }
        // The subtitle depends on fileCategory; any category other than RESUME or FAIR_FILE gets
        // an empty subtitle.
        holder.tvSubTitle.text =
            when (item.fileCategory) {
                FilesUtil.FileCategory.RESUME -> context.getString(R.string.careerFair_application_pleaseAttachResume)
                FilesUtil.FileCategory.FAIR_FILE -> context.getString(R.string.fair_application_pleaseAttachFile)
                else -> ""
            }

        // upload button
        holder.btnUpload.setLabel(
            context.getString(R.string.fair_uploadDocument,
                item.fairSettings.documentType.toMidSentenceCase())
        )
        // main file
        if (fileId.isEmpty() && url.isEmpty()) {
            // With neither an id nor a url, only the upload button shows: fileId "" and url ""
            // give btnUpload VISIBLE and llMainFile GONE.
            holder.btnUpload.visibility = VISIBLE
            holder.llMainFile.visibility = GONE
        } else {
            holder.btnUpload.visibility = GONE
            holder.llMainFile.visibility = VISIBLE

            // The file row's name and PDF/DOC tag come from the same mainFile map.
            val mainFileHolder = holder.mainFileHolder
            toggleFileTagsAndName(mainFileHolder, mainFile)
            if (isReviewMode) {
                // only allow "Preview" when in review mode
                holder.tvSubTitle.visibility = GONE // don't show subtitle
                mainFileHolder.ivVerticalDots.visibility = GONE
                mainFileHolder.tvPreview.visibility = VISIBLE
                // Preview sends the id, url and filename from the map, plus the item's category,
                // so the handler can open the file.
                mainFileHolder.tvPreview.setOnClickListener { view ->
                    handler.onPreviewFileClicked(
                        fileId,
                        url,
                        ParsingUtil.safeGetStr(mainFile, "filename", ""),
                        item.fileCategory
                    )
                }
            } else {
                // allow delete/edit during edit mode
                holder.tvSubTitle.visibility = VISIBLE // show subtitle
                mainFileHolder.ivVerticalDots.visibility = VISIBLE
                mainFileHolder.tvPreview.visibility = GONE
                mainFileHolder.ivVerticalDots.setOnClickListener { view ->
                    // This will remove the main file
                    // (hence the "-1" for file index, cos main file is not in an array)
                    handler.onEditFileClicked(
                        item, -1, item.fileCategory
                    )
                }
            }
        }

        // Listener for upload buttons
        holder.btnUpload.setOnClickListener { view ->
            handler.onUploadFileClicked(item.fileCategory)
        }
    }

    /**
     * Shows at most two extra files, chosen by files.size: 0, 1, or 2 or more. The upload button
     * shows when there are no files, or in edit mode with one file, and is hidden once two are
     * present.
     */
    private fun initHolderAdditionalFiles(holder: ViewHolderJobApplicationAdditionalFilesItem, position: Int) {
        val item = getItem(position)
        val files = item.files

        // title and subtitle
        if (isReviewMode) {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dusty_gray))
        } else {
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.on_surface_50))
        }

        // Upload button and file 1 and file2
        if (files.isEmpty()) {
            // no files yet, show upload button
            holder.btnUpload.visibility = VISIBLE
            // hide both file 1 and 2
            holder.llFile1.visibility = GONE
            holder.llFile2.visibility = GONE
        } else if (files.size == 1) {
            // show upload button and 1 file
            holder.llFile1.visibility = VISIBLE
            holder.llFile2.visibility = GONE
            // Called with the default shouldShowVisibilityTags of false, so the public/hidden tags
            // stay hidden on this row.
            toggleFileTagsAndName(holder.file1Holder, files[0])
            if (isReviewMode) {
                // only allow "Preview" when in review mode
                holder.tvSubTitle.visibility = GONE // don't show subtitle
                holder.btnUpload.visibility = GONE
                // file 1
                holder.file1Holder.ivVerticalDots.visibility = GONE
                holder.file1Holder.tvPreview.visibility = VISIBLE
                // An additional file is previewed with an empty id and the OTHER category, so it
                // is found by its url alone.
                holder.file1Holder.tvPreview.setOnClickListener { view ->
                    handler.onPreviewFileClicked(
                        "",
                        ParsingUtil.safeGetStr(files[0], "url", ""),
                        ParsingUtil.safeGetStr(files[0], "filename", ""),
                        FilesUtil.FileCategory.OTHER
                    )
                }
            } else {
                // allow delete/edit during edit mode
                holder.tvSubTitle.visibility = VISIBLE // show subtitle
                holder.btnUpload.visibility = VISIBLE
                // file 1
                holder.file1Holder.ivVerticalDots.visibility = VISIBLE
                holder.file1Holder.tvPreview.visibility = GONE
                // Index 0 tells the handler the menu belongs to files[0].
                holder.file1Holder.ivVerticalDots.setOnClickListener { view ->
                    handler.onEditFileClicked(
                        item, 0, FilesUtil.FileCategory.OTHER
                    )
                }
            }
        } else {
            // show both file 1 and file 2, but don't show upload button
            holder.btnUpload.visibility = GONE
            // Only the first two entries are drawn; with three files, files[2] gets no row.
            holder.llFile1.visibility = VISIBLE
            holder.llFile2.visibility = VISIBLE
            toggleFileTagsAndName(holder.file1Holder, files[0])
            toggleFileTagsAndName(holder.file2Holder, files[1])
            if (isReviewMode) {
                // only allow "Preview" when in review mode
                holder.tvSubTitle.visibility = GONE // don't show subtitle
                // file 1
                holder.file1Holder.ivVerticalDots.visibility = GONE
                holder.file1Holder.tvPreview.visibility = VISIBLE
                holder.file1Holder.tvPreview.setOnClickListener { view ->
                    handler.onPreviewFileClicked(
                        "",
                        ParsingUtil.safeGetStr(files[0], "url", ""),
                        ParsingUtil.safeGetStr(files[0], "filename", ""),
                        FilesUtil.FileCategory.OTHER
                    )
                }
                // file 2
                holder.file2Holder.ivVerticalDots.visibility = GONE
                holder.file2Holder.tvPreview.visibility = VISIBLE
                holder.file2Holder.tvPreview.setOnClickListener { view ->
                    handler.onPreviewFileClicked(
                        "",
                        ParsingUtil.safeGetStr(files[1], "url", ""),
                        ParsingUtil.safeGetStr(files[1], "filename", ""),
                        FilesUtil.FileCategory.OTHER
                    )
                }
            } else {
                // allow delete/edit during edit mode
                holder.tvSubTitle.visibility = VISIBLE // show subtitle
                // file 1
                holder.file1Holder.ivVerticalDots.visibility = VISIBLE
                holder.file1Holder.tvPreview.visibility = GONE
                holder.file1Holder.ivVerticalDots.setOnClickListener { view ->
                    handler.onEditFileClicked(
                        item, 0, FilesUtil.FileCategory.OTHER
                    )
                }
                // file 2
                holder.file2Holder.ivVerticalDots.visibility = VISIBLE
                holder.file2Holder.tvPreview.visibility = GONE
                // Index 1 ties this menu to files[1].
                holder.file2Holder.ivVerticalDots.setOnClickListener { view ->
                    handler.onEditFileClicked(
                        item, 1, FilesUtil.FileCategory.OTHER
                    )
                }
            }
        }

        // Listener for upload buttons
        holder.btnUpload.setOnClickListener { view ->
            handler.onUploadFileClicked(FilesUtil.FileCategory.OTHER)
        }
    }

    /**
     * Binds a question label. The bold flag picks the typeface and review mode picks the colour,
     * both set on every bind because the holder may be recycled.
     */
    private fun initHolderQuestionText(holder: ViewHolderJobApplicationQuestionItem, position: Int) {
        val item = getItem(position)
        // question (bold or not/required)
        if (item.bold) {
            holder.tvQuestion.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tvQuestion.typeface = Typeface.DEFAULT
        }
        if (isReviewMode) {
            holder.tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.dusty_gray))
        } else {
            holder.tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.on_surface_50))
        }
        if (item.required) {
            holder.tvQuestion.text = TextUtil.addAsteriskToRequiredField(context, item.question)
        } else {
            holder.tvQuestion.text = item.question
        }
    }

    /**
     * The listener is removed before isChecked is set. Otherwise the listener from the holder's
     * previous item would run, copying this item's state into that item and calling the handler.
     */
    private fun initHolderCheckBoxAnswer(holder: ViewHolderJobApplicationCheckboxAnswerItem, position: Int) {
        val item = getItem(position)
        holder.cbAnswer.setOnCheckedChangeListener(null)
        holder.cbAnswer.text = item.answer
        holder.cbAnswer.isChecked = item.selected
        if (isReviewMode) {
            // In review mode the box is disabled and gets no listener, so it only shows the saved
            // choice.
            holder.cbAnswer.isEnabled = false
        } else {
            holder.cbAnswer.isEnabled = true
            holder.cbAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
                item.selected = isChecked
                this.handler.onCheckboxSelectionChanged(item, isChecked)
            }
        }
    }

    /**
     * Works like the checkbox row, but for a single radio option in a multiple-choice question.
     */
    private fun initHolderMultipleChoiceAnswer(holder: ViewHolderJobApplicationMultipleChoiceAnswerItem, position: Int ) {
        val item = getItem(position)
        // Clearing first stops the programmatic isChecked below from reaching the listener left by
        // the holder's previous item.
        holder.rbAnswer.setOnCheckedChangeListener(null)
        holder.rbAnswer.text = item.answer
        holder.rbAnswer.isChecked = item.selected
        if (isReviewMode) {
            holder.rbAnswer.isEnabled = false
        } else {
            holder.rbAnswer.isEnabled = true
            // As with the checkbox, the listener is attached only outside review mode.
            holder.rbAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
                item.selected = isChecked
                // Both selecting and deselecting are reported, and isChecked says which one
                // happened.
                this.handler.onMultipleChoiceSelectionChanged(item, isChecked)
            }
        }
    }

    /**
     * Same retargeting as the short answer row, but without changing the input type.
     */
    private fun initHolderParagraphAnswer(holder: ViewHolderJobApplicationParagraphAnswerItem, position: Int ) {
        val item = getItem(position)

        holder.textListener?.setType(ApplicationQuestionTextWatcher.Type.ParagraphAnswer)
        holder.textListener?.setData(item)
        holder.textListener?.setHandler(handler)

        // question
        if (item.required) {
            holder.tvLabel.text = TextUtil.addAsteriskToRequiredField(context, item.question)
        } else {
            holder.tvLabel.text = item.question
        }
        // text input
        holder.actvField.hint = item.placeHolder
        holder.actvField.setText(item.currAnswer)
    }

    /**
     * Read-only review row. An empty answer shows an italic "no response" note in a muted colour;
     * otherwise the answer shows in the default typeface.
     */
    private fun initHolderQuestionWithAnswer(holder: ViewHolderJobApplicationQuestionWithAnswer, position: Int) {
        val item = getItem(position)
        holder.tvQuestion.text = item.question
        // (no response / response)
        if (item.currAnswer.isEmpty()) {
            // Passing null with ITALIC derives an italic version of the default family; the other
            // branch resets it, since the holder may be reused.
            holder.tvResponse.setTypeface(null, Typeface.ITALIC)
            holder.tvResponse.setTextColor(context.getColor(R.color.neutral_40))
            holder.tvResponse.text =  context.getString(R.string.careerFair_application_noResponse)
        } else {
            holder.tvResponse.setTypeface(Typeface.DEFAULT)
            holder.tvResponse.setTextColor(context.getColor(R.color.on_surface_50))
            holder.tvResponse.text = item.currAnswer
        }
    }

    /**
     * The header text depends only on the career-fair flag in the fair settings.
     */
    private fun initHolderReviewHeader(holder: ViewHolderJobApplicationReviewHeader, position: Int) {
        val item = getItem(position)
        holder.tvHeader.text =
            if (item.fairSettings.isCareerFair)
                context.getString(R.string.careerFair_application_reviewHeader)
            else
                context.getString(R.string.fair_application_reviewHeader)
    }

    /**
     * Binds the two consent checkboxes and builds the terms text with two tappable links.
     */
    private fun initHolderTermsAndConditions(holder: ViewHolderJobApplicationTermsAndConditionsItem, position: Int) {
        val item = getItem(position)

        // listeners cause a problem when rebinding view (e.g. when list is scrolled),
        // so we disable them first, tick the checkbox (programmatically),
        // then re-enable the listener
        holder.cbTermsAndPrivacy.setOnCheckedChangeListener(null)
        holder.cbPermission.setOnCheckedChangeListener(null)

        holder.cbTermsAndPrivacy.isChecked = item.agreeTermsOfUseChecked
        holder.cbPermission.isChecked = item.givePermissionChecked

        // make the textview able to handle links
        holder.cbTermsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Make the Terms of Use and Privacy Policy clickable and highlighted.
        val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.ixsaren_50))
        val termsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                handler.onTermsOfUseLinkClicked()
            }
        }
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                handler.onPrivacyPolicyLinkClicked()
            }
        }

        val spannable = SpannableString(context.getString(R.string.careerFair_application_agreeTermsAndPrivacy))
        // Each getString call returns the same text as the spannable, so the found indexes line up
        // with it.
        val termsIndex = context.getString(R.string.careerFair_application_agreeTermsAndPrivacy).indexOf("terms of use")
        val privacyIndex = context.getString(R.string.careerFair_application_agreeTermsAndPrivacy).indexOf("privacy policy")
        if (termsIndex != -1) {
            // The colour span and the click span cover the same range, so the highlighted text is
            // the part that responds to taps.
            spannable.setSpan(span, termsIndex, termsIndex + "terms of use".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(termsSpan, termsIndex, termsIndex + "terms of use".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        if (privacyIndex != -1) {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.ixsaren_50)), privacyIndex, privacyIndex + "privacy policy".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(privacySpan, privacyIndex, privacyIndex + "privacy policy".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        holder.tvTermsAndPrivacy.linksClickable = true
        holder.tvTermsAndPrivacy.isClickable = true
        // LinkMovementMethod is what sends touches to the ClickableSpans; without it, the links
        // would be coloured but not tappable.
        holder.tvTermsAndPrivacy.movementMethod = LinkMovementMethod.getInstance()
        holder.tvTermsAndPrivacy.text = spannable

        // The permission text depends on the career-fair flag.
        holder.tvPermission.text =
            if (item.fairSettings.isCareerFair)
                context.getString(R.string.careerFair_application_givePermission)
            else
                context.getString(R.string.fair_application_givePermission)

        // The listeners are attached only after both isChecked values are set, so only user taps
        // reach them; each one updates the item and then tells the handler.
        holder.cbTermsAndPrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
            item.agreeTermsOfUseChecked = isChecked
            handler.onTermsOfUseCheckChanged(isChecked)
        }
        holder.cbPermission.setOnCheckedChangeListener { buttonView, isChecked ->
            item.givePermissionChecked = isChecked
            handler.onGrantPermissionCheckChanged(isChecked)
        }
    }

    /**
     * Retargets the watcher the same way as the text rows. The stepper gets this item's max and
     * min, and its current value is set last, after both bounds are in place.
     */
    private fun initHolderNumber(holder: ViewHolderJobApplicationNumberItem, position: Int ) {
        val item = getItem(position)

        holder.textListener?.setType(ApplicationQuestionTextWatcher.Type.Number)
        holder.textListener?.setData(item)
        holder.textListener?.setHandler(handler)

        // question
        if (item.required) {
            holder.tvLabel.text = TextUtil.addAsteriskToRequiredField(context, item.question)
        } else {
            holder.tvLabel.text = item.question
        }
        // stepper
        holder.stepper.setMax(item.max)
        holder.stepper.setMin(item.min)
        holder.stepper.setCurrentVal(item.currentValue)
    }

    /**
     * Kept in the companion so any holder of type ViewHolderJobApplicationFileItem can reuse it
     * without an adapter instance.
     */
    companion object {
        /**
         * Picks the PDF or DOC tag from "ext", which defaults to "pdf" when absent, and compares
         * it case-insensitively. For example, "PDF" shows the PDF tag, while "docx" shows the DOC
         * tag.
         */
        fun toggleFileTagsAndName(holder: ViewHolderJobApplicationFileItem,
                                  file: Map<String, Any>,
                                  shouldShowVisibilityTags: Boolean = false
        ) {
            // show pdf or doc tag
            if (ParsingUtil.safeGetStr(file,
                    "ext",
                    "pdf")
                    .equals("pdf", ignoreCase = true)) {
                holder.cvDoc.visibility = GONE
                holder.cvPdf.visibility = VISIBLE
            } else {
                holder.cvDoc.visibility = VISIBLE
                holder.cvPdf.visibility = GONE
            }
            // Show public or hidden tag
            if (shouldShowVisibilityTags) {
                // "public" is read as a string defaulting to "no" and turned into a boolean by
                // stringToBool. The public/hidden tags appear only when the caller asks for them,
                // and the calls in this adapter always use the default of false.
                if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(file, "public", "no"))) {
                    holder.cvHidden.visibility = GONE
                    holder.cvVisible.visibility = VISIBLE
                } else {
                    holder.cvHidden.visibility = VISIBLE
                    holder.cvVisible.visibility = GONE
                }
            } else {
                holder.cvHidden.visibility = GONE
                holder.cvVisible.visibility = GONE
            }
            // "My Resume_Jun02.pdf"
            holder.tvFileName.text = ParsingUtil.safeGetStr(file, "filename", "")

        }
    }
}
