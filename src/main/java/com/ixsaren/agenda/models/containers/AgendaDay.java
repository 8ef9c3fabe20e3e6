/*
 * Groups one agenda day's items in nullable lists: sessions, appointments, personal activities,
 * one-to-one meetings, scheduler blocks and space reservations. The getters pass a fresh empty
 * list to ParsingUtil.safeGet as the fallback, and the add methods create a list on first use. The
 * session queries turn the selected tracks and tags into ID sets and test each session with
 * matchTrack and matchTag. When shouldShowSubsessions is on, they first gather the parent IDs of
 * qualifying subsessions, so a root session can be kept because of one of its children. That flag
 * is never serialized, so updateShouldShowSubsessions must run after the event ID is set and
 * before any filtering. serialize and deserialize round-trip the lists, the event ID and the date
 * string through a map.
 */
package com.ixsaren.agenda.models.containers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation;
import com.ixsaren.agenda.models.sessions.OneToOneMeeting;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.Tag;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDateTime;

public class AgendaDay implements JSONSerializable  {
    /**
     * Parsed from mDateStr with the yyyy-MM-dd pattern in deserialize. setDate and setDateStr each
     * change only their own field, so the two can disagree after a setter call.
     */
    @Nullable private LocalDateTime mDate = null;
    @Nullable private String mDateStr = null;
    /**
     * Neither written by serialize nor read by deserialize, so across a round trip it keeps its
     * "event" default or the last value given to setDateType.
     */
    @NonNull private String mDateType = "event";
    @Nullable private String mEventID;
    @Nullable private List<Session> mSessions;
    @Nullable private List<MeetingRequest> mAppointments;
    @Nullable private List<PersonalActivity> mPersonalActivities;
    @Nullable private List<OneToOneMeeting> mMeetingSchedulerMeetings;
    @Nullable private List<AgendaMeetingSchedulerBlock> mMeetingSchedulerBlocks;
    @Nullable private List<AgendaMeetingSpacesReservation> mMeetingSpacesReservations;

    /**
     * Decides whether the session queries let a matching or added subsession pull its parent root
     * session into the result. It stays false until updateShouldShowSubsessions reads the event
     * setting, and it is lost on serialization.
     */
    private boolean shouldShowSubsessions = false;

    // ------------------------------ //
    // Constructors
    // ------------------------------ //

    public AgendaDay() {}
    /**
     * With a null map, deserialize returns at once, which leaves every field at its declared
     * default.
     */
    public AgendaDay(@Nullable Map<String, Object> m) { deserialize(m); }

    // ------------------------------ //
    // Getters/setters
    // ------------------------------ //

    @NonNull
    public LocalDateTime getDate() { return ParsingUtil.safeGet(mDate, new LocalDateTime()); }

    public void setDate(@Nullable LocalDateTime date) { mDate = date; }

    @NonNull
    public String getDateStr() { return ParsingUtil.safeGet(mDateStr, ""); }

    public void setDateStr(@Nullable String mDateStr) {
        this.mDateStr = mDateStr;
    }

    @NonNull
    public String getEventID() {
        return ParsingUtil.safeGet(mEventID, "");
    }

    public void setEventID(@Nullable String eventID) { mEventID = eventID; }

    /**
     * Returns without change when no event ID is set, so the flag keeps its previous value (false
     * at first). Call it after setEventID or deserialize and before the filtering getters, which
     * read the flag but never refresh it.
     */
    public void updateShouldShowSubsessions() {
        if (mEventID == null) {
            return;
        }

        shouldShowSubsessions = EventUtil.getSubsessionShowInAgenda(mEventID);
    }

    /**
     * The fallback is a new ArrayList that is not stored in mSessions, so items added to it are
     * lost. The same holds for the other list getters; use the add methods to grow the day.
     */
    @NonNull
    public List<Session> getSessions() { return ParsingUtil.safeGet(mSessions, new ArrayList<>()); }

    public void setSessions(@Nullable List<Session> sessions) { mSessions = sessions; }

    /**
     * Creates the backing list on first use, so later getSessions calls return this same stored
     * list and show the added session.
     */
    public void addSession(Session session) {
        if (mSessions == null) {
            mSessions = new ArrayList<>();
        }
        mSessions.add(session);
    }

    @NonNull
    public List<MeetingRequest> getAppointments() {
        return ParsingUtil.safeGet(mAppointments, new ArrayList<>());
    }

