/*
 * Models one bulletin-board topic message and carries it through its whole life. It is built from
 * a database cursor, a stored JSON map or a server reply; new text, picture, video and special
 * messages are created locally; they are sent or edited over the REST interface; and each result
 * is written back through TopicMessageDAO. A message is top-level when its parent ID equals its
 * root (topic) ID and a thread reply otherwise, and that test picks both the request builder and
 * the response handler. Outgoing messages start with a local ID and the sending status. On success
 * the local row is deleted, the server ID and timestamp are applied and the row is saved again, so
 * the delete must run while the old ID is still set. Special messages keep their structured
 * content as JSON text, parsed lazily into one cached object that is cleared whenever that text is
 * replaced.
 */
package com.ixsaren.bulletin_board.models.message;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.special_info.ArticleSharingSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivityRecordHolderSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivityStatsSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ExhibPromoSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.HangoutSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobCandidateSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.JobPostSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RelConfSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.RideShareSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SelfIntroSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.SessionQASpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.ShowcaseSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicHeaderMsgSpecialInfo;
import com.ixsaren.bulletin_board.models.special_info.TopicSuggestedMeetupSpecialInfo;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.bulletin_board.tasks.GetEbbInteractionsTask;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.me_tab.activities.PhotoPickerActivity;
import com.ixsaren.model.FileCache;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.DateTimeFormatUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.joda.time.LocalDateTime;

import retrofit2.Call;

//--------------------------------------------------------------
// This class contains the information of a message in for topic
//--------------------------------------------------------------
public class TopicMessage {
    /**
     * Message ID. A locally created message holds "local_" plus the creation millis until a server
     * reply replaces it. The DAO delete is keyed on it, so it must not change between a save and
     * the matching delete.
     */
    private String mID;
    /**
     * processNormalMessage and processPicsMessages copy the old (usually local) ID here just
     * before overwriting mID with the server ID, so callers can map the saved row back to the
     * message they displayed.
     */
    private String mUpdatedLocalID; // used to hold temp ID.
    /**
     * Filled from the server's "temporary_id" entry. After a video send, mID is set to this value,
     * so the saved row is found under it while the upload is still pending.
     */
    @Nullable private String mTemporaryID; // used to match msg up among each other.
    /**
     * Topic ID. The root of every message, used as the topic in top-level send requests.
     */
    private String mRootID;
    /**
     * Equals mRootID for a top-level message and holds the thread's top message ID for a reply;
     * getIsThread compares the two.
     */
    private String mParentID;
    /**
     * Set only from stored JSON or a server reply; the cursor constructor always leaves it false.
     */
    private boolean mIsDeleted;
    /**
     * May be null, in which case getTS substitutes the current time on every call.
     */
    private LocalDateTime mTS;
    private String mType;
    private String mAuthorJID;
    private String mAuthorPic;
    private String mAuthorPID;
    private String mAuthorName;
    private String mBody;
    private String mHtmlBody;
    /**
     * An old message is reported as seen by determineReceivedMessageStatus unless it is the user's
     * own.
     */
    private boolean mIsOld;
    /**
     * True for messages authored by the current user; such messages are always treated as sent
     * when parsed from the server.
     */
    private boolean mIsMySelf;
    /**
     * Content kind compared case-insensitively by the getIs…Message checks: "text", "pic", "video"
     * or "groupmember".
     */
    private String mMsgType;
    /**
     * Delivery state code, read only through the getters and setters below: 1 sending, 2 failed, 3
     * sent, 4 received, 5 seen, 6 update sending, 7 update error, 8 flagged.
     */
    private int mMsgStatus;
    private int mThumbWidth;
    private int mThumbHeight;
    private String mThumbUrl;
    private int mFullWidth;
    private int mFullHeight;
    private String mFullUrl;
    private String mPreviewSubject;
    private String mPreviewContent;
    private String mPreviewHtml;
    private String mPreviewPic;
    private String mPreviewSenderName;
    private String mPreviewSenderPic;
    private boolean mPreviewIsTest;
    /**
     * JSON text built either from the server's "mentioned" entry or by getMentionedNames as
     * {"mention":[…attendee maps…]}.
     */
    private String mMentionInfo;
    private boolean mIsSpecial;
    /**
     * Subtype string for special messages. The getIs… checks compare it case-sensitively, unlike
     * the message-type checks.
     */
    private String mSpecialType;
    /**
     * Raw JSON text of the special message. Replacing it through setSpecialInfo or deserialize
     * also drops the parsed cache, so a later typed getter re-parses it.
     */
    private String mSpecialInfo;
    /**
     * ID of the message this one replies to; it goes into every text, picture and video send
     * request.
     */
    @Nullable private String mReplyMsgId;

    /**
     * Video details keyed by "service", "entry_id", "duration" and "file_path". It comes from the
     * server's "video" entry, or is built locally by createVideoMessage.
     */
    @Nullable private Map<String, Object> mVideoInfo;
    // Kaltura upload token sent with video message requests
    @Nullable private String mKalturaUploadToken;
    // Identify which video source
    @Nullable private PhotoPickerActivity.MediaSource mVideoSource;
    // Video upload progress
    private int mVideoUploadProgress = -1;

    //-------------------------------------------------------------------------------------------
    // The special info, contains the structured content in special message.
    //-------------------------------------------------------------------------------------------
    private Object mParsedSpecialInfo;

    //--------------------------------------------------------
    // For local use only. picture message(s) binding purpose.
    //--------------------------------------------------------
    @Nullable private List<TopicMessage> mPicMsgsList = null;

    //----------------------------------------------------
    // Initializes a topic after pulling data from server
    //----------------------------------------------------
    public TopicMessage() {}

    //-------------------------------------------------------
    // Initializes a topic from a cursor. startIndex indicate
    // which column of a cursor it should begin to look.
    //-------------------------------------------------------
    public TopicMessage(@NonNull Cursor curr_cursor, int startIndex){
        // Reads the columns in a fixed order starting at startIndex, so the query that built the
        // cursor must list them in exactly this order (34 columns, startIndex through startIndex +
        // 33); inserting or moving one shifts every field after it.
        mID = curr_cursor.getString(startIndex);
        // Column order after the ID: parent, root, then timestamp. Root is read after parent even
        // though the DAO delete takes them in the same order.
        mParentID = curr_cursor.getString(++startIndex);
        mRootID = curr_cursor.getString(++startIndex);
        // The cursor carries no deleted column, so rows loaded from the database always count as
        // not deleted.
        mIsDeleted = false;
        // The timestamp column is text parsed with stringToTime, the same parser deserialize
        // applies to the "ts" entry written with timeToString.
        mTS = ParsingUtil.stringToTime(curr_cursor.getString(++startIndex));
        mType = curr_cursor.getString(++startIndex);
        mAuthorJID = curr_cursor.getString(++startIndex);
        mAuthorPic = curr_cursor.getString(++startIndex);
        mAuthorPID = curr_cursor.getString(++startIndex);
        mAuthorName = curr_cursor.getString(++startIndex);
        mBody = curr_cursor.getString(++startIndex);
        mHtmlBody = curr_cursor.getString(++startIndex);
        // Boolean columns are stored as text and converted with stringToBool; the same applies to
        // the preview-test and special flags below.
        mIsOld = ParsingUtil.stringToBool(curr_cursor.getString(++startIndex));
        mIsMySelf = ParsingUtil.stringToBool(curr_cursor.getString(++startIndex));
        mMsgType = curr_cursor.getString(++startIndex);
        // Status is stored as an integer code, so getIsSent and the other status checks work
        // straight after loading.
        mMsgStatus = curr_cursor.getInt(++startIndex);
        mThumbWidth = curr_cursor.getInt(++startIndex);
        mThumbHeight = curr_cursor.getInt(++startIndex);
        mThumbUrl = curr_cursor.getString(++startIndex);
        mFullWidth = curr_cursor.getInt(++startIndex);
        mFullHeight = curr_cursor.getInt(++startIndex);
        mFullUrl = curr_cursor.getString(++startIndex);
        mPreviewSubject = curr_cursor.getString(++startIndex);
        mPreviewContent = curr_cursor.getString(++startIndex);
        mPreviewHtml = curr_cursor.getString(++startIndex);
        mPreviewPic = curr_cursor.getString(++startIndex);
        mPreviewSenderName = curr_cursor.getString(++startIndex);
        mPreviewSenderPic = curr_cursor.getString(++startIndex);
        mPreviewIsTest = ParsingUtil.stringToBool(curr_cursor.getString(++startIndex));
        mMentionInfo = curr_cursor.getString(++startIndex);
        mIsSpecial = ParsingUtil.stringToBool(curr_cursor.getString(++startIndex));
        mSpecialType = curr_cursor.getString(++startIndex);
        mSpecialInfo = curr_cursor.getString(++startIndex);
        mReplyMsgId = curr_cursor.getString(++startIndex);
        // The final column holds the video map as JSON text. It is turned back into a map here, so
        // the cursor reads 34 columns in total.
        mVideoInfo = JSONUtil.mapFromJson(curr_cursor.getString(++startIndex));
    }
    /**
     * For cursors whose first column is the message ID. Joined queries that put other columns
     * first use the two-argument form with an offset.
     */
    public TopicMessage(@NonNull Cursor cursor){ this(cursor, 0); }



    //--------
    // Getter
    //--------
    public String getID(){ return ParsingUtil.safeGet(mID, ""); }
    /**
     * Changing the ID of a saved message leaves the old row in place unless delete() is called
     * first, because the DAO delete is keyed on the ID.
     */
    public void setID(String ID){ mID = ID;}

    /**
     * Same value as getRootID. The root ID is the topic ID, and it is what the topic-level send
     * requests pass as the topic.
     */
    public String getTopicID(){ return ParsingUtil.safeGet(mRootID,""); }
    public void setTopicID(String topicID) { mRootID = topicID;}

    /**
     * Empty until a send response has replaced the ID; after that it holds the ID the message had
     * before the replacement.
     */
    @NonNull
    public String getUpdatedLocalID(){ return ParsingUtil.safeGet(mUpdatedLocalID,""); }
    public void setUpdatedLocalID(@Nullable String updatedIDt) { mUpdatedLocalID = updatedIDt;}

