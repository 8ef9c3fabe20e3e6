/*
 * Builds and keeps an event's agenda as a list of AgendaDay objects, filled from local database
 * access objects and event settings. reloadAgendaDays builds day shells from the raw "days"
 * settings. reloadAgenda loads every session and, depending on the content type, meeting scheduler
 * blocks or personal items, and buckets them by date string. It then sorts the days, rebuilds that
 * view's date-to-index map, and refreshes tracks, tags, the filter count and subsession counts.
 * reloadAgendaSingleDay refreshes one already built day in place. Event start and end dates, the
 * earliest added normal session time and the subsession map are shared state that the reloads
 * write and the getters read.
 */
package com.ixsaren.agenda.models.containers;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.fragments.FragmentAgenda;
import com.ixsaren.agenda.models.database.MeetingSpaceReservationDAO;
import com.ixsaren.agenda.models.database.OneToOneMeetingDAO;
import com.ixsaren.agenda.models.database.PersonalActivityDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation;
import com.ixsaren.agenda.models.sessions.OneToOneMeeting;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.Tag;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.model.db.MeetingRequestDAO;
import com.ixsaren.model.db.TagsDAO;
import com.ixsaren.model.db.TrackDAO;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

public class Agenda implements JSONSerializable{

    /**
     * May be null; getEventID turns null into an empty string for every DAO and EventUtil call
     * that goes through it.
     */
    @Nullable private String mEventID;
    /**
     * Replaced as a whole by each full reload rather than edited; after reloadAgenda it is sorted
     * by date.
     */
    @NonNull private List<AgendaDay> mDays = new ArrayList<>(); // all days
    /**
     * Start of the earliest added "normal" session, parsed from the same unix-seconds string the
     * loops multiply by 1000; Long.MAX_VALUE means none was found.
     */
    private long mMyFirstNormalSessionStartTs = Long.MAX_VALUE;
    /**
     * Only tracks used by at least one loaded session, sorted by lower-cased name.
     */
    @NonNull private List<Track> mTracks = new ArrayList<>();
    /**
     * Only tags used by at least one loaded session, sorted by lower-cased name.
     */
    @NonNull private List<Tag> mTags = new ArrayList<>();
    /**
     * Count of selected tracks and tags in use, plus one for each of the "no tag" and "no track"
     * flags.
     */
    private int mNumSelectedFilters = 0;

    /**
     * Maps each date string of the FULL view to its position in mDays, so the index can be looked
     * up from the date and the date from the index.
     */
    @NonNull private BidiMap<String, Integer> mFullAgendaDateIndexMap = new DualHashBidiMap<>();
    /**
     * Same as the FULL map, but built only when reloadAgenda runs for the MINE view.
     */
    @NonNull private BidiMap<String, Integer> mMyAgendaDateIndexMap = new DualHashBidiMap<>();
    /**
     * Midnight of the first raw day whose type is not "pre-event"; stays null if that day's date
     * does not parse.
     */
    @Nullable private LocalDateTime mEventStartDate;
    /**
     * 23:59:59.999 of the last raw day, whatever its type.
     */
    @Nullable private LocalDateTime mEventEndDate;

    /**
     * Cached raw agenda settings; fetched lazily and refetched whenever a reload forces it.
     */
    @Nullable private Map<String, Object> mRawAgendaInfo;
    /**
     * Subsession counts from SessionsDAO, replaced on every full or single-day reload.
     */
    @NonNull private Map<String, Object> mSubSessionsCountMap = new HashMap<>();
    /**
     * Parent ID to the list of subsession previews, meaning sessions whose getIsSession is false.
     */
    @NonNull private Map<String, List<Session>> mSubsessionsMap = new HashMap<>();
    private boolean mHasSessionWithLivestream = false;

    public Agenda(@Nullable String eventID) {
        mEventID = eventID;
    }

    @NonNull
    public String getEventID() {
        return ParsingUtil.safeGet(mEventID, "");
    }

    /**
     * Returns the raw agenda info (such as the event days), loading it when not loaded yet or when forced.
     * @return agenda settings.
     */
    @Nullable
    private Map<String, Object> getRawAgendaInfo(boolean forceFetchFromDatabase) {
        // A null result from EventUtil leaves the cache null, so the next call fetches again even
        // when not forced.
        if (mRawAgendaInfo == null || forceFetchFromDatabase) {
            mRawAgendaInfo = EventUtil.getAgendaDays(getEventID());
        }
        return mRawAgendaInfo;
    }