    public void setAppointments(@Nullable List<MeetingRequest> appointments) { mAppointments = appointments; }

    public void addAppointment(MeetingRequest appointment) {
        if (mAppointments == null) {
            mAppointments = new ArrayList<>();
        }
        mAppointments.add(appointment);
    }

    @NonNull
    public List<PersonalActivity> getPersonalActivities() {
        return ParsingUtil.safeGet(mPersonalActivities, new ArrayList<>());
    }

    public void setPersonalActivities(@Nullable List<PersonalActivity> activities) { mPersonalActivities = activities; }

    public void addActivity(PersonalActivity activity) {
        if (mPersonalActivities == null) {
            mPersonalActivities = new ArrayList<>();
        }
        mPersonalActivities.add(activity);
    }

    @NonNull
    public List<OneToOneMeeting> getMeetingSchedulerMeetings() {
        return ParsingUtil.safeGet(mMeetingSchedulerMeetings, new ArrayList<>());
    }

    public void setMeetingSchedulerMeetings(@Nullable List<OneToOneMeeting> meetings) { mMeetingSchedulerMeetings = meetings; }

    public void addMeetingSchedulerMeeting(OneToOneMeeting meeting) {
        if (mMeetingSchedulerMeetings == null) {
            mMeetingSchedulerMeetings = new ArrayList<>();
        }
        mMeetingSchedulerMeetings.add(meeting);
    }

    @NonNull
    public List<AgendaMeetingSpacesReservation> getMeetingSpacesReservations() {
        return ParsingUtil.safeGet(mMeetingSpacesReservations, new ArrayList<>());
    }

    public void setMeetingSpacesReservations(@Nullable List<AgendaMeetingSpacesReservation> reservations) { mMeetingSpacesReservations = reservations; }

    public void addMeetingSpacesReservation(AgendaMeetingSpacesReservation reservation) {
        if (mMeetingSpacesReservations == null) {
            mMeetingSpacesReservations = new ArrayList<>();
        }
        mMeetingSpacesReservations.add(reservation);
    }

    @NonNull
    public List<AgendaMeetingSchedulerBlock> getMeetingSchedulerBlocks() { return ParsingUtil.safeGet(mMeetingSchedulerBlocks, new ArrayList<>()); }

    /**
     * Return a list of mMeetingSchedulerBlocks each track selected/non track selected.
     *
     * @param tracks selected/unselected for track filter
     * @param isNoTrackSelected select BookableBlocks that have no track
     * @param tags selected/unselected for tag filter
     * @param isNoTagSelected select BookableBlocks that have no tag
     * @return a list which contains select mMeetingSchedulerBlocks
     */
    @NonNull
    public List<AgendaMeetingSchedulerBlock> getMeetingSchedulerBlocks(@NonNull List<Track> tracks,
                                                                       boolean isNoTrackSelected,
                                                                       @NonNull List<Tag> tags,
                                                                       boolean isNoTagSelected){
        // Returns a new list, empty when there are no blocks. The tracks and tags are only checked
        // for whether anything is selected; no ID is compared.
        List<AgendaMeetingSchedulerBlock> blocks = getMeetingSchedulerBlocks();
        List<AgendaMeetingSchedulerBlock> selectedBlocks = new ArrayList<>();
        if(blocks.isEmpty()){
            return  selectedBlocks;
        }

        // The scan stops at the first selected track, because only whether any track is selected
        // matters, not which one.
        boolean hasTrackSelected = false;
        for (Track track: tracks){
            if(track.getIsSelected()){
                hasTrackSelected = true;
                break;
            }
        }

        boolean hasTagSelected = false;
        for(Tag tag : tags){
            if (tag.getSelected()){
                hasTagSelected = true;
                break;
            }
        }

        for(AgendaMeetingSchedulerBlock block : blocks) {
            // A block is dropped when a track is selected and the no-track option is off, and the
            // same holds for tags. Neither test reads the block, so the loop keeps every block or
            // none. For example, one track selected with isNoTrackSelected false gives an empty
            // list, while nothing selected on either filter keeps all blocks.
            if (!isNoTrackSelected && hasTrackSelected) {
                continue;
            }
            if (!isNoTagSelected && hasTagSelected) {
                continue;
            }

            selectedBlocks.add(block);
        }

        return selectedBlocks;
    }

