/*
 * Builds and shows a popup of message templates for an event, anchored to a button, and reports
 * the user's choice through a handler. showPopup inflates the layout, wraps its views and the
 * event ID and tracking source in a PopupMenu, and has initUI choose which rows are visible. It
 * then places the window and has setClickListeners attach a listener to each row. Each listener
 * closes the popup, reads the stored template for the event, fills its placeholders with the map
 * that getTemplateVariables builds, then calls the handler and records a tracking event.
 */
package com.ixsaren.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixsaren.event.R
import com.ixsaren.message.model.MessageUser
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import java.util.HashMap

object MessageTemplatesPopupMenuUtil {
    fun showPopup(context: Context,
                  anchorView: IxsarenButton,
                  showAbove: Boolean,
                  templateVariables : Map<String, String>,
                  handler: MessageTemplatesPopupMenuHandler,
                  eventID: String,
                  source: String
    ) {
        // init popup window
        val view = LayoutInflater.from(anchorView.context)
            .inflate(R.layout.attendee_message_templates_popup_menu, null)
        // The last argument makes the window focusable, so it takes input focus while it is shown;
        // the transparent background below lets the layout's own shapes show with nothing painted
        // around them.
        val popupWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val color = ContextCompat.getColor(context, R.color.transparent)
        popupWindow.setBackgroundDrawable(ColorDrawable(color))

        // bind UI
        val introductionTemplate = view.findViewById<TextView>(R.id.introduction_template)
        val catchUpTemplate = view.findViewById<TextView>(R.id.catchUp_template)
        val customTemplate = view.findViewById<TextView>(R.id.custom_template)
        val createTemplate = view.findViewById<LinearLayout>(R.id.create_template)
        val editTemplate = view.findViewById<LinearLayout>(R.id.edit_template)

        // init data
        val popupMenu = PopupMenu(
            eventID,
            source,
            introductionTemplate,
            catchUpTemplate,
            customTemplate,
            createTemplate,
            editTemplate
        )
        initUI(popupMenu)

        // calculate the location of popup menu
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The view has not been laid out yet, so it is measured with no limits first to get its
        // natural height.
        val offset = view.measuredHeight
        // Shifting up by the anchor's height plus the popup's height puts the popup's bottom edge
        // on the anchor's top edge: for an anchor 48 px tall and a popup 200 px tall, the y offset
        // is -248.
        if (showAbove) popupWindow.showAsDropDown(anchorView, 0, -anchorView.height - offset)
        else popupWindow.showAsDropDown(anchorView, 0, 0)

        // on dismiss
        popupWindow.setOnDismissListener { handler.onPopupDismissed(anchorView) }

        // set click listener
        setClickListeners(context, popupMenu, popupWindow, handler, templateVariables)
    }

    /**
     * An empty custom template content counts as having no custom template, so only "create" is
     * offered; otherwise the custom row, labelled with the stored name, and "edit" are shown
     * instead.
     */
    private fun initUI(popupMenu: PopupMenu) {
        if (ParsingUtil.safeGetStr(EventUtil.getCustomTemplate(popupMenu.eventID), "content", "")!!.isEmpty()) {
            popupMenu.createTemplate.visibility = View.VISIBLE
            popupMenu.customTemplate.visibility = View.GONE
            popupMenu.editTemplate.visibility = View.GONE
        } else {
            popupMenu.createTemplate.visibility = View.GONE
            popupMenu.editTemplate.visibility = View.VISIBLE
            popupMenu.customTemplate.visibility = View.VISIBLE
            val customTemplateName = ParsingUtil.safeGetStr(EventUtil.getCustomTemplate(popupMenu.eventID), "name", "")
            popupMenu.customTemplate.text = customTemplateName
        }
    }

