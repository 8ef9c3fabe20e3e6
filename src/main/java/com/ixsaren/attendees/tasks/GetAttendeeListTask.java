/*
 * Loads an event's attendee list from the backend one page at a time, stores each page in the
 * local database and reports progress by local broadcast. executeForEvent marks the event busy in
 * a shared per-event map and calls fetch, which reads the saved batch cursor (ts_start, ts_end,
 * next_index) and requests the next page. processResponse runs on a new thread: it saves the
 * visibility value and the attendees, stores the new cursor, then either requests the next page
 * or, when next_index is "0" or missing, clears the busy flag, sends the final broadcast and
 * starts the recommended-attendee task. Any failure clears the flag, but only a non-silent failure
 * broadcasts success=false.
 */
package com.ixsaren.attendees.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeCategoriesDAO;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.attendees.models.AttendeeListing;
import com.ixsaren.attendees.models.AttendeeListingDAO;
import com.ixsaren.attendees.models.AttendeeSQLiteHelper;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BatchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.ixsaren.rest.RetrofitService.composeRequestParams;
import static com.ixsaren.util.EventUtil.getVisibleEventsSetting;
import static com.ixsaren.util.EventUtil.setVisibleEventsSetting;
import static com.ixsaren.util.JSONUtil.stringFromObject;
import static com.ixsaren.util.ParsingUtil.safeGetArrayMap;
import static com.ixsaren.util.ParsingUtil.safeGetStr;

public class GetAttendeeListTask {
    /**
     * Per-event busy flag; a missing key or false means no fetch chain is running. Every access
     * goes through the class monitor, either by synchronized static methods or the block in
     * executeForEvent.
     */
    private static Map<String, Boolean> isExecutingForEvent = new HashMap<>();
    /**
     * Intent action and extra keys that receivers use to read the result broadcast.
     */
    public static String GET_ATTENDEE_LIST_TASK_RESULT = "get_attendee_list_task_result";
    public static String SUCCESS = "success";
    public static String ATTENDEES_UPDATES = "attendees_updated";
    public static String IS_ALL_ATTENDEES_LOADED = "is_all_attendees_loaded";
    public static String EVENT_ID = "event_id";

    public static void executeForEvent(@Nullable String eventID) {
        executeForEvent(eventID, "");
    }

    public static void executeForEvent(@Nullable String eventID, @NonNull String requestType) {
        // The check and the put share one lock, so two callers cannot both start a chain for the
        // same event; fetch only enqueues, so it runs outside the lock.
        synchronized (GetAttendeeListTask.class) {
            // HashMap.containsKey accepts null, so calling isExecutingForEvent before the null
            // check does not throw.
            if (isExecutingForEvent(eventID) || eventID == null || eventID.isEmpty()) {
                return;
            }

            isExecutingForEvent.put(eventID, true);
        }
        fetch(eventID, requestType);
    }

    public static synchronized boolean isExecutingForEvent(@Nullable String _eventID){
        // True only when the key exists and is mapped to true.
        return isExecutingForEvent.containsKey(_eventID) && isExecutingForEvent.get(_eventID) == true;
    }

    public static synchronized void setIsExecutingForEvent(@NonNull String event_id, boolean is_executing){
        isExecutingForEvent.put(event_id, is_executing);
    }

    private static void fetch(@NonNull final String eventID, @NonNull String requestType) {
        // Runs before every page request, so it is called once per batch in a chain.
        AttendeeSQLiteHelper.getInstance().triggerUpgrade();

        // Reads the cursor saved by the previous batch; any missing field becomes an empty string
        // in the request.
        Map<String, Object> batchInfo = BatchUtil.getAttendeeBatchAPITimeStamp(eventID);
        String tsStart = safeGetStr(batchInfo, "ts_start", "");
        String tsEnd = safeGetStr(batchInfo, "ts_end", "");
        String nextIndex = safeGetStr(batchInfo, "next_index", "");

        Call<ResponseBody> call = RetrofitService.getInterface().getEventAttendees(
                tsStart, tsEnd, nextIndex, eventID, "", requestType, composeRequestParams());
        call.enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> obj) {
                // Database writes are done on a separate thread, off the callback; the busy flag
                // stays true until processResponse ends the chain.
                new Thread(() -> {
                    processResponse(obj, eventID, requestType);
                }).start();
            }

            @Override
            public void onFailure() {
                // Clearing the flag lets a later executeForEvent call start the chain again from
                // the saved cursor.
                setIsExecutingForEvent(eventID, false);
                broadcast(eventID, false, false, false);
            }

