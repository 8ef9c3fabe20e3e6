/*
 * Fetches recommended attendees for an event and replaces that event's stored recommendations.
 * executeForEvent sets a per-event busy flag under the class lock and enqueues the request. On
 * success a new thread flattens the response's filter type → filter groups → attendees structure
 * into AttendeeRecommend rows, deletes the event's old rows, inserts the new ones, marks the API
 * as pulled, clears the flag and broadcasts success. A cached response stores nothing but still
 * clears the flag and broadcasts; a failure clears the flag and broadcasts false, and a silent
 * failure only clears the flag.
 */
package com.ixsaren.attendees.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.attendees.models.AttendeeRecommend;
import com.ixsaren.attendees.models.AttendeeRecommendDAO;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static com.ixsaren.rest.RetrofitService.composeRequestParams;
import static com.ixsaren.util.EventUtil.setHasPulledRecommendationAPI;
import static com.ixsaren.util.ParsingUtil.safeGetArrayMap;
import static com.ixsaren.util.ParsingUtil.safeGetMap;
import static com.ixsaren.util.ParsingUtil.safeGetStr;

public class GetRecommendAttendeeListTask {
    /**
     * Busy flags kept apart from GetAttendeeListTask's, so both tasks can run for the same event
     * at once.
     */
    private static Map<String, Boolean> isExecutingForEvent = new HashMap<>();
    public static String GET_RECOMMEND_ATTENDEE_LIST_TASK_RESULT = "get_recommend_attendee_list_task_result";
    public static String SUCCESS = "success";
    public static String EVENT_ID = "event_id";

    /**
     * The whole method holds the class lock, including fetch, which only enqueues the call.
     */
    public static synchronized void executeForEvent(@Nullable String eventID) {
        if (isExecutingForEvent(eventID) || eventID == null || eventID.isEmpty()) {
            return;
        }

        isExecutingForEvent.put(eventID, true);
        fetch(eventID);
    }

    public static synchronized boolean isExecutingForEvent(@Nullable String _eventID){
        return isExecutingForEvent.containsKey(_eventID) && isExecutingForEvent.get(_eventID) == true;
    }

    private static synchronized void setIsExecutingForEvent(@NonNull String eventID, boolean isExecuting) {
        isExecutingForEvent.put(eventID, isExecuting);
    }

    private static void fetch(@NonNull final String eventID) {
        Call<ResponseBody> call = RetrofitService.getInterface().getRecommendedAttendees(eventID, composeRequestParams());
        call.enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> obj) {
                new Thread(() -> {
                    // For a cached response nothing is written and the pulled flag is left
                    // unchanged.
                    boolean isCachedResponse = obj.containsKey("cache") && "yes".equals(obj.get("cache"));
                    if (!isCachedResponse) {
                        // If "recommendations" is missing, the empty default still reaches
                        // processRecommendations, which then deletes all of the event's rows and
                        // inserts none.
                        Map<String,Object> recommendations = safeGetMap(obj,"recommendations", new HashMap<>());
                        processRecommendations(eventID, recommendations);
                        setHasPulledRecommendationAPI(eventID, true);
                    }
                    setIsExecutingForEvent(eventID, false);
                    broadcast(eventID, true);
                }).start();
            }

            @Override
            public void onFailure() {
                setIsExecutingForEvent(eventID, false);
                broadcast(eventID, false);
            }

            @Override
            public void onSilentFailure() {
                setIsExecutingForEvent(eventID, false);
            }
        });
    }

    public static void processRecommendations(@NonNull String eventID, @NonNull Map<String,Object> recommendations) {
        List<AttendeeRecommend> attendeeRecommends = new ArrayList<>();
        // Each key is a filter type whose value is a list of filter groups.
        for (String filterType : recommendations.keySet()) {
            List<AttendeeRecommend> filteredRecommendations = processRecommendedAttendeesWithType(
                    eventID,
                    filterType,
                    safeGetArrayMap(recommendations, filterType, new ArrayList<>()));
            attendeeRecommends.addAll(filteredRecommendations);
        }
        // Deleting before inserting means recommendations the server no longer returns do not
        // remain for this event.
        AttendeeRecommendDAO.getInstance().deleteAll(eventID);
        AttendeeRecommendDAO.getInstance().insertOrReplace(attendeeRecommends);
    }

    @NonNull
    private static List<AttendeeRecommend> processRecommendedAttendeesWithType(@NonNull String eventID,
                                                                               @NonNull String filterType,
                                                                               @NonNull List<Map<String, Object>> filterInfo) {
        List<AttendeeRecommend> ret = new ArrayList<>();
        for (Map<String, Object> filterMap : filterInfo) {
            // Group fields that are missing are stored as empty strings.
            String filterName = safeGetStr(filterMap, "value", "");
            String filterCategory = safeGetStr(filterMap, "category", "");
            String hangout = safeGetStr(filterMap, "hangout", "");
            List<Map<String, Object>> listMapArray = safeGetArrayMap(filterMap,"list", new ArrayList<>());
            if (listMapArray.isEmpty()) {
                // placeholder entry so the filter is still stored without attendees
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("profile_id", "0");
                tempMap.put("is_old", "yes");
                listMapArray.add(tempMap);
            }
            // One row is made per attendee in each group. For example, a type with two groups, one
            // holding 3 attendees and one empty, yields 4 rows.
            for (Map<String, Object> attendeeMap : listMapArray) {
                Map<String, Object> savingMap = new HashMap<>();
                AttendeeRecommend attendeeRecommend = new AttendeeRecommend();
                savingMap.put("event_id", eventID);
                savingMap.put("filter_type", filterType);
                savingMap.put("filter_name", filterName);
                savingMap.put("filter_category", filterCategory);
                savingMap.put("hangout", hangout);
                // Attendee fields are added last, so an attendee key with the same name as a
                // filter field overrides it.
                savingMap.putAll(attendeeMap);
                attendeeRecommend.deserializeRequest(savingMap);
                ret.add(attendeeRecommend);
            }
        }
        return ret;
    }

    /**
     * Carries only the success flag and the event id; receivers read the stored rows themselves.
     */
    private static void broadcast(@NonNull String eventId, boolean success) {
        Intent intent = new Intent(GET_RECOMMEND_ATTENDEE_LIST_TASK_RESULT);
        intent.putExtra(SUCCESS, success);
        intent.putExtra(EVENT_ID, eventId);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }
}
