/*
 * Holds one meeting request between the user and another attendee, with its status, role, contact
 * fields and candidate time windows, and moves it between a database Cursor row, a JSON-style map,
 * a server response map and the phone's calendar. Reads from storage or the network fill the
 * fields; save, markAsSeen, delete and saveToPhoneCalendar write changes back through the
 * MeetingRequestDAO singleton, keyed by eventID and meetingID. The first entry of the time-window
 * list acts as the chosen time, so code that reorders or replaces that list changes what
 * getSelection and the calendar export use. The nested TimeWindow formats its start and end in
 * either the device time zone or the event's time zone, chosen per event.
 */
package com.ixsaren.meeting_scheduler;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.attendees.models.AttendeeDetailsDAO;
import com.ixsaren.event.R;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.TimezoneConversionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Serializable meeting request; string getters turn a null field into "" and store it, so after
 * any getter call that field is no longer null.
 */
public class MeetingRequest implements JSONSerializable {
    private static String STATUS_REQUESTED = "requested";
    private static String STATUS_CANCELLED = "cancelled";
    private static String STATUS_ACCEPTED = "accepted";
    public static String getStatusAccepted() { return STATUS_ACCEPTED; }
    public static String getStatusRequested() { return STATUS_REQUESTED; }
    public static String getStatusCancelled() { return STATUS_CANCELLED; }

    /**
     * status is one of "requested", "cancelled", or "accepted"
     */
    private String status;
    /**
     * Returns the raw field, which may be "" from the default constructor or null after a failed
     * read; the is* checks below call equals on the constant, so a null status gives false instead
     * of throwing.
     */
    public String getStatus() { return status; }
    public boolean isAccepted() { return getStatusAccepted().equals(status); }
    public boolean isRequested() { return getStatusRequested().equals(status); }
    public boolean isCancelled() { return getStatusCancelled().equals(status); }
    public void setIsAccepted()  { status = getStatusAccepted(); }
    public void setIsRequested() { status = getStatusRequested(); }
    public void setIsCancelled() { status = getStatusCancelled(); }

    private static String ROLE_REQUESTER = "requester";
    private static String ROLE_RECEIVER = "receiver";
    public static String getRoleRequester() { return ROLE_REQUESTER; }
    public static String getRoleReceiver() { return ROLE_RECEIVER; }

    /**
     * role is either "requester" or "receiver"
     */
    private String role;
    public String getRole() { return role; }
    /**
     * With an empty or unknown role, both isRequester and isReceiver return false.
     */
    public boolean isRequester() { return getRoleRequester().equals(role); }
    public boolean isReceiver()  { return getRoleReceiver().equals(role); }
    public void setIsRequester() { role = getRoleRequester(); }
    public void setIsReceiver()  { role = getRoleReceiver(); }

    /**
     * Id of this event as reported by phone's calendar system.
     * If phoneEventID == 0, this event is not added to phone.
     */
    private long phoneEventID;
    public long getPhoneEventID() { return phoneEventID; }

    private String meetingID;        // requests.id
    /**
     * Lazy default: a null id becomes "" and stays stored. Every string getter below works the
     * same way.
     */
    public String getMeetingID() {
        if (meetingID == null) {
            meetingID = "";
        }
        return meetingID;
    }
    public void setMeetingID(String meetingID) {
        this.meetingID = meetingID;
    }

    private String eventID;          // The event
    public String getEventID() {
        if (eventID == null) {
            eventID = "";
        }
        return eventID;
    }
    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    private String targetName;       // requests.name: Name of the other guy in the meeting.
    public String getTargetName() {
        if (targetName == null) {
            targetName = "";
        }
        return targetName;
    }
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    private String targetEmail;      // requests.requester_email: Email of the other guy in the meeting.
    public String getTargetEmail() {
        if (targetEmail == null) {
            targetEmail = "";
        }
        return targetEmail;
    }
    public void setTargetEmail(String targetEmail) {
        this.targetEmail = targetEmail;
    }

    private String targetPid;        // requests.pid: Pid of the other guy in the meeting.
    public String getTargetPid() {
        if (targetPid == null) {
            targetPid = "";
        }
        return targetPid;
    }
    public void setTargetPid(String targetPid) {
        this.targetPid = targetPid;
    }

