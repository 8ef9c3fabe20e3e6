/*
 * Shows the passport contest report for one event as a list of rows, published through LiveData.
 * reloadData reads the report from EventUtil and parses its counts, reminder times and exhibitor
 * breakdown into fields, then buildAdapterItems turns those fields into rows. initialize shows
 * local data first and then starts a server fetch. On success the callback calls reloadData again,
 * so rows are rebuilt from EventUtil and not from the response. isSyncing stays true from the
 * start of a fetch until its callback runs, which blocks overlapping fetches, and a failure
 * publishes its message and type as an error pair.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.admin.lists.PassportContestReportAdapterItem
import com.ixsaren.event.admin.network.PassportContestReport
import com.ixsaren.model.db.EventDetailDAO
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Implements the report callback so that PassportContestReport.get can answer back to this same
 * instance.
 */
class PassportContestReportViewModel(val eventID: String, val eventDetailDAO: EventDetailDAO): ViewModel(),
    PassportContestReport.GetCallback {

    // ----- Data -----
    private var mNbParticipants: Int = 0
    private var mNbStamps: Int = 0
    private var mNbPassportsCompleted: Int = 0
    /**
     * Parsed as an Int from the "reminders" section, and stays 0 when the key is missing.
     */
    private var mLastAttendeesReminderAt: Int = 0 // 0 => Never sent
    private var mLastExhibitorsReminderAt: Int = 0 // 0 => Never sent
    /**
     * Replaced with a new list on every reloadData, so old exhibitors never carry over.
     */
    private var mExhibitorsBreakdown: ArrayList<ExhibitorBreakDownPreview> = arrayListOf() // Empty => No result
    private var mAdapterItems: ArrayList<PassportContestReportAdapterItem> = arrayListOf()


    // ----- UI -----
    val mIsSyncing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> get() = mIsSyncing
    private val mItems: MutableLiveData<ArrayList<PassportContestReportAdapterItem>> = MutableLiveData(arrayListOf())
    val items: LiveData<ArrayList<PassportContestReportAdapterItem>> get() = mItems
    private val mError: MutableLiveData<Pair<String?, String?>> = MutableLiveData()
    var error: LiveData<Pair<String?, String?>> = mError
    /**
     * Copied into the summary row only inside buildAdapterItems, so changing it shows nothing
     * until the next reloadData.
     */
    var isAttendeeAnnouncementSent: Boolean = false
    var isExhibitorsAnnouncementSent: Boolean = false


    // --------- Load / Refresh data ------------
    fun initialize() {
        reloadData()
        syncWithServer()
    }

    /**
     * Missing sections fall back to empty maps and missing counts to "0", so with no cached report
     * the list holds one summary row of zero counts and no exhibitor rows.
     */
    fun reloadData() {
        val passportContestReport = EventUtil.getPassportContestReport(eventID)
        val report = ParsingUtil.safeGetMap(passportContestReport, "report" , hashMapOf())
        val reminders = ParsingUtil.safeGetMap(passportContestReport, "reminders", hashMapOf())

        // Contest report
        mNbParticipants  = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(report, "nb_participants", "0"))
        mNbStamps  = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(report, "nb_stamps", "0"))
        mNbPassportsCompleted  = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(report, "nb_passports_completed", "0"))

        // Reminders
        mLastAttendeesReminderAt  = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(reminders, "last_attendees_reminder_sent_at", "0"))
        mLastExhibitorsReminderAt  = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(reminders, "last_exhibitors_reminder_sent_at", "0"))

        // Exhibitor breakdown
        mExhibitorsBreakdown = arrayListOf()
        val exhibitors: List<Map<String, Any?>> = ParsingUtil.safeGetArrayMap(report, "breakdown", arrayListOf())
        for (ex in exhibitors) {
            val name = ParsingUtil.safeGetStr(ex, "name", "")
            val nbStamps = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(ex, "nb_stamps", "0"))

            // isBlank already covers the empty case; a name such as "  " is skipped, and its
            // stamps appear in no row.
            if (name.isEmpty() || name.isBlank()) continue
            mExhibitorsBreakdown.add(ExhibitorBreakDownPreview(name, nbStamps))
        }
        buildAdapterItems()
    }


    // Convert data to adapter items
    private fun buildAdapterItems() {
        val items: ArrayList<PassportContestReportAdapterItem> = arrayListOf()

        // Row 0 is always the summary row; the boolean tells the adapter whether any exhibitor
        // rows follow it.
        items.add(PassportContestReportAdapterItem(mNbParticipants, mNbStamps, mNbPassportsCompleted,
                                                   mLastAttendeesReminderAt, mLastExhibitorsReminderAt,
                                                   !mExhibitorsBreakdown.isEmpty(), isAttendeeAnnouncementSent, isExhibitorsAnnouncementSent))

        for (exhibitor in mExhibitorsBreakdown) {
            items.add(PassportContestReportAdapterItem(exhibitor.name, exhibitor.nbStamps))
        }

        // setValue must run on the main thread, so reloadData and both callbacks must be called
        // there.
        mItems.setValue(items)
    }


    // ----- Sync -----
    fun syncWithServer() {
        if (isSyncing.value == true) return // Prevent if already syncing

        mIsSyncing.setValue(true)
        PassportContestReport.get(eventID, this)
    }

    /**
     * The response map is not read; the rows are rebuilt from whatever EventUtil returns now.
     */
    override fun onSuccess(result: Map<String, Any>) {
        reloadData()
        mIsSyncing.setValue(false)
    }

    override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
        // The error is posted before syncing is cleared, so observers see the error first.
        mError.setValue(Pair(backendErrorMsg, backendErrorType))
        mIsSyncing.setValue(false)
    }

    // --------- Event info -----------
    fun getEventNameFromDB(): String {
        // Returns "" when the stored detail can't be parsed into a map, and also when it has no
        // "info" or "title".
        val eventDetailMap = JSONUtil.mapFromJson(eventDetailDAO.getEventDetail(eventID)) ?: return ""
        val infoMap = ParsingUtil.safeGetMap(eventDetailMap, "info", hashMapOf())
        return ParsingUtil.safeGetStr(infoMap, "title", "")
    }


    class ExhibitorBreakDownPreview(val name: String, val nbStamps: Int) { }

}
