/*
 * A static flag guarded by the class lock lets only one fetch run at a time; calls to `execute`
 * while one is pending return at once and broadcast nothing. On success a new thread parses both
 * request arrays and tags each request with its direction and with accepted or pending. It then
 * empties the table and inserts the new rows before `finish` clears the flag and broadcasts
 * through `LocalBroadcastManager`. A normal failure broadcasts `SUCCESS` false, while a silent
 * failure only clears the flag.
 */
package com.ixsaren.bzcard;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches the received and sent card-exchange requests, replaces the bzcard_request rows and
 * broadcasts FETCH_BIZCARDS_REQUESTS_LIST_TASK_RESULT with SUCCESS.
 */
public class FetchRequestListTask {
    public static final String FETCH_BIZCARDS_REQUESTS_LIST_TASK_RESULT = "fetch_bizcards_requests_list_task_result";
    public static final String SUCCESS = "success";

    /**
     * True from `execute` until `finish` or a silent failure; read and written only under the
     * class lock.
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
                .getExchangeCardRequestList(RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // Parsing and the table rewrite run on a new thread rather than in the
                        // response callback.
                        new Thread(() -> {
                            List<BizcardRequest> requests = new ArrayList<>();
                            // Received and sent requests go into one list, so a single insert
                            // writes both kinds.
                            parse(response, "received", BizcardRequest.Type.RECEIVED, requests);
                            parse(response, "sent", BizcardRequest.Type.SENT, requests);
                            BizcardRequestDAO dao = BizcardRequestDAO.getInstance();
                            // The table is emptied first, so requests no longer returned by the
                            // server disappear, and a response with neither array leaves it empty.
                            dao.deleteAll();
                            dao.insertOrReplace(requests);
                            finish(true);
                        }).start();
                    }

                    @Override
                    public void onFailure() {
                        finish(false);
                    }

                    @Override
                    public void onSilentFailure() {
                        synchronized (FetchRequestListTask.class) {
                            sIsExecuting = false;
                        }
                    }
                });
    }

    private static void parse(@Nullable Map<String, Object> response, @NonNull String key,
                              @NonNull BizcardRequest.Type type, @NonNull List<BizcardRequest> out) {
        // A missing key yields an empty list and adds nothing.
        for (Map<String, Object> map : ParsingUtil.safeGetArrayMap(response, key, new ArrayList<>())) {
            BizcardRequest request = new BizcardRequest();
            request.deserializeRequest(map);
            request.setType(type);
            // The comparison ignores case: "Accepted" becomes `ACCEPTED`, while "declined" or a
            // missing status becomes `PENDING`.
            request.setStatus("accepted".equalsIgnoreCase(ParsingUtil.safeGetStr(map, "status", ""))
                    ? BizcardRequest.Status.ACCEPTED : BizcardRequest.Status.PENDING);
            out.add(request);
        }
    }

    private static void finish(boolean success) {
        // The flag is cleared before the broadcast, so receivers see `isExecuting` false and can
        // start another fetch.
        synchronized (FetchRequestListTask.class) {
            sIsExecuting = false;
        }
        Intent intent = new Intent(FETCH_BIZCARDS_REQUESTS_LIST_TASK_RESULT);
        intent.putExtra(SUCCESS, success);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }
}
