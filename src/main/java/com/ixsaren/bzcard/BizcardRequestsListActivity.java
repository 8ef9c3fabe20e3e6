package com.ixsaren.bzcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.lists.BizcardRequestsListAdapter;
import com.ixsaren.bzcard.lists.BizcardRequestsListAdapterItem;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.activities.MyProfileContactInfoActivity;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenBottomSheet;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * This activity shows received and sent contact requests.
 */
public class BizcardRequestsListActivity extends BoostActivity
        implements BizcardRequestsListAdapter.InteractionHandler, IxsarenBottomSheet.IxsarenBottomSheetHandler {

    private final static String EVENT_ID = "event_id";

    private String mEventId = "";
    // Flag indicating if we need to refetch bizcard list after this activity is closed.
    private boolean mShouldRefetchBizcardList = false;
    private long mReceivedRequestsCount = 0; // Number of received contact requests

    // UI components
    private RecyclerView mRvRequestsList;
    private IxsarenHorizontalProgressBar mProgressBar;
    private View mEmptyMsg;

    // Adapter's items
    private List<BizcardRequestsListAdapterItem> mItems = new ArrayList<>();
    private BizcardRequestsListAdapterItem mLastBizcardRequestAdapterItem = null; // when the user try to accept a contact request and have not fill out his/her contact info.
    // RecyclerView adapter
    private BizcardRequestsListAdapter mAdapter = null;

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String event_id) {
        Intent intent = new Intent(context, BizcardRequestsListActivity.class);
        intent.putExtra(EVENT_ID, event_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_card_request_list);
        subForBizcardsRequestsListUpdates();
        setPageTitle(getString(R.string.contactRequests_pageTitle));
        initData();

        // The fetch runs after the receiver is registered in onCreate, so its result broadcast
        // cannot arrive before this screen is listening. It starts before initUI, so the reloadUI
        // there can tell that a fetch is in progress.
        FetchRequestListTask.execute();
        initUI();
        // Clear the new request count
        BizcardTask.INSTANCE.clearCount("new_request", null);
    }

    // Back button in toolbar clicked
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                setResultAndFinish();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onDestroy() {
        unsubForBizcardsRequestsListUpdates();
        super.onDestroy();
    }

//--------------------------------------------------------------------------------------------------
// Broadcast receivers
//--------------------------------------------------------------------------------------------------

    private void subForBizcardsRequestsListUpdates() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FetchRequestListTask.FETCH_BIZCARDS_REQUESTS_LIST_TASK_RESULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(onBizcardsRequestsListUpdateReceiver, intentFilter);
    }

    private void unsubForBizcardsRequestsListUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onBizcardsRequestsListUpdateReceiver);
    }

    // This receiver is called when:
    // -- Bizcards request list is received from server. (success or failure)
    private final BroadcastReceiver onBizcardsRequestsListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (FetchRequestListTask.FETCH_BIZCARDS_REQUESTS_LIST_TASK_RESULT.equals(intent.getAction())) {
                if (intent.getBooleanExtra(FetchRequestListTask.SUCCESS, false)) {
                    loadItems();
                    reloadUI();
                } else {
                    reloadUI();
                    broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
                }
            }
        }
    };