    public void setMeetingSchedulerBlocks(@Nullable List<AgendaMeetingSchedulerBlock> blocks) { mMeetingSchedulerBlocks = blocks; }

    public void addMeetingSchedulerBlock(AgendaMeetingSchedulerBlock block) {
        if (mMeetingSchedulerBlocks == null) {
            mMeetingSchedulerBlocks = new ArrayList<>();
        }
        mMeetingSchedulerBlocks.add(block);
    }

    @NonNull
    public String getDateType() { return ParsingUtil.safeGet(mDateType, ""); }
    public void setDateType(@NonNull String dateType) { mDateType = dateType; }

    /**
     * @return sessions of this day that are root sessions, not subsessions
     */
    @NonNull
    public List<Session> getRootSessions(){
        // Filters only on getIsSession and ignores shouldShowSubsessions. A new list is built on
        // each call, so callers may modify it freely.
        List<Session> rootSessions = new ArrayList<>();
        if (mSessions == null) {
            return rootSessions;
        }
        for(Session mSession: mSessions){
            if(mSession.getIsSession()){
                rootSessions.add(mSession);
            }
        }
        return rootSessions;
    }

    /**
     * Compute root sessions from mSessions for filtering.
     * A Session is rootSession if all conditions meet:
     * 1, is session
     * 2, matches the selected tracks and tags, or has a subsession that does
     *    (the latter only when subsessions are shown in the agenda).
     * @return rootSessions matching the filters
     */
    @NonNull
    public List<Session> getRootSessions(@NonNull List<Track> tracks,
                                         boolean isNoTrackSelected,
                                         @NonNull List<Tag> tags,
                                         boolean isNoTagSelected) {
        List<Session> rootSessions = new ArrayList<>();
        if (mSessions == null) {
            return rootSessions;
        }

        // A set containing all selected track IDs
        HashSet<String> trackSelectedMap = new HashSet<>();
        // The HashSet collapses duplicate IDs. When no track is selected the set stays empty, and
        // matchTrack then treats the track filter as inactive unless isNoTrackSelected is true.
        for (Track track: tracks) {
            if (track.getIsSelected()) {
                trackSelectedMap.add(track.getID());
            }
        }

        // A set containing all selected tag IDs
        HashSet<String> tagSelectedMap = new HashSet<>();
        for (Tag tag: tags) {
            if (tag.getSelected()) {
                tagSelectedMap.add(tag.getId());
            }
        }

        // With subsessions hidden, only root sessions that pass both filters are kept. Subsessions
        // never appear and never affect their parent.
        if (!shouldShowSubsessions) {
            for(Session session: mSessions){
                if (!session.getIsSession()) {
                    continue;
                }
                if (!matchTrack(session, trackSelectedMap, isNoTrackSelected)) {
                    continue;
                }
                if (!matchTag(session, tagSelectedMap, isNoTagSelected)) {
                    continue;
                }
                rootSessions.add(session);
            }
        } else {
            // 1, Get parent IDs of all subsessions matching the filters
            Set<String> rootSessionIDs = new HashSet<>();
            // This pass must finish before the next one, because a matching subsession may come
            // after its parent in mSessions.
            for (Session session : mSessions) {
                if (session.getIsSession()) {
                    continue;
                }
                if (!matchTrack(session, trackSelectedMap, isNoTrackSelected)) {
                    continue;
                }
                if (!matchTag(session, tagSelectedMap, isNoTagSelected)) {
                    continue;
                }

                rootSessionIDs.add(session.getParentID());
            }

            // 2, Add root sessions that match or have a matching subsession
            for (Session session: mSessions) {
                if (!session.getIsSession()) {
                    continue;
                }
                // A root that fails either filter is still kept when its ID was collected above.
                // For example, take root R with track t1 and subsession S with parent R and track
                // t2, under filter {t2} with no flags. S matches, so rootSessionIDs is {R}; R
                // fails matchTrack but is still kept. Subsessions themselves are never added in
                // this branch.
                if (!matchTrack(session, trackSelectedMap, isNoTrackSelected) || !matchTag(session, tagSelectedMap, isNoTagSelected)) {
                    if (!rootSessionIDs.contains(session.getID())) {
                        continue;
                    }
                }
                rootSessions.add(session);
            }
        }

        return rootSessions;
    }