    /**
     * Reloads the list of AgendaDays (without sessions) of the event.
     * @param includePreEvent A flag indicating whether to include pre-event date. If true,
     *                        then all the days including pre-event date will be reloaded.
     */
    public synchronized void reloadAgendaDays(boolean includePreEvent) {
        List<AgendaDay> allDays = new ArrayList<>();
        // The refetch is forced so the days follow the latest settings; a missing "days" key gives
        // an empty list.
        List<Map<String, Object>> rawDays = ParsingUtil.safeGetArrayMap(getRawAgendaInfo(true),
                "days", new ArrayList<>());
        // With no raw days the list is emptied, but the start and end dates keep the values from
        // any earlier load.
        if (rawDays.isEmpty()) {
            mDays.clear();
            return;
        }
        // Only the first non-pre-event entry sets the start date; e.g. [pre-event A, event B,
        // event C] gives start B 00:00 and end C 23:59:59.999.
        boolean haveGotEventStartDate = false;
        int i = 0;
        for (Map<String, Object> day : rawDays) {
            AgendaDay ad = new AgendaDay();
            String dateStr = ParsingUtil.safeGetStr(day, "date", "");
            // A day without a "type" key counts as a normal "event" day.
            String type = ParsingUtil.safeGetStr(day, "type", "event");
            if (!haveGotEventStartDate && !type.equalsIgnoreCase("pre-event")) {
                mEventStartDate = LocalDateTimeUtil.parse(dateStr,
                        "yyyy-MM-dd");
                // When the date does not parse, the start stays null, yet the flag below is still
                // set, so no later day replaces it.
                if (mEventStartDate != null) {
                    mEventStartDate = mEventStartDate.withTime(0, 0, 0, 0);
                }
                haveGotEventStartDate = true;
            }

            // The last entry sets the end date even when it is a pre-event day that gets skipped
            // below.
            if (i == rawDays.size() - 1) {
                mEventEndDate = LocalDateTimeUtil.parse(dateStr,
                        "yyyy-MM-dd");
                if (mEventEndDate != null) {
                    mEventEndDate = mEventEndDate.withTime(23, 59, 59, 999);
                }
            }
            i++;

            // The skip comes after the start and end dates are derived, so those dates ignore
            // includePreEvent.
            if (type.equalsIgnoreCase("pre-event") && !includePreEvent) {
                continue;
            }
            ad.setEventID(getEventID());
            ad.updateShouldShowSubsessions();
            ad.setDateStr(dateStr);
            // A date that does not parse falls back to the current time.
            ad.setDate(ParsingUtil.safeGet(
                    LocalDateTimeUtil.parse(dateStr, "yyyy-MM-dd"),
                    new LocalDateTime()
            ));
            ad.setDateType(type);
            allDays.add(ad);
        }
        // Kept in raw settings order, unsorted; neither date-index map is touched here.
        mDays = allDays;
    }