    /**
     * Gives the parent ID only when the message is a thread reply. A top-level message returns ""
     * even though its parent ID is set to the topic ID.
     */
    public String getThreadID(){
        if(getIsThread()) {
            return ParsingUtil.safeGet(mParentID, "");
        }
        return "";
    }
    /**
     * Thread membership is stored in the parent field, so setting a thread ID different from the
     * root turns the message into a thread reply for getIsThread.
     */
    public void setThreadID(String threadID){ mParentID = threadID;}

    public String getParentID(){ return ParsingUtil.safeGet(mParentID,""); }
    public void setParentID(String parentID){ mParentID = parentID;}

    public String getRootID(){ return ParsingUtil.safeGet(mRootID,""); }
    public void setRootID(String rootID){ mRootID = rootID;}

    /**
     * Read-only outside parsing; there is no setter, so only deserialize and deserializeRequest
     * change it.
     */
    public boolean getIsDeleted(){ return mIsDeleted; }

    /**
     * A null timestamp yields a fresh "now" on each call, so two calls on such a message can
     * return different values.
     */
    public LocalDateTime getTS(){ return ParsingUtil.safeGet(mTS, new LocalDateTime()); }
    public void setTS(LocalDateTime TS){ mTS = TS; }

    public String getType(){ return ParsingUtil.safeGet(mType,""); }
    public void setType(String type){ mType = type; }

    public String getAuthorJID(){ return ParsingUtil.safeGet(mAuthorJID,""); }
    public void setAuthorJID(String AID){ mAuthorJID = AID; }

    public String getAuthorPic(){ return ParsingUtil.safeGet(mAuthorPic,""); }
    public void setAuthorPic(String URL){ mAuthorPic = URL; }

    public String getAuthorPID(){ return ParsingUtil.safeGet(mAuthorPID,""); }
    public void setAuthorPID(String PID){ mAuthorPID = PID; }

    public String getAuthorName(){ return ParsingUtil.safeGet(mAuthorName,""); }
    public void setAuthorName(String name){ mAuthorName = name; }

    public String getBody(){ return ParsingUtil.safeGet(mBody,""); }
    public void setBody(String body){ mBody = body; }

    public String getHtmlBody(){ return ParsingUtil.safeGet(mHtmlBody,""); }
    public void setHtmlBody(String htmlBody){ mHtmlBody = htmlBody; }

    public boolean getIsOld(){ return mIsOld; }
    public void setIsOld(boolean flag){ mIsOld = flag; }

    public boolean getIsMyself(){ return mIsMySelf; }
    public void setIsMyself(boolean flag){ mIsMySelf = flag; }

    public String getMsgType(){ return ParsingUtil.safeGet(mMsgType,""); }
    public void setMsgType(String type){ mMsgType = type; }
    /**
     * The type checks use equalsIgnoreCase, so "Text" and "text" both count as a text message.
     */
    public boolean getIsGroupMemberMessage(){ return getMsgType().equalsIgnoreCase("groupmember"); }
    public void setIsGroupMemberMessage(){ mMsgType = "groupmember"; }
    public boolean getIsTextMessage(){ return getMsgType().equalsIgnoreCase("text"); }
    public boolean getIsPicMessage() { return getMsgType().equalsIgnoreCase("pic"); }
    public boolean getIsVideoMessage() { return getMsgType().equalsIgnoreCase("video"); }

    /**
     * Each status check tests for exactly one code, so a message matches at most one of them at a
     * time.
     */
    public boolean getIsSent(){ return mMsgStatus == 3; }
    public boolean getIsSeen(){return mMsgStatus == 5; }
    public boolean getIsReceived(){ return mMsgStatus == 4; }
    public boolean getIsSending(){ return mMsgStatus == 1; }
    public boolean getIsFailedSending(){ return mMsgStatus == 2; }
    public boolean getIsFlaggedSending(){ return mMsgStatus == 8; }
    public boolean getIsUpdateSending(){ return mMsgStatus == 6; }
    public boolean getIsUpdateError(){ return mMsgStatus == 7; }
    public int getMsgStatus(){ return mMsgStatus; }
    /**
     * Accepts any integer; codes outside 1–8 satisfy none of the status checks.
     */
    public void setMsgStatus(int status){ mMsgStatus = status; }
    public void setIsSending(){ mMsgStatus = 1; }
    public void setIsSeen(){ mMsgStatus = 5; }
    public void setIsFailedSending(){ mMsgStatus = 2; }
    public void setIsFlaggedSending(){ mMsgStatus = 8; }
    public void setIsSent(){ mMsgStatus = 3; }
    public void setIsUpdateSending(){ mMsgStatus = 6; }
    public void setIsUpdateError(){ mMsgStatus = 7; }

    /**
     * Thumb and full sizes default to 0 when the source has no size entries.
     */
    public int getThumbWidth(){ return mThumbWidth; }
    public void setThumbWidth(int width){ mThumbWidth = width; }

    public int getThumbHeight(){ return mThumbHeight; }
    public void setThumbHeight(int height){ mThumbHeight = height; }

    /**
     * For a locally created picture message, this and getFullUrl hold the local file path passed
     * to create. The send request builds its upload File from the full URL.
     */
    public String getThumbUrl(){ return ParsingUtil.safeGet(mThumbUrl,""); }
    public void setThumbUrl(String thumbUrl){ mThumbUrl = thumbUrl; }

    public int getFullWidth(){ return mFullWidth; }
    public void setFullWidth(int width){ mFullWidth = width; }

    public int getFullHeight(){ return mFullHeight; }
    public void setFullHeight(int height){ mFullHeight = height; }

    public String getFullUrl(){ return ParsingUtil.safeGet(mFullUrl,""); }
    public void setFullUrl(String fullUrl){ mFullUrl = fullUrl; }

    /**
     * The preview fields are filled only from a server message that contains a "preview" map;
     * locally created messages leave them empty.
     */
    public String getPreviewSubject() {
        return ParsingUtil.safeGet(mPreviewSubject,"");
    }
    public String getPreviewContent() {
        return ParsingUtil.safeGet(mPreviewContent,"");
    }
    /**
     * Holds whatever FileCache.writeText returned for the cached preview HTML, not the HTML
     * itself.
     */
    public String getPreviewHtml() {
        return ParsingUtil.safeGet(mPreviewHtml,"");
    }
    public String getPreviewPic() {
        return ParsingUtil.safeGet(mPreviewPic,"");
    }
    public String getPreviewSenderName() {
        return ParsingUtil.safeGet(mPreviewSenderName,"");
    }
    public String getPreviewSenderPic() {
        return ParsingUtil.safeGet(mPreviewSenderPic,"");
    }
    public boolean getPreviewIsTest() {
        return mPreviewIsTest;
    }

    /**
     * Empty when no mention was sent. The text send requests pass this string unchanged as the
     * mention parameter.
     */
    public String getMentionInfo(){ return ParsingUtil.safeGet(mMentionInfo, ""); }
    public void setMentionInfo(String mentionInfo){ mMentionInfo = mentionInfo; }

    //--------------------------------------------------------
    // For local use only. picture message(s) binding purpose.
    //--------------------------------------------------------
    @NonNull
    public List<TopicMessage> getPicMsgsList(){ return ParsingUtil.safeGet(mPicMsgsList, new ArrayList<>()); }
    /**
     * Binds several locally created picture messages to this one, so a single send uploads all
     * their images and the response updates each of them.
     */
    public void setPicMsgsList(@NonNull List<TopicMessage> picMsgsList){ mPicMsgsList = picMsgsList; }

    // Reply to message
    @NonNull
    public String getReplyMsgId(){ return ParsingUtil.safeGet(mReplyMsgId, "");}
    /**
     * A null reply ID is stored as null but read back as "".
     */
    public void setReplyMsgId(@Nullable String replyMsgId) { mReplyMsgId = replyMsgId; }

    // Video part
    @NonNull
    public Map<String, Object> getVideoMap() { return ParsingUtil.safeGet(mVideoInfo, new HashMap<>()); }
    /**
     * Replaces the whole map. Video getters read "duration", "file_path", "service" and "entry_id"
     * from it.
     */
    public void setVideoMap(Map<String, Object> videoMap) { mVideoInfo = videoMap; }
    /**
     * Falls back to CAMERA when no source was recorded, for example on messages loaded from the
     * database.
     */
    @NonNull
    public PhotoPickerActivity.MediaSource getVideoUploadSource() {
        // Default to the camera
        return ParsingUtil.safeGet(mVideoSource, PhotoPickerActivity.MediaSource.CAMERA);
    }
    public void setVideoUploadSource(@NonNull PhotoPickerActivity.MediaSource source) { mVideoSource = source; }
    // Kaltura token
    @NonNull
    public String getKalturaVideoUploadToken() {
        // Empty unless a caller set the upload token; the video send requests pass it as given.
        return ParsingUtil.safeGet(mKalturaUploadToken, "");
    }
    /**
     * Used by the video send requests, so it has to be set before send() is called on a video
     * message.
     */
    public void setKalturaVideoUploadToken(@NonNull String token) {
        mKalturaUploadToken = token;
    }
    /**
     * True only when the video map's "service" entry matches this name, ignoring case; any other
     * service or a missing entry gives false.
     */
    public boolean isKalturaVideoMessage() {
        return ParsingUtil.safeGetStr(getVideoMap(), "service", "").equalsIgnoreCase("kaltura");
    }
    /**
     * Returns "" when the service check fails, even if the map holds an "entry_id".
     */
    @NonNull
    public String getKalturaVideoEntryID() {
        if (!isKalturaVideoMessage()) return "";
        return ParsingUtil.safeGetStr(getVideoMap(), "entry_id", "");
    }
    /**
     * createVideoMessage stores the duration as a millisecond count in a string, e.g. 12500
     * becomes "12500". The send request forwards that text as is.
     */
    @NonNull
    public String getVideoDuration() {
        return ParsingUtil.safeGetStr(getVideoMap(), "duration", "");
    }
    /**
     * The local file path is kept after a successful send, because the response handlers write it
     * back into the new video map.
     */
    @NonNull
    public String getVideoFilePath() {
        return ParsingUtil.safeGetStr(getVideoMap(), "file_path", "");
    }

    /**
     * Empty when the server sent no "temporary_id". The video response handlers then set the ID to
     * "".
     */
    @NonNull
    public String getTemporaryID() {
        return ParsingUtil.safeGet(mTemporaryID, "");
    }

    /**
     * Overwritten by deserializeRequest, which always reads "temporary_id" and stores "" when it
     * is missing.
     */
    public void setTemporaryID(@NonNull String tempID) {
        mTemporaryID = tempID;
    }

