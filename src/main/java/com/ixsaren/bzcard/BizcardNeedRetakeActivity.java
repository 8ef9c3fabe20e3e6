/*
 * Shows the locally stored business cards whose photo must be retaken, and lets the user delete
 * one or start a retake. Cards come from BizcardDAO into mItems, which always holds a title item
 * followed by one item per card. The RecyclerView adapter shares that same list object. A local
 * broadcast receiver is registered in onCreate and removed in onDestroy; on a successful
 * GetBizcardsListTask result it reloads the list. Deletion calls the server first and removes the
 * card from the database only on success. A retake stores the card ID, checks the camera
 * permission, then opens CameraSurfaceActivity and finishes this screen.
 */
package com.ixsaren.bzcard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.lists.BizcardNeedRetakeAdapter;
import com.ixsaren.bzcard.lists.BizcardNeedRetakeAdapterItem;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@code BizcardNeedRetakeActivity} is an activity which displays the list of Bizcards which
 * need their photo to be retaken.
 * User can delete the Bizcard, or can re-take the photo and retry.
 *
 * This activity subscribes to onBizcardsNeedRetakeListUpdateReceiver to get status of
 * GetBizcardsListTask.
 */
public class BizcardNeedRetakeActivity extends BoostActivity implements BizcardNeedRetakeAdapter.InteractionHandler {

    /**
     * Items shown in the RecyclerView (a title item followed by one item per Bizcard).
     */
    @NonNull private List<BizcardNeedRetakeAdapterItem> mItems = new ArrayList<>();

    /**
     * ID of the card whose retake button was tapped last. It is stored here because, when
     * permission must be asked, retakePicture runs later from onRequestPermissionsResult and reads
     * it then.
     */
    @NonNull private String mCurrentCardID = "";

    /**
     * UIs
     */
    private RecyclerView mRvNeedRetakeList;
    /**
     * Shown only when the list has no cards and GetBizcardsListTask is still executing.
     */
    private IxsarenHorizontalProgressBar mProgressBar;
    /**
     * Shown only when the list has no cards and the task is not executing.
     */
    private View mEmptyMsg;

    /**
     * Adapter for the cards list
     */
    private BizcardNeedRetakeAdapter mAdapter = null;