    public synchronized void reloadAgenda(@NonNull FragmentAgenda.ContentType contentType,
                                          boolean withMeetings, boolean withSubsessions) {
        List<Map<String, Object>> rawEventDays = ParsingUtil.safeGetArrayMap(getRawAgendaInfo(true),
                "days", new ArrayList<>());
        // Derives the start and end dates exactly as reloadAgendaDays does, and also sorts each
        // raw date into the event or pre-event set.
        boolean haveGotEventStartDate = false;
        // i is reused after the loops to fill the date-index map.
        int i = 0;
        Set<String> preEventDates = new HashSet<>();
        Set<String> eventDates = new HashSet<>();
        for (i = 0; i < rawEventDays.size(); i++) {
            String dateStr = ParsingUtil.safeGetStr(rawEventDays.get(i), "date", "");
            String type = ParsingUtil.safeGetStr(rawEventDays.get(i), "type", "event");
            if (!haveGotEventStartDate && !type.equalsIgnoreCase("pre-event")) {
                mEventStartDate = LocalDateTimeUtil.parse(dateStr,
                        "yyyy-MM-dd");
                if (mEventStartDate != null) {
                    mEventStartDate = mEventStartDate.withTime(0, 0, 0, 0);
                }
                haveGotEventStartDate = true;
            }

            if (i == rawEventDays.size() - 1) {
                mEventEndDate = LocalDateTimeUtil.parse(dateStr,
                        "yyyy-MM-dd");
                if (mEventEndDate != null) {
                    mEventEndDate = mEventEndDate.withTime(23, 59, 59, 999);
                }
            }

            // Types other than "event" and "pre-event" enter neither set, so the FULL filter below
            // drops sessions on those dates.
            if (type.equalsIgnoreCase("event")) {
                eventDates.add(dateStr);
            } else if (type.equalsIgnoreCase("pre-event")) {
                preEventDates.add(dateStr);
            }
        }

        Map<String, AgendaDay> result = new HashMap<>();
        // Every list is fetched for the whole event at once, without a date filter, and bucketed
        // by date in the loops below.
        List<Session> sessions = SessionsDAO.getInstance().selectPreview(getEventID(), null);
        List<MeetingRequest> appointments = MeetingRequestDAO.getInstance().select(getEventID(),
                null, MeetingRequest.getStatusAccepted());
        List<PersonalActivity> myPrivateActivities =
                PersonalActivityDAO.getInstance().select(getEventID());
        List<OneToOneMeeting> meetingSchedulerMeetings = OneToOneMeetingDAO.Companion.getInstance()
                .getOneToOneMeetingsForEvent(getEventID());
        List<AgendaMeetingSchedulerBlock> meetingSchedulerBlocks =
                EventUtil.getMeetingSchedulerAgendaBlocks(getEventID());
        List<AgendaMeetingSpacesReservation> meetingSpacesReservations = MeetingSpaceReservationDAO.Companion.getInstance().getMeetingSpacesReservationsForEvent(getEventID());
        boolean eventUsesLiveStreaming = false;
        // In local-time mode each item's day comes from its unix start read in the device's
        // default zone; otherwise the item's own event-zone date string is used.
        boolean shouldUseLocalTime = EventUtil.shouldUseLocalTime(mEventID);
        mMyFirstNormalSessionStartTs = Long.MAX_VALUE;
        // A new map is made on every reload; it gets entries only when both withMeetings and
        // withSubsessions are true.
        mSubsessionsMap = new HashMap<>();

        // Process buckets of sessions, day-by-day
        for (Session session : sessions) {
            // Checked before any filter, so a livestreamed session that a filter drops still sets
            // the flag.
            if (!eventUsesLiveStreaming && session.hasLiveStream()) {
                eventUsesLiveStreaming = true;
            }
            String date;
            if (shouldUseLocalTime) {
                String startTsTxt = session.getStartUnixTs();
                // In local-time mode a session without a start timestamp is skipped entirely; in
                // event-time mode it is kept.
                if (startTsTxt.isEmpty()) continue;
                // The start is in seconds, possibly fractional, and is scaled to milliseconds;
                // e.g. "12.5" becomes 12500 ms before truncation to long.
                double sessStartTs = Double.valueOf(startTsTxt) * 1000.0;
                date = new LocalDateTime(Double.valueOf(sessStartTs).longValue()).
                        toString("yyyy-MM-dd");
            } else {
                date = session.getDate();
            }
            // Filter out non-applicable sessions based on `contentType`
            if (contentType == FragmentAgenda.ContentType.FULL &&
                    !(preEventDates.contains(session.getDate()) || eventDates.contains(session.getDate()))) {
                continue;
            }
            // In FULL, pre-event dates keep only rehearsals; e.g. a "normal" session on a
            // pre-event date is skipped, while a "rehearsal" passes on to the next check.
            if (contentType == FragmentAgenda.ContentType.FULL &&
                    !session.getSessionType().equalsIgnoreCase("rehearsal") &&
                    (preEventDates.contains(session.getDate()))) {
                continue;
            }
            // Without meetings, rehearsals are dropped from both views.
            if (!withMeetings && session.getSessionType().equalsIgnoreCase("rehearsal")) {
                continue;
            }
            // When `withSubsessions` is true, populate the subsessions dictionary.
            if (withMeetings && withSubsessions && session != null && !session.getIsSession()) {
                updateSubsessionsMap(session);
            }
            // A zero parse result becomes Long.MAX_VALUE, so a session without a start can never
            // count as the earliest.
            long startTs = ParsingUtil.stringToLong(session.getStartUnixTs());
            if (startTs == 0) startTs = Long.MAX_VALUE;
            // Only sessions the user added with type "normal" (any case) count toward the earliest
            // start.
            if (session.getInteractionPreview().getIsAdded()
                    && session.getSessionType().equalsIgnoreCase("normal")
                    && startTs < mMyFirstNormalSessionStartTs) {
                mMyFirstNormalSessionStartTs = startTs;
            }
            // The first item of a date creates its day; the date type is set only when the date is
            // among the raw days, otherwise AgendaDay keeps its default.
            if (!result.containsKey(date)) {
                AgendaDay ad = new AgendaDay();
                ad.setEventID(getEventID());
                ad.updateShouldShowSubsessions();
                ad.setDateStr(date);
                ad.setDate(ParsingUtil.safeGet(
                        LocalDateTimeUtil.parse(date, "yyyy-MM-dd"),
                        new LocalDateTime()
                ));
                if (preEventDates.contains(date)) {
                    ad.setDateType("pre-event");
                } else if (eventDates.contains(date)) {
                    ad.setDateType("event");
                }
                result.put(date, ad);
            }
            // Sessions are appended in the order the DAO returned them.
            result.get(date).addSession(session);
        }
        mHasSessionWithLivestream = eventUsesLiveStreaming;

        // Process buckets of meeting scheduler blocks, day-by-day
        if (contentType == FragmentAgenda.ContentType.FULL && withMeetings) {
            for (AgendaMeetingSchedulerBlock block : meetingSchedulerBlocks) {
                String date;
                if (shouldUseLocalTime) {
                    String startUnixTxt = block.getStartUnix();
                    // In local-time mode a block without a start is skipped.
                    if (startUnixTxt.isEmpty()) continue;
                    double startUnix = Double.parseDouble(startUnixTxt) * 1000.0;
                    date = new LocalDateTime(Double.valueOf(startUnix).longValue()).
                            toString("yyyy-MM-dd");
                } else {
                    date = block.getDateUsingEventTimeZone();
                }
                if (!result.containsKey(date)) {
                    AgendaDay ad = new AgendaDay();
                    ad.setEventID(getEventID());
                    ad.updateShouldShowSubsessions();
                    ad.setDateStr(date);
                    ad.setDate(ParsingUtil.safeGet(
                            LocalDateTimeUtil.parse(date, "yyyy-MM-dd"),
                            new LocalDateTime()
                    ));
                    result.put(date, ad);
                }
                result.get(date).addMeetingSchedulerBlock(block);
            }
        }

        // Process buckets of personal activities, appointments, scheduler meetings, meeting space reservations day-by-day
        if (contentType == FragmentAgenda.ContentType.MINE) {
            // Process buckets of personal activities, day-by-day
            for (PersonalActivity activity : myPrivateActivities) {
                String date;
                // Activities without a start are skipped only in local-time mode.
                if (shouldUseLocalTime) {
                    String startTsTxt = activity.getStartUnix();
                    if (startTsTxt.isEmpty()) continue;
                    double actStartTs = Double.valueOf(startTsTxt) * 1000.0;
                    date = new LocalDateTime(Double.valueOf(actStartTs).longValue()).
                            toString("yyyy-MM-dd");
                } else {
                    date = activity.getDateUsingEventTimeZone();
                }
                if (!result.containsKey(date)) {
                    AgendaDay ad = new AgendaDay();
                    ad.setEventID(getEventID());
                    ad.updateShouldShowSubsessions();
                    ad.setDateStr(date);
                    ad.setDate(ParsingUtil.safeGet(
                            LocalDateTimeUtil.parse(date, "yyyy-MM-dd"),
                            new LocalDateTime()
                    ));
                    result.put(date, ad);
                }
                result.get(date).addActivity(activity);
            }
            // Process buckets of appointments, day-by-day
            for (MeetingRequest appointment : appointments) {
                String date;
                if (shouldUseLocalTime) {
                    // Appointments have no empty-start check; the day comes from the start of the
                    // accepted selection.
                    date = new LocalDateTime(appointment.getSelection().getStart().getUnixTimeStampUsingPhoneTimeZone()).
                            toString("yyyy-MM-dd");
                } else {
                    date = appointment.getStringDateUsingEventTimeZone();
                }
                if (!result.containsKey(date)) {
                    AgendaDay ad = new AgendaDay();
                    ad.setEventID(getEventID());
                    ad.updateShouldShowSubsessions();
                    ad.setDateStr(date);
                    ad.setDate(ParsingUtil.safeGet(LocalDateTimeUtil.parse(date, "yyyy-MM-dd"),new LocalDateTime()));
                    result.put(date, ad);
                }
                result.get(date).addAppointment(appointment);
            }
            // Process buckets of scheduler meetings, day-by-day
            for (OneToOneMeeting schedulerMeeting : meetingSchedulerMeetings) {
                String date;
                if (shouldUseLocalTime) {
                    String startTsTxt = schedulerMeeting.getStartUnix();
                    // Same local-time rule as for sessions: a scheduler meeting without a start is
                    // skipped.
                    if (startTsTxt.isEmpty()) continue;
                    double actStartTs = Double.parseDouble(startTsTxt) * 1000.0;
                    date = new LocalDateTime(Double.valueOf(actStartTs).longValue()).
                            toString("yyyy-MM-dd");
                } else {
                    date = schedulerMeeting.getDateUsingEventTimeZone();
                }
                if (!result.containsKey(date)) {
                    AgendaDay ad = new AgendaDay();
                    ad.setEventID(getEventID());
                    ad.updateShouldShowSubsessions();
                    ad.setDateStr(date);
                    ad.setDate(ParsingUtil.safeGet(
                            LocalDateTimeUtil.parse(date, "yyyy-MM-dd"),
                            new LocalDateTime()
                    ));
                    result.put(date, ad);
                }
                result.get(date).addMeetingSchedulerMeeting(schedulerMeeting);
            }

            // Process buckets of meeting spaces reservations, day-by-day
            for (AgendaMeetingSpacesReservation meetingSpacesReservation : meetingSpacesReservations) {
                String date;
                if (shouldUseLocalTime) {
                    String startTsTxt = meetingSpacesReservation.getStartUnix();
                    // A reservation without a start is skipped in local-time mode.
                    if (startTsTxt.isEmpty()) continue;
                    double actStartTs = Double.parseDouble(startTsTxt) * 1000.0;
                    date = new LocalDateTime(Double.valueOf(actStartTs).longValue()).
                            toString("yyyy-MM-dd");
                } else {
                    date = meetingSpacesReservation.getDateUsingEventTimeZone();
                }
                if (!result.containsKey(date)) {
                    AgendaDay ad = new AgendaDay();
                    ad.setEventID(getEventID());
                    ad.updateShouldShowSubsessions();
                    ad.setDateStr(date);
                    ad.setDate(ParsingUtil.safeGet(
                            LocalDateTimeUtil.parse(date, "yyyy-MM-dd"),
                            new LocalDateTime()
                    ));
                    result.put(date, ad);
                }
                result.get(date).addMeetingSpacesReservation(meetingSpacesReservation);
            }
        }

        // Only dates holding at least one item get a day, so raw days with nothing on them are
        // absent from this list.
        List<AgendaDay> allDays = new ArrayList<>(result.values());
        // Sorted by parsed date ascending; the map's iteration order does not matter after this.
        Collections.sort(allDays, (day1, day2) -> day1.getDate().compareTo(day2.getDate()));
        mDays = allDays;

        // Only the map of the requested view is rebuilt; the other keeps the indices from its own
        // last build.
        if (contentType == FragmentAgenda.ContentType.FULL) {
            mFullAgendaDateIndexMap.clear();
            for (i = 0; i < mDays.size(); i++) {
                mFullAgendaDateIndexMap.put(mDays.get(i).getDateStr(), i);
            }
        } else if (contentType == FragmentAgenda.ContentType.MINE) {
            mMyAgendaDateIndexMap.clear();
            for (i = 0; i < mDays.size(); i++) {
                mMyAgendaDateIndexMap.put(mDays.get(i).getDateStr(), i);
            }
        }

        // Runs after mDays is replaced, because the track and tag lists are worked out from the
        // sessions of the new days.
        reloadTracksAndTags();
        reloadSubSessionsCount();
    }

