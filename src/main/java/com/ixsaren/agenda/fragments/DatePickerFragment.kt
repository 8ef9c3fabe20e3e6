/*
 * Draws a horizontal row of day cells from a list of Day values and tracks the selected index,
 * rebuilding the whole row whenever the days or the selection change. Setters may be called before
 * the view exists: they store state, and render and applyBackground return early until
 * onCreateView applies both. A tap sets the selection, redraws the row and then notifies the
 * listener with a Calendar. After each render, the row scrolls so the selected cell sits in the
 * middle.
 */
package com.ixsaren.agenda.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixsaren.event.databinding.AgendaRowCalenderBinding
import com.ixsaren.event.databinding.FragmentDatePickerBinding
import org.joda.time.LocalDateTime
import java.util.Calendar

/**
 * Horizontal strip of days. setDaySelection only moves the selection; the listener hears taps.
 */
class DatePickerFragment : Fragment() {

    /** One day cell; [isEnabled] is false for filler days around today, [isPreEvent] marks the pre-event day. */
    class Day(@JvmField val date: LocalDateTime, @JvmField val isEnabled: Boolean, @JvmField val isPreEvent: Boolean)

    interface DatePickerListener {
        fun onDateSelected(index: Int, date: Calendar?)
    }

    /**
     * Null before onCreateView and after onDestroyView; every view access checks it first.
     */
    private var binding: FragmentDatePickerBinding? = null
    private var listener: DatePickerListener? = null
    private var backgroundColor: String = ""
    private var days: List<Day> = ArrayList()
    private var daySelection = 0

    fun setListener(listener: DatePickerListener?) { this.listener = listener }

    fun setBackgroundColor(color: String) {
        backgroundColor = color
        applyBackground()
    }

    fun updateCalendarDays(newDays: List<Day>) {
        // Copied, so later changes to the caller's list do not reach the fragment. A selection
        // past the new end resets to 0: selection 5 with 3 new days gives 0.
        days = ArrayList(newDays)
        if (daySelection >= days.size) daySelection = 0
        render()
    }

    fun getDays(): List<Day> = days

    fun getDaySelection(): Int = daySelection

    fun setDaySelection(index: Int) {
        // Any out-of-range index, including a negative one, selects 0 rather than the nearest end:
        // 7 with 5 days gives 0, not 4.
        daySelection = if (index in days.indices) index else 0
        render()
    }

    /**
     * Null when the days list is empty.
     */
    fun getSelectedDay(): LocalDateTime? = days.getOrNull(daySelection)?.date

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDatePickerBinding.inflate(inflater, container, false)
        binding = b
        applyBackground()
        render()
        return b.root
    }

    override fun onDestroyView() {
        // Dropped so that later setter calls store state without touching a destroyed view.
        binding = null
        super.onDestroyView()
    }

    private fun applyBackground() {
        val b = binding ?: return
        // An empty color keeps the layout's background. A color string that parseColor rejects is
        // ignored below.
        if (backgroundColor.isEmpty()) return
        try {
            b.root.setBackgroundColor(Color.parseColor(backgroundColor))
        } catch (ignored: IllegalArgumentException) {
        }
    }

    private fun render() {
        val b = binding ?: return
        val holder = b.llCalenderHolder
        // Every call removes all cells and inflates one per day, so each tap rebuilds the whole
        // row.
        holder.removeAllViews()
        val inflater = LayoutInflater.from(holder.context)
        days.forEachIndexed { index, day ->
            val cell = AgendaRowCalenderBinding.inflate(inflater, holder, false)
            cell.tvDate.text = day.date.dayOfMonth.toString()
            cell.tvWeekDay.text = day.date.dayOfWeek().getAsShortText(resources.configuration.locales[0])
            cell.currentSelectionIndicator.visibility = if (index == daySelection) View.VISIBLE else View.INVISIBLE
            val style = if (index == daySelection) Typeface.BOLD else Typeface.NORMAL   // light words (the row's), the chosen day's bold
            cell.tvDate.setTypeface(null, style)
            cell.tvWeekDay.setTypeface(null, style)
            // Disabled days are only dimmed; they get the same click listener as enabled days.
            cell.root.alpha = if (day.isEnabled) 1f else 0.5f
            cell.root.setOnClickListener {
                daySelection = index
                render()
                // Notified after the redraw; the Calendar is built from the day's date through
                // toDate in the default time zone.
                listener?.onDateSelected(index, Calendar.getInstance().apply { time = day.date.toDate() })
            }
            holder.addView(cell.root)
        }
        // Posted so the cell positions are read after layout, when left and width are set.
        holder.post {
            val selected = holder.getChildAt(daySelection) ?: return@post
            // For example, a scroll width of 1000, a cell width of 100 and a left of 900 scroll to
            // 450. A left of 100 would give -350, which maxOf raises to 0.
            b.hsvCalender.smoothScrollTo(maxOf(0, selected.left - (b.hsvCalender.width - selected.width) / 2), 0)
        }
    }
}
