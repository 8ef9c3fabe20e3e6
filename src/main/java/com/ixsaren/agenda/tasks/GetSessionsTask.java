/*
 * Syncs an event's agenda from the server page by page, storing sessions, tracks, tags,
 * appointments, personal meetings, one-to-one meetings, scheduler blocks, meeting-space
 * reservations and agenda days locally. executeForEvent uses a per-event flag so only one sync
 * runs per event at a time. fetch sends the saved batch timestamps and token, processes the reply
 * on a background thread, saves the reply's timestamps and token, and calls itself again until the
 * token is empty or "0". At that point the flag is cleared, and interaction fetching may follow.
 * Each processed page sends a local broadcast so screens can refresh. The single-session helpers
 * are public so a one-session detail fetch can reuse the same parsing and storage.
 */
package com.ixsaren.agenda.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.agenda.activities.SessionGamificationWinnersActivity;
import com.ixsaren.agenda.models.database.AgendaSQLiteHelper;
import com.ixsaren.agenda.models.database.MeetingSpaceReservationDAO;
import com.ixsaren.agenda.models.database.OneToOneMeetingDAO;
import com.ixsaren.agenda.models.database.PersonalActivityDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation;
import com.ixsaren.agenda.models.sessions.OneToOneMeeting;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Tag;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.model.db.TagsDAO;
import com.ixsaren.model.db.TrackDAO;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetSessionsTask {

    public static final String GET_SESSIONS_TASK = "get_sessions_tasks";
    public static final String SUCCESS = "success";
    public static final String SESSIONS_UPDATES = "sessions_updates";
    public static final String EVENT_ID = "event_id";
    /**
     * Per-event in-progress flag, read and written only through the synchronized static methods
     * below. A missing key means no sync is running, and entries are set to false rather than
     * removed.
     */
    private static final Map<String, Boolean> isExecutingForEvent = new HashMap<>();

    /**
     * Being synchronized makes the check and the set atomic, so two callers for the same event
     * cannot both start a fetch. A null or empty id is ignored.
     */
    public static synchronized void executeForEvent(@Nullable String eventID, boolean fetchInteractions) {
        if (eventID == null || eventID.isEmpty())
            return;

        if (isExecutingForEvent(eventID))
            return;

        setIsExecutingForEvent(eventID, true);
        fetch(eventID, fetchInteractions);
    }

    public synchronized static void setIsExecutingForEvent(@NonNull String eventId,
                                                           boolean isExecuting) {
        isExecutingForEvent.put(eventId, isExecuting);
    }

    public synchronized static boolean isExecutingForEvent(@NonNull String eventId) {
        // Comparing with Boolean.TRUE treats a missing entry (null) as false without unboxing.
        // This works because autoboxed true is the cached Boolean.TRUE.
        return isExecutingForEvent.get(eventId) == Boolean.TRUE;
    }


    /**
     * Called once from executeForEvent and then again from the background thread for each further
     * page. The in-progress flag stays true across all pages.
     */
    private static void fetch(@NonNull String eventID, boolean fetchInteractions) {
        AgendaSQLiteHelper.getInstance().triggerUpgrade();
        // Missing keys fall back to "0", "0" and an empty token.
        Map<String, Object> batchTimeStampInfo = BatchUtil.getAgendaSessionsBatchAPITimeStamp(eventID);
        String batchTSStart = ParsingUtil.safeGetStr(batchTimeStampInfo, "ts_start", "0");
        String batchTSEnd = ParsingUtil.safeGetStr(batchTimeStampInfo, "ts_end", "0");
        String batchToken = ParsingUtil.safeGetStr(batchTimeStampInfo, "batch_token", "");

        RetrofitService.getInterface().getSchedList(batchTSStart, batchTSEnd, batchToken, eventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                Thread thread = new Thread(() -> {
                    // Only "days" and "is_empty" are copied into a fresh map and stored for the
                    // event.
                    if (response.containsKey("days")) {
                        Map<String, Object> info = new HashMap<>();
                        info.put("days", response.get("days"));
                        info.put("is_empty", response.get("is_empty"));
                        EventUtil.setAgendaDays(eventID, info);
                    }
                    // The same session list feeds both steps: sessions are stored first, then
                    // their embedded tracks and tags.
                    if (response.containsKey("sessions")) {
                        List<Map<String, Object>> sessions = ParsingUtil.safeGetArrayMap(response, "sessions", new ArrayList<>());
                        processSessions(sessions, eventID);
                        processTracksAndTags(sessions, eventID);
                    }
                    if (response.containsKey("appointments")) {
                        List<Map<String, Object>> appointments = ParsingUtil.safeGetArrayMap(response, "appointments", new ArrayList<>());
                        updateAppointments(appointments, eventID);
                    }
                    if (response.containsKey("my_meetings")) {
                        List<Map<String, Object>> personalMeetings = ParsingUtil.safeGetArrayMap(response, "my_meetings", new ArrayList<>());
                        updatePersonalMeetings(personalMeetings, eventID);
                    }

                    if (response.containsKey("one_to_ones")) {
                        List<Map<String, Object>> OneToOneMeetings = ParsingUtil.safeGetArrayMap(response, "one_to_ones", new ArrayList<>());
                        updateOneToOneMeetings(OneToOneMeetings, eventID);
                    }
                    if (response.containsKey("one_to_one_blocks")) {
                        List<Map<String, Object>> blocks = ParsingUtil.safeGetArrayMap(response, "one_to_one_blocks", new ArrayList<>());
                        updateMeetingSchedulerBlocks(blocks, eventID);
                    }

                    if (response.containsKey("meeting_spaces")) {
                        List<Map<String, Object>> spacesReservations = ParsingUtil.safeGetArrayMap(response, "meeting_spaces", new ArrayList<>());
                        updateMeetingSpacesReservations(spacesReservations, eventID);
                    }

                    // Update timestamp info
                    batchTimeStampInfo.put("ts_start", ParsingUtil.safeGetStr(response, "ts_start", "0"));
                    batchTimeStampInfo.put("ts_end", ParsingUtil.safeGetStr(response, "ts_end", "0"));
                    batchTimeStampInfo.put("batch_token", ParsingUtil.safeGetStr(response, "batch_token", ""));
                    // Saved before deciding whether to continue, because the recursive fetch reads
                    // its timestamps and token back from this stored map.
                    BatchUtil.setAgendaSessionsBatchAPITimeStamp(eventID, batchTimeStampInfo);

                    // Defaults to "0" here, unlike the empty default used when saving, so a
                    // missing token ends the loop either way. For example, a token "abc" fetches
                    // the next page, while "" or "0" finishes the sync.
                    String batchToken = ParsingUtil.safeGetStr(response, "batch_token", "0");
                    if (!batchToken.isEmpty() && !batchToken.equals("0")) {  // Not reaching the end. Should keep fetching agenda.
                        // The flag is still true here, so executeForEvent calls made during paging
                        // return early.
                        fetch(eventID, fetchInteractions);
                    } else {  // Reaches the end, which means we have finished fetching agenda
                        setIsExecutingForEvent(eventID, false);
                        if (fetchInteractions) {
                            GetSessionsInteractionsTask.INSTANCE.executeForEvent(eventID);
                        }
                    }
                    // Sent after every processed page, including intermediate ones, always with
                    // success and updates set to true.
                    broadcast(eventID, true, true);
                });
                thread.start();
            }

            @Override
            public void onFailure() {
                // A failure broadcasts success=false and frees the event for a new sync. The
                // stored timestamps are left unchanged, so the next run requests the same page.
                broadcast(eventID, false, false);
                setIsExecutingForEvent(eventID, false);
            }

            @Override
            public void onSilentFailure() {
                // Only clears the flag and sends no broadcast, so listeners are not told about
                // this failure.
                setIsExecutingForEvent(eventID, false);
            }
        });
    }

    /**
     * Wraps one session map in a list so a single detail response reuses the list-based track and
     * tag processing.
     */
    public static void processTracksAndTags(@NonNull Map<String, Object> session, @NonNull String eventId) {
        List<Map<String, Object>> sessions = new ArrayList<>();
        sessions.add(session);
        processTracksAndTags(sessions, eventId);
    }

    @NonNull
    public static com.ixsaren.agenda.models.sessions.Session processSession(@NonNull Map<String, Object> session, @Nullable String eventId) {
        List<Map<String, Object>> sessions = new ArrayList<>();
        sessions.add(session);
        // get(0) cannot fail, because processSessions adds exactly one result per input map,
        // including deleted sessions.
        return processSessions(sessions, eventId).get(0);
    }

    /**
     * Given a list of session jsons, deserialize them, save them locally, then output the processed
     * sessions.
     * @param sessions List of Map<String, Object> representing session JSONs
     * @param eventId ID of the event
     * @return List of processed & deserialized sessions.
     */
    @NonNull
    public static List<com.ixsaren.agenda.models.sessions.Session> processSessions(
            @NonNull List<Map<String, Object>> sessions,
            @Nullable String eventId) {
        List<com.ixsaren.agenda.models.sessions.Session> sessionsToSave = new ArrayList<>();
        List<com.ixsaren.agenda.models.sessions.Session> result = new ArrayList<>();

        // myPID stays empty when eventId is null, and it is still passed to the winner check.
        String myPID = "";
        if(eventId != null) {
            myPID = AttendeeDAO.getInstance().getMyPid(eventId);
        }

        for (Map<String, Object> m: sessions) {
            com.ixsaren.agenda.models.sessions.Session session = new com.ixsaren.agenda.models.sessions.Session();
            session.deserializeRequest(eventId, m);
            // Handle deleted sessions. Otherwise, go save it to be persisted.
            if (session.getIsDeleted()) {
                session.delete();
            } else {
                sessionsToSave.add(session);
            }

            // The winner check runs for every session, deleted ones included. Networking sessions
            // and other sessions are recorded under separate winner lists.
            List<Map<String, Object>> sessionWinners = session.getGamificationWinners();
            if(SessionGamificationWinnersActivity.Companion.isUserWinner(myPID, sessionWinners)){
                if(session.isNetworkingSession()){
                    // add gamification winner for speed networking
                    EventUtil.addAmSpeedNetworkingGamificationWinnner(eventId, session.getID());
                }else{
                    EventUtil.addAmRoundTableGamificationWinnner(eventId, session.getID());
                }
            }

            // Deleted sessions are still returned to the caller even though they are not saved.
            result.add(session);
        }

        // All non-deleted sessions are written in one batch after the loop.
        SessionsDAO.getInstance().insertOrReplace(sessionsToSave);
        return result;
    }

    public static void processTracksAndTags(@NonNull List<Map<String, Object>> sessions, @NonNull String eventId) {
        // Keyed by id, so a track or tag shared by several sessions is saved once, and the last
        // copy seen wins.
        Map<String, Track> tracksToUpdate = new HashMap<>();
        Map<String, Tag> tagsToUpdate = new HashMap<>();
        for (Map<String, Object> m: sessions) {

            List<Map<String, Object>> tracks = ParsingUtil.safeGetArrayMap(m, "tracks", new ArrayList<>());
            for (Map<String, Object> track_json: tracks) {
                Track track = new Track();
                track.deserializeRequest(track_json, eventId);
                tracksToUpdate.put(track.getID(), track);
            }

            List<Map<String, Object>> tags = ParsingUtil.safeGetArrayMap(m, "tags", new ArrayList<>());
            for (Map<String, Object> tagJson : tags) {
                Tag tag = new Tag();
                tag.deserializeResponse(eventId, tagJson);
                tagsToUpdate.put(tag.getId(), tag);
            }
        }
        // Each DAO receives a single list, so there is one write per type for the whole batch.
        TrackDAO.getInstance().insertOrReplace(
                new ArrayList<>(tracksToUpdate.values()), true);
        TagsDAO.Companion.getInstance().insertOrReplace(
                new ArrayList<>(tagsToUpdate.values()), true);
    }

    private static void broadcast(
            @NonNull String eventId,
            boolean success,
            boolean hasSessionsUpdates) {
        // Receivers filter on the GET_SESSIONS_TASK action and read the success, updates and
        // event-id extras. LocalBroadcastManager delivers only within this app's process.
        Intent intent = new Intent(GET_SESSIONS_TASK);
        intent.putExtra(SUCCESS, success);
        intent.putExtra(SESSIONS_UPDATES, hasSessionsUpdates);
        intent.putExtra(EVENT_ID, eventId);
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext());
        localBroadcastManager.sendBroadcast(intent);
    }


    public static void updatePersonalMeetings(@NonNull List<Map<String, Object>> entityMaps,
                                              String eventId) {
        List<PersonalActivity> valid = new ArrayList<>();
        for (Map<String, Object> map : entityMaps) {
            PersonalActivity entity = new PersonalActivity();
            // When deserialize returns false, the entity is deleted locally instead of being
            // saved.
            if (entity.deserialize(map, eventId))
                valid.add(entity);
            else
                entity.delete(IxsarenApplication.getAppContext());
        }
        PersonalActivityDAO.getInstance().insertOrReplace(valid);
    }

    public static void updateOneToOneMeetings(@NonNull List<Map<String, Object>> entityMaps,
                                              @NonNull String eventId) {
        List<OneToOneMeeting> valid = new ArrayList<>();
        for (Map<String, Object> map : entityMaps) {
            OneToOneMeeting entity = new OneToOneMeeting();
            // Unlike personal meetings and appointments, every one-to-one map is kept, with no
            // validity check.
            entity.deserializeResponse(eventId, map);
            valid.add(entity);
        }
        // deleteAll runs before insert, so the table is replaced by this response's list. Meetings
        // missing from the response disappear, and an empty list clears the table.
        OneToOneMeetingDAO.Companion.getInstance().deleteAll();
        OneToOneMeetingDAO.Companion.getInstance().insertOrReplace(valid);
    }

    public static void updateMeetingSchedulerBlocks(@NonNull List<Map<String, Object>> entityMaps,
                                                    @NonNull String eventId) {
        List<AgendaMeetingSchedulerBlock> meetingSchedulerBlocks = new ArrayList<>();
        for (Map<String, Object> map : entityMaps) {
            AgendaMeetingSchedulerBlock block = new AgendaMeetingSchedulerBlock();
            block.deserializeResponse(eventId, map);
            meetingSchedulerBlocks.add(block);
        }
        // The whole list is handed over in one call, keyed by the event.
        EventUtil.setMeetingSchedulerAgendaBlocks(eventId, meetingSchedulerBlocks);
    }

    public static void updateMeetingSpacesReservations(@NonNull List<Map<String, Object>> entityMaps,
                                                       @NonNull String eventId) {
        List<AgendaMeetingSpacesReservation> spacesReservations = new ArrayList<>();
        for (Map<String, Object> map : entityMaps) {
            AgendaMeetingSpacesReservation reservation= new AgendaMeetingSpacesReservation();
            reservation.deserializeResponse(eventId, map);
            spacesReservations.add(reservation);
        }
        // The same replace-all pattern as one-to-one meetings: reservations not in this response
        // are removed.
        MeetingSpaceReservationDAO.Companion.getInstance().deleteAll();
        MeetingSpaceReservationDAO.Companion.getInstance().insertOrReplace(spacesReservations);
    }

    public static void updateAppointments(@NonNull List<Map<String, Object>> entityMaps,
                                          String eventId) {
        List<MeetingRequest> validMeetings = new ArrayList<>();
        for (Map<String, Object> map : entityMaps) {
            MeetingRequest entity = new MeetingRequest();
            // Like personal meetings, a failed deserializeRequest deletes the local copy rather
            // than saving it.
            if (entity.deserializeRequest(map, eventId))
                validMeetings.add(entity);
            else
                entity.delete(IxsarenApplication.getAppContext());
        }
        // Only appointments that deserialized successfully reach this batch write.
        MeetingRequestDAO.getInstance().insertOrReplace(validMeetings);
    }
}