    /**
     * Reloads the subsession counts of the event from database.
     */
    private void reloadSubSessionsCount(){
        // Replaced as a whole by whatever the DAO returns for the event.
        mSubSessionsCountMap = SessionsDAO.getInstance().getSubSessionsCountMap(mEventID);
    }

    /**
     * This reloads tracks, tags and selected filters information from database.
     */
    public void reloadTracksAndTags() {
        // With no event ID, the current tracks, tags and filter count stay as they are.
        if (mEventID == null) {
            return;
        }
        List<Track> allTracks = TrackDAO.getInstance().select(mEventID);
        List<Tag> allTags = TagsDAO.Companion.getInstance().getForEvent(mEventID);
        // Every known track starts unused; the session loop below marks the ones it sees as used.
        Map<String, Boolean> trackExistsMap = new HashMap<>();
        for (Track track : allTracks) {
            trackExistsMap.put(track.getID(), false);
        }
        Map<String, Boolean> tagExistsMap = new HashMap<>();
        for (Tag tag : allTags) {
            tagExistsMap.put(tag.getId(), false);
        }

        for (AgendaDay day : mDays) {
            for (Session session : day.getSessions()) {
                for (String trackID : session.getTrackIDs()) {
                    // IDs used by sessions but unknown to the track table are also put, but are
                    // ignored because the loop below walks only allTracks.
                    trackExistsMap.put(trackID, true);
                }
                for (String tagID : session.getTagIDs()) {
                    tagExistsMap.put(tagID, true);
                }
            }
        }

        int numSelectedFilters = 0;
        // The "no tag" and "no track" flags each add one to the filter count, whether or not any
        // track or tag is in use.
        if (EventUtil.getIsNoTagFilterSelected(mEventID)) {
            numSelectedFilters++;
        }
        if (EventUtil.getIsNoTrackFilterSelected(mEventID)) {
            numSelectedFilters++;
        }

        List<Track> tracks = new ArrayList<>();
        for (Track track : allTracks) {
            // Each allTracks ID was put above, so the lookup finds a value; a selected track
            // counts only if some session uses it.
            if (trackExistsMap.get(track.getID())) {
                tracks.add(track);
                if (track.getIsSelected()) {
                    numSelectedFilters++;
                }
            }
        }
        List<Tag> tags = new ArrayList<>();
        for (Tag tag : allTags) {
            // Same rule as tracks: unused tags are left out and their selection is not counted.
            if (tagExistsMap.get(tag.getId())) {
                tags.add(tag);
                if (tag.getSelected()) {
                    numSelectedFilters++;
                }
            }
        }

        // Case-insensitive sort through lower-casing; Collections.sort is stable, so equal names
        // keep DAO order.
        Collections.sort(tracks, (track1, track2) -> track1.getName().toLowerCase().compareTo(track2.getName().toLowerCase()));
        Collections.sort(tags, (tag1, tag2) -> tag1.getName().toLowerCase().compareTo(tag2.getName().toLowerCase()));

        mTracks = tracks;
        mTags = tags;
        mNumSelectedFilters = numSelectedFilters;
    }