    /**
     * -1 means no upload is being tracked; createVideoMessage starts it at 0.
     */
    public int getVideoUploadProgress() {
        return mVideoUploadProgress;
    }

    /**
     * Accepts any value; nothing here limits it to a percentage range.
     */
    public void setVideoUploadProgress(int progress) {
        mVideoUploadProgress = progress;
    }

    //----------------------
    // Special part: getter
    //----------------------
    public boolean getIsSpecial(){ return mIsSpecial; }
    /**
     * Only marks the message special. The special type and info are set separately, and the send
     * path checks the flag before picking a special request.
     */
    public void setIsSpecial(boolean flag){ mIsSpecial = flag; }
    /**
     * Every special-type check compares the stored type with equals, so the case must match
     * exactly.
     */
    public boolean getIsJobPosting(){ return getSpecialType().equals("jobposting"); }
    public boolean getIsJobSeeker(){ return getSpecialType().equals("jobseeker"); }
    public boolean getIsJobCandidate(){ return getSpecialType().equals("job_candidate"); }
    public boolean getIsAirportRideSharing(){ return getSpecialType().equals("carpool"); }
    public boolean getIsRelConf(){ return getSpecialType().equals("relconf"); }
    public boolean getIsSessionQAQuestion(){ return getSpecialType().equals("session_qa_question"); }
    public boolean getIsSessionQAIntro(){ return getSpecialType().equals("session_qa_intro"); }
    public boolean getIsHangout(){ return getSpecialType().equals("hangout"); }
    public boolean getIsArticleSharing(){ return getSpecialType().equals("articlesharing"); }
    public boolean getIsIceBreaker(){ return getSpecialType().equals("icebreaker"); }
    public boolean getIsExhibPromo(){ return getSpecialType().equals("exhibpromo"); }
    public boolean getIsTopicHeaderMsg(){ return getSpecialType().equals("ebb_topic"); }
    public boolean getIsTopicMeetupSuggestionMsg(){ return getSpecialType().equals("suggested_meetup"); }
    public boolean getIsEbbPoll() { return getSpecialType().equals("ebb_poll"); }
    public boolean getIsEbbPollAnswer() { return getSpecialType().equals("ebb_poll_answer"); }
    public boolean getIsEbbPollComment() { return getSpecialType().equals("ebb_poll_comment"); }
    public boolean getIsAttendeeActivity() { return getSpecialType().equals("attendee_activity"); }
    public boolean getIsAttendeeActivityStats() { return getSpecialType().equals("attendee_activity_stats"); }
    public boolean getIsAttendeeActivityRecordHolder() { return getSpecialType().equals("attendee_activity_record_holder"); }
    /**
     * Empty for non-special messages, which makes every special-type check false.
     */
    public String getSpecialType(){ return ParsingUtil.safeGet(mSpecialType, ""); }
    public void setSpecialType(String type){ mSpecialType = type; }
    /**
     * Returns "" when no info is set. Code that parses this with mapFromJson then starts from
     * whatever that helper returns for an empty string.
     */
    public String getSpecialInfo(){ return ParsingUtil.safeGet(mSpecialInfo, ""); }
    // Preload (parse) the special info of the message
    public void preloadSpecialInfo() {
        // Parses the info into its typed object ahead of display by calling the matching typed
        // getter. Types not listed here, including an empty type, leave the cache untouched.
        // "community_poll" shares the poll parser, and both session QA types share one.
        switch (getSpecialType()) {
            case "relconf":
                getRelConfSpecialInfo();
                break;
            case "carpool":
                getRideShareSpecialInfo();
                break;
            case "hangout":
                getHangoutSpecialInfo();
                break;
            case "jobposting":
                getJobPostSpecialInfo();
                break;
            case "showcase":
                getShowcaseSpecialInfo();
                break;
            case "articlesharing":
                getArticleSharingSpecialInfo();
                break;
            case "icebreaker":
                getSelfIntroSpecialInfo();
                break;
            case "ebb_topic":
                getTopicHeaderMsgSpecialInfo();
                break;
            case "exhibpromo":
                getExhibPromoSpecialInfo();
                break;
            case "session_qa_intro":
            case "session_qa_question":
                getSessionQASpecialInfo();
                break;
            case "suggested_meetup":
                getTopicSuggestedMeetupSpecialInfo();
                break;
            case "ebb_poll":
            case "ebb_poll_answer":
            case "community_poll":
                getEbbPollSpecialInfo();
                break;
            case "attendee_activity":
                getAttendeeActivitySpecialInfo();
                break;
            case "attendee_activity_stats":
                getAttendeeActivityStatsSpecialInfo();
                break;
            case "attendee_activity_record_holder":
                getAttendeeActivityRecordHolderSpecialInfo();
                break;
        }
    }

