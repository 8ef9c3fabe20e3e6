/*
 * Holds the data for one row of a session detail list: a Type picks the row kind, and only the
 * fields that kind needs are filled, either by one of three constructors or by setters afterwards.
 * Object-valued getters are marked @NonNull and pass each stored field, together with a freshly
 * built default, to ParsingUtil.safeGet, so callers read them without null checks. Counters for
 * live Q&A, polls and notes are plain values that start at zero or false. Gamification values are
 * set only by the Overview constructor and have no setters.
 */
package com.ixsaren.agenda.lists.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.misc.Attendee;
import com.ixsaren.agenda.models.misc.Slide;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.models.sessions.Tag;
import com.ixsaren.agenda.models.sessions.Track;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.session_poll.models.SessionPoll;
import com.ixsaren.event.speaker_hub.models.SpeakerSession;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SessionDetailAdapterItem {
    /**
     * A second axis beside Type; it starts as SessionDetail for every constructor and changes only
     * through setEntryType.
     */
    public enum EntryType{
        SessionDetail,
        VirtualAccess
    }
    /**
     * Each constant carries an explicit int equal to its declaration position, from 0 for Header
     * to 16 for EmptySlideDescription. getValue and fromValue convert between the two, so a new
     * constant needs both a new value and a new case in fromValue.
     */
    public enum Type{
        Header(0),
        GeneralInformation(1),
        RelatedSession(2),
        User(3),
        Author(4),
        Slide(5),
        Note(6),
        ReadSpeakerArticlesButton(7),
        Overview(8),
        SeeLikesBtn(9),
        SpeakerSessionHeader(10),
        LiveStream(11),
        RecordedVideo(12),
        WatchOnDesktop(13),
        Sponsor(14),
        VirtualHybridAddOnWarning(15),
        EmptySlideDescription(16);
        private int mVal;
        Type(int val){
            mVal = val;
        }
        @NonNull
        public static Type fromValue(int val){
            switch (val){
                case 0: return Header;
                case 1: return GeneralInformation;
                case 2: return RelatedSession;
                case 3: return User;
                case 4: return Author;
                case 5: return Slide;
                case 6: return Note;
                case 7: return ReadSpeakerArticlesButton;
                case 8: return Overview;
                case 9: return SeeLikesBtn;
                case 10: return SpeakerSessionHeader;
                case 11: return LiveStream;
                case 12: return RecordedVideo;
                case 13: return WatchOnDesktop;
                case 14: return Sponsor;
                case 15: return VirtualHybridAddOnWarning;
                case 16: return EmptySlideDescription;
                default: return Header;
            }
        }
        public int getValue(){return mVal;}
    }
    @NonNull private EntryType mEntryType = EntryType.SessionDetail;
    @NonNull private Type mType;
    @Nullable private Session mSession;
    @Nullable private SessionInteractions mInteractions;
    @Nullable private SpeakerSession mSpeakerSession;
    @Nullable private Attendee mAttendee;
    @Nullable private String mLabel;
    @Nullable private Slide mSlide;
    @Nullable private List<Attendee> mAuthors;
    @Nullable private List<Tag> mTags;
    @Nullable private List<Track> mTracks;
    /**
     * False unless setIsFirstOfCategory is called.
     */
    private boolean mIsFirstOfCategory;
    // live q&a
    private int mSessionQANbOfQuestions = 0;
    @Nullable private String mSessionQATopicID = null;
    private int mSessionQANbOfNewQuestions = 0;
    // polls
    @NonNull private List<SessionPoll> mPolls = new ArrayList<>();
    private boolean mHasUnansweredPolls = false;
    private int numUnreadPollResponses = 0;
    //notes
    private int mNotesCount = 0;
    //sponsor banners
    @Nullable private SponsorBanner.Banner mBanner = null;
    //gamification
    private boolean mHasGamificaiton = false;
    private boolean mStampCollected = false;
    private int mNumStampsCollected = 0;
    private int mNumStampsNeeded = 0;
    private boolean mWinnersSelected = false;
    private boolean mAmIWinner = false;

    /**
     * Leaves every payload field null or zero; the caller fills what the chosen type needs through
     * setters.
     */
    public SessionDetailAdapterItem(@NonNull Type type){
        mType = type;
    }

    /**
     * Builds an Overview row for the session together with its stamp-collection state.
     * stampsCollected and stampsNeeded are stored as given, with no check of one against the
     * other.
     */
    public SessionDetailAdapterItem(@NonNull Session s, boolean hasGamificaiton,boolean stampCollected,int stampsCollected,int stampsNeeded, boolean winnersSelected, boolean amIWinner){
        mSession = s;
        mType = Type.Overview;
        this.mHasGamificaiton = hasGamificaiton;
        this.mStampCollected = stampCollected;
        this.mNumStampsCollected = stampsCollected;
        this.mNumStampsNeeded = stampsNeeded;
        this.mWinnersSelected = winnersSelected;
        this.mAmIWinner = amIWinner;
    }

    /**
     * Builds a Sponsor row, where the banner is the only payload.
     */
    public SessionDetailAdapterItem(@NonNull SponsorBanner.Banner banner){
        mType = Type.Sponsor;
        mBanner = banner;
    }

    @NonNull
    public Type getType() {
        return mType;
    }

    public void setType(@NonNull Type type) {
        mType = type;
    }

    @NonNull
    public Session getSession() {
        // The fallback Session is constructed on every call, even when mSession is set, because
        // Java evaluates both arguments before safeGet runs; the same holds for the other getters
        // with a default.
        return ParsingUtil.safeGet(mSession, new Session());
    }

    public void setSession(@Nullable Session session) {
        mSession = session;
    }

    @NonNull
    public SessionInteractions getSessionInteractions() {
        return ParsingUtil.safeGet(mInteractions, new SessionInteractions());
    }

    public void setSessionInteractions(@Nullable SessionInteractions interactions) {
        mInteractions = interactions;
    }

    @NonNull
    public Attendee getAttendee() {
        return ParsingUtil.safeGet(mAttendee, new Attendee());
    }

    public void setAttendee(@Nullable Attendee attendee) {
        mAttendee = attendee;
    }

    @NonNull
    public String getLabel() {
        return ParsingUtil.safeGet(mLabel, "");
    }

    public void setLabel(@Nullable String label) {
        mLabel = label;
    }

    @NonNull
    public Slide getSlide() {
        return ParsingUtil.safeGet(mSlide, new Slide());
    }

    public void setSlide(@Nullable Slide slide) {
        mSlide = slide;
    }

    @NonNull
    public List<Track> getTracks() {
        return ParsingUtil.safeGet(mTracks, new ArrayList<>());
    }

    public void setTracks(@Nullable List<Track> tracks) {
        mTracks = tracks;
    }

    public boolean getIsFirstOfCategory() {
        return mIsFirstOfCategory;
    }

    public void setIsFirstOfCategory(boolean firstOfCategory){
        mIsFirstOfCategory = firstOfCategory;
    }

    @NonNull
    public List<Attendee> getAuthors() {
        // Authors stay null until setAuthors is called, so this getter still supplies an
        // empty-list fallback even though the setter takes a non-null list.
        return ParsingUtil.safeGet(mAuthors, new ArrayList<>());
    }

    public void setAuthors(@NonNull List<Attendee> authors) {
        mAuthors = authors;
    }

    @NonNull
    public String getAuthorNamesAndAffs(){
        // A null author list gives an empty string. Example: an author named A with affiliation X,
        // one with an empty name, and B with no affiliation give "A (X), B".
        if (mAuthors == null) return "";
        return mAuthors.stream()
                .map(e -> {
                    // A nameless author becomes an empty entry, which is dropped before
                    // joining.
                    if (e.getName().isEmpty()) return "";
                    String aff = e.getAff().isEmpty() ? "" : " (" + e.getAff() + ")";
                    return e.getName() + aff;
                })
                .filter(s -> !s.isEmpty())
                .collect(Collectors.joining(", "));
    }
    @NonNull
    public SpeakerSession getSpeakerSession() {
        return ParsingUtil.safeGet(mSpeakerSession, new SpeakerSession());
    }

    public void setSpeakerSession(@NonNull SpeakerSession speakerSession) {
        mSpeakerSession = speakerSession;
    }

    public int getSessionQANbOfQuestions() {
        return mSessionQANbOfQuestions;
    }

    public void setSessionQANbOfQuestions(int bsessionQANbOfQuestions) {
        this.mSessionQANbOfQuestions = bsessionQANbOfQuestions;
    }

    @NonNull
    public String getSessionQATopicID() {
        return ParsingUtil.safeGet(mSessionQATopicID,"");
    }

    public void setSessionQATopicID(@Nullable String mSessionQATopicID) {
        this.mSessionQATopicID = mSessionQATopicID;
    }

    public void setPolls(@NonNull List<SessionPoll> polls){
        this.mPolls = polls;
    }

    @NonNull
    public List<SessionPoll> getPolls(){
        // Returns the stored list itself, not a copy.
        return mPolls;
    }

    public int getSessionQANbOfNewQuestions() {
        return mSessionQANbOfNewQuestions;
    }

    public void setSessionQANbOfNewQuestions(int mSessionQANbOfNewQuestions) {
        this.mSessionQANbOfNewQuestions = mSessionQANbOfNewQuestions;
    }

    @NonNull
    public EntryType getEntryType() {
        return mEntryType;
    }

    public void setEntryType(@NonNull EntryType mEntryType) {
        this.mEntryType = mEntryType;
    }

    public void setHasUnansweredPolls(boolean hasUnansweredPolls) {
        mHasUnansweredPolls = hasUnansweredPolls;
    }

    public boolean getHasUnansweredPolls() {
        return mHasUnansweredPolls;
    }

    public void setNumUnreadPollResponses(int numUnreadPollResponses) {
        this.numUnreadPollResponses = numUnreadPollResponses;
    }
    public int getNumUnreadPollResponses() {
        return numUnreadPollResponses;
    }

    public  int getNotesCount(){
        return mNotesCount;
    }
    public void setNotesCount(int count){
        mNotesCount = count;
    }

    @Nullable public SponsorBanner.Banner getSponsorBanner(){
        // Null unless the banner constructor or setSponsorBanner supplied one; unlike the other
        // object getters, this one has no default.
        return mBanner;
    }
    public void setSponsorBanner(@NonNull SponsorBanner.Banner b){
        mBanner = b;
    }

    public boolean getHasGamification(){
        return mHasGamificaiton;
    }
    public boolean getStampCollected(){
        return mStampCollected;
    }
    public int getNumStampsCollected(){
        return mNumStampsCollected;
    }
    public int getNumStampsNeeded(){
        return mNumStampsNeeded;
    }
    public boolean getWinnersSelected(){return mWinnersSelected;}
    public boolean getAmIWinner(){return mAmIWinner;}


    @NonNull
    public List<Tag> getTags () {
        return ParsingUtil.safeGet(mTags, new ArrayList<>());
    }

    public void setTags ( @Nullable List < Tag > tags) {
        mTags = tags;
    }
}