    private String targetPic;        // urls to his pic
    public String getTargetPic() {
        if (targetPic == null) {
            targetPic = "";
        }
        return targetPic;
    }
    public void setTargetPic(String targetPic) {
        this.targetPic = targetPic;
    }

    /**
     * All time windows that the receiver can choose from. Or all time windows that the requester
     * should choose from. What you should care in most cases should be the selected time.
     */
    private ArrayList<TimeWindow> timeWindows;
    /**
     * Returns the live list, not a copy, so callers that add, remove or sort through it change
     * this request directly.
     */
    public ArrayList<TimeWindow> getTimeWindows() {
        if (timeWindows == null) {
            timeWindows = new ArrayList<>();
        }
        return timeWindows;
    }
    public void setTimeWindows(ArrayList<TimeWindow> newTimeWindows) { this.timeWindows = newTimeWindows; }
    /**
     * Each new window keeps the eventID held at this moment; changing eventID later does not
     * update windows already in the list.
     */
    public void addTimeWindow(EventDateTime newStart, EventDateTime newEnd) {
        if (timeWindows == null) {
            timeWindows = new ArrayList<>();
        }
        timeWindows.add(new TimeWindow(eventID, newStart,newEnd));
    }
    /**
     * Index i must be within the current list; ArrayList.remove throws IndexOutOfBoundsException
     * otherwise, including on the empty list created just above.
     */
    public void removeFromTimeWindow(int i) {
        if (timeWindows == null) {
            timeWindows = new ArrayList<>();
        }
        timeWindows.remove(i);
    }

    /**
     * The ACCEPTED TimeWindow, i.e. the first of the time windows.
     *
     * RETURNED object IS NOT GUARANTEED TO BE A VALID TIME WINDOW! If there are no time windows,
     * an empty one is returned. It should only be used to show time/date.
     */
    public TimeWindow getSelection() {
        // The selection is simply index 0, so it depends on list order; sortTimeWindows or the
        // order in storage decides which window counts as chosen.
        if (timeWindows != null && !timeWindows.isEmpty()) {
            return timeWindows.get(0);
        } else {
            // The fallback window is not added to the list; it has no start or end until its
            // getters create them.
            return new TimeWindow(eventID);
        }
    }
    /**
     * The given window becomes the only entry, so getSelection, getTimeForRequest and
     * serializeTimes all see just this one afterwards.
     */
    public void setSelection(TimeWindow selectedTimeWindow) {
        // Wipes out all other timeWindows.
        timeWindows = new ArrayList<>();
        timeWindows.add(selectedTimeWindow);
    }

    /**
     * Duration of the meeting. Defaults to 0 if not specified.
     */
    private Integer duration;
    /**
     * duration can be null after a Cursor or map read fails; this stores and returns 0 in that
     * case.
     */
    public int getDuration() {
        if (duration == null) {
            duration = 0;
        }
        return duration;
    }
    public void setDuration(int newDuration) { this.duration = newDuration; }

    /**
     * requests.sort_ts
     */
    private String sortTs;
    /**
     * Unlike the other getters, this one does not write the "" fallback back into the field.
     */
    @NonNull
    public String getSortTs()               { return ParsingUtil.safeGet(sortTs, ""); }
    public void setSortTs(String newSortTs) { sortTs = newSortTs; }