    private fun setClickListeners(context: Context,
                                  popupMenu: PopupMenu,
                                  popupWindow: PopupWindow,
                                  handler: MessageTemplatesPopupMenuHandler,
                                  templateVariables: Map<String, String>
    ) {
        // introduction template
        popupMenu.introductionTemplate.setOnClickListener {
            // Dismissing first fires onPopupDismissed before onUseTemplateClicked.
            popupWindow.dismiss()
            // For this template and the catch up template the value passed on as the template ID
            // is the "name" field; the custom template below uses "id".
            val templateID = ParsingUtil.safeGetStr(EventUtil.getIntroductionTemplate(popupMenu.eventID), "name", "")!!
            val unfilledTemplate = ParsingUtil.safeGetStr(EventUtil.getIntroductionTemplate(popupMenu.eventID), "content", "")!!
            // The raw content is also passed on, so the handler receives both the filled text and
            // the placeholders.
            val filledTemplate = TextUtil.populateTemplate(context, unfilledTemplate, templateVariables)
            handler.onUseTemplateClicked(templateID, filledTemplate, unfilledTemplate)
            Tracking.GATrackWithCustomCategory(popupMenu.source, "introduction_message_template", popupMenu.eventID)
        }

        // catch up template
        popupMenu.catchUpTemplate.setOnClickListener {
            popupWindow.dismiss()
            val templateID = ParsingUtil.safeGetStr(EventUtil.getCatchUpTemplate(popupMenu.eventID), "name", "")!!
            val unfilledTemplate = ParsingUtil.safeGetStr(EventUtil.getCatchUpTemplate(popupMenu.eventID), "content", "")!!
            val filledTemplate = TextUtil.populateTemplate(context, unfilledTemplate, templateVariables)
            handler.onUseTemplateClicked(templateID, filledTemplate, unfilledTemplate)
            Tracking.GATrackWithCustomCategory(popupMenu.source, "catch_up_message_template", popupMenu.eventID)
        }

        // custom template
        popupMenu.customTemplate.setOnClickListener {
            popupWindow.dismiss()
            val templateID = ParsingUtil.safeGetStr(EventUtil.getCustomTemplate(popupMenu.eventID), "id", "")!!
            val unfilledTemplate = ParsingUtil.safeGetStr(EventUtil.getCustomTemplate(popupMenu.eventID), "content", "")!!
            val filledTemplate = TextUtil.populateTemplate(context, unfilledTemplate, templateVariables)
            handler.onUseTemplateClicked(templateID, filledTemplate, unfilledTemplate)
            Tracking.GATrackWithCustomCategory(popupMenu.source, "use_custom_message_template", popupMenu.eventID)
        }

        // create template
        popupMenu.createTemplate.setOnClickListener {
            popupWindow.dismiss()
            handler.onCreateTemplateClicked()
            Tracking.GATrackWithCustomCategory(popupMenu.source, "create_new_message_template", popupMenu.eventID)
        }

        // edit template
        popupMenu.editTemplate.setOnClickListener {
            popupWindow.dismiss()
            handler.onEditTemplateClicked()
            Tracking.GATrackWithCustomCategory(popupMenu.source, "edit_message_template", popupMenu.eventID)
        }
    }

    /**
     * Get a map, including template variables as keys, and real data as values.
     */
    fun getTemplateVariables(context: Context, user: MessageUser?): HashMap<String, String> {
        // A null user gives an empty map, so placeholders are filled from no values.
        val templateVariables = HashMap<String, String>()
        if (user == null) return templateVariables

        val name = user.userName
        // split always returns at least one element, so the fallback is never reached; "John Doe"
        // gives "John", and a name starting with a space gives an empty first name.
        val firstName = name.split(" ").firstOrNull() ?: ""
        // The keys are localized resource strings, so they are the same text as the placeholder
        // labels in the template form for the current locale.
        templateVariables[context.getString(R.string.messageTemplateForm_button_firstName)] = firstName
        templateVariables[context.getString(R.string.messageTemplateForm_button_fullName)] = name
        templateVariables[context.getString(R.string.messageTemplateForm_button_affiliation)] = user.userAff

        return templateVariables
    }

    /**
     * Holds the event ID, the tracking source and the popup's rows, so that initUI and the click
     * listeners use the same views.
     */
    data class PopupMenu(val eventID: String = "",
                         val source: String = "",
                         val introductionTemplate: TextView,
                         val catchUpTemplate: TextView,
                         val customTemplate: TextView,
                         val createTemplate: LinearLayout,
                         val editTemplate: LinearLayout
    )

    /**
     * The host implements these callbacks to act on the chosen template or to open template
     * creation or editing.
     */
    interface MessageTemplatesPopupMenuHandler {
        /**
         *
         * @param templateId  The ID of this template.
         * @param filledTemplate  The template that have been populated.
         * @param unfilledTemplate  The original template.
         */
        fun onUseTemplateClicked(templateId: String, filledTemplate: String, unfilledTemplate: String)
        fun onCreateTemplateClicked()
        fun onEditTemplateClicked()
        fun onPopupDismissed(anchorView: IxsarenButton)
    }
}
