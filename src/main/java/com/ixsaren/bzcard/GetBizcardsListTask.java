/*
 * Follows the same single-flight scheme as `FetchRequestListTask`. `execute` returns at once while
 * a fetch is pending, and the flag is cleared by `finish` or by a silent failure. On success
 * `processResponse` runs on a new thread and rewrites the table from the response while keeping
 * cards still being uploaded; `finish` then broadcasts. `UploadBZCardTask` calls `execute` after a
 * successful upload, so the list picks up the server's copy.
 */
package com.ixsaren.bzcard;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.bzcard.models.BizcardDAO;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches all my business cards and replaces the local bzcard_info rows, then broadcasts
 * GET_BIZCARD_LIST_TASK_RESULT with SUCCESS.
 */
public class GetBizcardsListTask {
    public static final String GET_BIZCARD_LIST_TASK_RESULT = "get_bizcard_list_task_result";
    public static final String SUCCESS = "success";

    /**
     * Single-flight flag, read and written only under the class lock.
     */
    private static boolean sIsExecuting = false;

    public static synchronized boolean isExecuting() {
        return sIsExecuting;
    }

    public static synchronized void execute() {
        if (sIsExecuting) {
            return;
        }
        sIsExecuting = true;
        RetrofitService.getInterface()
                .getMyBZCardList(RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        new Thread(() -> {
                            processResponse(response);
                            finish(true);
                        }).start();
                    }

                    @Override
                    public void onFailure() {
                        finish(false);
                    }

                    @Override
                    public void onSilentFailure() {
                        synchronized (GetBizcardsListTask.class) {
                            sIsExecuting = false;
                        }
                    }
                });
    }

    private static void processResponse(@Nullable Map<String, Object> response) {
        BizcardDAO dao = BizcardDAO.getInstance();
        // Cards still uploading, or whose upload failed, are not on the server yet, so they are kept.
        List<Bizcard> uploading = new ArrayList<>();
        for (Bizcard card : dao.selectCardsInProgress()) {
            // An in-progress card whose ID has left the upload map is not kept; it returns only if
            // the server lists it.
            if (BZCardConstantSetting.getInstance().isCardInUploadMap(card.getBizcardCardID())) {
                uploading.add(card);
            }
        }
        // Everything else is dropped before rebuilding.
        dao.deleteAll();
        for (Bizcard card : uploading) {
            // Kept uploads are written before the server cards, so if `insertOrReplace` matches a
            // server card to one of them, the server copy is what remains.
            dao.insertOrReplace(card);
        }
        // A response without "cards" leaves only the kept uploads in the table.
        for (Map<String, Object> cardMap : ParsingUtil.safeGetArrayMap(response, "cards", new ArrayList<>())) {
            Bizcard card = new Bizcard();
            card.deserializeRequest(cardMap);
            dao.insertOrReplace(card);
        }
    }

    private static void finish(boolean success) {
        synchronized (GetBizcardsListTask.class) {
            // The flag is cleared before broadcasting, so receivers can start another fetch.
            sIsExecuting = false;
        }
        Intent intent = new Intent(GET_BIZCARD_LIST_TASK_RESULT);
        intent.putExtra(SUCCESS, success);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }
}
