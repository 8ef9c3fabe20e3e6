/*
 * Lets the user pick a device calendar. onCreate requests read and write calendar access when
 * either one is missing, and the list is loaded from PhoneCalendarManager once both are held,
 * either at once or from the permission callback. A denial ends the screen with RESULT_CANCELED. A
 * row click returns the calendar ID and echoes back the session ID given to build, so the caller
 * knows which session the calendar is for.
 */
package com.ixsaren.agenda.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.agenda.lists.list.CalendarListAdapter
import com.ixsaren.agenda.lists.list.CalendarListAdapterItem
import com.ixsaren.event.databinding.ActivityCalendarChoiceBinding
import com.ixsaren.util.PhoneCalendarManager

/** Lists the phone's calendars; returns the picked one's ID as "calendar" with the given "session_id". */
class CalendarChoiceActivity : BoostActivity(), CalendarListAdapter.InteractionsHandler {

    companion object {
        private const val SESSION_ID = "session_id"
        private const val CALENDAR = "calendar"
        /**
         * The permission callback ignores any other request code.
         */
        private const val REQUEST_CALENDAR_PERMISSION = 1

        /**
         * The session ID defaults to "", and JvmOverloads gives Java a one-argument build.
         */
        @JvmOverloads
        fun build(context: Context, sessionID: String = ""): Intent =
            Intent(context, CalendarChoiceActivity::class.java).putExtra(SESSION_ID, sessionID)
    }

    private lateinit var binding: ActivityCalendarChoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.calendarListView.layoutManager = LinearLayoutManager(this)
        val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Both permissions must be granted; if only read access is held, both are requested again.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            loadCalendars()
        } else {
            // The answer arrives later in onRequestPermissionsResult, and the list stays empty
            // until then.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CALENDAR_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CALENDAR_PERMISSION) return
        // An empty result array counts as a denial, as does refusing either permission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            loadCalendars()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun loadCalendars() {
        // A null query result becomes an empty list, so the adapter shows no rows instead of
        // failing.
        val items = PhoneCalendarManager.queryCalenders(this) ?: ArrayList()
        binding.calendarListView.adapter = CalendarListAdapter(this, items, this)
    }

    override fun onCalendarClicked(item: CalendarListAdapterItem) {
        val data = Intent()
        // A calendar with a null ID returns "".
        data.putExtra(CALENDAR, item.mCalendar.mID ?: "")
        // Echoes the session ID from the launching intent so the result is tied to the right
        // session.
        data.putExtra(SESSION_ID, intent.getStringExtra(SESSION_ID) ?: "")
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
