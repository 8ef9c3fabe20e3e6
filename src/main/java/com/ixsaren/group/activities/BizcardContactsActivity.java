/*
 * Shows the event's contact list in a fragment, with three notices above it whose visibility
 * follows counts read on a background thread. onCreate takes the event ID from the "event_id"
 * extra, passing the last accessed event to ParsingUtil.safeGet as the fallback. It clears the
 * new-contacts flag and wires the scan button and each notice to its own screen. While the screen
 * is resumed, a local broadcast receiver listens for the request-list fetch result. onResume
 * starts that fetch and refreshes the notices at once, each received broadcast refreshes them
 * again, and onPause unregisters the receiver.
 */
package com.ixsaren.group.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.fragments.AttendeeListFragment;
import com.ixsaren.bzcard.BZCardInProgressActivity;
import com.ixsaren.bzcard.BizcardNeedRetakeActivity;
import com.ixsaren.bzcard.BizcardRequestDAO;
import com.ixsaren.bzcard.BizcardRequestsListActivity;
import com.ixsaren.bzcard.CameraSurfaceActivity;
import com.ixsaren.bzcard.FetchRequestListTask;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityBizcardContactsBinding;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

/**
 * My contacts: the contact list, with notices for pending contact requests, cards still being
 * scanned and cards to retake, and a button to scan a business card.
 */
public class BizcardContactsActivity extends BoostActivity {
    private ActivityBizcardContactsBinding mBinding;
    private String mEventID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityBizcardContactsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mEventID = ParsingUtil.safeGet(getIntent().getStringExtra("event_id"), EventUtil.getLastAccessedEvent());
        EventUtil.setHasTappedContactsTab(true);
        EventUtil.setHasNewContactsUpdates(false);
        // The list fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, AttendeeListFragment.build(mEventID, AttendeeListFragment.NavigationType.BIZCARD, false))
                    .commit();
        }
        mBinding.scanQrBtn.setVisibility(View.GONE);
        mBinding.cvBanners.setVisibility(View.GONE);
        mBinding.scanCardBtn.setOnClickListener(v -> startActivity(new Intent(this, CameraSurfaceActivity.class)));
        mBinding.componentRequestNotifyTop.setOnClickListener(v -> startActivity(BizcardRequestsListActivity.build(this, mEventID)));
        mBinding.componentScanningCardsNotifyTop.setOnClickListener(v -> startActivity(new Intent(this, BZCardInProgressActivity.class)));
        mBinding.componentNeedRetakeNotifyTop.setOnClickListener(v -> startActivity(new Intent(this, BizcardNeedRetakeActivity.class)));
    }

    /**
     * Held in a field so that the same instance registered in onResume is the one unregistered in
     * onPause; unregistering a different instance would leave this one registered.
     */
    private final BroadcastReceiver mRequestsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNotices();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registering before the fetch starts means a result broadcast cannot arrive while no
        // receiver is listening.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRequestsReceiver,
                new IntentFilter(FetchRequestListTask.FETCH_BIZCARDS_REQUESTS_LIST_TASK_RESULT));
        FetchRequestListTask.execute();
        refreshNotices();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRequestsReceiver);
    }

    /**
     * The three counts are read off the main thread, and the views are updated on the UI thread
     * unless the activity is finishing. Each call starts its own thread, so when calls overlap the
     * last one to post sets the notices.
     */
    private void refreshNotices() {
        new Thread(() -> {
            int requests = BizcardRequestDAO.getInstance().getCount();
            int scanning = BizcardDAO.getInstance().selectCardsInProgress().size();
            int retake = BizcardDAO.getInstance().selectNeedRetakeCards().size();
            runOnUiThread(() -> {
                if (isFinishing()) return;
                showNotice(mBinding.componentRequestNotifyTop, mBinding.viewSeparatorRequest, mBinding.textRequestNum, requests);
                showNotice(mBinding.componentScanningCardsNotifyTop, mBinding.viewSeparatorScanning, mBinding.textScanningNum, scanning);
                showNotice(mBinding.componentNeedRetakeNotifyTop, mBinding.viewSeparatorNeedRetake, mBinding.textNeedRetakeNum, retake);
                // Follows the same request count as the request notice: 0 hides both, 3 shows
                // both.
                mBinding.wlNewRequests.setVisibility(requests > 0 ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /**
     * The notice and its separator are shown or hidden together, hidden for a count of 0 or less.
     * The number text is set even when hidden, for example to "0".
     */
    private static void showNotice(View component, View separator, android.widget.TextView number, int count) {
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        component.setVisibility(visibility);
        separator.setVisibility(visibility);
        number.setText(String.valueOf(count));
    }
}