    // quick cast + one time parsing for typical used special info
    @NonNull
    public HangoutSpecialInfo getHangoutSpecialInfo(){
        // The cache holds one object for whichever typed getter ran last. Asking for a different
        // type replaces it, and coming back re-parses. The raw mSpecialInfo field is passed in,
        // not getSpecialInfo().
        if(!(mParsedSpecialInfo instanceof HangoutSpecialInfo)) {
            mParsedSpecialInfo = new HangoutSpecialInfo(mSpecialInfo);
        }
        return (HangoutSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public JobPostSpecialInfo getJobPostSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof JobPostSpecialInfo)) {
            mParsedSpecialInfo = new JobPostSpecialInfo(mSpecialInfo);
        }
        return (JobPostSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public RelConfSpecialInfo getRelConfSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof RelConfSpecialInfo)) {
            mParsedSpecialInfo = new RelConfSpecialInfo(mSpecialInfo);
        }
        return (RelConfSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public ShowcaseSpecialInfo getShowcaseSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof ShowcaseSpecialInfo)) {
            mParsedSpecialInfo = new ShowcaseSpecialInfo(mSpecialInfo);
        }
        return (ShowcaseSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public RideShareSpecialInfo getRideShareSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof RideShareSpecialInfo)) {
            // The ride-share parser also receives the message ID. A cached instance keeps the ID
            // it was built with until setSpecialInfo or a deserialize clears the cache.
            mParsedSpecialInfo = new RideShareSpecialInfo(mSpecialInfo, mID);
        }
        return (RideShareSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public ArticleSharingSpecialInfo getArticleSharingSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof ArticleSharingSpecialInfo)) {
            mParsedSpecialInfo = new ArticleSharingSpecialInfo(mSpecialInfo);
        }
        return (ArticleSharingSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public SelfIntroSpecialInfo getSelfIntroSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof SelfIntroSpecialInfo)) {
            mParsedSpecialInfo = new SelfIntroSpecialInfo(mSpecialInfo);
        }
        return (SelfIntroSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public TopicHeaderMsgSpecialInfo getTopicHeaderMsgSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof TopicHeaderMsgSpecialInfo)) {
            mParsedSpecialInfo = new TopicHeaderMsgSpecialInfo(mSpecialInfo);
        }
        return (TopicHeaderMsgSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public ExhibPromoSpecialInfo getExhibPromoSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof ExhibPromoSpecialInfo)) {
            mParsedSpecialInfo = new ExhibPromoSpecialInfo(mSpecialInfo);
        }
        return (ExhibPromoSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public SessionQASpecialInfo getSessionQASpecialInfo(){
        if(!(mParsedSpecialInfo instanceof SessionQASpecialInfo)) {
            // The type is passed along because the same parser serves both "session_qa_intro" and
            // "session_qa_question".
            mParsedSpecialInfo = new SessionQASpecialInfo(mSpecialInfo, mSpecialType);
        }
        return (SessionQASpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public TopicSuggestedMeetupSpecialInfo getTopicSuggestedMeetupSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof TopicSuggestedMeetupSpecialInfo)) {
            mParsedSpecialInfo = new TopicSuggestedMeetupSpecialInfo(mSpecialInfo);
        }
        return (TopicSuggestedMeetupSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public EbbPollSpecialInfo getEbbPollSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof EbbPollSpecialInfo)) {
            mParsedSpecialInfo = new EbbPollSpecialInfo(mSpecialInfo);
        }
        return (EbbPollSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public JobCandidateSpecialInfo getJobCandidateSpecialInfo(){
        if(!(mParsedSpecialInfo instanceof JobCandidateSpecialInfo)) {
            mParsedSpecialInfo = new JobCandidateSpecialInfo(mSpecialInfo);
        }
        return (JobCandidateSpecialInfo) mParsedSpecialInfo;
    }

    // Achievements
    @NonNull
    public AttendeeActivitySpecialInfo getAttendeeActivitySpecialInfo() {
        if (!(mParsedSpecialInfo instanceof AttendeeActivitySpecialInfo)) {
            mParsedSpecialInfo = new AttendeeActivitySpecialInfo(mSpecialInfo);
        }
        return (AttendeeActivitySpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public AttendeeActivityStatsSpecialInfo getAttendeeActivityStatsSpecialInfo() {
        if (!(mParsedSpecialInfo instanceof AttendeeActivityStatsSpecialInfo)) {
            mParsedSpecialInfo = new AttendeeActivityStatsSpecialInfo(mSpecialInfo);
        }
        return (AttendeeActivityStatsSpecialInfo) mParsedSpecialInfo;
    }
    @NonNull
    public AttendeeActivityRecordHolderSpecialInfo getAttendeeActivityRecordHolderSpecialInfo() {
        if (!(mParsedSpecialInfo instanceof AttendeeActivityRecordHolderSpecialInfo)) {
            mParsedSpecialInfo = new AttendeeActivityRecordHolderSpecialInfo(mSpecialInfo);
        }
        return (AttendeeActivityRecordHolderSpecialInfo) mParsedSpecialInfo;
    }

    //----------------------
    // Special part: setter
    //----------------------
    public void setSpecialInfo(String info){ mSpecialInfo = info; mParsedSpecialInfo = null; }


    //---------------------
    // Thread part: getter
    //---------------------
    public boolean getIsThread() {
        // Compares parent and root with nulls read as "". Example: root "t1" and parent "t1" is
        // top-level; parent "m9" is a thread reply; both null counts as top-level.
        return !ParsingUtil.safeGet(mParentID,"").equals(ParsingUtil.safeGet(mRootID,""));
    }



    //------------------------------------
    // Persistent part: Save, retrieve...
    //------------------------------------
    public void save(){ TopicMessageDAO.getInstance().insertOrReplace(this); }
    /**
     * Passes the current ID, parent and root to the DAO. Any code that changes the ID or thread
     * must call this first, as the send response handlers do.
     */
    public void delete(){ TopicMessageDAO.getInstance().delete(mID, mParentID, mRootID); }



    //----------------------------
    // Persistent part: Serialize
    //----------------------------
    public Map<String, Object> serializeToMap(){
        // Produces the map that deserialize(Map) reads back; the key names here and there must
        // match one for one.
        Map<String, Object> map = new HashMap<>();
        map.put("ID",mID);
        map.put("parentID",mParentID);
        map.put("rootID",mRootID);
        map.put("isDeleted",mIsDeleted);
        // The timestamp is written as text with timeToString, the format that deserialize parses
        // with stringToTime.
        map.put("ts",ParsingUtil.timeToString(mTS));

        map.put("type",mType);
        map.put("authorJID",mAuthorJID);
        map.put("authorPic",mAuthorPic);
        map.put("authorPID", mAuthorPID);
        map.put("authorName", mAuthorName);

        map.put("body",mBody);
        map.put("htmlBody",mHtmlBody);
        map.put("isOld",mIsOld);
        map.put("isMyself",mIsMySelf);
        map.put("msgType",mMsgType);
        map.put("msgStatus", mMsgStatus);
        map.put("thumbWidth", mThumbWidth);
        map.put("thumbHeight", mThumbHeight);
        map.put("thumbUrl", mThumbUrl);
        map.put("fullWidth", mFullWidth);
        map.put("fullHeight", mFullHeight);
        map.put("fullUrl", mFullUrl);
        map.put("previewSubject", mPreviewSubject);
        map.put("previewContent", mPreviewContent);
        map.put("previewHtml", mPreviewHtml);
        map.put("previewPic", mPreviewPic);
        map.put("previewSName", mPreviewSenderName);
        map.put("previewSPic", mPreviewSenderPic);
        map.put("previewIsTest", mPreviewIsTest);
        map.put("mentionInfo", mMentionInfo);
        map.put("isSpecial",mIsSpecial);
        map.put("specialType",mSpecialType);
        map.put("specialInfo",mSpecialInfo);
        // Reply and temporary IDs use snake-case keys, unlike the camel-case keys above.
        map.put("reply_msg_id", mReplyMsgId);
        map.put("temporary_id", mTemporaryID);
        return map;
    }
    /**
     * JSON text of serializeToMap, readable by deserialize(String).
     */
    public String serialize(){
        return JSONUtil.stringFromObject(serializeToMap());
    }



    //------------------------------
    // Persistent part: De-serialize
    //------------------------------
    public void deserialize(String mapStr){
        // A null string leaves every field as it was instead of clearing them.
        if(mapStr == null) return;
        Map<String, Object> map = JSONUtil.mapFromJson(mapStr);
        deserialize(map);
    }
    /**
     * A null map also leaves the fields untouched. Otherwise every field below is overwritten, and
     * missing keys become "", false or 0 rather than keeping old values.
     */
    public void deserialize(Map<String, Object> map){
        if(map == null) return;
        mID = ParsingUtil.safeGetStr(map,"ID","");
        mParentID = ParsingUtil.safeGetStr(map,"parentID","");
        mRootID = ParsingUtil.safeGetStr(map,"rootID","");
        mIsDeleted = ParsingUtil.safeGetBool(map,"isDeleted", false);
        mTS = ParsingUtil.stringToTime(ParsingUtil.safeGetStr(map,"ts",""));

        mType = ParsingUtil.safeGetStr(map,"type","");
        mAuthorJID = ParsingUtil.safeGetStr(map,"authorJID","");
        mAuthorPic = ParsingUtil.safeGetStr(map,"authorPic","");
        mAuthorPID = ParsingUtil.safeGetStr(map,"authorPID","");
        mAuthorName = ParsingUtil.safeGetStr(map,"authorName","");

        mBody = ParsingUtil.safeGetStr(map,"body","");
        mHtmlBody = ParsingUtil.safeGetStr(map,"htmlBody","");
        mIsOld = ParsingUtil.safeGetBool(map,"isOld", false);
        mIsMySelf = ParsingUtil.safeGetBool(map,"isMyself", false);
        mMsgType = ParsingUtil.safeGetStr(map,"msgType","");
        // A missing status defaults to 4, which getIsReceived reports.
        mMsgStatus = ParsingUtil.safeGetInt(map, "msgStatus", 4);
        mThumbWidth = ParsingUtil.safeGetInt(map, "thumbWidth", 0);
        mThumbHeight = ParsingUtil.safeGetInt(map, "thumbHeight", 0);
        mThumbUrl = ParsingUtil.safeGetStr(map, "thumbUrl", "");
        mFullWidth = ParsingUtil.safeGetInt(map, "fullWidth", 0);
        mFullHeight = ParsingUtil.safeGetInt(map, "fullHeight", 0);
        mFullUrl = ParsingUtil.safeGetStr(map, "fullUrl", "");
        mPreviewSubject = ParsingUtil.safeGetStr(map, "previewSubject", "");
        mPreviewContent = ParsingUtil.safeGetStr(map, "previewContent", "");
        mPreviewHtml = ParsingUtil.safeGetStr(map, "previewHtml", "");
        mPreviewPic = ParsingUtil.safeGetStr(map, "previewPic", "");
        mPreviewSenderName = ParsingUtil.safeGetStr(map, "previewSName", "");
        mPreviewSenderPic = ParsingUtil.safeGetStr(map, "previewSPic", "");
        mPreviewIsTest = ParsingUtil.safeGetBool(map,"previewIsTest", false);
        mMentionInfo = ParsingUtil.safeGetStr(map, "mentionInfo", "");
        mIsSpecial = ParsingUtil.safeGetBool(map,"isSpecial", false);
        mSpecialType = ParsingUtil.safeGetStr(map, "specialType", "");
        mSpecialInfo = ParsingUtil.safeGetStr(map, "specialInfo", "");
        // The parsed cache is dropped because the raw special info was just replaced without going
        // through setSpecialInfo.
        mParsedSpecialInfo = null;
        mReplyMsgId = ParsingUtil.safeGetStr(map, "reply_msg_id", "");
        // The video map is read from a nested "video" entry and defaults to an empty map.
        mVideoInfo = ParsingUtil.safeGetMap(map, "video", new HashMap<>());
        mTemporaryID = ParsingUtil.safeGetStr(map, "temporary_id", "");
    }



    //----------------------
    // Server part: Request
    //----------------------
    public void deserializeRequest(Map<String, Object> rawMap) {
        // Reads the server's message shape. Only the ID, deleted flag, type, temporary ID and
        // reply ID are always overwritten; the other fields change only when their sections are
        // present.
        if (rawMap == null) { return; }
        mID = ParsingUtil.safeGetPreventingTypeInconsistencies(rawMap, "id", "");
        // "deleted" is read as text and then converted, so the server value goes through the same
        // boolean parsing as the local flags.
        mIsDeleted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(rawMap, "deleted", ""));
        mType = ParsingUtil.safeGetStr(rawMap, "type", "");
        mTemporaryID = ParsingUtil.safeGetStr(rawMap, "temporary_id", "");
        // The topic message from where
        if (rawMap.containsKey("topic_id")) {
            mRootID = ParsingUtil.safeGetPreventingTypeInconsistencies(rawMap, "topic_id", "");
            mParentID = ParsingUtil.safeGetPreventingTypeInconsistencies(rawMap, "topic_id", "");
        }
        // Checked after the topic so that a thread ID wins as the parent. A reply with topic "t1"
        // and thread "m9" ends up with root "t1" and parent "m9".
        if (rawMap.containsKey("thread_id")) {
            mParentID = ParsingUtil.safeGetPreventingTypeInconsistencies(rawMap, "thread_id", "");
        }

        // The value is cast to a map without a check, so a non-map "from" entry throws
        // ClassCastException; a null value is ignored by the helper.
        if (rawMap.containsKey("from")) {
            deserializeRequestFrom((Map<String, Object>) rawMap.get("from"));
        }

        // Same unchecked cast for "msg". When "msg" is missing, the delivery status is not
        // recomputed.
        if (rawMap.containsKey("msg")) {
            deserializeRequestMsg((Map<String, Object>) rawMap.get("msg"));
        }
        // Read last and unconditionally, so a reply without "reply_msg_id" clears any reply ID set
        // earlier.
        mReplyMsgId = ParsingUtil.safeGetStr(rawMap, "reply_msg_id", "");
    }

    /**
     * Author details are read with "" defaults, so a partial "from" map blanks the missing fields.
     */
    private void deserializeRequestFrom(Map<String, Object> from_map){
        if(from_map == null){ return; }
        mAuthorJID = ParsingUtil.safeGetStr(from_map,"jid","");
        mAuthorPic = ParsingUtil.safeGetStr(from_map,"pic","");
        mAuthorPID = ParsingUtil.safeGetStr(from_map,"pid","");
        mAuthorName = ParsingUtil.safeGetStr(from_map,"name","");
    }

    /**
     * Reads the message body section, then derives the delivery status from the old and myself
     * flags once they are set.
     */
    private void deserializeRequestMsg(Map<String, Object> msg_map) {
        if (msg_map == null) { return; }
        mBody = ParsingUtil.safeGetStr(msg_map,"body","");
        mHtmlBody = ParsingUtil.safeGetStr(msg_map,"html_body","");
        mIsOld = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(msg_map, "old", ""));
        mIsMySelf = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(msg_map, "myself", ""));
        mMsgType = ParsingUtil.safeGetStr(msg_map, "type", "");
        mThumbUrl = ParsingUtil.safeGetStr(msg_map,"thumb_url","");
        mFullUrl = ParsingUtil.safeGetStr(msg_map,"full_url","");
        // Server timestamps go through stringTsToTime, a different parser from the stringToTime
        // used for stored rows.
        mTS = ParsingUtil.stringTsToTime(ParsingUtil.safeGetStr(msg_map, "ts", ""));

        // Size sections are optional; without them the current sizes are kept.
        if (msg_map.containsKey("thumb_size")) {
            deserializeRequestThumbSize(ParsingUtil.safeGetMap(msg_map, "thumb_size", new HashMap<>()));
        }

        if (msg_map.containsKey("full_size")) {
            deserializeRequestFullSize(ParsingUtil.safeGetMap(msg_map, "full_size", new HashMap<>()));
        }

        // The preview is applied only when the "preview" key exists. Its fields default to "", and
        // the test flag defaults to the text "no".
        if (msg_map.containsKey("preview")) {
            Map<String, Object> preview = ParsingUtil.safeGetMap(msg_map, "preview", new HashMap<>());
            if (preview != null) {
                mPreviewSubject = ParsingUtil.safeGetStr(preview, "subject", "");
                mPreviewContent = ParsingUtil.safeGetStr(preview, "content", "");
                mPreviewPic = ParsingUtil.safeGetStr(preview, "pic", "");
                mPreviewSenderName = ParsingUtil.safeGetStr(preview, "sender_name", "");
                mPreviewSenderPic = ParsingUtil.safeGetStr(preview, "sender_pic", "");
                mPreviewIsTest = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(preview, "is_testing", "no"));
                String previewHtml = ParsingUtil.safeGetStr(msg_map, "html", "");
                if (!previewHtml.isEmpty()) {
                    // cached for one year (365 days in milliseconds)
                    mPreviewHtml = FileCache.getInstance(IxsarenApplication.getAppContext()).writeText("topic_message_preview_html_" + mID, ".html", previewHtml, 31536000000L);
                } else {
                    mPreviewHtml = "";
                }
            }
        }

        // The mentioned structure is stored as JSON text, not as a parsed list.
        if (msg_map.containsKey("mentioned")) {
            mMentionInfo = JSONUtil.stringFromObject(msg_map.get("mentioned"));
        }

        // Unchecked cast again; a non-map value throws.
        if (msg_map.containsKey("special_msg")) {
            deserializeRequestSpecial((Map<String, Object>) msg_map.get("special_msg"));
        }

        // Replaces the video map only when the reply includes "video". The video response handlers
        // rely on this map to restore the local file path.
        if (msg_map.containsKey("video")) {
            mVideoInfo = ParsingUtil.safeGetMap(msg_map, "video", new HashMap<>());
        }
        // Runs last so that the status reflects the final myself and old flags of this reply.
        determineReceivedMessageStatus();
    }

    /**
     * Public so that callers holding a special map can apply it directly. The entire map,
     * including its "type" entry, becomes the stored special info.
     */
    public void deserializeRequestSpecial(Map<String, Object> special_map){
        if (special_map == null) { return; }
        // Any non-null map marks the message special, even if its "type" is missing and the type
        // therefore becomes "".
        mIsSpecial = true;
        mSpecialType = ParsingUtil.safeGetStr(special_map, "type", "");
        mSpecialInfo = JSONUtil.stringFromObject(special_map);
        mParsedSpecialInfo = null;
    }

    /**
     * Video thumbnail sizes are read as text and converted with stringToInt. Other messages read
     * them as integers. The message type must be parsed first for this choice to work, which
     * deserializeRequestMsg does.
     */
    private void deserializeRequestThumbSize(Map<String, Object> thumbSizeMap) {
        if (thumbSizeMap == null) { return; }
        if (getIsVideoMessage()) {
            mThumbWidth = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(thumbSizeMap, "w", "0"));
            mThumbHeight = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(thumbSizeMap, "h", "0"));
            return;
        }
        mThumbWidth = ParsingUtil.safeGetInt(thumbSizeMap,"w", 0);
        mThumbHeight = ParsingUtil.safeGetInt(thumbSizeMap,"h", 0);
    }

    /**
     * Full sizes are always read as integers, whatever the message type.
     */
    private void deserializeRequestFullSize(Map<String, Object> fullSizeMap) {
        if (fullSizeMap == null) { return; }
        mFullWidth = ParsingUtil.safeGetInt(fullSizeMap,"w", 0);
        mFullHeight = ParsingUtil.safeGetInt(fullSizeMap,"h", 0);
    }

    /**
     * Own messages come first. Example: myself and old gives 3 (sent); only old gives 5 (seen);
     * neither gives 4 (received).
     */
    private void determineReceivedMessageStatus() {
        if(mIsMySelf){ mMsgStatus = 3; return; }
        if(mIsOld){ mMsgStatus = 5; return; }
        mMsgStatus = 4;
    }



    //----------
    // Printing
    //----------
    // Print the local time of the message.
    public String getPrintableTime() {
        // Formats only the time of day of getTS(), whatever its date.
        return new DateTimeFormatUtil()
                .withTime(getTS())
                .build();
    }

    // Print local date and time of the message. If from today, only gives
    // time. Otherwise gives the date with short month.
    public String getPrintableTS(){
        // A null timestamp becomes "now", so such a message always prints as a time.
        LocalDateTime dateTime = getTS();
        LocalDateTime today = new LocalDateTime();
        // "today" is set to midnight at the start of the current day.
        today = today.withHourOfDay(0);
        today = today.withMinuteOfHour(0);
        today = today.withSecondOfMinute(0);
        today = today.withMillisOfSecond(0);

        // Example: at 10:00 today, a message from yesterday 23:59 is before midnight and prints as
        // a date; one from 00:01 today, or any future time, prints as a time.
        if (dateTime.isBefore(today)) return new DateTimeFormatUtil()
                .withDate(dateTime)
                .withShortMonths()
                .build();
        else return new DateTimeFormatUtil().withTime(dateTime).build();
    }


    @NonNull
    public String getRelativeDateTime(@NonNull Context context) {
        // Joda's toDate interprets the local date-time in the default time zone, which gives epoch
        // millis comparable with the Calendar "now".
        long dateMillis = getTS().toDate().getTime();
        Calendar cal = Calendar.getInstance();
        long nowTimeMillis = cal.getTimeInMillis();
        // Minute resolution means the relative text never goes below minutes.
        long minResolution = DateUtils.MINUTE_IN_MILLIS;

        return DateUtils.getRelativeTimeSpanString(dateMillis, nowTimeMillis, minResolution).toString();
    }

    //---------------------------------------------------
    // Generates a temporary local ID for initialization
    //---------------------------------------------------
    public void generateLocalID() { mID = "local_" + ((Long) System.currentTimeMillis()).toString(); }

    //------------------------------------------------------------------------------
    //
    // Preparatory Function for sending a message. Preparse all necessary fields for
    // sending message, except the body, which isn't necessary the same for text
    // mesage, or pic message.
    //
    //------------------------------------------------------------------------------
    @NonNull
    private static TopicMessage create(@NonNull Topic topic) {
        // Shared setup for every outgoing message type. It builds a top-level message in the given
        // topic, authored by the current user, with a new local ID and a creation time of now.
        TopicMessage tm = new TopicMessage();
        tm.generateLocalID();
        // Root and parent both start as the topic ID. Callers make it a thread reply by changing
        // the parent afterwards.
        tm.setRootID(topic.getID());
        tm.setParentID(topic.getID());
        tm.setTS(new LocalDateTime());
        tm.setType("chat");
        tm.setAuthorJID(EventUtil.getUserMsgJid());
        tm.setAuthorName(EventUtil.getUserNameFromProfileDetail());
        tm.setAuthorPic(EventUtil.getUserPicFromProfileDetail());
        // Old and myself both true match what determineReceivedMessageStatus treats as the user's
        // own sent message.
        tm.setIsOld(true);
        tm.setIsMyself(true);
        // Starts in the sending state (1); the send or failure handlers move it on.
        tm.setIsSending();

        // Take the author pid from the attendees table, falling back to the signup pid.
        Attendee mySelf = AttendeeDAO.getInstance().getMySelfWithListing(topic.getEventID());
        // getMySelfWithListing may return null, for example when the user's attendee row is
        // missing; the signup PID is then used instead.
        if(mySelf != null) {
            tm.setAuthorPID(mySelf.getID());
        } else {
            tm.setAuthorPID(EventUtil.getUserSignupPid());
        }

        // The result is not saved here; each public create decides whether to save.
        return tm;
    }

    // If there is message send failure,
    // we need a callback to update information
    public interface SendCallback {
        /**
         * Receives the parsed response only after the message has been updated and saved.
         */
        void onSuccess(Map<String, Object> response);
        /**
         * Gets the server error message, type and data map, each possibly null. It is called after
         * the local status change and after any save on failure.
         */
        void onFailure(@Nullable String msg, @Nullable String type, @Nullable Map<String, Object> data);
    }

    //------------------
    // Create Text Msg
    //------------------
    @NonNull
    public static TopicMessage create(@NonNull String msgBody, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg){
        // Text overloads chain with defaults: no mentions, save enabled, no reply ID.
        return create(msgBody, topic, topThreadMsg, null);
    }

    @NonNull
    public static TopicMessage create(@NonNull String msgBody, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg, @Nullable List<Map<String, Object>> mentioned){
        return create(msgBody, topic, topThreadMsg, mentioned, true);
    }

    @NonNull
    public static TopicMessage create(@NonNull String msgBody, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg, @Nullable List<Map<String, Object>> mentioned, boolean doSave){
        return create(msgBody, topic, topThreadMsg, mentioned, doSave, null);
    }

    @NonNull
    public static TopicMessage create(@NonNull String msgBody, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg, @Nullable List<Map<String, Object>> mentioned, boolean doSave, @Nullable String replyMsgId){
        // The plain body stays in the body field, and the bolded version goes into the HTML body.
        // For example, body "hi @Ann" with Ann mentioned stores "hi <b>@Ann</b>" as HTML.
        TopicMessage tm = create(msgBody, getMentionedNames(mentioned, msgBody), topic, topThreadMsg, replyMsgId);
        // Runs after creation, so a thread reply's parent becomes the top message's ID while the
        // root stays the topic.
        if(topThreadMsg != null) tm.setThreadID(topThreadMsg.getID());
        // With doSave false the message exists only in memory. processNormalMessage uses this path
        // and then saves under the server ID.
        if (doSave) tm.save();
        return tm;
    }

    // Helper method for getting mentioned names in API POST format, and replacing texts with HTML.
    @NonNull
    public static Map<String, Object> getMentionedNames(@Nullable List<Map<String, Object>> mentioned, @NonNull String msgBody){
        // Returns "mention_str" and "msg_body" entries, or an empty map when there is nothing to
        // mention.
        Map<String, Object> mentionedNames = new HashMap<>();
        List<Map<String, Object>> mentionedAttendees = new ArrayList<>();
        // With no mentions the map stays empty, so the private create stores "" for both the HTML
        // body and the mention info.
        if (mentioned == null || mentioned.isEmpty()) return mentionedNames;

        for (Map<String, Object> mentionedAttendee : mentioned) {
            String targetName = "@" + ParsingUtil.safeGetStr(mentionedAttendee, "name", "");
            // Only attendees whose "@name" appears in the body, matched case-sensitively, are
            // listed. The replacement that follows ignores case.
            if (msgBody.contains(targetName)) {
                // Pattern.quote keeps regex characters in the name literal. The replacement is
                // quoted too, so "$" or "\" in a name is kept literally.
                msgBody = msgBody.replaceAll(
                        "(?i)" + Pattern.quote(targetName),
                        Matcher.quoteReplacement("<b>" + targetName + "</b>"));
                mentionedAttendees.add(mentionedAttendee);
            }
        }

        // The mention string has the shape {"mention":[attendee maps]}, which is the text sent as
        // the mention parameter.
        Map<String,Object> mentionMap = new HashMap<>();
        mentionMap.put("mention", mentionedAttendees);
        mentionedNames.put("mention_str", JSONUtil.stringFromObject(mentionMap));
        mentionedNames.put("msg_body", msgBody);

        return mentionedNames;
    }

    @NonNull
    private static TopicMessage create(String msgBody, @Nullable Map<String, Object> mentionedNames, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg, @Nullable String replyMsgId){
        TopicMessage tm = create(topic);
        // safeGetStr with "" defaults covers the empty map returned when there are no mentions.
        String mentionStr = ParsingUtil.safeGetStr(mentionedNames, "mention_str", "");
        String htmlBody = ParsingUtil.safeGetStr(mentionedNames, "msg_body", "");
        // Marked as text even when it becomes a job-seeker special below, so the text send request
        // is still used.
        tm.setMsgType("text");
        tm.setBody(msgBody);
        tm.setHtmlBody(htmlBody);
        tm.setMentionInfo(mentionStr);
        tm.setReplyMsgId(replyMsgId);
        // A top-level message in a job posting topic is a job seeker message
        if (topic.getIsJobPosting() && topThreadMsg == null) {
            tm.setSpecialType("jobseeker");
            tm.setIsSpecial(true);
        }
        return tm;
    }



    //------------------
    // Create Pic Msg
    //------------------
    @NonNull
    public static TopicMessage create(@NonNull String url, int width, int height, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg, @Nullable String replyMsgId){
        return create(url, width, height, topic, topThreadMsg, true, replyMsgId);
    }

    @NonNull
    public static TopicMessage create(@NonNull String url, int width, int height, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg, boolean doSave, @Nullable String replyMsgId){
        TopicMessage tm = create(url, width, height, topic, replyMsgId);
        if(topThreadMsg != null) tm.setThreadID(topThreadMsg.getID());
        if (doSave) tm.save();
        return tm;
    }

    @NonNull
    private static TopicMessage create(String url, int width, int height, @NonNull Topic topic, @Nullable String replyMsgId){
        // Fills the picture fields on top of the common outgoing setup.
        TopicMessage tm = create(topic);
        // The same path and size fill both the thumbnail and the full image;
        // prepareTopicMessageReq uploads the file named by the full URL.
        tm.setMsgType("pic");
        tm.setThumbWidth(width);
        tm.setThumbHeight(height);
        tm.setThumbUrl(url);
        tm.setFullWidth(width);
        tm.setFullHeight(height);
        tm.setFullUrl(url);
        tm.setReplyMsgId(replyMsgId);
        return tm;
    }



    //-------------------
    // Create Special Msg
    //-------------------
    @NonNull
    public static TopicMessage create(@NonNull String type, @NonNull Map<String, Object> specialMsg, @NonNull Topic topic, boolean doSave){
        // Builds a top-level special message from a structured map. Thread messages are not
        // handled here.
        TopicMessage tm = create(topic);

        // For some path, the type is session_qa, but change it to session_qa_question when deserialize
        if (type.equals("session_qa")) {
            type = "session_qa_question";
        }

        // Special messages carry the text message type; getIsSpecial and the special type pick
        // their send request.
        tm.setMsgType("text");
        tm.setIsSpecial(true);
        tm.setSpecialType(type);
        // Stores the map as JSON text and clears the parsed cache through setSpecialInfo.
        tm.setSpecialInfo(JSONUtil.stringFromObject(specialMsg));
        if(doSave) tm.save();
        return tm;
    }



    //--------------------------------------------
    // Create Special Msg from an in-coming message
    //--------------------------------------------
    @NonNull
    public static TopicMessage create(
            @NonNull Map<String, Object> messageMap, @NonNull Topic topic, @Nullable TopicMessage topThreadMsg,
            @Nullable String type, boolean doSave, boolean isSentState){
        // Builds a local copy of a message that arrived from elsewhere. Its fields start as the
        // current user's outgoing message and are then overridden by any values present in the
        // map.
        TopicMessage tm = create(topic);
        // Sets the parent directly, which has the same effect as setThreadID.
        if(topThreadMsg != null) tm.setParentID(topThreadMsg.getID());
        if (type != null) tm.setSpecialType(type);
        String temp;

        temp = ParsingUtil.safeGetStr(messageMap, "id", "");
        // An empty "id" keeps the generated local ID, and the same applies to "ts" and "body":
        // missing values keep the defaults from create(topic).
        if(! temp.isEmpty()) tm.setID(temp);
        temp = ParsingUtil.safeGetStr(messageMap, "ts", "");
        // Timestamps in this map use the server parser stringTsToTime.
        if(! temp.isEmpty()) tm.setTS(ParsingUtil.stringTsToTime(temp));
        temp = ParsingUtil.safeGetStr(messageMap, "body", "");
        if(! temp.isEmpty()) tm.setBody(temp);

        Map<String, Object> specialMessage = ParsingUtil.safeGetMap(messageMap, "special_msg", new HashMap<>());
        // Only a non-empty "special_msg" replaces the info. Note that setIsSpecial is not called
        // here, so the special flag stays false.
        if(! specialMessage.isEmpty()) tm.setSpecialInfo(JSONUtil.stringFromObject(specialMessage));

        // Without isSentState the message stays in the sending state set by create(topic).
        if(isSentState) tm.setIsSent();

        if (doSave) tm.save();

        return tm;
    }

    // Create Video
    @NonNull
    public static TopicMessage createVideoMessage(
            @NonNull Topic topic, @Nullable TopicMessage topThreadMsg,
            @Nullable String replyMsgId,
            @NonNull String videoFilePath, long durationMS, PhotoPickerActivity.MediaSource source) {
        // Builds and always saves a video message. The upload token must be set separately before
        // send() is called.
        TopicMessage newMsg = create(topic);
        newMsg.setMsgType("video");
        if (topThreadMsg != null) newMsg.setThreadID(topThreadMsg.getID());

        // Set the video upload source
        newMsg.setVideoUploadSource(source);

        // Set reply info
        newMsg.setReplyMsgId(replyMsgId);

        // The thumbnail size is fixed at 500 by 500 until a server reply supplies the real size.
        newMsg.setThumbHeight(500);
        newMsg.setThumbWidth(500);

        Map<String, Object> videoMap = new HashMap<>();
        // Duration is stored as the millisecond count in text, the form later sent as the duration
        // parameter.
        videoMap.put("duration", String.valueOf(durationMS));
        videoMap.put("file_path", videoFilePath);
        newMsg.setVideoMap(videoMap);
        // Progress starts at 0 rather than the unset -1.
        newMsg.setVideoUploadProgress(0);
        newMsg.save();
        return newMsg;
    }



    //------------------------------------
    // Send an update to special message
    //------------------------------------
    public void sendUpdate(final Context context, final String eventID,@NonNull final Topic topic, final SendCallback cb) {
        sendUpdate(context, eventID, topic, true, cb);
    }

    public void sendUpdate(final Context context, final String eventID,@NonNull final Topic topic, boolean saveOnFail, final SendCallback cb) {
        // The current special info is parsed again from its JSON text and sent as the edited
        // content.
        Map<String, Object> info = JSONUtil.mapFromJson(getSpecialInfo());
        Map<String, Object> files = ParsingUtil.safeGetMap(info, "files", new HashMap<>());
        // The method name comes from the special type; for example, "exhibpromo" gives
        // "edit_exhibpromo_message".
        String method = "edit_" + getSpecialType() + "_message";
        Call<ResponseBody> request;

        // Session QA questions are edited by body text alone, ignoring the special info.
        if (getIsSessionQAQuestion()) {
            request = RetrofitService.getInterface().editSessionQAQuestion(
                    eventID, getID(), getBody(), RetrofitService.composeRequestParams());
        } else {
            if (getIsHangout()) {
                String hangoutType = ParsingUtil.safeGetStr(info, "hangout_type", "");
                // Normal hangouts use the speaker-meetup endpoint when the topic is a speaker
                // meetup. Every other hangout type goes to the virtual endpoint.
                if (hangoutType.equals("normal")) {
                    if (topic.getIsSpeakerMeetup()) {
                        request = RetrofitService.getInterface().editNormalSpeakerMeetupMessage(
                                eventID, getID(), info, RetrofitService.composeRequestParams());
                    } else {
                        request = RetrofitService.getInterface().editNormalMeetupMessage(
                                eventID, getID(), info, RetrofitService.composeRequestParams());
                    }
                } else {
                    request = RetrofitService.getInterface().editVirtualMeetupMessage(
                            eventID, getID(), info, RetrofitService.composeRequestParams());
                }
            } else {
                //--
                // Non hangout types, which may have files
                //--
                if (files.isEmpty()) {
                    // Without files the info goes as ordinary parameters.
                    request = RetrofitService.getInterface().editEbbSpecialMessage(
                            eventID, getID(), method,
                            info, RetrofitService.composeRequestParams());
                } else {
                    // With a non-empty "files" map, every value is sent as a multipart part
                    // alongside the files.
                    request = RetrofitService.getInterface().editEbbSpecialMessage(
                            RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(getID()),
                            RetrofitService.getFilesParam(files), method, RetrofitService.getPartParams(info),
                            RetrofitService.composePartMapParams());
                }
            }
        }
        // The request runs asynchronously. Both handlers modify and save this object, so it must
        // stay the same instance the UI holds.
        request.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> res) {
                // The message is updated and saved before the caller's callback runs.
                processEditMsgResponse(res, eventID);
                if (cb != null) cb.onSuccess(res);
            }

            @Override
            public void onFailure() {
                // Marks an update error (7). With saveOnFail false the state change stays in
                // memory only.
                setIsUpdateError();
                if (saveOnFail) save();

                // An "invalid_capacity" error code skips the general failure broadcast, while the
                // callback still receives the error.
                String errorCode = ParsingUtil.safeGetStr(getServerErrorMap(), "code", "");
                if (!errorCode.equals("invalid_capacity")) {
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                }

                if (cb != null) {
                    cb.onFailure(getServerErrorMsg(), getServerErrorType(), getServerErrorMap());
                }
            }
        });
    }

    /**
     * Applies an edit reply: the returned message, message interactions and, for hangouts
     * converted from a suggested topic, that topic's extra data. It ends by marking the message
     * sent and saving it.
     */
    public void processEditMsgResponse(@NonNull Map<String, Object> res, @NonNull String eventID) {
        if (res.containsKey("message")) {
            // deserializeRequest resets the fields the reply carries. The parsed special cache is
            // cleared only if the reply has a special section.
            deserializeRequest(ParsingUtil.safeGetMap(res, "message", new HashMap<>()));
        }
        if (res.containsKey("messages_interactions")) {
            GetEbbInteractionsTask.processMessageInteractions(ParsingUtil.safeGetMap(res, "messages_interactions", new HashMap<>()));
        }
        if (res.containsKey("topic_extra")) {
            // When editing a hangout which is converted from "posting suggestion", let's update
            // the "topic_extra" of the converted hangout which is converted from topic
            if (getIsHangout() && !getHangoutSpecialInfo().getSuggestedTopicID().isEmpty()) {
                // The topic's extra data is stored as returned, then patched below for the header
                // message.
                Map<String, Object> topicExtraMap = ParsingUtil.safeGetMap(res, "topic_extra", new HashMap<>());

                // In "topics" table, let's update "extra" of the topic which is converted from topic
                TopicDAO.getInstance().updateTopicExtra(eventID, getHangoutSpecialInfo().getSuggestedTopicID(), JSONUtil.stringFromObject(topicExtraMap));

                // In the header message, let's update "desc"
                Map<String, Object> newSuggestedMeetup = ParsingUtil.safeGetMap(topicExtraMap, "suggested_meetup", new HashMap<>());
                // The description comes from the edited hangout, so the header message shows the
                // new text even when the server's suggested_meetup map lacks it.
                newSuggestedMeetup.put("desc", getHangoutSpecialInfo().getDesc());
                topicExtraMap.put("suggested_meetup", newSuggestedMeetup);
                // Updates the suggested-meetup header message of the original topic with the
                // patched extra data.
                TopicMessageDAO.getInstance().updateNormalTopicSuggestedMeetupMessage(getHangoutSpecialInfo().getSuggestedTopicID(), topicExtraMap);
            }
        }
        // Reached on every successful edit reply, whatever keys were present.
        setIsSent();
        save();
    }

    //--------------------------------
    //
    // Send this message to the server
    //
    //--------------------------------
    public void send(final Context context, final String eventID, @NonNull final Topic topic, final SendCallback cb) {
        // Defaults to saving the failed status.
        send(context, eventID, topic, true, cb);
    }

    public void send(final Context context, final String eventID,@NonNull final Topic topic, boolean saveOnFail, final SendCallback cb) {
        // The thread test decides both the endpoint and, later, which response handler applies.
        final boolean isThreadMsg = getIsThread();

        // For thread replies the topic object is not used to build the request.
        Call<ResponseBody> request = isThreadMsg ? prepareThreadMessageReq(eventID) : prepareTopicMessageReq(eventID, topic);

        // -- Submit request.
        request.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> res) {
                processSendMsgResponse(res, context, eventID, topic);
                if (cb != null) cb.onSuccess(res);
            }

            @Override
            public void onFailure() {
                // A flagged sender gets status 8 but is not saved, so the flagged state lives only
                // in memory.
                if ("flagged_attendee".equals(getServerErrorType())) {
                    setIsFlaggedSending();
                } else {
                    // With no bound picture list, only this message is marked failed; otherwise
                    // each bound picture message is marked instead and this one is left unchanged.
                    if (getPicMsgsList().isEmpty()) {
                        setIsFailedSending();
                        if (saveOnFail) save();
                    } else {
                        for (TopicMessage tm : getPicMsgsList()) {
                            tm.setIsFailedSending();
                            if (saveOnFail) tm.save();
                        }
                    }
                }

                // No generic failure broadcast when an event/attendee limit is hit or not paid
                String errorCode = ParsingUtil.safeGetStr(getServerErrorMap(), "code", "");
                // These three error codes skip the general failure broadcast; the callback is
                // still called.
                if (!errorCode.equals("exceed_event_limit") && !errorCode.equals("exceed_attendee_limit") && !errorCode.equals("not_paid")) {
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                }

                if (cb != null) {
                    cb.onFailure(getServerErrorMsg(), getServerErrorType(), getServerErrorMap());
                }
            }
        });
    }

    // Process the response after sending a message
    public void processSendMsgResponse(
            @NonNull Map<String, Object> res,
            @NonNull Context context,
            @NonNull String eventID,
            @Nullable Topic topic
    ) {
        // Video replies are handled first, by thread or topic, and end here.
        if (getIsVideoMessage()) {
            // Video message
            if (getIsThread()) {
                processThreadVideoMessageResponse(res);
            } else {
                processTopicVideoMessageResponse(res, topic);
            }
            return;
        }
        // A "messages" list identifies a picture upload reply. Everything else goes through the
        // text and special path.
        if (res.containsKey("messages")) {
            // Picture messages
            processPicsMessages(res);
        } else {
            // Text messages or special messages
            processNormalMessage(res, context, eventID, topic);
        }
    }

    // Process thread video messages
    private void processThreadVideoMessageResponse(@NonNull Map<String, Object> res) {
        // The row is deleted under the current ID before that ID changes.
        delete();

        if (res.containsKey("thread_message")) {
            // Saved before deserializeRequest replaces the video map with the server's copy.
            String filePath = getVideoFilePath();

            deserializeRequest(ParsingUtil.safeGetMap(res, "thread_message", new HashMap<>()));
            // Put back the local file path, which deserializeRequest overwrites
            Map<String, Object> videoMap = getVideoMap();
            videoMap.put("file_path", filePath);

            setIsMyself(true);
            // The row is re-keyed by the server's temporary ID and marked sending, since the
            // upload is still in progress.
            setID(getTemporaryID());
            setIsSending();
            save();
        }
    }

    // Process video messages in topics response
    private void processTopicVideoMessageResponse(
            @NonNull Map<String, Object> res,
            @Nullable Topic topic
    ) {
        // Same steps as the thread case, plus handling of topic interactions.
        delete();

        if (res.containsKey("message")) {
            String filePath = getVideoFilePath();
            deserializeRequest(ParsingUtil.safeGetMap(res, "message", new HashMap<>()));
            // Put back the local file path, which deserializeRequest overwrites
            Map<String, Object> videoMap = getVideoMap();
            videoMap.put("file_path", filePath);

            setIsMyself(true);
            setID(getTemporaryID());
            setIsSending();
            save();
        }

        // With a topic at hand, only that topic's interactions are applied and saved; without one,
        // the whole map goes to the shared interactions task.
        if (res.containsKey("topics_interactions")) {
            if (topic != null) {
                Map<String, Object> topicsInter = ParsingUtil.safeGetMap(res, "topics_interactions", new HashMap<>());
                topic.getTopicInteractions().deserializeRequest(topic.getID(), ParsingUtil.safeGetMap(topicsInter, topic.getID(), new HashMap<>()));
                topic.getTopicInteractions().save();
            } else {
                GetEbbInteractionsTask.processTopicInteractions(ParsingUtil.safeGetMap(res, "topics_interactions", new HashMap<>()));
            }
        }
    }

    // Process picture messages after send
    private void processPicsMessages(@NonNull Map<String, Object> res) {
        // Server entries are paired with the local pictures by position.
        List<Map<String, Object>> msgs = ParsingUtil.safeGetArrayMap(res, "messages", new ArrayList<>());
        List<TopicMessage> tmsgs = getPicMsgsList();

        // process server response and overwrite with correct ts.
        if (tmsgs.isEmpty() && msgs.size() == 1) tmsgs.add(this);
        // Updates happen only when the counts match. For example, 3 local pictures and 3 returned
        // entries pair up index by index, while 3 against 2 updates nothing.
        if (tmsgs.size() == msgs.size()) {
            for (int i = 0;  i<tmsgs.size(); i++ ) {
                TopicMessage msg = tmsgs.get(i);
                // Deleted under the old ID before the server ID is applied, then saved again as
                // sent.
                msg.delete();
                msg.setUpdatedLocalID(msg.getID());

                // The ID and timestamp are read with the type-tolerant getter, as elsewhere for
                // server IDs.
                String mid = ParsingUtil.safeGetPreventingTypeInconsistencies(msgs.get(i), "id", "");
                String ts = ParsingUtil.safeGetPreventingTypeInconsistencies(msgs.get(i), "ts", "");
                msg.setID(mid);
                msg.setTS(ParsingUtil.stringTsToTime(ts));
                msg.setIsSent();
                msg.save();
            }
        }
    }

    /**
     * Handles a text or special send reply. The local row is deleted, the server ID and timestamp
     * are applied, the special info is updated from the reply, related topics, interactions and
     * reply messages are stored, and the message is saved as sent.
     */
    public void processNormalMessage(
            @NonNull Map<String, Object> res,
            @NonNull Context context,
            @NonNull String eventID,
            @Nullable Topic topic
    ) {
        // Must come first: the DAO row is keyed by the local ID, which is replaced a few steps
        // below.
        delete();
        if (res.containsKey("ts")) {
            String tsString = ParsingUtil.safeGetPreventingTypeInconsistencies(res, "ts", "");
            setTS(ParsingUtil.stringTsToTime(tsString));
        }
        // Keeps the local ID for callers even when the reply has no "id" and the ID stays the
        // same.
        setUpdatedLocalID(getID());
        if (res.containsKey("id")) {
            String mid = ParsingUtil.safeGetPreventingTypeInconsistencies(res, "id", "");
            setID(mid);
        }
        // Update share msg on sharing channel if shared
        if (res.containsKey("share_msg")) {
            // Adds the share entry to the existing info; setSpecialInfo then clears the parsed
            // cache.
            Map<String, Object> newSpecial_map = JSONUtil.mapFromJson(getSpecialInfo());
            newSpecial_map.put("share_msg", res.get("share_msg"));
            setSpecialInfo(JSONUtil.stringFromObject(newSpecial_map));
        }
        // Update special info if the result is special message
        if (res.containsKey("special_msg")) {
            // A returned special map replaces the whole info, including any share entry added just
            // above.
            Map<String, Object> spMap = ParsingUtil.safeGetMap(res, "special_msg", new HashMap<>());
            setSpecialInfo(JSONUtil.stringFromObject(spMap));

            // A hangout converted from a suggested topic also updates that topic's stored extra
            // data, if the reply includes it.
            String type = ParsingUtil.safeGetStr(spMap, "type", "");
            String suggestedTopicID = ParsingUtil.safeGetStr(spMap, "suggested_topic_id", "");
            // For a hangout converted from a suggested topic, update the "extra" of that topic
            // with the returned topic_extra.
            if (type.equals("hangout") && !suggestedTopicID.isEmpty() && res.containsKey("topic_extra")) {
                Map<String, Object> topicExtraMap = ParsingUtil.safeGetMap(res, "topic_extra", new HashMap<>());
                TopicDAO.getInstance().updateTopicExtra(eventID, suggestedTopicID, JSONUtil.stringFromObject(topicExtraMap));
            }
        }

        // -- process topic interactions.
        if (res.containsKey("topics_interactions")) {
            // With a topic at hand, only that topic's interactions are applied and saved; without
            // one, the whole map goes to the shared interactions task.
            if (topic != null) {
                Map<String, Object> topicsInter = ParsingUtil.safeGetMap(res, "topics_interactions", new HashMap<>());
                topic.getTopicInteractions().deserializeRequest(topic.getID(), ParsingUtil.safeGetMap(topicsInter, topic.getID(), new HashMap<>()));
                topic.getTopicInteractions().save();
            } else {
                GetEbbInteractionsTask.processTopicInteractions(ParsingUtil.safeGetMap(res, "topics_interactions", new HashMap<>()));
            }
        }

        if (res.containsKey("messages_interactions")) {
            GetEbbInteractionsTask.processMessageInteractions(ParsingUtil.safeGetMap(res, "messages_interactions", new HashMap<>()));
        }

        // process time slot.
        if (
                res.containsKey("slot_start") && res.containsKey("slot_end") &&
                        res.containsKey("label") && res.containsKey("sort_ts")
        ) {
            // The time-slot fields are merged into the info only when all four keys are present,
            // and they are written as returned.
            Map<String, Object> newSpecialInfo = JSONUtil.mapFromJson(getSpecialInfo());
            newSpecialInfo.put("slot_start", res.get("slot_start"));
            newSpecialInfo.put("slot_end", res.get("slot_end"));
            newSpecialInfo.put("label", res.get("label"));
            newSpecialInfo.put("sort_ts", res.get("sort_ts"));
            setSpecialInfo(JSONUtil.stringFromObject(newSpecialInfo));
        }

        // Save the returned reply message as a sent thread message
        if (res.containsKey("msg") && topic != null) {
            // The reply's "msg" becomes a saved thread message under this one, built with the
            // create overload that saves it under a local ID.
            Map<String, Object> msg_map = ParsingUtil.safeGetMap(res, "msg", new HashMap<>());
            String msg_mid = ParsingUtil.safeGetStr(msg_map, "id", "");
            String msg_type = ParsingUtil.safeGetStr(msg_map, "type", "");
            TopicMessage tm = create(ParsingUtil.safeGetStr(msg_map, "content", ""), topic, this);
            // The auto-saved local row is removed before the server ID is set, so only the row
            // with the server ID remains.
            tm.delete();
            tm.setID(msg_mid);
            tm.setMsgType(msg_type);
            tm.setIsSent();
            tm.save();
        }

        if (res.containsKey("message")) {
            // The returned message is saved as its own row; this message takes its body, so a
            // special post's temporary form body is not saved over it below.
            TopicMessage msg = new TopicMessage();
            // The returned message is saved as its own row, keyed by the ID the server gave it.
            msg.deserializeRequest(ParsingUtil.safeGetMap(res, "message", new HashMap<>()));
            msg.save();
            setBody(msg.getBody());
        }
        // Runs on every successful reply, so the final save stores this message under its new ID.
        setIsSent();
        save();

    }

    /**
     * Picks the topic-level request by checking, in order: video, picture, special types other
     * than job seeker, session QA and hangout, then session QA, then hangout, and finally plain
     * text.
     */
    private Call<ResponseBody> prepareTopicMessageReq(String eventID, @NonNull Topic topic) {
        // A video send passes the upload token, the duration text and the source's name instead of
        // a file.
        if (getIsVideoMessage()) return RetrofitService.getInterface().postEbbTopicVideoMessage(
                eventID, getTopicID(),
                getKalturaVideoUploadToken(),
                getVideoDuration(), getVideoUploadSource().toString(),
                getReplyMsgId(),
                RetrofitService.composeRequestParams());
        if(getIsPicMessage()) {
            List<TopicMessage> tmsgs = getPicMsgsList();
            List<File> pics = new ArrayList<>();
            for (TopicMessage tm: tmsgs) pics.add(new File(tm.getFullUrl()));
            // A lone picture without a bound list uploads its own full URL; an empty URL means the
            // list of files is empty.
            if (pics.isEmpty() && !getFullUrl().isEmpty()) pics.add(new File(getFullUrl()));

            return RetrofitService.getInterface().postEbbPicMessage(
                    RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(getTopicID()),
                    RetrofitService.getPartParam(getReplyMsgId()),
                    RetrofitService.getFilesParam("image_", pics, 1), RetrofitService.composePartMapParams());
        }
        // Job-seeker messages are excluded here so they fall through to the plain text request.
        if (getIsSpecial() && !getIsJobSeeker() && !getIsSessionQAQuestion() && !getIsHangout()) {
            Map<String, Object> special_info = JSONUtil.mapFromJson(getSpecialInfo());
            Map<String, Object> files = ParsingUtil.safeGetMap(special_info, "files", new HashMap<>());
            // For example, type "exhibpromo" gives "post_exhibpromo_message".
            String method = "post_" + getSpecialType() + "_message";
            if (files.isEmpty()) {
                // The organizer flag is read from the info and defaults to "no".
                String isOrganizer = ParsingUtil.safeGetStr(special_info, "is_organizer", "no");
                return RetrofitService.getInterface().postEbbSpecialMessage(
                        eventID, getTopicID(), getSpecialType(), isOrganizer, method,
                        special_info, RetrofitService.composeRequestParams());
            } else {
                return RetrofitService.getInterface().postEbbSpecialMessage(
                        RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(getTopicID()),
                        RetrofitService.getPartParam(getSpecialType()),
                        RetrofitService.getFilesParam(files), method,
                        RetrofitService.getPartParams(special_info),
                        RetrofitService.composePartMapParams());
            }
        }
        if (getIsSessionQAQuestion()) {
            Map<String, Object> special_info = JSONUtil.mapFromJson(getSpecialInfo());
            // The session ID comes from the info's "session" entry; only the body text is posted.
            String sessionID = ParsingUtil.safeGetStr(special_info, "session", "");
            return RetrofitService.getInterface().postSessionQAQuestion(
                    eventID, sessionID, getBody(), RetrofitService.composeRequestParams());
        }

        if (getIsHangout()) {
            Map<String, Object> special_info = JSONUtil.mapFromJson(getSpecialInfo());
            String hangoutType = ParsingUtil.safeGetStr(special_info, "hangout_type", "");
            // Normal hangouts use the speaker endpoint when the topic is a speaker meetup; every
            // other hangout type goes to the virtual endpoint.
            if (hangoutType.equals("normal")) {
                if (topic.getIsSpeakerMeetup()) {
                    return RetrofitService.getInterface().postNormalSpeakerMeetupMessage(
                            eventID, getTopicID(), special_info,
                            RetrofitService.composeRequestParams());
                } else {
                    return RetrofitService.getInterface().postNormalMeetupMessage(
                            eventID, getTopicID(), special_info,
                            RetrofitService.composeRequestParams());
                }
            } else {
                return RetrofitService.getInterface().postVirtualMeetupMessage(
                        eventID, getTopicID(), special_info,
                        RetrofitService.composeRequestParams());
            }
        }
        // Also used for job-seeker messages, which are sent as plain text with their mentions and
        // reply ID.
        return RetrofitService.getInterface().postEbbTextMessage(
                eventID, getTopicID(), getBody(), getMentionInfo(), getReplyMsgId(),
                RetrofitService.composeRequestParams());
    }
    /**
     * The thread-level builder has only video, picture and text branches, so a special thread
     * message is posted as text with its body.
     */
    private Call<ResponseBody> prepareThreadMessageReq(String eventID){
        // Posts to the thread ID, which getThreadID gives only for messages whose parent differs
        // from the root.
        if(getIsVideoMessage()) return RetrofitService.getInterface().postEbbThreadVideoMessage(
                eventID, getThreadID(),
                getKalturaVideoUploadToken(),
                getVideoDuration(), getVideoUploadSource().toString(),
                getReplyMsgId(),
                RetrofitService.composeRequestParams());
        if(getIsPicMessage()){
            List<TopicMessage> tmsgs = getPicMsgsList();
            List<File> pics = new ArrayList<>();
            for (TopicMessage tm: tmsgs) pics.add(new File(tm.getFullUrl()));
            // A lone picture without a bound list uploads its own full URL.
            if (pics.isEmpty() && !getFullUrl().isEmpty()) pics.add(new File(getFullUrl()));

            return RetrofitService.getInterface().postEbbThreadPicMessage(
                    RetrofitService.getPartParam(eventID), RetrofitService.getPartParam(getThreadID()),
                    RetrofitService.getPartParam(getReplyMsgId()),
                    RetrofitService.getFilesParam("image_", pics, 1), RetrofitService.composePartMapParams());
        }
        // Sends the plain body; the HTML body is not part of the request.
        return RetrofitService.getInterface().postEbbThreadTextMessage(
                eventID, getThreadID(), getBody(), getMentionInfo(), getReplyMsgId(),
                RetrofitService.composeRequestParams());
    }
}