    public synchronized void reloadAgendaSingleDay(int dayIndex, boolean sessionsOnly) {
        // An out-of-range index does nothing, so the caller must use an index into the current
        // mDays.
        if (dayIndex < 0 || dayIndex >= mDays.size()) {
            return;
        }
        AgendaDay day = mDays.get(dayIndex);
        // Sessions (Same for full and my agenda)
        reloadSessions(day, EventUtil.isVirtualEvent(mEventID));
        // With sessionsOnly, tracks, tags, filter count and subsession counts are not refreshed
        // either.
        if (sessionsOnly) {
            return;
        }

        // Appointments
        reloadAppointments(day, day.getDateStr());

        // Meetings
        reloadMeetings(day, day.getDateStr());

        // Scheduler blocks
        reloadMeetingSchedulerMeetings(day, day.getDateStr());
        reloadMeetingSchedulerBlocks(day, day.getDateStr());

        // Meeting spaces reservations
        reloadMeetingSpacesReservations(day, day.getDateStr());

        // Also reload tracks and tags
        reloadTracksAndTags();
        reloadSubSessionsCount();
    }

    public void reloadSessionsOnEventTimeZone(AgendaDay day, String date) {
        SessionsDAO.Filter filter = new SessionsDAO.Filter();
        filter.day = date;
        // The DAO selects by the event-zone date string carried in filter.day.
        List<Session> sessions = SessionsDAO.getInstance().selectPreview(getEventID(), filter);
        day.setSessions(sessions);
        // Rebuilds the whole subsession map from this day's sessions, dropping entries for other
        // days.
        setSubsessionsMap(sessions);
    }

