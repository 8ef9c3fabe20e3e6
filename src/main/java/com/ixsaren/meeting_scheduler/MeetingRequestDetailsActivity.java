/*
 * Finds a meeting request from one of three kinds of intent extras (a full serialized request, a
 * target ID with an event ID, or a meeting ID with an event ID) and shows the detail fragment that
 * fits its status and the user's role. If the request is not stored locally, or a force refresh is
 * asked for, it starts a sessions fetch for the event and waits for a local "get_sessions_tasks"
 * broadcast. It then looks the request up again by the same key that was used to open it. The
 * received fragment calls back through OnDateSelected, which opens the time picker. A picked time
 * is passed back to this activity's caller as ACCEPTED together with the updated request.
 */
package com.ixsaren.meeting_scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.event.R;
import com.ixsaren.model.db.MeetingRequestDAO;

/**
 * Implements the received fragment's Handler so that fragment can start the time-picking flow.
 */
public class MeetingRequestDetailsActivity extends BoostActivity implements
        MeetingRequestDetailsReceivedFragment.Handler{
    public static final String MEETING_REQUEST = "meeting_request";
    public static final String TARGET_PID = "target_id";
    public static final String EVENT_ID = "event_id";
    public static final String MEETING_ID = "meeting_id";
    public static final String UPDATED_REQUEST = "updated_request";
    public static final String ACTION = "action";
    public static final String FORCE_REFRESH = "force_refresh";
    /**
     * Request code for the time picker, matched in onActivityResult.
     */
    public static final int PICK_TIME = 1;

    MeetingRequest mRequest;
    LinearLayout mFail;
    ProgressBar mProgress;
    FrameLayout mFrame;
    /**
     * Assigned only in loadFragment and null until a fragment is shown. The back handler checks it
     * before asking the fragment to set a result.
     */
    MeetingRequestDetailsFragmentInterface mFragment;
    /**
     * Non-null only when the activity was opened with a target ID. The broadcast receiver uses
     * that to choose the target-and-event lookup over the meeting ID lookup.
     */
    String mTargetId;
    String mEventId;
    String mMeetingId;

    private final BroadcastReceiver sessionsUpdatesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, and this check guards against any other
            // action.
            if (!"get_sessions_tasks".equals(intent.getAction())) {
                return;
            }
            // The spinner is hidden first and shown again only if another fetch for this event is
            // still running.
            mProgress.setVisibility(View.GONE);
            MeetingRequest fetchRequest;
            // When the activity was opened with a full request, mTargetId is null, so the lookup
            // falls back to the meeting ID that initData copied from it.
            if (mTargetId != null) {
                fetchRequest = MeetingRequestDAO.getInstance().get(mTargetId, mEventId);
            } else {
                fetchRequest = MeetingRequestDAO.getInstance().get(mMeetingId);
            }
            if(fetchRequest != null){
                mRequest = fetchRequest;
                loadFragment();
            } else if (GetSessionsTask.isExecutingForEvent(mEventId)){
                mProgress.setVisibility(View.VISIBLE);
            } else {
                // Request not found and no fetch is running, so show the failure view
                mFail.setVisibility(View.VISIBLE);
                mFrame.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_request_details);
        setTitle(getResources().getString(R.string.view_details));
        // initUI runs before initData, because initData may change the visibility of the progress,
        // failure and frame views.
        initUI();
        initData();
        subForSessionsUpdates();
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the activity is torn down, so no broadcast reaches views
        // of a destroyed activity.
        unsubForSessionsUpdates();
        super.onDestroy();
    }

    private void subForSessionsUpdates() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("get_sessions_tasks");
        LocalBroadcastManager.getInstance(this).registerReceiver(sessionsUpdatesReceiver, filter);
    }

    private void unsubForSessionsUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionsUpdatesReceiver);
    }

    // Retrieve meeting/request data, along with presentation to be displayed.
    private void initData() {
        Intent intent = getIntent();
        // An empty placeholder that is replaced when a stored request is found. The fetch paths
        // return while it is still empty, and the receiver later swaps in the stored request.
        mRequest = new MeetingRequest();

        //contains whole request data
        if (intent.hasExtra(MEETING_REQUEST)) {
            mRequest.deserialize(intent.getStringExtra(MEETING_REQUEST));
            mMeetingId = mRequest.getMeetingID(); // the sessions sync's receiver reads it back by its meeting id
            mEventId = mRequest.getEventID(); // a force refresh fetches this event's sessions
        } else if (intent.hasExtra(TARGET_PID) && intent.hasExtra(EVENT_ID)){ //or only has target and event id
            mTargetId = intent.getStringExtra(TARGET_PID);
            mEventId = intent.getStringExtra(EVENT_ID);
            // The local store is tried first, and the server fetch runs only when nothing is
            // stored.
            MeetingRequest findRequest = MeetingRequestDAO.getInstance().get(mTargetId, mEventId);
            if(findRequest != null) {
                mRequest = findRequest;
            } else {
                tryFetchSessionFromServer();
                // Returning here skips the force-refresh check, because the receiver will load the
                // fragment once the fetch reports back.
                return;
            }
        } else if (intent.hasExtra(MEETING_ID) && intent.hasExtra(EVENT_ID)) { //or only has meeting and event id
            mMeetingId = intent.getStringExtra(MEETING_ID);
            mEventId = intent.getStringExtra(EVENT_ID);
            MeetingRequest findRequest = MeetingRequestDAO.getInstance().get(mMeetingId);
            if (findRequest != null) {
                mRequest = findRequest;
            } else {
                tryFetchSessionFromServer();
                return;
            }
        } else {
            // None of the three accepted sets of extras is present, so only the failure view is
            // shown.
            mFail.setVisibility(View.VISIBLE);
            mFrame.setVisibility(View.GONE);
            return;
        }


        // A force refresh replaces even a request passed in full: the fetch runs, and the receiver
        // then reloads the request from the local store.
        if (intent.hasExtra(FORCE_REFRESH) && intent.getBooleanExtra(FORCE_REFRESH, false)) {
            tryFetchSessionFromServer();
        } else {
            loadFragment();
        }

    }

    private void tryFetchSessionFromServer () {
        mProgress.setVisibility(View.VISIBLE);
        GetSessionsTask.executeForEvent(mEventId, false);
    }

    // Based on request status (pending, accepted, etc) add a fragment to update detailed information
    // to show in this activity. There are 3 fragments: confirmed, received, requested.
    private void loadFragment() {

        // The receiver can fire after the activity has started finishing, so no fragment is
        // attached then.
        if (isFinishing()) {
            return;
        }

        if(mRequest.isRequested()) {
            // If the request is pending and the user is neither requester nor receiver, the
            // failure view is shown instead of a fragment.
            if (mRequest.isRequester()) {
                mFragment = new MeetingRequestDetailsRequestedFragment();
            } else if (mRequest.isReceiver()) {
                mFragment = new MeetingRequestDetailsReceivedFragment();
            } else {
                mFail.setVisibility(View.VISIBLE);
                mFrame.setVisibility(View.GONE);
                return;
            }
        } else {
            // Any status other than requested, whatever the role, shows the confirmed fragment.
            mFragment = new MeetingRequestDetailsConfirmedFragment();
        }

        Bundle bundle = new Bundle();
        // Each fragment gets its own serialized copy of the request rather than sharing mRequest.
        bundle.putString(MEETING_REQUEST, mRequest.serializeStr());
        ((Fragment)mFragment).setArguments(bundle);
        mFrame.setVisibility(View.VISIBLE);
        mFail.setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.detail_fragment_frame, (Fragment) mFragment);
        // Allowing state loss lets this commit run from a broadcast that arrives after the
        // activity's state has been saved.
        transaction.commitAllowingStateLoss();
        // The request is marked seen only when the user is the receiver of a pending request and
        // its fragment has just been committed. Each broadcast that reloads such a request marks
        // it seen again.
        if(mRequest.isReceiver() && mRequest.isRequested()){
            mRequest.markAsSeen();
        }
    }

    private void initUI(){
        mProgress = findViewById(R.id.progress_bar);
        mProgress.setVisibility(View.GONE);
        mFail = findViewById(R.id.ll_load_failure);
        mFail.setVisibility(View.GONE);
        mFrame = findViewById(R.id.detail_fragment_frame);
        mFrame.setVisibility(View.GONE);

        // Back always finishes, but it first gives the current fragment a chance to set the
        // activity result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mFragment != null) {
                    mFragment.setResult();
                }

                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_TIME) {
            String updatedRequestStr = data.getStringExtra(UPDATED_REQUEST);

            // A missing or empty updated request leaves the activity open and sets no result.
            if (updatedRequestStr == null || updatedRequestStr.isEmpty()) {
                return;
            }

            // Pass the updated request back as accepted
            Intent resultIntent = new Intent();
            // The caller receives ACCEPTED as an int under ACTION, with the picked request string
            // passed through unchanged.
            resultIntent.putExtra(ACTION, ResultAction.ACCEPTED.toInt());
            resultIntent.putExtra(UPDATED_REQUEST, updatedRequestStr);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void OnDateSelected() {
        Intent intent = new Intent(MeetingRequestDetailsActivity.this, MeetingRequestPickTimeActivity.class);
        // The picker receives the request as it is currently held, which may be a copy reloaded
        // from the local store after a fetch.
        intent.putExtra(MEETING_REQUEST, mRequest.serializeStr());
        startActivityForResult(intent, PICK_TIME);
    }

    // Enum for action happened in the meeting request, will send result to previous activity.
    public enum ResultAction {
        ACCEPTED(0),
        DECLINED(1),
        REQUESTED(2),
        CANCELLED(3);

        private final int mVal;
        ResultAction(int val) { mVal = val; }
        int toInt() { return mVal; }
        /**
         * Reverses toInt, so for example 1 gives DECLINED. Any value outside 0 to 3 gives null,
         * and callers must handle that.
         */
        public static ResultAction fromInt(int val) {
            ResultAction res = null;
            switch(val) {
                case 0: res = ACCEPTED; break;
                case 1: res = DECLINED; break;
                case 2: res = REQUESTED; break;
                case 3: res = CANCELLED; break;
            }
            return res;
        }
    }
}