//--------------------------------------------------------------------------------------------------
// Functional components
//--------------------------------------------------------------------------------------------------

    private void initData() {
        mEventId = ParsingUtil.safeGet(getIntent().getStringExtra(EVENT_ID), "");

        loadItems();
    }

    private void initUI() {
        mRvRequestsList = findViewById(R.id.list_request);
        mProgressBar = findViewById(R.id.progress_bar);
        mEmptyMsg = findViewById(R.id.tv_empty_requester_list);

        // Convert device back button into screen back button
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setResultAndFinish();
            }
        });

        mAdapter = new BizcardRequestsListAdapter(this, mItems, this);
        mRvRequestsList.setAdapter(mAdapter);
        mRvRequestsList.setLayoutManager(new LinearLayoutManager(this));

        // Show list if possible, Show loading progress bar if fetching, or show empty screen
        reloadUI();
    }

    // Calling whichever is the most applicable method for updating UI based on the current data states
    private void reloadUI() {
        toggleEmptyScreen();
    }

    // Show list if possible, Show loading progress bar if fetching, or show empty screen
    private void toggleEmptyScreen() {
        mProgressBar.setVisibility(View.GONE);
        mRvRequestsList.setVisibility(View.GONE);
        mEmptyMsg.setVisibility(View.GONE);

        // Any non-empty list is shown, even during a fetch. loadItems always adds at least the
        // received header, separator and sent header once it finishes, so the empty message
        // appears only before the first local load completes.
        if (!mItems.isEmpty()) {
            mRvRequestsList.setVisibility(View.VISIBLE);
        } else {
            // With no items yet, a fetch still in progress means the progress bar is shown.
            // Otherwise the empty message is shown. The receiver calls reloadUI again when the
            // fetch finishes.
            if(FetchRequestListTask.isExecuting()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mEmptyMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Load Bizcards request data from SQLite, then construct the items for the list
     */
    private void loadItems() {
        // Run the loading task in background thread to prevent lag
        new Thread(() -> {
            // The three database reads run off the main thread. mItems is changed only inside
            // runOnUiThread below, so the adapter never sees the list change while it is binding
            // rows.
            BizcardRequestDAO dao = BizcardRequestDAO.getInstance();

            List<BizcardRequest> receivedList = dao.select(BizcardRequest.Type.RECEIVED, BizcardRequest.Status.PENDING);
            List<BizcardRequest> sentPendingList = dao.select(BizcardRequest.Type.SENT, BizcardRequest.Status.PENDING);
            List<BizcardRequest> sentAcceptedList = dao.select(BizcardRequest.Type.SENT, BizcardRequest.Status.ACCEPTED);

            // Process information on main thread for UI update
            runOnUiThread(() -> {
                // The count is kept in a field so that a later decline can decrement it and
                // rewrite the received header without reloading from the database.
                mReceivedRequestsCount = receivedList.size();
                // The list is rebuilt from scratch on each load. The adapter holds this same list
                // instance, so it is cleared and refilled instead of replaced.
                mItems.clear();

                // Header
                mItems.add(new BizcardRequestsListAdapterItem(BizcardRequestsListAdapterItem.Type.HEADER_MAJOR_RECEIVED, getString(R.string.generic_received_count, mReceivedRequestsCount)));

                // Received pending contact requests
                for (BizcardRequest r : receivedList) {
                    mItems.add(new BizcardRequestsListAdapterItem(r));
                }

                // Separator
                mItems.add(new BizcardRequestsListAdapterItem(BizcardRequestsListAdapterItem.Type.SEPARATOR));

                // Header
                mItems.add(new BizcardRequestsListAdapterItem(BizcardRequestsListAdapterItem.Type.HEADER_MAJOR, getString(R.string.generic_sent_count, sentPendingList.size() + sentAcceptedList.size())));

                // Header
                if (!sentPendingList.isEmpty()) {
                    // The minor headers are added only when their group has rows. The major sent
                    // header is always present, even with a count of 0.
                    mItems.add(new BizcardRequestsListAdapterItem(BizcardRequestsListAdapterItem.Type.HEADER_MINOR, getString(R.string.generic_pending_count, sentPendingList.size())));
                }

                // Sent pending requests
                for (BizcardRequest r : sentPendingList) {
                    mItems.add(new BizcardRequestsListAdapterItem(r));
                }

                // Header
                if (!sentAcceptedList.isEmpty()) {
                    mItems.add(new BizcardRequestsListAdapterItem(BizcardRequestsListAdapterItem.Type.HEADER_MINOR, getString(R.string.generic_accepted_count, sentAcceptedList.size())));
                }

                // Sent accepted requests
                for (BizcardRequest r : sentAcceptedList) {
                    mItems.add(new BizcardRequestsListAdapterItem(r));
                }

                // mAdapter is still null during the initData call, so reloadAdapter checks for
                // null. The data then reaches the screen when initUI creates the adapter over
                // mItems.
                reloadAdapter();
                reloadUI();
            });
        }).start();
    }

    private void reloadAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when accept button or ignore button is clicked.
     * -- If a request is accepted, its status becomes accepted.
     * -- If a request is ignored, it will not be on the list anymore.
     * @param item The corresponding list item. Never null.
     * @param shouldAccept If true, then the requesting is accepted. Otherwise, it will be declined.
     */
    private void handleButtonClick(@NonNull final BizcardRequestsListAdapterItem item, final boolean shouldAccept) {
        // Prevent the accept button to be clicked twice
        if (item.getIsAccepting() || item.getIsDeclining()) {
            return;
        }

        String requestId = item.getBizcardRequest().getRequestID();
        Call<ResponseBody> call;

        if (shouldAccept) {
            item.setIsAccepting(true);
            // The adapter is redrawn before the request is sent so the row can show its
            // in-progress state right away.
            reloadAdapter();
            call = RetrofitService.getInterface().approveExchangeCardRequest(requestId, item.getBizcardRequest().getEventID(), RetrofitService.composeRequestParams());
        } else {
            item.setIsDeclining(true);
            reloadAdapter();
            call = RetrofitService.getInterface().declineExchangeCardRequest(requestId, item.getBizcardRequest().getEventID(), RetrofitService.composeRequestParams());
        }

        call.enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                if (shouldAccept) {
                    // Update "Accept" button
                    item.setIsAccepting(false);
                    // An accepted request stays in the list with its status changed. A declined
                    // one is removed below.
                    item.getBizcardRequest().setStatus(BizcardRequest.Status.ACCEPTED);
                } else {
                    // Update "Ignore" button
                    item.setIsDeclining(false);

                    // Remove this declined request
                    mItems.remove(item);
                    // For example, with 3 received requests, one decline gives 2, and the loop
                    // below rewrites the HEADER_MAJOR_RECEIVED label to show 2.
                    mReceivedRequestsCount--;

                    // Update "received xx requests" number
                    if (!mItems.isEmpty()) {
                        for (BizcardRequestsListAdapterItem i : mItems) {
                            if (BizcardRequestsListAdapterItem.Type.HEADER_MAJOR_RECEIVED == i.getType()) {
                                i.setLabel(getString(R.string.generic_received_count, mReceivedRequestsCount));
                                break;
                            }
                        }
                    }
                }

                // Refetch bizcards list
                GetBizcardsListTask.execute();

                // Update SQLite. Execute in its own thread so we won't slow down the UI thread.
                new Thread(() -> BizcardRequestDAO.getInstance().delete(requestId)).start();

                // Update UI
                reloadAdapter();
                reloadUI();
            }

            @Override
            public void onFailure() {
                if (shouldAccept) {
                    // Update "Accept" button
                    item.setIsAccepting(false);
                } else {
                    // Update "Ignore" button
                    item.setIsDeclining(false);
                }

                // Update UI
                reloadAdapter();
                // reloadUI is called after the failure too, so the progress or empty state matches
                // the current items.
                reloadUI();

                broadcastUpdate(getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
            }
        });
    }

//--------------------------------------------------------------------------------------------------
// BizcardRequestsListAdapter.InteractionHandler
//--------------------------------------------------------------------------------------------------
    @Override
    public void onAcceptBtnClicked(@NonNull BizcardRequestsListAdapterItem item) {
        // The popup is shown only once, while the card status is "empty" or "upload". After that
        // the flag lets accept go straight to confirmation.
        String cardStatus = ProfileUtil.getMyCardStatus();
        // If the user have not fill in his/her contact info, then ...
        if ((cardStatus.equalsIgnoreCase("empty") || cardStatus.equalsIgnoreCase("upload"))
                && !EventUtil.getHaveShownFillOutContactInfoPopup()) {
            // The item is remembered so that confirmation can resume after the contact-info flow,
            // either on skip success or on a successful return from MyProfileContactInfoActivity.
            mLastBizcardRequestAdapterItem = item;
            showFillOutContactInfoPopup();
            return;
        }

        // Otherwise, show the Accept confirmation popup.
        showAcceptRequestConfirmationPopup(item);
    }

    @Override
    public void onDeclineBtnClicked(@NonNull BizcardRequestsListAdapterItem item) {
        showIgnoreRequestConfirmationPopup(item);
    }

    // Show the Fill out your contact info confirmation popup
    private static final String FILL_OUT_CONTACT_INFO_POPUP_TAG = "IxsarenBottomSheet_fill_out_contact_info";
    public void showFillOutContactInfoPopup() {
        IxsarenBottomSheet dialog = IxsarenBottomSheet.Companion.build(
                IxsarenBottomSheet.Type.FillOutContactInfo,
                "",
                false,
                getString(R.string.confirm_contact_title),
                Gravity.CENTER,
                getString(R.string.confirm_contact_body),
                Gravity.CENTER,
                null,
                0,
                0,
                "",
                "",
                Gravity.CENTER,
                0,
                "",
                getString(R.string.confirm_contact_button),
                getString(R.string.generic_skip),
                null,
                R.drawable.ic_ixsaren_arrow_right,
                null,
                null,
                false,
                true,
                true,
                true
        );
        // commitAllowingStateLoss lets the sheet be added even if the activity state has already
        // been saved. If the state is restored, the sheet can be lost.
        getSupportFragmentManager().beginTransaction().add(dialog, FILL_OUT_CONTACT_INFO_POPUP_TAG).commitAllowingStateLoss();
        Tracking.GATrackWithCustomCategory("requests_list", "fill_contact_info_view", mEventId);
    }

    /**
     * Show an alert dialog, asking the user whether he/she would like to accept this contact request.
     * @param item If null, nothing is shown.
     */
    private void showAcceptRequestConfirmationPopup(BizcardRequestsListAdapterItem item) {
        // mLastBizcardRequestAdapterItem can still be null when this is called from the bottom
        // sheet or from the activity result. In that case nothing is shown.
        if (item == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.contactRequests_confirmAccept_title))
                .setMessage(getString(R.string.contactRequests_confirmAccept_body, item.getBizcardRequest().getName()))
                .setPositiveButton(R.string.generic_accept, (dialog, whichButton) -> {
                    handleButtonClick(item, true);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.generic_cancel, (dialog, whichButton) -> dialog.cancel())
                .create()
                .show();
    }

    /**
     * Show an alert dialog, asking the user whether he/she would like to ignore this contact request.
     * @param item If null, nothing is shown.
     */
    private void showIgnoreRequestConfirmationPopup(BizcardRequestsListAdapterItem item) {
        if (item == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.contactRequests_confirmIgnore_title))
                .setPositiveButton(R.string.generic_ignore, (dialog, whichButton) -> {
                    handleButtonClick(item, false);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.generic_cancel, (dialog, whichButton) -> dialog.cancel())
                .create()
                .show();
    }

//--------------------------------------------------------------------------------------------------
// IxsarenBottomSheetHandler implementations
//--------------------------------------------------------------------------------------------------
    /**
     * This is called when the positive button on a popup is clicked.
     */
    @Override
    public void onPositiveBtnClicked(@NonNull IxsarenBottomSheet.Type dialog_type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet dialog) {
        switch (dialog_type) {
            case FillOutContactInfo -> {
                // Start MyProfileContactInfoActivity
                myContactInfoAndQRCodeActivityLauncher.launch(MyProfileContactInfoActivity.build(this, mEventId, "my_card_src_exchange"));
                dialog.dismissAllowingStateLoss();

                Tracking.GATrackWithCustomCategory("requests_list", "fill_contact_info_click", mEventId);
            }
        }
    }

    /**
     * This is called when the negative button on a popup is clicked.
     */
    @Override
    public void onNegativeBtnClicked(@NonNull IxsarenBottomSheet.Type dialog_type, @NonNull IxsarenButton btn, @NonNull IxsarenBottomSheet dialog) {
        switch (dialog_type) {
            case FillOutContactInfo: {
                // Generate default contact info card ID for the event
                String defaultMyBizCardID =  EventUtil.getMyBizCardID();
                if (defaultMyBizCardID == null || defaultMyBizCardID.isEmpty()) {
                    defaultMyBizCardID = BZCardConstantSetting.generateCardID();
                    EventUtil.saveMyBizCardID(defaultMyBizCardID);
                }
                // The button shows an updating state until buildMyDefaultCard calls back, and both
                // paths clear it.
                btn.setIsUpdating(true);
                // Create default contact info card
                BizcardTask.INSTANCE.buildMyDefaultCard(defaultMyBizCardID, new BizcardTask.Callback() {
                    @Override
                    public void onSuccess(@NonNull Map<String, Object> response) {
                        btn.setIsUpdating(false);
                        // Show the Accept confirmation popup.
                        showAcceptRequestConfirmationPopup(mLastBizcardRequestAdapterItem);
                        dialog.dismissAllowingStateLoss();
                        // The popup is marked as shown only after the default card has been built.
                        // A failed skip means the popup appears again on the next accept.
                        EventUtil.setHaveShownFillOutContactInfoPopup(true);
                    }

                    @Override
                    public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                        btn.setIsUpdating(false);
                        // The error code itself is shown when present. The generic save-failure
                        // text is used only when it is null.
                        ToastUtil.showShortToast(BizcardRequestsListActivity.this, ParsingUtil.safeGet(errorCode, getString(R.string.msg_save_fail)));
                        dialog.dismissAllowingStateLoss();
                    }
                });

                Tracking.GATrackWithCustomCategory("requests_list", "fill_contact_info_click_skip", mEventId);
            }
        }
    }

    /**
     * This is called when a popup is dismissed
     */
    @Override
    public void onDismiss(@NonNull IxsarenBottomSheet.Type dialog_type, @NonNull IxsarenBottomSheet dialog) {
    }

    /**
     * The launcher is registered as a field initializer, which happens before the activity is
     * started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> myContactInfoAndQRCodeActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            // Confirmation reopens only when the profile screen returned RESULT_OK and the shared
            // scan flag is set. The flag is then reset so a later result does not trigger it
            // again.
            if (BZCardConstantSetting.getInstance().getScanMyCardSuccessFlag()) {
                // Show the Accept confirmation popup.
                showAcceptRequestConfirmationPopup(mLastBizcardRequestAdapterItem);
                BZCardConstantSetting.getInstance().setScanMyCardSuccessFlag(false);
            }
        }
    });

    private void setResultAndFinish() {
        Intent result = new Intent();
        // The caller reads this flag from the result. It is sent on both the toolbar back button
        // and the device back button.
        result.putExtra("result_should_refetch_bizcard_list", mShouldRefetchBizcardList);
        setResult(RESULT_OK, result); // Return the flag back to previous activity
        finish(); // Close this activity
    }
}