    public void reloadSessionsOnLocalTimeZone(AgendaDay day) {
        SessionsDAO.Filter filter = new SessionsDAO.Filter();
        // Range in unix seconds from the start of the day in the device zone to 86399 seconds
        // later.
        filter.dayTsRange = new Pair<>(
                getLocalTimezoneDateStartingTs(day.getDate()),
                getLocalTimezoneDateEndingTs(day.getDate())
        );
        List<Session> sessions = SessionsDAO.getInstance().selectPreview(getEventID(), filter);
        day.setSessions(sessions);
        setSubsessionsMap(sessions);
    }

    public void reloadSessions(AgendaDay day, boolean useLocalTimezone) {
        if (useLocalTimezone) {
            reloadSessionsOnLocalTimeZone(day);
        } else {
            // The date string used here is the one set when the day was built.
            reloadSessionsOnEventTimeZone(day, day.getDateStr());
        }
    }

    @NonNull
    private String getLocalTimezoneDateStartingTs(@NonNull LocalDateTime date) {
        try {
            DateTimeZone timezone = DateTimeZone.getDefault();
            // When midnight does not exist locally because of a daylight-saving gap, the time
            // moves one hour forward so toDateTime can convert it; withTimeAtStartOfDay then
            // returns the first valid instant of that day.
            boolean isDateTimeGap = timezone.isLocalDateTimeGap(date);
            if (isDateTimeGap) {
                date = date.plusHours(1);
            }
            // Milliseconds divided by 1000 give whole unix seconds.
            return String.valueOf(date.toDateTime(timezone).withTimeAtStartOfDay().getMillis() / 1000);
        } catch (Exception e) {
            // On any failure the start of the same date in UTC is used instead.
            return String.valueOf(date.toDateTime(DateTimeZone.UTC).withTimeAtStartOfDay().getMillis() / 1000);
        }
    }

    @NonNull
    private String getLocalTimezoneDateEndingTs(@NonNull LocalDateTime date) {
        // Adds one day minus one second to the start; e.g. a start of 1000 gives 87399.
        return String.valueOf(Long.valueOf(getLocalTimezoneDateStartingTs(date)) + 86399);
    }

    public void reloadAppointments(AgendaDay day, String date) {
        // All accepted meeting requests of the event are loaded; this day's appointments are then
        // picked out.
        List<MeetingRequest> meetings = MeetingRequestDAO.getInstance().select(getEventID(),
                null, MeetingRequest.getStatusAccepted());
        List<MeetingRequest> requests = new ArrayList<>();
        // A null DAO result is treated as an empty list, so the day gets an empty appointment
        // list.
        if (meetings == null) {
            meetings = new ArrayList<>();
        }
        for (int j = 0; j < meetings.size(); j++) {
            if (meetings.get(j).isOfDay(date)) {
                requests.add(meetings.get(j));
            }
        }
        day.setAppointments(requests);
    }

    public void reloadMeetings(AgendaDay day, String date) {
        // Loads the event's personal activities and keeps those of the given date as the day's
        // personal activities.
        List<PersonalActivity> activities =
                PersonalActivityDAO.getInstance().select(getEventID());
        List<PersonalActivity> privActivities = new ArrayList<>();
        if (activities == null) {
            activities = new ArrayList<>();
        }
        for (int j = 0; j < activities.size(); j++) {
            if (activities.get(j).isOfDay(date)) {
                privActivities.add(activities.get(j));
            }
        }
        day.setPersonalActivities(privActivities);
    }