    /**
     * requests.location
     */
    private String location;
    public String getLocation() {
        if (location == null) {
            location = "";
        }
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * requests.message
     */
    private String message;
    public String getMessage() {
        if (message == null) {
            message = "";
        }
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * User has seen the status of this request or not.
     */
    private boolean seen;
    public boolean seen() {
        return seen;
    }

    /**
     * Updates both this object and the stored row; the DAO locates the row by eventID and
     * meetingID, so both should be set first.
     */
    public void markAsSeen() {
        seen = true;
        MeetingRequestDAO.getInstance().changeSeenStatus(eventID, meetingID, true);
    }
    public void setIsSeen(boolean newSeen) {
        seen = newSeen;
    }

    /**
     * Sets every field to a non-null default, so serialize can run right away without hitting a
     * null duration or timeWindows.
     */
    public MeetingRequest() {
        // initializes all attributes to defaults
        meetingID = "";
        eventID = "";
        status = "";
        role = "";

        targetName = "";
        targetEmail = "";   //requester_email
        targetPid = "";

        timeWindows = new ArrayList<>();
        duration = 0;       //duration
        sortTs = "";        //sort_ts

        location = "";      //location
        message = "";       //message
        targetPic = "";
        phoneEventID = 0;
        seen = false;
    }
    /**
     * Stores the arguments as given, including the caller's list instance; the picture, phone
     * event id and seen flag always start blank, 0 and false.
     */
    MeetingRequest(String eventID, String meetingID, String status, String role,
                   String targetName, String targetEmail, String targetPid,
                   ArrayList<TimeWindow> timeWindows, int duration, String sortTs, String location,
                   String message) {
        this.meetingID = meetingID;
        this.eventID = eventID;
        this.status = status;
        this.role = role;

        this.targetName = targetName;
        this.targetEmail = targetEmail; //requester_email
        this.targetPid = targetPid;

        this.timeWindows = timeWindows;
        this.duration = duration;       //duration
        this.sortTs = sortTs;           //sort_ts

        this.location = location;       //location
        this.message = message;         //message
        this.targetPic = "";
        this.phoneEventID = 0;
        this.seen = false;
    }

    /**
     * Constructor. We use Cursor to construct the JSONSerializable.
     * Column 7 holds the time windows as JSON.
     */
    public MeetingRequest(Cursor c) {
        // Columns are read in a fixed order that must match the DAO query: 0 meetingID, 1 eventID,
        // 2 status, 3 role, 4 targetPid, 5 targetName, 6 targetEmail, 7 time windows, 8 location,
        // 9 duration, 10 message, 11 targetPic, 12 phoneEventID, 13 seen, 14 sortTs.
        try {
            int i = 0;
            meetingID = c.getString(i++);
            eventID = c.getString(i++);
            status = c.getString(i++);
            role = c.getString(i++);
            targetPid = c.getString(i++);
            targetName = c.getString(i++);
            targetEmail = c.getString(i++);
            // Column 7 is skipped here because it holds JSON, not a plain field; it is parsed
            // separately below.
            i++;
            location = c.getString(i++);
            duration = c.getInt(i++);
            message = c.getString(i++);
            targetPic = c.getString(i++);
            phoneEventID = c.getLong(i++);
            // Seen is stored as a number; any nonzero value means true.
            seen = c.getLong(i++) != 0;
            sortTs = c.getString(i++);

            // Windows are built only after eventID is read, so each one carries the right event
            // for time-zone work.
            timeWindows = new ArrayList<>();
            // Column 7 must be a JSON array of objects with start_ts and end_ts in "yyyy-MM-dd
            // HH:mm:ss" form, matching TimeWindow.serialize.
            List<Map<String, Object>> l = JSONUtil.mapListFromJson(c.getString(7));
            for (int j = 0; j < l.size(); j++) {
                TimeWindow t = new TimeWindow(eventID);
                t.deserialize(l.get(j));
                timeWindows.add(t);
            }
        } catch (Exception e) {
            // Any exception stops the read at that column; fields already read keep their values
            // and the rest stay null, which the lazy getters later turn into "" or 0.
            e.printStackTrace();
        }
    }

    /**
     * Constructor from a serialized map.
     */
    public MeetingRequest(@Nullable Map<String, Object> json) { deserialize(json); }

    /**
     * JSON text of serialize(); deserialize(String) reads it back.
     */
    public String serializeStr() {
        return JSONUtil.stringFromObject(serialize());
    }
    /**
     * Builds a map whose value types deserialize expects: duration as a String, phoneEventID as a
     * long, seen as a boolean and timeWindows as a list of maps.
     */
    @NonNull public Map<String, Object> serialize() {
        Map<String, Object> json = new HashMap<>();
        try {
            json.put("meetingID", meetingID);
            json.put("eventID", eventID);
            json.put("status", status);
            json.put("role", role);

            json.put("targetName", targetName);
            json.put("targetEmail", targetEmail);
            json.put("targetPid", targetPid);

            // Duration is written as text, for example 30 becomes "30", because deserialize reads
            // it with Integer.valueOf on a String.
            json.put("duration", duration.toString());
            json.put("location", location);
            json.put("message", message);
            json.put("targetPic", targetPic);
            json.put("phoneEventID", phoneEventID);
            json.put("seen", seen);
            json.put("sortTs", sortTs);

            // Save all timeWindow objects
            ArrayList<Object> arr = new ArrayList<>();
            // Each window contributes only the keys it has, so a window with a null start
            // serializes without start_ts.
            for (int i = 0; i < timeWindows.size(); i++) {
                arr.add(timeWindows.get(i).serialize());
            }
            json.put("timeWindows", arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Parses the text first; a null map from the parser is ignored by the overload below.
     */
    public void deserialize(String jsonStr) {
        deserialize(JSONUtil.mapFromJson(jsonStr));
    }
    /**
     * Fields are overwritten in order inside one try, so a failure, such as a missing or
     * non-numeric duration, leaves every later field, time windows included, unchanged.
     */
    public void deserialize(@Nullable Map<String, Object> json) {
        // A null map leaves the object exactly as it was.
        if (json == null) return;
        try {

            String temp;

            // Missing keys give null here, and the lazy getters later turn those into "".
            meetingID = (String) json.get("meetingID");
            eventID = (String) json.get("eventID");
            status = (String) json.get("status");
            role = (String) json.get("role");

            targetName = (String) json.get("targetName");
            targetEmail = (String) json.get("targetEmail");
            targetPid = (String) json.get("targetPid");

            // Must be a String; a numeric value fails the cast and ends the read at this point.
            temp = (String) json.get("duration");
            duration = Integer.valueOf(temp);
            location = (String) json.get("location");
            message = (String) json.get("message");
            targetPic = (String) json.get("targetPic");
            sortTs = (String) json.get("sortTs");

            try {
                // A JSON parser may hand back a Long or Integer here, so the value is read as a
                // Number. On failure the exception is caught locally, so the rest of
                // deserialize still runs.
                phoneEventID = ((Number) json.get("phoneEventID")).longValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A missing or non-boolean seen value is caught here, so seen keeps its previous
                // value and reading continues.
                seen = (boolean) json.get("seen");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Load all timeWindow objects
            ArrayList<Map<String, Object>> arr =
                    (ArrayList<Map<String, Object>>) json.get("timeWindows");
            // Windows are appended through getTimeWindows, not replacing the list, so
            // deserializing into an object that already has windows adds to them.
            for (int i = 0; i < arr.size(); i++) {
                TimeWindow t = new TimeWindow(eventID);
                t.deserialize(arr.get(i));
                getTimeWindows().add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads a server record whose keys differ from serialize's, such as id, pid, requester_email,
     * name, sort_ts, pic and time_frame. Keys not present keep their current values, except the
     * windows, which are always reset.
     */
    public boolean deserializeRequest(Map<String, Object> map, String eventID) {
        // Set before anything else so that each TimeWindow built below uses the event id passed in
        // rather than the old one.
        this.eventID = eventID;
        try {
            if (map.containsKey("id")) {
                meetingID = (String) map.get("id");
            }
            if (map.containsKey("pid")) {
                targetPid = (String) map.get("pid");
            }
            if (map.containsKey("requester_email")) {
                targetEmail = (String) map.get("requester_email");
            }
            if (map.containsKey("status")) {
                status = (String) map.get("status");
            }
            if (map.containsKey("role")) {
                role = (String) map.get("role");
            }
            if (map.containsKey("name")) {
                targetName = (String) map.get("name");
            }
            if (map.containsKey("location")) {
                location = (String) map.get("location");
            }
            if (map.containsKey("duration")) {
                // The server sends duration as text; "45" becomes 45, while a non-numeric value
                // throws and skips every field after it, time windows included.
                duration = Integer.valueOf((String) map.get("duration"));
            }
            if (map.containsKey("sort_ts")) {
                sortTs = (String) map.get("sort_ts");
            }
            if (map.containsKey("message")) {
                message = (String) map.get("message");
            }
            if (map.containsKey("pic")) {
                targetPic = (String) map.get("pic");
            }
            // The list is cleared even when time_frame is absent, so a record without times leaves
            // this request with no windows.
            timeWindows = new ArrayList<>();
            if (map.containsKey("time_frame")) {
                List<Map<String, Object>> maps = (List<Map<String, Object>>) map.get("time_frame");
                for (Map<String, Object> json: maps){
                    TimeWindow t = new TimeWindow(eventID);
                    t.deserialize(json);
                    timeWindows.add(t);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns whether the record is live: true when there is no deleted key or its value
        // equals "no" ignoring case, so "NO" gives true and "yes" gives false; this check runs
        // even if parsing above failed.
        return !map.containsKey("deleted") || ((String) map.get("deleted")).equalsIgnoreCase("no");
    }

    /**
     * JSON array of every window's map, in list order.
     */
    public String serializeTimes() {
        ArrayList<Object> arr = new ArrayList<>();
        for (int i = 0; i < timeWindows.size(); i++) {
            arr.add(timeWindows.get(i).serialize());
        }
        return JSONUtil.stringFromObject(arr);
    }

    /**
     * Same windows as serializeTimes but wrapped under a "times" key, giving an object instead of
     * a bare array.
     */
    String getTimesForRequest() {
        List<Object> list = new ArrayList<>();
        for(int i = 0; i < timeWindows.size(); i++){
            list.add(timeWindows.get(i).serialize());
        }
        Map<String,Object> ret = new HashMap<>();
        ret.put("times", list);
        return JSONUtil.stringFromObject(ret);
    }

    /**
     * Only the selection is sent; with no windows the fallback has neither start nor end, so the
     * result is an empty JSON object.
     */
    String getTimeForRequest() {
        return JSONUtil.stringFromObject(getSelection().serialize());
    }

    @Override
    public String toString() {
        return this.serializeStr();
    }

    public void save() {
        MeetingRequestDAO.getInstance().insertOrReplace(this);
    }

    /**
     * Marks the stored request as cancelled rather than removing its row.
     */
    public void delete(Context ctx) {

        // Changed meeting status to "cancelled"
        MeetingRequestDAO.getInstance().changeStatusOfRequest(eventID, meetingID,
                MeetingRequest.getStatusCancelled());

        // Remove from device's system calendar
        if (phoneEventID > 0) {
            // Only a positive id refers to a calendar entry; after removal the id is reset to 0
            // both in storage and here, so a second call skips this block.
            PhoneCalendarManager.removeFromPhoneCalendar(phoneEventID, ctx);
            MeetingRequestDAO.getInstance().changePhoneEventID(eventID, meetingID,0);
            phoneEventID = 0;
        }
    }

    /**
     * Compares the day of the selected window's start; with no windows the start is created on
     * demand by TimeWindow.getStart.
     */
    public boolean isOfDay(@NonNull String day) {
        return getSelection().getStart().isOfDay(day);
    }

    /**
     * Compute the date of this meeting using the event's time zone.
     * Returns the date in format yyyy-MM-dd
     */
    @NonNull
    public String getStringDateUsingEventTimeZone() {
        return getSelection().getStart().format("yyyy-MM-dd");
    }

    /**
     * Exports the selected window as a timed event with an alarm, titled from the meeting_with
     * string resource and the other attendee's name.
     */
    public void saveToPhoneCalendar(Context ctx, int requestCode) {
        // START: making the phoneEvent object
        PhoneCalendarManager.PhoneCalendarEvent pEve = new PhoneCalendarManager.PhoneCalendarEvent();
        // Start and end are converted with the phone's time zone, and that zone is also handed to
        // the calendar entry so both agree.
        pEve.start = getSelection().getStart().getUnixTimeStampUsingPhoneTimeZone();
        pEve.end = getSelection().getEnd().getUnixTimeStampUsingPhoneTimeZone();
        pEve.timezone = getSelection().getStart().getPhoneTimeZone();
        pEve.title = String.format(ctx.getString(R.string.meeting_with), targetName);
        pEve.description = message;
        pEve.location = location;
        pEve.allDay = false;
        pEve.hasAlarm = true;
        // Passing the existing id lets the calendar manager act on an event already added for this
        // request; 0 means none has been added yet.
        pEve.id = phoneEventID;
        // END: making the eventobject
        PhoneCalendarManager.addToPhoneCalendar(pEve, ctx, requestCode);
        // The id is read back from pEve after the call, and whatever value is there is stored both
        // in memory and through the DAO.
        phoneEventID = pEve.id;
        MeetingRequestDAO.getInstance().changePhoneEventID(eventID, meetingID, phoneEventID);
    }

    /**
     * Sort the time windows based on their start times
     */
    public void sortTimeWindows() {
        // Sorts the live list in place by start, earliest first; windows with the same start
        // compare as 0. Because the selection is index 0, sorting can change which window
        // getSelection returns.
        Collections.sort(
                getTimeWindows(),
                (timeWindow1, timeWindow2) -> timeWindow1.getStart().isBefore(timeWindow2.getStart()) ? -1
                        : (timeWindow2.getStart().isBefore(timeWindow1.getStart()) ? 1 : 0)
        );
    }
    /**
     * Profile-level meeting state written to attendee records as a string.
     */
    public enum MeetingStatus {
        None, RequestSent, RequestReceived, Scheduled;
        /**
         * Null, "normal" and any unknown text all give None; matching is case-sensitive, so "Sent"
         * gives None.
         */
        public static MeetingStatus fromString(String result) {
            if (result == null) return None;
            if (result.equals("normal")) return None;
            if (result.equals("sent")) return RequestSent;
            if (result.equals("scheduled")) return Scheduled;
            if (result.equals("received")) return RequestReceived;
            return None;
        }
        /**
         * Inverse of fromString, so each value round-trips: RequestSent gives "sent" and "sent"
         * gives RequestSent.
         */
        public String toString() {
            switch (this) {
                case Scheduled:
                    return "scheduled";
                case RequestReceived:
                    return "received";
                case RequestSent:
                    return "sent";
                case None:
                default:
                    return "normal";
            }
        }
    }
    /**
     * Maps this request onto the attendee profile of the other person: accepted gives Scheduled,
     * requested gives RequestReceived or RequestSent by role, and cancelled or any other status
     * gives None.
     */
    public void updateAttendeeProfileMeetingStatus(Context context) {
        MeetingStatus status = MeetingStatus.None;
        if (isAccepted()) {
            status = MeetingStatus.Scheduled;
        } else if (isRequested()) {
            // Any role other than receiver, including an empty one, is treated as the sender side.
            status = isReceiver() ? MeetingStatus.RequestReceived : MeetingStatus.RequestSent;
        } else {
            status = MeetingStatus.None;
        }

        // The attendee is located by targetPid, which is "" when unset.
        AttendeeDetailsDAO.getInstance().setMeetingStatus(getTargetPid(), status.toString());
    }

    /**
     * TimeWindow stores a start (EventDateTime) and end (EventDateTime), and a reference to
     * event ID.
     */
    public static class TimeWindow implements JSONSerializable {

        /**
         * Stores the start (EventDateTime)
         */
        @Nullable private EventDateTime start = null;
        /**
         * Creates and stores a start on first call, so calling this on an empty window makes later
         * serialize output include start_ts; getEnd behaves the same way.
         */
        @NonNull
        public EventDateTime getStart() {
            if (start == null) {
                start = new EventDateTime(eventID);
            }
            return start;
        }
        public void setStart(@Nullable EventDateTime newStart) { this.start = newStart; }

        /**
         * Stores the end (EventDateTime)
         */
        @Nullable private EventDateTime end = null;
        @NonNull
        public EventDateTime getEnd() {
            if (end == null) {
                end = new EventDateTime(eventID);
            }
            return end;
        }
        public void setEnd(@Nullable EventDateTime newEnd) {
            end = newEnd;
        }

        /**
         * Stores the eventID to get the timezone from
         */
        @NonNull private String eventID;

        /**
         * The event id decides which time zone the window's formatting and parsing use.
         */
        TimeWindow(@NonNull String eventID) {
            // initializes all attributes to defaults
            this.eventID = eventID;
        }
        TimeWindow(@NonNull String eventID,
                            @Nullable EventDateTime start, @Nullable EventDateTime end) {
            // initializes all attributes to data
            this.start = start;
            this.end = end;
            this.eventID = eventID;
        }
        /**
         * Chooses between device-time display and event-time display for every printable method
         * below.
         */
        private boolean shouldUseLocalTime(){
            return EventUtil.shouldUseLocalTime(eventID);
        }
        /**
         * Converts the start's UTC seconds to a local date-time in the device zone or the event
         * zone, then formats it with weekday. A null start passes "", which yields the current
         * time, so the output shows today rather than an empty string.
         */
        @NonNull
        public String printableDate() {
            return new DateTimeFormatUtil()
                    .withDate(shouldUseLocalTime()
                            ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(start != null ? String.valueOf(start.getUnixTimeStampUsingUTC()):"")
                            : getLocalDateFromUnixTsUsingEventTimeZone(start != null ? String.valueOf(start.getUnixTimeStampUsingUTC()):""))
                    .withWeekDays()
                    .build();
        }
        @NonNull
        public String printableStartTime() {
            return new DateTimeFormatUtil()
                    .withTime(shouldUseLocalTime()
                            ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(start != null ? String.valueOf(start.getUnixTimeStampUsingUTC()):"")
                            : getLocalDateFromUnixTsUsingEventTimeZone(start != null ? String.valueOf(start.getUnixTimeStampUsingUTC()):""))
                    .build();
        }
        @NonNull
        public String printableEndTime() {
            return new DateTimeFormatUtil()
                    .withTime(shouldUseLocalTime()
                            ? getLocalDateTimeFromUnixTsUsingDeviceTimeZone(end != null ? String.valueOf(end.getUnixTimeStampUsingUTC()):"")
                            : getLocalDateFromUnixTsUsingEventTimeZone(end != null ? String.valueOf(end.getUnixTimeStampUsingUTC()):""))
                    .build();
        }
        /**
         * Unlike the printable methods above, a missing start gives "" here, and no start is
         * created.
         */
        @NonNull
        public String printableStartHour() {
            if (start != null) return start.formatCorrectTimezone("h:mm a");
            return "";
        }
        @NonNull
        public String printableEndHour() {
            if (end != null) return end.formatCorrectTimezone("h:mm a");
            return "";
        }
        /**
         * Writes only the ends that are set, using the same pattern deserialize parses, so the two
         * round-trip.
         */
        @NonNull public Map<String, Object> serialize() {
            Map<String, Object> json = new HashMap<>();
            if (start != null) {
                json.put("start_ts", start.format("yyyy-MM-dd HH:mm:ss"));
            }
            if (end != null) {
                json.put("end_ts", end.format("yyyy-MM-dd HH:mm:ss"));
            }
            return json;
        }
        /**
         * Keys that are absent leave the current start or end as is; the event id given at
         * construction is used for parsing.
         */
        public void deserialize(@Nullable Map<String, Object> json) {
            if (json == null) return;
            if (json.containsKey("start_ts")) {
                start = new EventDateTime(eventID, (String) json.get("start_ts"),"yyyy-MM-dd HH:mm:ss");
            }
            if (json.containsKey("end_ts")) {
                end = new EventDateTime(eventID, (String) json.get("end_ts"),"yyyy-MM-dd HH:mm:ss");
            }
        }
        /**
         * Utils for converting between a unix timestamp string and LocalDateTime.
         */
        @NonNull
        public LocalDateTime getLocalDateTimeFromUnixTsUsingDeviceTimeZone(@Nullable String unixTs) {
            // Null or empty input returns the current device-local time instead of failing.
            if (unixTs == null || unixTs.isEmpty()) {
                return new LocalDateTime();
            }
            // Parsed as a Double so fractional seconds are accepted, then scaled to milliseconds
            // and truncated: "12.5" becomes 12500 ms. Non-numeric text throws
            // NumberFormatException.
            Double ts = Double.valueOf(unixTs);
            ts = ts * 1000;
            long tsLong = ts.longValue();
            return new LocalDateTime(tsLong);
        }
        /**
         * Same empty-input rule as the device version; otherwise conversion is delegated to
         * TimezoneConversionUtil with this window's event id.
         */
        @NonNull
        private LocalDateTime getLocalDateFromUnixTsUsingEventTimeZone(@Nullable String unixTs) {
            if (unixTs == null || unixTs.isEmpty()) {
                return new LocalDateTime();
            }
            TimezoneConversionUtil tzUtil = TimezoneConversionUtil.INSTANCE;
            return tzUtil.getLocalDataTimeInEventTimezoneFromUnixTs(unixTs, eventID);
        }
    } // class TimeWindow
} // class MeetingRequest
