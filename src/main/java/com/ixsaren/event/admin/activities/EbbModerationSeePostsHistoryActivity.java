/*
 * Lists one attendee's posts for an event, read from TopicMessageDAO, and lets the organizer flag
 * or unflag that attendee and delete single posts. Inputs come from the extras written by build.
 * Flag, unflag and delete each call the server and change local state only on success. Back and Up
 * both go through setResultAndFinish, which returns RESULT_OK with the flag state, the serialized
 * attendee and the post count, which CommunityModerationActivity uses to update the matching row.
 */
package com.ixsaren.event.admin.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.special_info.EbbPollSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.lists.EbbModerationPostsHistoryAdapter;
import com.ixsaren.event.admin.lists.EbbModerationPostsHistoryAdapterItem;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Shows history of a attendee's posts. Organizer can also flag/unflag the attendee and delete
 * messages from this page.
 */
public class EbbModerationSeePostsHistoryActivity extends BoostActivity
        implements EbbModerationPostsHistoryAdapter.InteractionHandler {
    //  ----------------------------- Constants -----------------------------
    @NonNull
    public static final String RESULT_EBB_POST_HISTORY_IS_FLAGGED = "result_ebb_post_history_is_flagged";
    /**
     * Result extra keys, read by the caller's onActivityResult.
     */
    @NonNull
    public static final String RESULT_EBB_POST_HISTORY_ATTENDEE = "result_ebb_post_history_attendee";
    @NonNull
    public static final String RESULT_NUMBER_OF_POSTS = "result_number_of_posts";
    /**
     * Input extra keys, written by build and read in initData.
     */
    @NonNull
    public static final String EVENT_ID = "event_id";
    @NonNull
    public static final String SERIALIZED_ATTENDEE = "serialized_attendee";
    @NonNull
    public static final String EBB_POST_HISTORY_IS_FLAGGED = "ebb_post_history_is_flagged";
    @NonNull
    public static final String NUMBER_OF_POSTS = "number_of_posts";

    //  ----------------------------- Private Variables -----------------------------
    @NonNull
    private String mEventID = "";
    /**
     * Starts empty and is filled by deserialize in initData.
     */
    @NonNull
    private Attendee mAttendee = new Attendee();
    @NonNull
    private List<EbbModerationPostsHistoryAdapterItem> mItems = new ArrayList<>();
    private IxsarenButton mFlagAttendeeBtn;
    /**
     * Sets the button's label and style and is returned as the flag result.
     */
    private boolean mIsFlagged = false;
    /**
     * Starts at the count the caller passed, not the number of DB rows, and drops by one after
     * each successful delete.
     */
    private int mNumberOfPosts = 0;
    /**
     * Null until initUI; reloadAdapter checks for it.
     */
    private EbbModerationPostsHistoryAdapter mAdapter = null;

    /**
     * Create intent for starting EbbModerationSeePostsHistoryActivity
     *
     * @param eventID        EventID
     * @param attendee       Attendee who's information is displayed
     * @param isFlagged      True if attendee is flagged
     * @param numberOfPosts  Number of posts this attendee left
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID,
                               @NonNull Attendee attendee, boolean isFlagged,
                               int numberOfPosts) {
        Intent intent = new Intent(context, EbbModerationSeePostsHistoryActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        // The attendee travels as a serialized string and is rebuilt in initData.
        intent.putExtra(SERIALIZED_ATTENDEE, attendee.serialize());
        intent.putExtra(EBB_POST_HISTORY_IS_FLAGGED, isFlagged);
        intent.putExtra(NUMBER_OF_POSTS, numberOfPosts);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebb_moderation_posts_history);
        // initData fills mItems before initUI gives them to the adapter.
        initData();
        initUI();
    }

    /**
     * Set up data
     */
    private void initData() {
        Intent intent = getIntent();
        mEventID = intent.getStringExtra(EVENT_ID);
        mAttendee.deserialize(intent.getStringExtra(SERIALIZED_ATTENDEE));
        mIsFlagged = intent.getBooleanExtra(EBB_POST_HISTORY_IS_FLAGGED, false);
        mNumberOfPosts = intent.getIntExtra(NUMBER_OF_POSTS, 0);
        // Post rows come from the local DB, filtered by event and attendee ID.
        List<Map<String, Object>> rawPostList = TopicMessageDAO.getInstance().getPostsHistoryListOfAttendee(mEventID, mAttendee.getID());
        buildAdapterItems(rawPostList);
    }

    /**
     * Read attendee post data from DB and build items to a list
     * @param rawPostList    List containing raw data fetched from DB.
     */
    private void buildAdapterItems(@NonNull List<Map<String, Object>> rawPostList) {
        // Reset so the list is built only from the given rows.
        mItems.clear();
        for (Map<String, Object> post : rawPostList) {
            // Each missing field becomes an empty string instead of null.
            String topicTitle = ParsingUtil.safeGetStr(post, "topic_title", "");
            String msgID = ParsingUtil.safeGetStr(post, "msg_id", "");
            StringBuilder msgBody = new StringBuilder(ParsingUtil.safeGetStr(post, "msg_body", ""));
            String msgTS = ParsingUtil.safeGetStr(post, "msg_ts", "");
            String msgParentID = ParsingUtil.safeGetStr(post, "msg_parent_id", "");
            String topicID = ParsingUtil.safeGetStr(post, "topic_id", "");
            String msgThumbURL = ParsingUtil.safeGetStr(post, "msg_thumb_url", "");
            String msgFullURL = ParsingUtil.safeGetStr(post, "msg_full_url", "");
            String type = ParsingUtil.safeGetStr(post, "type", "");

            // special_info is stored as a JSON string and parsed into a map to check its type.
            Map<String, Object> specialInfo = JSONUtil.mapFromJson(ParsingUtil.safeGetStr(post, "special_info", ""));
            // For a poll the body is replaced: title "Lunch?" with options [{text:"Yes"},{}] gives
            // "Poll: Lunch?\n• Yes\n"; options without text are skipped.
            if (ParsingUtil.safeGetStr(specialInfo, "type", "").equalsIgnoreCase("ebb_poll")) {
                EbbPollSpecialInfo spDO = new EbbPollSpecialInfo();
                spDO.deserialize(specialInfo);
                String title = spDO.getTitle();
                msgBody = new StringBuilder("Poll: " + title + "\n");
                for (Map<String, Object> option : spDO.getOptions()) {
                    if (option.get("text") != null) {
                        msgBody.append("\u2022 ");
                        msgBody.append(option.get("text"));
                        msgBody.append("\n");
                    }
                }
            }

            // One adapter item per DB row, in the DAO's order.
            mItems.add(new EbbModerationPostsHistoryAdapterItem(topicTitle, msgID, msgBody.toString(),
                    msgTS, msgParentID, topicID, msgThumbURL, msgFullURL, type));
        }
    }

    /**
     * Reload adapter
     */
    private void reloadAdapter() {
        // Full refresh, because rows are edited in place or removed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Initializes the UI of the activity
     */
    private void initUI() {
        RecyclerView postsList = findViewById(R.id.rv_posts_list);
        mFlagAttendeeBtn = findViewById(R.id.flag_attendee_btn);
        // Uses a generic title when the attendee has no name.
        if (mAttendee.getName().isEmpty()) {
            setPageTitle(getString(R.string.post_history));
        } else {
            setPageTitle(mAttendee.getName());
        }

        // Setup RecyclerView
        mAdapter = new EbbModerationPostsHistoryAdapter(this, mItems, this, mEventID);
        postsList.setAdapter(mAdapter);
        postsList.setLayoutManager(new LinearLayoutManager(this));

        // Setup buttons
        mFlagAttendeeBtn.setOnClickListener(v -> {
            if (mIsFlagged) { // Unflag attendee
                updateFlagStatus(false);
            } else { // Flag attendee
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.msg_flag_attendee_confirmation))
                        .setPositiveButton(getString(R.string.flag_attendee),
                            (dialog, which) -> {
                                dialog.dismiss();
                                updateFlagStatus(true);
                            })
                        .setNegativeButton(getString(R.string.cancel),
                            (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }
        });

        // Sets the button's look from the starting flag state.
        reloadUI();
        // Back press goes to setResultAndFinish so the caller always gets the latest state.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResultAndFinish();
            }
        });
    }

    /**
     * Update UI of flag/unflag button
     */
    private void reloadUI() {
        // Flagged shows an outlined Unflag button; not flagged shows a filled danger button with
        // white text.
        if (mIsFlagged) {
            mFlagAttendeeBtn.setLabel(getString(R.string.unflag));
            mFlagAttendeeBtn.setStyle(IxsarenButton.Style.Outlined);
            mFlagAttendeeBtn.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenDanger);
            mFlagAttendeeBtn.setSpecializedRippleTint(IxsarenButton.Tint.IxsarenDanger);
            mFlagAttendeeBtn.setSpecializedContentColor(IxsarenButton.Tint.IxsarenDanger);
        } else {
            mFlagAttendeeBtn.setLabel(getString(R.string.flag_attendee_as_spammer));
            mFlagAttendeeBtn.setStyle(IxsarenButton.Style.Contained);
            mFlagAttendeeBtn.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenDanger);
            mFlagAttendeeBtn.setSpecializedRippleTint(IxsarenButton.Tint.IxsarenDanger);
            mFlagAttendeeBtn.setSpecializedContentColor(IxsarenButton.Tint.White);
        }
    }

    /**
     * Flag/unflag an attendee by sending data to remote server
     */
    private void updateFlagStatus(boolean shouldFlag) {
        // The button's updating state blocks a second request while one is in flight.
        if (mFlagAttendeeBtn.getIsUpdating()) {
            return;
        }
        mFlagAttendeeBtn.setIsUpdating(true);

        Call<ResponseBody> flag_request;
        if (shouldFlag) {
            flag_request = RetrofitService.getInterface().flagAttendeeAsSpammer(
                    mEventID, mAttendee.getID(), RetrofitService.composeRequestParams());
        } else {
            flag_request = RetrofitService.getInterface().unflagAttendeeAsSpammer(
                    mEventID, mAttendee.getID(), RetrofitService.composeRequestParams());
        }
        flag_request.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                mFlagAttendeeBtn.setIsUpdating(false);
                // The flag state and button change only after the server confirms.
                mIsFlagged = shouldFlag;
                reloadUI();
                if (mIsFlagged) {
                    broadcastUpdate(getString(R.string.flag_attendee_succeed), BoostActivity.UpdateType.Success);
                } else {
                    broadcastUpdate(getString(R.string.unflag_attendee_succeed), BoostActivity.UpdateType.Success);
                }
            }

            @Override
            public void onFailure() {
                mFlagAttendeeBtn.setIsUpdating(false);
                // On failure mIsFlagged and the button look stay the same.
                broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
            }
        });
    }

    //-----------------------------------------------------------------------------------------------
    //-------------------------------------- Adapter Callbacks --------------------------------------
    //-----------------------------------------------------------------------------------------------
    /**
     * Shows delete post confirmation dialog
     */
    @Override
    public void onDeleteBtnClicked(@NonNull EbbModerationPostsHistoryAdapterItem item) {
        // Deleting needs confirmation before the request is sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.home_adminTools_moderationTools_delete_post_title))
                .setMessage(getString(R.string.generic_delete_warning))
                .setPositiveButton(getString(R.string.btn_delete),
                        (dialog, which) -> {
                            dialog.dismiss();
                            deleteMessage(item);
                        })
                .setNegativeButton(getString(R.string.cancel),
                        (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onPictureClicked(@NonNull EbbModerationPostsHistoryAdapterItem item) {
        // Taps on rows that are not picture messages do nothing.
        if (!item.isPictureMessage()) {
            return;
        }

        // The last argument is true when the message's parent ID differs from its topic ID, the
        // same test deleteMessage sends.
        Intent intent = PhotoUIActivity.buildForEbb(this, mEventID, item.getFullUrl(),
                item.getMsgID(), item.getTopicID(), !item.getMsgParentID().equals(item.getTopicID()));
        startActivity(intent);
        // Plays the zoom_enter animation for the new screen; 0 means no exit animation.
        overridePendingTransition(R.anim.zoom_enter, 0);
    }

    /**
     * Deletes a message by sending request to remote server.
     * This message will disappear for all attendees, including flagged attendees.
     */
    private void deleteMessage(@NonNull EbbModerationPostsHistoryAdapterItem item) {
        // Per-item guard, cleared in both callbacks.
        if (item.getIsDeleting()) {
            return;
        }

        item.setIsDeleting(true);
        reloadAdapter();

        // Sends the user's email from EventUtil and, as a string, whether the parent ID differs
        // from the topic ID.
        Call<ResponseBody> delete_request = RetrofitService.getInterface().deleteEbbMessage(mEventID,
                EventUtil.getEmail(), item.getMsgID(),
                ParsingUtil.boolToString(!item.getTopicID().equals(item.getMsgParentID())),
                RetrofitService.composeRequestParams());
        delete_request.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                item.setIsDeleting(false);

                // The local DB row is removed as well, so the post stays gone when the screen is
                // rebuilt.
                TopicMessageDAO.getInstance().delete(item.getMsgID(), item.getMsgParentID(), item.getTopicID());
                // The decremented count is returned to the caller.
                mNumberOfPosts--;
                mItems.remove(item);
                reloadAdapter();
            }

            @Override
            public void onFailure() {
                // On failure the item stays in the list and a backend error is broadcast.
                item.setIsDeleting(false);
                broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                reloadAdapter();
            }
        });
    }

    /**
     * Put results in returned intent and exit activity
     */
    private void setResultAndFinish() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RESULT_EBB_POST_HISTORY_IS_FLAGGED, mIsFlagged);
        returnIntent.putExtra(RESULT_EBB_POST_HISTORY_ATTENDEE, mAttendee.serialize());
        returnIntent.putExtra(RESULT_NUMBER_OF_POSTS, mNumberOfPosts);
        // Always RESULT_OK, so the caller applies the returned values.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    //-----------------------------------------------------------------------------------------------
    //------------------------------------------ ActionBar ------------------------------------------
    //-----------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button returns the result the same way Back does.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResultAndFinish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