            @Override
            public void onSilentFailure() {
                // A silent failure clears the flag but sends nothing, so listeners receive no
                // result for this attempt.
                setIsExecutingForEvent(eventID, false);
            }
        });
    }

    private static void broadcast(@NonNull String eventId, boolean success, boolean attendeeUpdated, boolean allAttendeesLoaded) {
        Intent intent = new Intent(GET_ATTENDEE_LIST_TASK_RESULT);
        intent.putExtra(SUCCESS, success);
        intent.putExtra(ATTENDEES_UPDATES, attendeeUpdated);
        intent.putExtra(IS_ALL_ATTENDEES_LOADED, allAttendeesLoaded);
        intent.putExtra(EVENT_ID, eventId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Merges this event's visibility value into the stored map keyed by event id, leaving the
     * entries for other events unchanged.
     */
    private static void processVisible(@NonNull String eventID, String visible) {
        Map<String, Object> userSetting = getVisibleEventsSetting();
        if (userSetting == null){
            userSetting = new HashMap<>();
        }
        userSetting.put(eventID, visible);
        setVisibleEventsSetting(stringFromObject(userSetting));
    }

    /**
     * Deleted attendees are removed and the others are upserted with their listings. Returns true
     * whenever the page had any entries, even if every one of them was deleted.
     */
    private static boolean processAttendees(@NonNull List<Map<String, Object>> list, @NonNull String eventID) {
        List<Attendee> attendees = new ArrayList<>();
        List<AttendeeListing> attendeeListings = new ArrayList<>();
        List<Attendee> categoryDAO = new ArrayList<>();
        for (Map<String, Object> attendeeMap : list) {
            Attendee attendee = new Attendee();
            attendee.deserializeRequest(attendeeMap, eventID, Attendee.AdditionalInfo.LISTING);
            // Every parsed record, deleted ones included, goes to the categories DAO.
            categoryDAO.add(attendee);
            if (attendee.getIsDeleted()) {
                attendee.delete();
            } else {
                attendees.add(attendee);
                attendeeListings.add(attendee.getAttendeeListing());
            }
        }
        AttendeeDAO.getInstance().insertOrReplace(attendees);
        AttendeeListingDAO.getInstance().insertOrReplace(attendeeListings);
        AttendeeCategoriesDAO.getInstance().insertOrReplace(categoryDAO, eventID);

        return !list.isEmpty(); // attendees_updated broadcast flag
    }

    public static void processResponse(@Nullable Map<String, Object> obj, @NonNull String eventID) {
        processResponse(obj, eventID, "");
    }

    public static void processResponse(@Nullable Map<String, Object> obj, @NonNull String eventID, @NonNull String requestType) {
        // A cached response skips visibility and attendee processing, but the cursor below is
        // still updated and paging still continues.
        boolean isCachedResponse = obj.containsKey("cache") && "yes".equals(obj.get("cache"));
        if (!isCachedResponse && obj.containsKey("visible")) {
            // The cast requires the server to send "visible" as a string.
            String visible = (String) obj.get("visible");
            processVisible(eventID, visible);
        }
        // not a cached response, and contains updated attendees info
        boolean attendeesUpdated = false;
        if (!isCachedResponse && obj.containsKey("list")) {
            List<Map<String, Object>> listMapArray = safeGetArrayMap(obj, "list", new ArrayList<>());
            attendeesUpdated = processAttendees(listMapArray, eventID);
        }
        // Only the three cursor fields are overwritten, so any other keys in the stored map are
        // kept; a field missing from the response is saved as "".
        Map<String, Object> batchInfo = BatchUtil.getAttendeeBatchAPITimeStamp(eventID);
        batchInfo.put("ts_start", safeGetStr(obj, "ts_start", ""));
        batchInfo.put("ts_end", safeGetStr(obj, "ts_end", ""));
        batchInfo.put("next_index", safeGetStr(obj, "next_index", ""));
        BatchUtil.setAttendeeBatchAPITimeStamp(eventID, batchInfo);
        // A missing next_index defaults to "0" and counts as the last batch. For example,
        // next_index "200" was just saved above, so fetch sends "200" and a partial broadcast goes
        // out; "0" ends the chain.
        if (!safeGetStr(obj, "next_index", "0").equals("0")) {
            // fetch is called directly because executeForEvent would return early while the flag
            // is still true.
            fetch(eventID, requestType);
            broadcast(eventID, true, attendeesUpdated, false);
        } else {
            setIsExecutingForEvent(eventID, false);
            broadcast(eventID, true, attendeesUpdated, true); // last batch
            // Recommendations are requested only after the full attendee list has loaded.
            GetRecommendAttendeeListTask.executeForEvent(eventID);
        }
    }
}