    public void reloadMeetingSchedulerMeetings(AgendaDay day, String date) {
        // All one-to-one meetings of the event are loaded, then filtered to the given date.
        List<OneToOneMeeting> meetings = OneToOneMeetingDAO.Companion.getInstance().getOneToOneMeetingsForEvent(getEventID());
        List<OneToOneMeeting> schedulerMeetingsOfDay = new ArrayList<>();
        if (meetings == null) {
            meetings = new ArrayList<>();
        }
        for (int j = 0; j < meetings.size(); j++) {
            if (meetings.get(j).isOfDay(date)) {
                schedulerMeetingsOfDay.add(meetings.get(j));
            }
        }
        day.setMeetingSchedulerMeetings(schedulerMeetingsOfDay);
    }

    public void reloadMeetingSchedulerBlocks(AgendaDay day, String date) {
        // Blocks come from the event settings through EventUtil and are filtered by date like the
        // other lists.
        List<AgendaMeetingSchedulerBlock> meetingSchedulerBlocks =
                EventUtil.getMeetingSchedulerAgendaBlocks(getEventID());
        List<AgendaMeetingSchedulerBlock> schedulerBlocksOfDay = new ArrayList<>();
        for (int j = 0; j < meetingSchedulerBlocks.size(); j++) {
            if (meetingSchedulerBlocks.get(j).isOfDay(date)) {
                schedulerBlocksOfDay.add(meetingSchedulerBlocks.get(j));
            }
        }
        day.setMeetingSchedulerBlocks(schedulerBlocksOfDay);
    }

    public void reloadMeetingSpacesReservations(AgendaDay day, String date) {
        // All reservations of the event are loaded; a null result becomes an empty list before
        // filtering by date.
        List<AgendaMeetingSpacesReservation> reservations = MeetingSpaceReservationDAO.Companion.getInstance().getMeetingSpacesReservationsForEvent(getEventID());
        List<AgendaMeetingSpacesReservation> reservationsOfDay = new ArrayList<>();
        if (reservations == null) {
            reservations = new ArrayList<>();
        }
        for (int j = 0; j < reservations.size(); j++) {
            if (reservations.get(j).isOfDay(date)) {
                reservationsOfDay.add(reservations.get(j));
            }
        }
        day.setMeetingSpacesReservations(reservationsOfDay);
    }

    /**
     * Returns all the currently loaded days.
     */
    public List<AgendaDay> getDays() {
        // Falls back to a new empty list when the field is null.
        return ParsingUtil.safeGet(mDays, new ArrayList<>());
    }

    /**
     * Returns the day at the given index. If out of range an empty AgendaDay will be returned.
     */
    public AgendaDay getDay(int index) {
        // An out-of-range index gets a new, empty AgendaDay that is not stored in mDays.
        if (index < 0 || index >= mDays.size()) {
            return new AgendaDay();
        }
        return mDays.get(index);
    }

    @Override
    @NonNull
    public Map<String, Object> serialize() {
        // Only the event ID, days and tracks are written; tags, maps, dates and counts are not
        // part of the serialized form.
        Map<String, Object> result = new HashMap<>();
        result.put("mEventID", mEventID);
        result.put("mDays", ParsingUtil.safeSerializeArray(mDays));
        result.put("mTracks", ParsingUtil.safeSerializeArray(mTracks));
        return result;
    }

    @Override
    public void deserialize(@Nullable Map<String, Object> data) {
        if (data == null) return;
        // A missing ID becomes null, which getEventID later turns into an empty string; the other
        // fields keep their current values.
        mEventID = ParsingUtil.safeGetStr(data, "mEventID", null);
        mDays = ParsingUtil.safeDeserializeArray(data, "mDays", AgendaDay.class);
        mTracks = ParsingUtil.safeDeserializeArray(data, "mTracks", Track.class);
    }

    public List<Session> getSessions(int limit, boolean rootOnly) {
        // Collects from every day first, then trims; e.g. 8 sessions with limit 5 gives a view of
        // the first 5.
        List<Session> sessions = getSessions(rootOnly);
        if (sessions.size() > limit) {
            return sessions.subList(0, limit);
        }
        return sessions;
    }

    /**
     * @param rootOnly When true, only root sessions will be returned (subsessions not returned).
     */
    public List<Session> getSessions(boolean rootOnly) {
        // Order follows mDays, then each day's own session order.
        List<Session> sessions = new ArrayList<>();
        for (AgendaDay ad : mDays) {
            if (rootOnly) {
                sessions.addAll(ad.getRootSessions());
            } else {
                sessions.addAll(ad.getSessions());
            }
        }
        return sessions;
    }

    public List<Session> getAllAddedSessions() {
        List<Session> sessions = new ArrayList<>();
        for (AgendaDay ad : mDays) {
            // Collects every session each day reports as added, in day order.
            sessions.addAll(ad.getAllAddedSessions());
        }
        return sessions;
    }

