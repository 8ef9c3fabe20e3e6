/*
 * Shows the moderation list for one event: attendees who have posts, counted by TopicMessageDAO,
 * plus every attendee on the flagged list, sorted by post count with a warning header row first.
 * On create it reads the cached flagged-ID list, starts a server fetch, and builds the list from
 * local data; a successful fetch stores the new list and rebuilds, re-filters and redraws.
 * mAllItems holds the full list, search results are copied into mItems for display, and each row
 * can be flagged, unflagged or opened in the post-history screen, whose result updates the
 * matching row.
 */
package com.ixsaren.event.admin.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.activity.DetailActivity;
import com.ixsaren.activity.SearchActivity;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.lists.CommunityModerationListAdapter;
import com.ixsaren.event.admin.lists.CommunityModerationListAdapterItem;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Code for EBB moderation entrance page. Organizer can flag attendee from this page.
 */
public class CommunityModerationActivity extends SearchActivity
        implements CommunityModerationListAdapter.InteractionHandler {
    /**
     * Request code passed to startActivityForResult in onSeePostHistoryClicked and checked again
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_SEE_POST_HISTORY = 1;
    /**
     * Intent extra key for the event ID, written by build and read in initData.
     */
    @NonNull
    public static final String EVENT_ID = "event_id";
    /**
     * Create intent for starting CommunityModerationActivity
     * @param eventID Event ID
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID) {
        Intent intent = new Intent(context, CommunityModerationActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    //  ----------------------------- Private Variables -----------------------------
    private TextView mEmptyListMsg;
    /**
     * Set from the intent extra in initData and passed to every DAO and server call on this
     * screen.
     */
    @NonNull
    private String mEventID = "";
    /**
     * IDs of flagged attendees: first the cached copy, then the list from the server. It adds
     * attendees with no posts to the list and sets each row's flagged state.
     */
    @NonNull
    private List<String> mFlaggedAttendeesList = new ArrayList<>();
    /**
     * Rows on screen after search filtering. onSearchCompleted refills it in place with clear and
     * addAll, so the same instance passed to the adapter in initUI is the one that changes.
     */
    @NonNull
    private List<CommunityModerationListAdapterItem> mItems = new ArrayList<>();
    /**
     * Full unfiltered rows with the warning header first; the source that search filters from.
     */
    @NonNull
    private List<CommunityModerationListAdapterItem> mAllItems = new ArrayList<>();
    /**
     * True while the flagged-attendee fetch is in flight; blocks a second fetch and keeps the
     * progress bar visible.
     */
    private boolean mIsSyncing = false;
    /**
     * Null until initUI creates it, which is why reloadAdapter checks for null.
     */
    private CommunityModerationListAdapter mAdapter = null;
    private RecyclerView mRecyclerView;
    private IxsarenHorizontalProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_moderation);
        setPageTitle(getString(R.string.community_moderation));
        // initData must run first because it sets mEventID and the cached flagged list that
        // buildAdapterItems in initUI reads.
        initData();
        initUI();
    }

    /**
     * Set up initial data
     */
    private void initData() {
        Intent intent = getIntent();
        mEventID = intent.getStringExtra(EVENT_ID);
        // The cached list lets the screen show flag states before the server replies.
        mFlaggedAttendeesList = EventUtil.getEbbModerationFlaggedPidList(mEventID);
        // Asynchronous; on success the callback rebuilds the rows.
        fetchFlaggedAttendees();
    }

    /**
     * Initializes the UI of the activity
     */
    private void initUI() {
        mRecyclerView = findViewById(R.id.rv_attendees_list);
        mEmptyListMsg = findViewById(R.id.tv_empty_list);
        mProgressBar = findViewById(R.id.progress_bar);
        // Builds mAllItems and then applies the current keyword; in this code mItems is filled
        // only by onSearchCompleted.
        buildAdapterItems();
        searchByKeyword();
        mAdapter = new CommunityModerationListAdapter(this, mItems, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Chooses between the list and an empty message from the current mItems.
        toggleEmptyScreen();
    }
    //----------------------------- Searchbar Functions ----------------------------
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // When a keyword is already set, the query is put back and submitted, the view is
        // expanded, and focus is cleared so the keyboard does not stay open.
        if (getSearchView() != null && !getSearchKeyword().isEmpty()) {
            getSearchView().setQuery(getSearchKeyword(), true);
            getSearchView().setIconified(false);
            getSearchView().clearFocus();
        }
        return true;
    }

    /**
     * Returns a sorted list containing all attendees who posted messages and corresponding number
     * of posts.
     */
    private List<Pair<Attendee, Integer>> getPostedAttendeesListFromDB() {
        // Maps attendee ID to post count for this event; values are read with safeGetInt, so a
        // missing entry counts as 0.
        Map<String, Object> pidWVCountMap = TopicMessageDAO.getInstance().getNumberOfPostsWithAttendeeID(mEventID);
        Set<String> idSet = new HashSet<>(pidWVCountMap.keySet());
        // The union adds flagged attendees who have no posts, and they get a count of 0.
        idSet.addAll(mFlaggedAttendeesList);
        List<String> idList = new ArrayList<>(idSet);
        List<Attendee> attendeeList = AttendeeDAO.getInstance().select(idList);
        List<Pair<Attendee, Integer>> ret = new ArrayList<>();
        for(Attendee attendee : attendeeList) {
            ret.add(new Pair<Attendee, Integer>(attendee,
                    ParsingUtil.safeGetInt(pidWVCountMap, attendee.getID(), 0)));
        }
        // Descending by post count, so counts 2, 5, 0 become 5, 2, 0; Collections.sort is stable,
        // so equal counts keep the order the DAO returned.
        Collections.sort(ret, (lhs, rhs) -> Integer.compare(rhs.second, lhs.second));
        return ret;
    }

    /**
     * Build adapter items. It includes flagged attendees and posted attendees.
     * This function will be called only when the first time loading data and be called again and
     * again once there is update.
     */
    private void buildAdapterItems() {
        // Cleared because this runs again after each successful fetch.
        mAllItems.clear();
        List<Pair<Attendee, Integer>> postedAttendeesList = getPostedAttendeesListFromDB();
        // The warning header is always the first row of mAllItems.
        mAllItems.add(new CommunityModerationListAdapterItem(CommunityModerationListAdapterItem.Type.WarningHeader));
        for (Pair<Attendee, Integer> attendeePair : postedAttendeesList) {
            boolean isFlagged = mFlaggedAttendeesList.contains(attendeePair.first.getID());
            mAllItems.add(new CommunityModerationListAdapterItem(attendeePair.first, attendeePair.second, isFlagged));
        }
    }

    /**
     * Reload items
     */
    private void reloadAdapter() {
        // Notifies only when the adapter exists; row objects change in place, so a full refresh is
        // used.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides all screens and decides which screen to display
     */
    private void toggleEmptyScreen() {
        // Everything is hidden first, then only what the current state needs is shown again.
        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyListMsg.setVisibility(View.GONE);

        // The progress bar can show together with the list or the empty message.
        if (mIsSyncing) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // A size of 1 means only the warning header is left, so [header] counts as empty and shows
        // a message instead of the list.
        if (mItems.isEmpty() || mItems.size() <= 1) {
            // Search result no content
            if (!getSearchKeyword().isEmpty()) {
                mEmptyListMsg.setVisibility(View.VISIBLE);
                mEmptyListMsg.setText(R.string.sorry_no_result_found);
            } else { // No flagged attendee or no posted attendee
                mEmptyListMsg.setVisibility(View.VISIBLE);
                mEmptyListMsg.setText(R.string.empty_attendees_list_to_flag);
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    //-----------------------------------------------------------------------------------------------
    //-------------------------------- Callbacks and Event Handling ---------------------------------
    //-----------------------------------------------------------------------------------------------
    /**
     * Fetch all flagged attendees from remote server
     */
    private void fetchFlaggedAttendees() {
        // Ignores the call while a fetch is already running.
        if (mIsSyncing) {
            return;
        }
        mIsSyncing = true;

        Call<ResponseBody> fetch_flag_request = RetrofitService.getInterface().getFlaggedAttendees(
                mEventID, RetrofitService.composeRequestParams());
        fetch_flag_request.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                mIsSyncing = false;
                // Takes the "list" array from the response, or an empty list if it is absent, and
                // caches it for the next time the screen opens.
                mFlaggedAttendeesList = ParsingUtil.safeGetArray(data, "list", new ArrayList<String>());
                EventUtil.setEbbModerationFlaggedPidList(mEventID, mFlaggedAttendeesList);

                // Rebuild, re-filter and redraw, in that order, so both search and the empty check
                // see the new flags.
                buildAdapterItems();
                searchByKeyword();
                toggleEmptyScreen();
            }

            @Override
            public void onFailure() {
                // On failure the cached flags and current rows are kept; only the progress state
                // is cleared.
                mIsSyncing = false;
                toggleEmptyScreen();
            }
        });
    }

    //-----------------------------------------------------------------------------------------------
    //-------------------------------------- Adapter Callbacks --------------------------------------
    //-----------------------------------------------------------------------------------------------
    @Override
    public void onProfilePicClicked(@NonNull CommunityModerationListAdapterItem item) {
        // Opens the attendee's detail screen for this event.
        startActivity(DetailActivity.build(this, item.getAttendee(), mEventID));
    }

    /**
     * Shows flag attendee confirmation dialog
     */
    @Override
    public void onFlagBtnClicked(@NonNull CommunityModerationListAdapterItem item) {
        // Flagging needs confirmation, while onUnflagBtnClicked sends the request directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_flag_attendee_confirmation))
                .setPositiveButton(getString(R.string.flag_attendee),
                    (dialog, which) -> {
                        dialog.dismiss();
                        updateFlagStatus(true, item);
                    })
                .setNegativeButton(getString(R.string.cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
        builder.create().show();
    }

    /**
     * Flag/unflag an attendee by sending information to remote server
     * @param shouldFlag    true = flag
     *                      false = unflag
     * @param item          User to be flagged or unflagged
     */
    private void updateFlagStatus(boolean shouldFlag, @NonNull CommunityModerationListAdapterItem item) {
        // A per-row guard: set before the request and cleared in both callbacks, so repeated taps
        // send one request.
        if (item.isFlagging()) {
            return;
        }
        item.setFlagging(true);
        // Redraw so the row shows its in-progress state.
        reloadAdapter();

        Call<ResponseBody> flag_request;
        if (shouldFlag) {
            flag_request = RetrofitService.getInterface().flagAttendeeAsSpammer(mEventID,
                    item.getAttendee().getID(), RetrofitService.composeRequestParams());
        } else {
            flag_request = RetrofitService.getInterface().unflagAttendeeAsSpammer(mEventID,
                    item.getAttendee().getID(), RetrofitService.composeRequestParams());
        }
        flag_request.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                item.setFlagging(false);
                // The row's flagged state changes only on success; on failure it stays the same
                // and a backend error is broadcast.
                item.setFlagged(shouldFlag);
                reloadAdapter();
            }

            @Override
            public void onFailure() {
                item.setFlagging(false);
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                reloadAdapter();
            }
        });
    }

    /**
     * unflag attendee
     */
    @Override
    public void onUnflagBtnClicked(@NonNull CommunityModerationListAdapterItem item) {
        updateFlagStatus(false, item);
    }

    @Override
    public void onSeePostHistoryClicked(@NonNull CommunityModerationListAdapterItem item) {
        // Passes the row's current flag and post count so the history screen starts in step with
        // this list.
        Intent intent = EbbModerationSeePostsHistoryActivity.build(this, mEventID,
                item.getAttendee(), item.isFlagged(), item.getNumberOfPosts());
        startActivityForResult(intent, REQUEST_CODE_SEE_POST_HISTORY);
    }
    //-----------------------------------------------------------------------------------------------
    //----------------------------- Getting result from next activity -------------------------------
    //-----------------------------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The history screen always sets RESULT_OK when it closes through setResultAndFinish.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEE_POST_HISTORY) {
                // Update flag status and wv count on this attendee
                boolean isFlagged = data.getBooleanExtra(EbbModerationSeePostsHistoryActivity.RESULT_EBB_POST_HISTORY_IS_FLAGGED, false);
                // Rebuilt from the returned serialized attendee; only its ID is used, to find the
                // row.
                Attendee attendee = new Attendee();
                attendee.deserialize(ParsingUtil.safeGet(data.getStringExtra(EbbModerationSeePostsHistoryActivity.RESULT_EBB_POST_HISTORY_ATTENDEE), ""));
                // Only rows in mItems are searched, and the first matching ID is updated.
                for (CommunityModerationListAdapterItem item : mItems) {
                    if (item.getAttendee().getID().equals(attendee.getID())) {
                        item.setFlagged(isFlagged);
                        // The current count is the default, so it is kept if the extra is absent.
                        item.setNumberOfPosts(data.getIntExtra(EbbModerationSeePostsHistoryActivity.RESULT_NUMBER_OF_POSTS, item.getNumberOfPosts()));
                        reloadAdapter();
                        break;
                    }
                }
            }
        }
    }
    //----------------------------- Search Implementation functions ----------------------------
    @Override
    @NonNull
    public CharSequence getSearchPlaceholder() {
        return getString(R.string.indicator_search_community_moderation);
    }

    @Override
    @NonNull
    public List<List<Searchable>> getSearchableItems() {
        // Search always works over mAllItems, so each new keyword filters the full list.
        return SearchActivity.Companion.fromCommunityModerationItemListToSearchableList(mAllItems);
    }

    @Override
    public void onSearchCompleted(@NonNull List<? extends List<? extends Searchable>> searchResults) {
        // An empty result leaves the current rows as they are.
        if (searchResults.isEmpty()) {
            return;
        }
        @SuppressWarnings("unchecked") /* The following lines of code is a safe type cast. */
        List<CommunityModerationListAdapterItem> filteredList = (List<CommunityModerationListAdapterItem>) searchResults.get(0);
        mItems.clear();
        mItems.addAll(filteredList);

        // Update showSep
        for (int i = 1; i < mItems.size(); i++) {
            CommunityModerationListAdapterItem prevItem = mItems.get(i - 1);
            mItems.get(i).setShowSep(prevItem.getType() != CommunityModerationListAdapterItem.Type.WarningHeader);
        }
        reloadAdapter();
        // Refreshes empty and list visibility after the new filter.
        toggleEmptyScreen();
    }

    /**
     * No extra work needed when search opens or closes.
     */
    @Override
    public void onSearchClicked(@NonNull Menu menu) {}

    @Override
    public void onSearchClosed(@NonNull Menu menu) {}
}