    /**
     * A session matches the track filter if no filter is active, if it has no track
     * while the "no track" option is selected, or if one of its tracks is selected.
     */
    public static boolean matchTrack(@NonNull Session session,
                               @NonNull HashSet<String> trackFilterMap,
                               boolean isTrackSelected) {
        // 1, No filter active
        if (trackFilterMap.isEmpty() && !isTrackSelected) {
            return true;
        }

        // 2, Session with no track
        if (isTrackSelected && session.getTrackIDs().isEmpty()) {
            return true;
        }

        // 3, Selected track filter
        for (String trackID: session.getTrackIDs()) {
            if (trackFilterMap.contains(trackID))
                return true;
        }

        // For example, with filter {t1}, isTrackSelected true and session tracks [t2]: case 1
        // fails because the flag is set, case 2 fails because the session has a track, and t2 is
        // not in the set, so the result is false. With an empty filter and the flag set, any
        // session that has tracks is rejected the same way.
        return false;
    }

    /**
     * Uses the same three cases as matchTrack, applied to tag IDs: no active filter, an untagged
     * session under the no-tag option, or any of the session's tags in the set.
     */
    public static boolean matchTag(@NonNull Session session,
                             @NonNull HashSet<String> tagFilterMap,
                             boolean isTagSelected) {
        // 1, No filter active
        if (tagFilterMap.isEmpty() && !isTagSelected) {
            return true;
        }

        // 2, Session with no tag
        if (isTagSelected && session.getTagIDs().isEmpty()) {
            return true;
        }

        // 3, Selected tag filter
        for (String tagID: session.getTagIDs()) {
            if (tagFilterMap.contains(tagID)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public List<Session> getAllAddedSessions() {
        // Keeps every session whose interaction preview is marked added, root sessions and
        // subsessions alike, whatever shouldShowSubsessions holds.
        List<Session> addedSessions = new ArrayList<>();
        if (mSessions != null) {
            for (Session session: mSessions) {
                if(session.getInteractionPreview().getIsAdded()) {
                    addedSessions.add(session);
                }
            }
        }
        return addedSessions;
    }

    @NonNull
    public List<Session> getAddedSessions() {
        List<Session> addedSessions = new ArrayList<>();
        if (mSessions == null) {
            return addedSessions;
        }

        // With subsessions hidden there is no getIsSession check, so added subsessions are listed
        // next to added root sessions.
        if (!shouldShowSubsessions) {
            for(Session session: mSessions){
                if(session.getInteractionPreview().getIsAdded()){
                    addedSessions.add(session);
                }
            }
        } else {
            // 1, Get parent IDs of all added subsessions
            Set<String> rootSessionIDs = new HashSet<>();
            // Collects the parents of added subsessions, so that a root which is not added itself
            // still appears when one of its children is.
            for (Session session : mSessions) {
                if (session.getInteractionPreview().getIsAdded()
                        && !session.getIsSession()) {
                    rootSessionIDs.add(session.getParentID());
                }
            }

            // 2, Add root sessions that are added or have an added subsession
            for (Session session: mSessions) {
                // Only root sessions are emitted in this branch; an added subsession shows up
                // through its parent instead.
                if (!session.getIsSession()) {
                    continue;
                }
                if (!session.getInteractionPreview().getIsAdded()
                        && !rootSessionIDs.contains(session.getID())) {
                    continue;
                }

                addedSessions.add(session);
            }
        }

        return addedSessions;
    }

    @NonNull
    public List<Session> getAddedSessionsWithFilter(@NonNull List<Track> tracks,
                                         boolean isNoTrackSelected,
                                         @NonNull List<Tag> tags,
                                         boolean isNoTagSelected){
        List<Session> rootSessions = new ArrayList<>();
        if (mSessions == null) {
            return rootSessions;
        }

        // A set containing all selected track IDs
        HashSet<String> trackSelectedMap = new HashSet<>();
        for (Track track: tracks) {
            if (track.getIsSelected()) {
                trackSelectedMap.add(track.getID());
            }
        }

        // A set containing all selected tag IDs
        HashSet<String> tagSelectedMap = new HashSet<>();
        for (Tag tag: tags) {
            if (tag.getSelected()) {
                tagSelectedMap.add(tag.getId());
            }
        }

        // Keeps every added session that passes both filters. As in getAddedSessions, there is no
        // getIsSession check here, so subsessions are not excluded.
        if (!shouldShowSubsessions) {
            for(Session session: mSessions){
                if (!session.getInteractionPreview().getIsAdded()) {
                    continue;
                }
                if (!matchTrack(session, trackSelectedMap, isNoTrackSelected)) {
                    continue;
                }
                if (!matchTag(session, tagSelectedMap, isNoTagSelected)) {
                    continue;
                }
                rootSessions.add(session);
            }
        } else {
            // 1, Get parent IDs of all added subsessions matching the filters
            Set<String> rootSessionIDs = new HashSet<>();
            for (Session session : mSessions) {
                if (session.getIsSession()) {
                    continue;
                }
                // A subsession counts only when it is added and passes both filters; only then is
                // its parent ID recorded.
                if (session.getInteractionPreview().getIsAdded()
                        && matchTrack(session, trackSelectedMap, isNoTrackSelected)
                        && matchTag(session, tagSelectedMap, isNoTagSelected)) {
                    rootSessionIDs.add(session.getParentID());
                }
            }

            // 2, Add root sessions that match or have a matching subsession
            for (Session session: mSessions) {
                if (!session.getIsSession()) {
                    continue;
                }
                // For example, take root R that is not added, with subsession S that is added and
                // tagged g1, under tag filter {g1}. S qualifies, so R is kept through the else
                // branch even though R itself fails the added test.
                if (session.getInteractionPreview().getIsAdded()
                        && matchTrack(session, trackSelectedMap, isNoTrackSelected)
                        && matchTag(session, tagSelectedMap, isNoTagSelected)) {
                    rootSessions.add(session);
                } else if (rootSessionIDs.contains(session.getID())) {
                    rootSessions.add(session);
                }
            }
        }

        return rootSessions;
    }

    /**
     * Serialization
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Map<String,Object> serialize() {
        // The keys equal the field names and must stay in step with deserialize. mDate, mDateType
        // and shouldShowSubsessions are not written; mDate is rebuilt from mDateStr on load.
        Map<String,Object> m = new HashMap<>();
        m.put("mDateStr", mDateStr);
        m.put("mEventID", mEventID);
        m.put("mSessions", ParsingUtil.safeSerializeArray(mSessions));
        m.put("mAppointments", ParsingUtil.safeSerializeArray(mAppointments));
        m.put("mPersonalActivities", ParsingUtil.safeSerializeArray(mPersonalActivities));
        m.put("mMeetingSchedulerMeetings", ParsingUtil.safeSerializeArray(mMeetingSchedulerMeetings));
        m.put("mMeetingSchedulerBlocks", ParsingUtil.safeSerializeArray(mMeetingSchedulerBlocks));
        m.put("mMeetingSpacesReservations", ParsingUtil.safeSerializeArray(mMeetingSpacesReservations));
        return m;
    }

    @Override
    public void deserialize(@Nullable Map<String,Object> map) {
        // A null map returns without clearing anything, so the object keeps whatever it already
        // held.
        if (map == null) {
            return;
        }

        mEventID = ParsingUtil.safeGetStr(map, "mEventID", "");
        mDateStr = ParsingUtil.safeGetStr(map, "mDateStr", "");
        // mDate is parsed from the stored string with the yyyy-MM-dd pattern instead of being read
        // from a key of its own.
        mDate    = ParsingUtil.stringToTime(mDateStr, "yyyy-MM-dd");

        // Each list is replaced, not merged into the current one. shouldShowSubsessions is not
        // touched, so call updateShouldShowSubsessions after loading if the filtering getters will
        // be used.
        mSessions = ParsingUtil.safeDeserializeArray(map, "mSessions", Session.class);
        mAppointments = ParsingUtil.safeDeserializeArray(map, "mAppointments", MeetingRequest.class);
        mPersonalActivities = ParsingUtil.safeDeserializeArray(map, "mPersonalActivities", PersonalActivity.class);
        mMeetingSchedulerMeetings = ParsingUtil.safeDeserializeArray(map, "mMeetingSchedulerMeetings", OneToOneMeeting.class);
        mMeetingSchedulerBlocks = ParsingUtil.safeDeserializeArray(map, "mMeetingSchedulerBlocks", AgendaMeetingSchedulerBlock.class);
        mMeetingSpacesReservations = ParsingUtil.safeDeserializeArray(map, "mMeetingSpacesReservations", AgendaMeetingSpacesReservation.class);
    }
}