    public List<Session> getAddedSessionsWithMaxLimit(int maxCount) {
        List<Session> sessions = new ArrayList<>();
        for (AgendaDay ad : mDays) {
            // The limit is checked only after a whole day is added; e.g. maxCount 3 with two days
            // of 2 gives 4, trimmed to the first 3.
            sessions.addAll(ad.getAddedSessions());
            if (sessions.size() > maxCount) {
                return sessions.subList(0, maxCount);
            }
        }
        return sessions;
    }

    public List<PersonalActivity> getAllPersonalActivities() {
        List<PersonalActivity> activities = new ArrayList<>();
        for (AgendaDay ad : mDays) {
            activities.addAll(ad.getPersonalActivities());
        }
        return activities;
    }

    public boolean agendaInfoAvailable() {
        // Loads the raw info on first use, but does not force a refetch.
        return getRawAgendaInfo(false) != null;
    }

    public boolean agendaSetupByOrganizer() {
        // mRawAgendaInfo is non-null once agendaInfoAvailable returns true; an "is_empty" value of
        // "yes" means the organizer has not set up the agenda.
        return agendaInfoAvailable() &&
                !(mRawAgendaInfo.containsKey("is_empty") &&
                        mRawAgendaInfo.get("is_empty").equals("yes"));
    }

    public boolean hasNoDay() {
        return mDays.isEmpty();
    }

    @NonNull
    public List<Track> getTracks() {
        return mTracks;
    }

    public void setTracks(@NonNull List<Track> tracks) {
        mTracks = tracks;
    }

    @NonNull
    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(@NonNull List<Tag> tags) {
        mTags = tags;
    }

    public int getNumSelectedFilters() {
        return mNumSelectedFilters;
    }

    public void setNumSelectedFilters(int numSelectedFilters) {
        mNumSelectedFilters = numSelectedFilters;
    }

    @NonNull
    public Map<String, Object> getSubSessionsCountMap() {
        return mSubSessionsCountMap;
    }

    public boolean getHasSessionWithLivestream() {
        return mHasSessionWithLivestream;
    }


    @NonNull
    public BidiMap<String, Integer> getMyAgendaDateIndexMap() {
        return mMyAgendaDateIndexMap;
    }

    @NonNull
    public BidiMap<String, Integer> getFullAgendaDateIndexMap() {
        return mFullAgendaDateIndexMap;
    }

    @Nullable
    public LocalDateTime getEventStartDate() {
        return mEventStartDate;
    }

    @Nullable
    public LocalDateTime getEventEndDate() {
        return mEventEndDate;
    }

    public long getMyFirstNormalSessionStartTs() {
        // Long.MAX_VALUE until a reload finds an added normal session.
        return mMyFirstNormalSessionStartTs;
    }

    @NonNull
    public String safeGetDateFromIndex(@NonNull FragmentAgenda.ContentType contentType,
                                       int index, @NonNull String fallback) {
        try {
            if (contentType == FragmentAgenda.ContentType.FULL) {
                // Reverse lookup from index to date; a missing index gives null, which becomes the
                // fallback.
                return ParsingUtil.safeGet(getFullAgendaDateIndexMap().getKey(index), fallback);
            } else {
                return ParsingUtil.safeGet(getMyAgendaDateIndexMap().getKey(index), fallback);
            }
        } catch (Exception e) {
            return fallback;
        }
    }

    public int safeGetIndexFromDate(@NonNull FragmentAgenda.ContentType contentType,
                                    @NonNull String date, int fallback) {
        try {
            if (contentType == FragmentAgenda.ContentType.FULL) {
                // A missing date gives null, whose unboxing to int throws; the catch turns that
                // into the fallback.
                return getFullAgendaDateIndexMap().get(date);
            } else {
                return getMyAgendaDateIndexMap().get(date);
            }
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Groups the subsessions of the given list by parent ID into the subsessions map.
     */
    public void setSubsessionsMap(@Nullable List<Session> previews) {
        // Starts a new map, so only subsessions of the given list remain; a null list leaves it
        // empty.
        mSubsessionsMap = new HashMap<>();
        if (previews != null) {
            for (Session preview : previews) {
                if (!preview.getIsSession()) {
                    updateSubsessionsMap(preview);
                }
            }
        }
    }

    private void updateSubsessionsMap(@NonNull Session preview) {
        List<Session> previews = new ArrayList<>();
        // Appends to the parent's existing list, or starts a new one on the first subsession of
        // that parent.
        List<Session> existing = mSubsessionsMap.get(preview.getParentID());
        if (existing != null) {
            previews = existing;
        }
        previews.add(preview);
        mSubsessionsMap.put(preview.getParentID(), previews);
    }

    @NonNull
    public Map<String, List<Session>> getSubsessionsMap() {
        return mSubsessionsMap;
    }
}
