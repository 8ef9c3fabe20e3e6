/*
 * Holds the data for one row of the agenda list: an int type tag from the constants below decides
 * which of the optional payload fields and flags the row uses. The typed constructors set their
 * payload, or the banner and gamification values, together with the matching tag. Rows built with
 * the no-arg constructor start with type 0, which matches no constant, and need setType plus the
 * relevant setters. Every field stays mutable after construction, and nothing ties the tag to the
 * payload, so callers must keep the two consistent.
 */
package com.ixsaren.agenda.lists.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.sessions.AgendaMeetingSchedulerBlock;
import com.ixsaren.agenda.models.sessions.AgendaMeetingSpacesReservation;
import com.ixsaren.agenda.models.sessions.OneToOneMeeting;
import com.ixsaren.agenda.models.sessions.PersonalActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.meeting_scheduler.MeetingRequest;
import com.ixsaren.util.ParsingUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SessionListAdapterItem {
    /**
     * Distinct tags from 1 through 17, one per row kind; the value held in type is compared
     * against these.
     */
    public static final int SESSION_LIST_TITLE = 1;
    public static final int SESSION_LIST_DETAIL = 2;
    public static final int SESSION_PREEVENT_NETWORKING = 3;
    public static final int APPOINTMENT_LIST_DETAIL = 4;
    public static final int ADD_MEETING_BTN = 5;
    public static final int PERSONAL_MEETING_LIST_DETAIL = 6;
    public static final int AGENDA_FOOTER = 7;
    public static final int SPONSOR_BANNER = 8;
    public static final int TIMEZONE_BANNER = 9;
    public static final int REHEARSAL_BANNER = 10;
    public static final int GAMIFICATION = 11;
    public static final int TIMEZONE_BANNER_DIVIDER = 12;
    public static final int MEETING_SCHEDULER_MEETING = 13;
    public static final int MEETING_SCHEDULER_BLOCK = 14;
    public static final int SUBSESSION_GROUP_HEADER = 15;
    public static final int SUBSESSION_ITEM = 16;
    public static final int MEETING_SPACES_RESERVATION = 17;

    /**
     * Groups the eight tags for rows that carry an agenda entry or the add-meeting button, leaving
     * out title, footer, banner, gamification, divider and subsession rows, so a contains check on
     * getType separates entry rows from all the others.
     */
    public static final Set<Integer> AGENDA_MAIN_TYPES = new HashSet<>(Arrays.asList(SESSION_LIST_DETAIL,
                                                                                     SESSION_PREEVENT_NETWORKING,
                                                                                     PERSONAL_MEETING_LIST_DETAIL,
                                                                                     APPOINTMENT_LIST_DETAIL,
                                                                                     ADD_MEETING_BTN,
                                                                                     MEETING_SCHEDULER_MEETING,
                                                                                     MEETING_SCHEDULER_BLOCK,
                                                                                     MEETING_SPACES_RESERVATION));

    private int type;
    @Nullable private Session session;
    /**
     * Defaults to 0, so a row whose index was never set cannot be told apart from the first
     * session.
     */
    private int sessionIdx = 0;
    private int mSubSessionsCount = 0;
    private MeetingRequest mAppointment;
    private PersonalActivity mActivity;
    private boolean mShouldShowAddToMyAgendaBtn = false;
    private boolean mIsAddToMyAgendaBtnUpdating = false;
    private boolean mIsInMyAgenda = false;
    private boolean mHasGamification = false;
    private boolean mGamificationStampCollected = false;
    private boolean mWinnersChosen = false;
    private int mUserProgress = 0;
    private int mAmountNeededToQualify = 0;
    private boolean mAmIWinnner = false;
    private boolean mIsHybrid = false;
    /**
     * Starts empty so rows built without an event id, such as those from the no-arg and meeting
     * constructors, return a non-null string from getEventID.
     */
    @NonNull  private String mEventID = "";
    /**
     * True unless the timezone banner constructor passes false; no setter changes it afterwards.
     */
    private boolean mShouldShowToggle = true;
    /**
     * Starts at -1, the getter's no-passcode value, so a row whose count is never set reads as a
     * session without passcodes.
     */
    private int mCheckedInCount = -1;
    /**
     * Null until setSessionCheckInType runs; the value is stored as given and only normalised when
     * it is read.
     */
    @Nullable private String mSessionCheckInType ;
    @Nullable
    private SponsorBanner mSponsorBanner = null;

    // One-to-one meeting from the meeting scheduler
    @Nullable private OneToOneMeeting mMeetingSchedulerMeeting;
    @Nullable private AgendaMeetingSchedulerBlock mMeetingSchedulerBlock;
    @Nullable private AgendaMeetingSpacesReservation mMeetingSpacesReservation;

    private boolean withJoinNextSessionButton;

    /**
     * Sets only the join button flag; the type and payload must be filled in by setType and the
     * setters before the row is used.
     */
    public SessionListAdapterItem(){
        withJoinNextSessionButton = false;
    }
    /**
     * Binds a one-to-one meeting and its MEETING_SCHEDULER_MEETING tag in one step; every other
     * payload field stays null.
     */
    public SessionListAdapterItem(@NonNull final OneToOneMeeting mMeetingSchedulerMeeting) {
        this.mMeetingSchedulerMeeting = mMeetingSchedulerMeeting;
        this.type = SessionListAdapterItem.MEETING_SCHEDULER_MEETING;
        withJoinNextSessionButton = false;
    }

    /**
     * Binds a scheduler block and its MEETING_SCHEDULER_BLOCK tag together; the other payloads
     * stay null.
     */
    public SessionListAdapterItem(@NonNull final AgendaMeetingSchedulerBlock mMeetingSchedulerBlock) {
        this.mMeetingSchedulerBlock = mMeetingSchedulerBlock;
        this.type = SessionListAdapterItem.MEETING_SCHEDULER_BLOCK;
        withJoinNextSessionButton = false;
    }

    /**
     * Binds a meeting space reservation and its MEETING_SPACES_RESERVATION tag together; the other
     * payloads stay null.
     */
    public SessionListAdapterItem(@NonNull final AgendaMeetingSpacesReservation mMeetingSpacesReservation) {
        this.mMeetingSpacesReservation = mMeetingSpacesReservation;
        this.type = SessionListAdapterItem.MEETING_SPACES_RESERVATION;
        withJoinNextSessionButton = false;
    }

    /**
     * Builds a TIMEZONE_BANNER row; the join button flag is not assigned here, but as a primitive
     * boolean it is still false.
     */
    public SessionListAdapterItem(@NonNull final String eventID,
                                  final boolean isHybrid,
                                  final boolean ixsarenLiveShouldShowToggle) {
        this.mIsHybrid = isHybrid;
        this.mEventID = eventID;
        this.mShouldShowToggle = ixsarenLiveShouldShowToggle;
        this.type = TIMEZONE_BANNER;
    }

    /**
     * Builds a GAMIFICATION row; progress and the qualifying amount are stored without range
     * checks, and mHasGamification and mGamificationStampCollected are left false until their own
     * setters run.
     */
    public SessionListAdapterItem(@NonNull final String eventID,
                                  final boolean gamWinnersChosen,
                                  final boolean amIWinner,
                                  final int userProgress,
                                  final int amountNeededToQualify) {
        this.mEventID = eventID;
        this.mWinnersChosen = gamWinnersChosen;
        this.mAmIWinnner = amIWinner;
        this.mUserProgress = userProgress;
        this.mAmountNeededToQualify = amountNeededToQualify;
        this.type = GAMIFICATION;
    }

    /**
     * @return the session belonging to this list item.
     */
    @Nullable
    public Session getSession() { return session; }

    /**
     * @param s The session that contains all data of this session list item.
     */
    public void setSession(@Nullable Session s) { session = s; }

    /**
     * @return the index that this session is within the list of sessions.
     */
    public int getSessionIdx() { return sessionIdx; }

    /**
     * @param idx The index that this session is within the list of sessions.
     */
    public void setSessionIdx(int idx) { sessionIdx = idx; }

    /**
     * @return the type of this list item. Can be any one of the types declared in this class.
     */
    public int getType() { return type; }

    /**
     * @param type The type of this list item. Can be any one of the types declared in this class.
     */
    public void setType(int type) { this.type = type; }

    /**
     * @param a The appointment that this list item represents.
     */
    public void setAppointment(@Nullable final MeetingRequest a) { this.mAppointment = a; }

    @Nullable
    public MeetingRequest getAppointment(){return mAppointment;}

    /**
     * Replaces only the payload; type is unchanged, so turning a row into a meeting row also needs
     * setType(MEETING_SCHEDULER_MEETING).
     */
    public void setMeetingSchedulerMeeting(@Nullable final OneToOneMeeting meetingSchedulerMeeting) {
        this.mMeetingSchedulerMeeting = meetingSchedulerMeeting;
    }

    @Nullable
    public OneToOneMeeting getMeetingSchedulerMeeting() { return mMeetingSchedulerMeeting;}

    /**
     * Like the other payload setters, this leaves type alone; pair it with
     * setType(MEETING_SCHEDULER_BLOCK) when building a row this way.
     */
    public void setMeetingSchedulerBlock(@Nullable final AgendaMeetingSchedulerBlock meetingSchedulerBlock) {
        this.mMeetingSchedulerBlock = meetingSchedulerBlock;
    }

    @Nullable
    public AgendaMeetingSchedulerBlock getMeetingSchedulerBlock() { return mMeetingSchedulerBlock;}

    public void setMeetingSpacesReservation(@Nullable final AgendaMeetingSpacesReservation meetingSpacesReservation) {
        this.mMeetingSpacesReservation = meetingSpacesReservation;
    }

    @Nullable
    public AgendaMeetingSpacesReservation getMeetingSpacesReservation() { return mMeetingSpacesReservation;}

    /**
     * @param a The personal activity that this list item represents.
     */
    public void setPersonalActivity(@Nullable final PersonalActivity a) { this.mActivity = a; }

    @Nullable
    public PersonalActivity getPersonalActivity(){return mActivity;}

    /**
     * @param c Number of children sessions it has
     */
    public void setSubSessionsCount(int c) { this.mSubSessionsCount = c; }

    /**
     * @return Number of children sessions it has
     */
    public int getSubSessionsCount() { return this.mSubSessionsCount; }

    /**
     * @param c Checked in count for session with passcodes
     */
    public void setCheckedInCount(int c) { this.mCheckedInCount = c; }

    /**
     * @return Checked in count for session with passcodes, -1 means this session has not passcodes
     */
    public int getCheckedInCount() { return this.mCheckedInCount; }

    public void setSessionCheckInType(@NonNull final String checkInType) {
        this.mSessionCheckInType = checkInType;
    }

    /**
     *
     * @return check in type of current session, or an empty string if none was set
     */
    @NonNull
    public String getSessionCheckInType() {
        return ParsingUtil.safeGet(this.mSessionCheckInType, "") ;
    }
    
    /**
     * Sets only the banner; a row meant to show it also needs setType(SPONSOR_BANNER), since no
     * constructor takes a banner.
     */
    public void setSponsorBanner(@Nullable final SponsorBanner sponsorBanner) { 
        this.mSponsorBanner = sponsorBanner;
    }
    
    @Nullable
    public SponsorBanner getSponsorBanner() { return this.mSponsorBanner; }

    public void setShouldShowAddToMyAgendaBtn(boolean s) { this.mShouldShowAddToMyAgendaBtn = s; }
    public boolean getShouldShowAddToMyAgendaBtn() { return this.mShouldShowAddToMyAgendaBtn; }

    public void setIsInMyAgenda(final boolean s) { this.mIsInMyAgenda = s; }
    public boolean getIsInMyAgenda() { return this.mIsInMyAgenda; }

    public void setWithJoinNextSessionButton(boolean withJoinNextSessionButton) { this.withJoinNextSessionButton = withJoinNextSessionButton; }
    public boolean getWithJoinNextSessionButton() { return  withJoinNextSessionButton; }

    public boolean getIsHybrid() { return this.mIsHybrid; }
    public boolean getShouldShowToggle() { return this.mShouldShowToggle; }
    public String getEventID() { return this.mEventID; }
    /**
     * This flag is separate from the GAMIFICATION row type and from the values its constructor
     * sets; only setHasGamification changes it.
     */
    public boolean getHasGamification() { return mHasGamification; }
    public void setHasGamification(final boolean s) { mHasGamification = s; }
    public boolean getGamificationStampCollected() { return mGamificationStampCollected; }
    public void setGamificationStampCollected(final boolean s) { mGamificationStampCollected = s; }
    public boolean getWinnersChosen() { return mWinnersChosen; }
    public int getUserProgress() { return mUserProgress; }
    public int getAmountNeededToQualify() { return mAmountNeededToQualify; }
    /**
     * Reads mAmIWinnner, which only the gamification constructor assigns, so rows of any other
     * kind return false.
     */
    public boolean getAmIWinner() { return mAmIWinnner; }
}
