/*
 * Shows the business cards still being processed, as a list with a title row first and then one
 * row per card read from the local database. The list loads when the activity is created and
 * reloads whenever a local broadcast reports that the card-list task has succeeded; a failed fetch
 * shows a network warning instead. Deleting a card asks for confirmation, calls the server, and
 * removes the card from the database and the list only when the server succeeds. The rows and
 * whether the list task is running decide which of the list, a progress bar or an empty message is
 * shown.
 */
package com.ixsaren.bzcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.bzcard.lists.BizcardInProgressAdapter;
import com.ixsaren.bzcard.lists.BizcardInProgressAdapterItem;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BZCardInProgressActivity extends BoostActivity implements BizcardInProgressAdapter.InteractionHandler {
    @NonNull
    private List<BizcardInProgressAdapterItem> mItems = new ArrayList<>();

    private RecyclerView mRvCardsInProgress;
    private IxsarenHorizontalProgressBar mProgressBar;
    private View mEmptyMsg;

    private BizcardInProgressAdapter mAdapter = null;

    private void subForBizcardsInProgressListUpdates() {
        IntentFilter intentFilter =  new IntentFilter();
        intentFilter.addAction(GetBizcardsListTask.GET_BIZCARD_LIST_TASK_RESULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(onBizcardsInProgressListUpdateReceiver, intentFilter);
    }

    private final BroadcastReceiver onBizcardsInProgressListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On success the rows are rebuilt from the database before the adapter and views
            // refresh; on failure the current rows stay and only the visible view is worked out
            // again.
            if (GetBizcardsListTask.GET_BIZCARD_LIST_TASK_RESULT.equals(intent.getAction())) {
                if (intent.getBooleanExtra(FetchRequestListTask.SUCCESS, false)) {
                    loadItems();
                    reloadAdapter();
                    reloadUI();
                }
                else {
                    reloadUI();
                    broadcastUpdate(getString(R.string.network_failed_msg), UpdateType.Warning);
                }
            }
        }
    };

    private void unsubForBizcardsInProgressListUpdates() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onBizcardsInProgressListUpdateReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bz_card_in_progress_list);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        subForBizcardsInProgressListUpdates();

        // The items must exist before initUI builds the adapter and decides which view to show.
        initData();
        initUI();
    }

    @Override
    public void onDestroy() {
        unsubForBizcardsInProgressListUpdates();
        super.onDestroy();
    }

    private void initData() {
        loadItems();
    }

    private void initUI() {
        mRvCardsInProgress = findViewById(R.id.rv_cards_in_progress_list);
        mProgressBar = findViewById(R.id.progress_bar);
        mEmptyMsg = findViewById(R.id.tv_empty_requester_list);

        mAdapter = new BizcardInProgressAdapter(this, mItems, this);
        mRvCardsInProgress.setAdapter(mAdapter);
        mRvCardsInProgress.setLayoutManager(new LinearLayoutManager(this));

        reloadUI();
    }

    private void reloadUI() {
        toggleEmptyScreen();
    }

    /**
     * Hides all three views, then shows exactly one. With more than one row the list is shown;
     * with only the title row, the progress bar is shown while the list task runs, and the empty
     * message otherwise.
     */
    private void toggleEmptyScreen() {
        mProgressBar.setVisibility(View.GONE);
        mRvCardsInProgress.setVisibility(View.GONE);
        mEmptyMsg.setVisibility(View.GONE);

        // the first item is always the title row
        if (mItems.size() > 1) {
            mRvCardsInProgress.setVisibility(View.VISIBLE);
            return;
        }

        if (GetBizcardsListTask.isExecuting()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            mEmptyMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two cards in progress give three rows: the title, then the two cards in the order the DAO
     * returns them.
     */
    private void loadItems() {
        mItems.clear();

        List<Bizcard> bizcards = BizcardDAO.getInstance().selectCardsInProgress();
        mItems.add(new BizcardInProgressAdapterItem(BizcardInProgressAdapterItem.Type.TITLE));

        for (Bizcard bizcard : bizcards) {
            mItems.add(new BizcardInProgressAdapterItem(bizcard));
        }
    }

    private void reloadAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The deleting flag stops a second request for the same row while one is pending; it is set
     * before the network call and cleared on either outcome.
     */
    private void deleteCardInProgress(@NonNull BizcardInProgressAdapterItem item) {
        if (item.getIsDeleting()) {
            return;
        }

        item.setIsDeleting(true);
        // Refreshes the rows so this one can be redrawn with its deleting state while the request
        // runs.
        reloadAdapter();

        RetrofitService.getInterface()
                .BZCardDeleteItem(
                        item.getBizcard().getBizcardCardID(),
                        RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        item.setIsDeleting(false);
                        // The local record and its row are removed only after the server confirms;
                        // on failure both stay and a warning is shown.
                        BizcardDAO.getInstance().deleteCardByID(item.getBizcard().getBizcardCardID());
                        mItems.remove(item);
                        reloadAdapter();
                        reloadUI();
                    }

                    @Override
                    public void onFailure() {
                        item.setIsDeleting(false);
                        reloadAdapter();
                        reloadUI();
                        broadcastUpdate(getString(R.string.network_failed_msg), UpdateType.Warning);
                    }
                });
    }

    @Override
    public void onDeleteBtnClicked(@NonNull BizcardInProgressAdapterItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.are_you_sure_to_delete_processing_bizcard))
                .setPositiveButton(getString(R.string.btn_delete), (dialog, which) -> {
                    dialog.dismiss();
                    deleteCardInProgress(item);
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                });
        builder.create().show();
    }
}
