package com.ixsaren.event.meeting_scheduler.attendee_view.services

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.activities.CalendarChoiceActivity
import com.ixsaren.event.R
import com.ixsaren.util.EventDateTime
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.PhoneCalendarManager

/**
 * Service to request user to choose preference for how they want the reminder (if any) to be set
 * and which calendar to save the new event into (for Android) and save the result if user asked to
 */
class AddMeetingToCalendarService(
    val activity: AppCompatActivity,
    val selectCalendarLauncher: ActivityResultLauncher<Intent>,
    val eventID: String,
    val name: String,
    val location: String,
    val startTs: String,
    val endTs: String,
    val slotID: String,
    val title: String = "",
    val description: String = "",
    val handler: ReminderOptionClickHandler? = null,
    val forceReminderPreference: Boolean = false) {

    enum class ReminderOption {
        OneHr, ThirtyMin, FifteenMin, NoReminder, NoSavedPreference;

        companion object {
            /**
             * These strings go to tracking; changing them changes the reported values.
             */
            fun getReminderTypeForTracking(type: ReminderOption) = when (type) {
                OneHr -> "one_hour"
                ThirtyMin -> "thirty_min"
                FifteenMin -> "fifteen_min"
                NoReminder -> "no_reminder"
                // NoSavedPreference maps to an empty string because it is not a choice the user
                // can make in the dialog.
                NoSavedPreference -> ""
            }
        }
    }

    val phoneCalendarEvent = PhoneCalendarManager.PhoneCalendarEvent()
    var reminderOptionHandler: ReminderOptionClickHandler? = null

    /**
     * Construction has side effects: building this object either shows the reminder dialog or
     * launches the calendar picker at once, so create it only when that flow should start.
     */
    init {
        phoneCalendarEvent.location = location
        phoneCalendarEvent.description = if (description.isEmpty()) "" else description
        // Timestamps arrive as seconds in strings and the calendar event stores milliseconds; for
        // example, "1700000000" becomes 1700000000000.
        phoneCalendarEvent.start = ParsingUtil.stringToLong(startTs) * 1000L
        phoneCalendarEvent.end = ParsingUtil.stringToLong(endTs) * 1000L
        phoneCalendarEvent.timezone = EventDateTime(eventID).getPhoneTimeZone()
        phoneCalendarEvent.allDay = false
        phoneCalendarEvent.hasAlarm = true
        phoneCalendarEvent.title = if (title.isEmpty()) activity.getString(R.string.meetingScheduler_1to1MeetingWith, name) else title
        reminderOptionHandler = handler
        loadOrAskForReminderPreference()
    }

    interface ReminderOptionClickHandler {
        fun onReminderOptionClicked(chosenOption: ReminderOption)
    }

    private fun loadOrAskForReminderPreference() {
        // When forced, the dialog is shown even if a choice was saved, and the saved choice is
        // neither read nor changed, because the remember row is hidden below.
        if (forceReminderPreference) {
            showReminderPreferenceDialog()
            return
        }
        // A saved choice other than NoSavedPreference sets the reminder minutes and goes straight
        // to the calendar picker without showing the dialog or calling the handler.
        when (EventUtil.getSavedMeetingSchedulerReminderChoice(eventID)) {
            ReminderOption.NoSavedPreference -> showReminderPreferenceDialog()
            ReminderOption.OneHr -> {
                phoneCalendarEvent.reminder = 60
                showPickCalendarScreen() // skip the dialog to ask for remember option and pick reminder time. Use saved instead
            }
            ReminderOption.ThirtyMin -> {
                phoneCalendarEvent.reminder = 30
                showPickCalendarScreen() // skip the dialog to ask for remember option and pick reminder time. Use saved instead
            }
            ReminderOption.FifteenMin -> {
                phoneCalendarEvent.reminder = 15
                showPickCalendarScreen() // skip the dialog to ask for remember option and pick reminder time. Use saved instead
            }
            ReminderOption.NoReminder -> {
                phoneCalendarEvent.reminder = 0
                showPickCalendarScreen() // skip the dialog to ask for remember option and pick reminder time. Use saved instead
            }
        }
    }

    private fun showReminderPreferenceDialog() {
        // A dialog cannot be shown on a finishing activity, so the flow stops here with a warning
        // and no calendar screen is launched.
        if (activity.isFinishing) {
            BoostActivity.broadcastUpdate(activity.getString(R.string.generic_failed_phone_calendar), BoostActivity.UpdateType.Warning)
            return
        }
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val dialogLayout = inflater.inflate(R.layout.add_meeting_to_calendar_reminder_dialog, null)
        dialogBuilder.setView(dialogLayout)
        // Cancelling the dialog launches no picker, saves no preference and calls no handler, so
        // the meeting is not added.
        dialogBuilder.setCancelable(true)
        val dialog = dialogBuilder.create()

        val tv1hr: TextView = dialogLayout.findViewById(R.id.tv_1hr)
        val tv30min: TextView = dialogLayout.findViewById(R.id.tv_30min)
        val tv15min: TextView = dialogLayout.findViewById(R.id.tv_15min)
        val tvNoReminder: TextView = dialogLayout.findViewById(R.id.tv_no_reminder)
        val llRemember: LinearLayout = dialogLayout.findViewById(R.id.ll_remember)
        val cbRemember: CheckBox = dialogLayout.findViewById(R.id.cb_remember)

        // Click 1hr option: save this choice if user wants to remember next time as well
        tv1hr.setOnClickListener {
            // Each option sets the reminder before the picker launches, so phoneCalendarEvent
            // holds the chosen minutes by the time the calendar result comes back.
            phoneCalendarEvent.reminder = 60
            if (cbRemember.isChecked) EventUtil.setSavedMeetingSchedulerReminderChoice(eventID, ReminderOption.OneHr)
            dialog.dismiss()
            showPickCalendarScreen() // continue to pick calendar
            // The handler is called only after a choice made in the dialog, never when a saved
            // preference skips the dialog.
            reminderOptionHandler?.onReminderOptionClicked(ReminderOption.OneHr)
        }
        // Click 30min option: save this choice if user wants to remember next time as well
        tv30min.setOnClickListener {
            phoneCalendarEvent.reminder = 30
            if (cbRemember.isChecked) EventUtil.setSavedMeetingSchedulerReminderChoice(eventID, ReminderOption.ThirtyMin)
            dialog.dismiss()
            showPickCalendarScreen() // continue to pick calendar
            reminderOptionHandler?.onReminderOptionClicked(ReminderOption.ThirtyMin)
        }
        // Click 15min option: save this choice if user wants to remember next time as well
        tv15min.setOnClickListener {
            phoneCalendarEvent.reminder = 15
            if (cbRemember.isChecked) EventUtil.setSavedMeetingSchedulerReminderChoice(eventID, ReminderOption.FifteenMin)
            dialog.dismiss()
            showPickCalendarScreen() // continue to pick calendar
            reminderOptionHandler?.onReminderOptionClicked(ReminderOption.FifteenMin)
        }
        // Click no reminder option: save this choice if user wants to remember next time as well
        tvNoReminder.setOnClickListener {
            // Zero minutes stands for no reminder, although hasAlarm stays true from init.
            phoneCalendarEvent.reminder = 0
            if (cbRemember.isChecked) EventUtil.setSavedMeetingSchedulerReminderChoice(eventID, ReminderOption.NoReminder)
            dialog.dismiss()
            showPickCalendarScreen() // continue to pick calendar
            reminderOptionHandler?.onReminderOptionClicked(ReminderOption.NoReminder)
        }

        // Hiding the remember row leaves the checkbox unchecked, so a forced prompt never
        // overwrites the saved preference.
        if (forceReminderPreference) {
            llRemember.visibility = View.GONE
        } else {
            llRemember.visibility = View.VISIBLE
        }

        dialog.show()
    }

    private fun showPickCalendarScreen() {
        selectCalendarLauncher.launch(CalendarChoiceActivity.build(activity))
    }
}