    /**
     * Listens for GetBizcardsListTask result broadcasts through LocalBroadcastManager. Every call
     * must be matched by the unregister in onDestroy.
     */
    private void subForBizcardsNeedRetakeListUpdates() {
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction(GetBizcardsListTask.GET_BIZCARD_LIST_TASK_RESULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(onBizcardsNeedRetakeListUpdateReceiver, localFilter);
    }

    private void unsubForBizcardsNeedRetakeListUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onBizcardsNeedRetakeListUpdateReceiver);
    }

    /**
     * onCreate method
     * @param savedInstanceState    The saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_card_need_retake_list);
        // The receiver is registered before the first load, so a result broadcast that arrives
        // after this point still triggers a reload.
        subForBizcardsNeedRetakeListUpdates();
        initData();
        // Must come after initData: the adapter is built on mItems, and reloadUI picks the visible
        // view from its size.
        initUI();
    }

    @Override
    public void onDestroy() {
        // Stops result broadcasts from reaching this activity's views once it is destroyed.
        unsubForBizcardsNeedRetakeListUpdates();
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Initialization.
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void initData() {
        loadItems();
    }

    private void initUI() {
        mRvNeedRetakeList = (RecyclerView)findViewById(R.id.rv_cards_need_retake_list);
        mProgressBar = (IxsarenHorizontalProgressBar) findViewById(R.id.progress_bar);
        mEmptyMsg = findViewById(R.id.tv_empty_requester_list);

        // The adapter gets the mItems list object itself. loadItems refills that list in place, so
        // notifyDataSetChanged alone refreshes the rows.
        mAdapter = new BizcardNeedRetakeAdapter(this, mItems, this); // Init adapter
        mRvNeedRetakeList.setAdapter(mAdapter);
        mRvNeedRetakeList.setLayoutManager(new LinearLayoutManager(this));

        reloadUI();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // UI updates
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Reloads UI based on the loaded items.
     */
    private void reloadUI() {
        toggleEmptyScreen();
    }

    /**
     * Hides all three views, then shows exactly one. The threshold is > 1 because index 0 is
     * always the title. For example, size 1 means title only, so the empty message or the progress
     * bar is shown; size 3 means two cards, so the list is shown.
     */
    private void toggleEmptyScreen() {
        mProgressBar.setVisibility(View.GONE);
        mRvNeedRetakeList.setVisibility(View.GONE);
        mEmptyMsg.setVisibility(View.GONE);
        if (mItems.size() > 1) { // if some cards found
            mRvNeedRetakeList.setVisibility(View.VISIBLE);
        } else if (GetBizcardsListTask.isExecuting()) { // if getting cards from server in progress
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mEmptyMsg.setVisibility(View.VISIBLE);
        }
    }

    private void loadItems() {
        // Cleared in place rather than replaced, so the adapter keeps pointing at the same list.
        mItems.clear();

        List<Bizcard> cards = BizcardDAO.getInstance().selectNeedRetakeCards();

        // The title is added even when no cards are found, which keeps the list size at least 1.
        mItems.add(new BizcardNeedRetakeAdapterItem(BizcardNeedRetakeAdapterItem.Type.TITLE));
        for (Bizcard card : cards) {
            mItems.add(new BizcardNeedRetakeAdapterItem(card));
        }
    }



    /**
     * mAdapter is null until initUI runs, because loadItems runs first. Refresh calls made before
     * then are skipped.
     */
    private void reloadAdapter() {
        if (mAdapter == null) {
            return;
        }

        mAdapter.notifyDataSetChanged();
    }


    private void deleteCard(@NonNull BizcardNeedRetakeAdapterItem item) {
        // Repeated delete taps while a request is pending are ignored, because the flag stays true
        // until a callback clears it.
        if (item.getIsDeleting()) { // already in deleting process
            return;
        }

        // prepare UI for deleting
        item.setIsDeleting(true);
        // Redraws the rows so the item shows its deleting state while the request is in flight.
        reloadAdapter();

        // create request for API call
        RetrofitService.getInterface()
                .BZCardDeleteItem(item.getBizcard().getBizcardCardID(), RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> ixsarenApiResponse) {

                // remove bizcard from DB
                item.setIsDeleting(false);
                // The local row is removed only after the server confirms the delete; the item is
                // then taken out of the shared list.
                BizcardDAO.getInstance().deleteCardByID(item.getBizcard().getBizcardCardID());
                mItems.remove(item);
                // reload UI
                reloadAdapter();
                // If the last card was removed, the size drops to 1 and toggleEmptyScreen switches
                // to the empty message or the progress bar.
                reloadUI();
            }

            @Override
            public void onFailure() {
                // reset UI
                item.setIsDeleting(false);
                reloadAdapter();
                reloadUI();

                // On failure the card stays in both the database and the list, and the cleared
                // flag lets the user try again.
                broadcastUpdate(getString(R.string.network_failed_msg), UpdateType.Warning);
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Broadcast receivers
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * This broadcast receiver intercepts Bizcard getting list task completion event broadcasts
     * (from GetBizcardsListTask).
     */
    private final BroadcastReceiver onBizcardsNeedRetakeListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (GetBizcardsListTask.GET_BIZCARD_LIST_TASK_RESULT.equals(action)) {
                // A missing SUCCESS extra counts as a failure.
                boolean isSuccess = intent.getBooleanExtra(GetBizcardsListTask.SUCCESS, false);
                if (isSuccess) {
                    loadItems();
                    reloadAdapter();
                    reloadUI();
                    return;
                }
                // On failure the current items are kept. reloadUI only chooses the visible view
                // again, for example replacing the progress bar with the empty message when there
                // are no cards and the task is no longer executing.
                reloadUI();
                broadcastUpdate(BizcardNeedRetakeActivity.this.getString(R.string.network_failed_msg), BoostActivity.UpdateType.Warning);
            }
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Handle onClick operations
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Shows alert dialog to confirm deleting the card.
     * @param item item in list of resources
     */
    @Override
    public void onDeleteBtnClicked(@NonNull final BizcardNeedRetakeAdapterItem item) {
        // The card is deleted only from the positive button; the negative button just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(getString(R.string.are_you_sure_to_delete_processing_bizcard))
                .setPositiveButton(getString(R.string.btn_delete), (dialog, id) -> {
                    dialog.dismiss();
                    deleteCard(item);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onRetakeBtnClicked(@NonNull BizcardNeedRetakeAdapterItem item) {
        // Saved before the permission check, because the grant may arrive asynchronously in
        // onRequestPermissionsResult.
        mCurrentCardID = item.getBizcard().getBizcardCardID();
        requestCameraPermission();
    }

    /**
     * Shows permission dialog if permission is not granted.
     */
    private void requestCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // Request code 0 is the value that onRequestPermissionsResult matches.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    0
            );
        } else {
            retakePicture();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. A retake needs exactly one result, and it must be
        // granted; anything else shows the permission-denied warning.
        if (requestCode == 0) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                retakePicture();
            } else {
                broadcastUpdate(getString(R.string.permission_denied), BoostActivity.UpdateType.Warning);
            }
        }
    }

    /**
     * Turns batch mode off in the shared BZCardConstantSetting before launching the camera. It
     * passes three extras: the stored card ID, the card-detail source and the retake flag.
     * finish() closes this list, so the user does not come back to it from the camera.
     */
    private void retakePicture() {
        // for single mode, card source must be from card detail
        BZCardConstantSetting.getInstance().setBatchModeFlag(false);

        // go to photo capture activity with retake flag and bizcard id
        Intent intent = new Intent(this, CameraSurfaceActivity.class);
        intent.putExtra("com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_id", mCurrentCardID);
        intent.putExtra("com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_source", "retake_card_src_card_detail");
        intent.putExtra("com.ixsaren.bzcard.CameraSurfaceActivity.retake_card_flag", true);
        startActivity(intent);
        finish(); // Done with this list activity.
    }

}
