/*
 * Syncs private messages from the server in pages and tells the message list to reload through
 * local broadcasts. execute sets one global flag under the class lock and calls fetch. fetch sends
 * the saved timestamp and next-page index; on success a new thread saves the returned "ts" and
 * "next_index", stores new messages and deletes listed ones unless the reply is cached, and marks
 * the list as loaded. It then fetches again while next_index is present and not "0". The flag is
 * cleared when paging stops or a request fails, so execute does nothing while a run is active.
 */
package com.ixsaren.bulletin_board.tasks;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.MessageDatabase;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BatchUtil;

import java.util.List;
import java.util.Map;

public class GetPrivateMessageTask {
    public static final String GET_PRIVATE_MESSAGE_TASK_RESULT = "get_private_message_task_result";
    public static final String SUCCESS                    = "success";

    /**
     * A single global volatile flag, checked and set under the class lock. It is cleared only when
     * paging ends or the request fails.
     */
    private static volatile boolean isExecuting = false;

    /**
     * synchronized makes the check and the set one step for concurrent callers; the flag is
     * cleared elsewhere without the lock, which relies on it being volatile.
     */
    public static synchronized void execute() {
        if(isExecuting) return;
        isExecuting = true;
        fetch();
    }

    public static boolean isExecuting(){
        return isExecuting;
    }

    private static void fetch() {
        MessageDatabase.getInstance().triggerUpgrade(); // Upgrade DB if necessary
        String lastMsgTimeStamp = BatchUtil.getLastMsgTimeStamp();
        String lastPMBatch = BatchUtil.getPMNext();
        RetrofitService.getInterface().privateMessages(lastMsgTimeStamp, lastPMBatch, RetrofitService.composeRequestParams()).enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(final Map<String, Object> response) {
                // Parse the response in background
                new Thread(() -> {
                    // "yes".equals is used so that a missing or non-string "cache" value simply
                    // counts as not cached.
                    boolean fromCache = (response.containsKey("cache") && "yes".equals(response.get("cache")));
                    // Save last time stamp and sync batch
                    if (response.containsKey("ts")) {
                        // Both cursors are saved even for cached replies, and before the recursive
                        // fetch, which reads them to ask for the next page.
                        BatchUtil.setLastMsgTimeStamp((String) response.get("ts"));
                    }
                    if (response.containsKey("next_index")) {
                        BatchUtil.setPMNext((String) response.get("next_index"));
                    }
                    // Process messages
                    if (!fromCache && response.containsKey("messages")) {
                        processMessages((List<Map<String, Object>>) response.get("messages"));
                    }
                    // Process deleted messages
                    if (!fromCache && response.containsKey("deleted")) {
                        processDeleted((List<String>) response.get("deleted"));
                    }
                    // Set flag msg list is loaded from server
                    BatchUtil.setHasUserLoadMsgList(true);
                    // Fetch next batch if necessary
                    if ((response.containsKey("next_index")) && !(response.get("next_index")).equals("0")) {
                        // This recursion has no failure broadcast for a silent failure. If one
                        // happens, onSilentFailure clears isExecuting.
                        fetch();
                    } else {
                        // The flag is cleared only after the last page, so execute stays blocked
                        // during the whole paging run.
                        isExecuting = false;
                    }
                    // This broadcast follows every page, so listeners may reload several times
                    // during one sync.
                    broadcast(true);
                }).start();
            }
            @Override
            public void onFailure() {
                broadcast(false);
                isExecuting = false;
            }
            @Override
            public void onSilentFailure() {
                isExecuting = false;
            }
        });
    }

    /**
     * Two intents are sent: a reload action with no extras, then the result action carrying the
     * success flag. Both go out on success and on onFailure, but not on a silent failure.
     */
    private static void broadcast(boolean isSuccess) {
        Intent reloadIntent = new Intent("broadcast_reload_msg_list");
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(reloadIntent);

        Intent successIntent = new Intent(GET_PRIVATE_MESSAGE_TASK_RESULT);
        successIntent.putExtra(SUCCESS, isSuccess);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(successIntent);
    }

    /**
     * Process messages from API.
     */
    public static void processMessages(List<Map<String, Object>> rawMessages) {
        // A null or empty list returns early, so no MessageDataSource is created.
        if (rawMessages != null && !rawMessages.isEmpty()) {
            MessageDataSource messageDataSource = new MessageDataSource();
            MsgUtil.saveMsgHistoryList(messageDataSource, rawMessages);
        }
    }

    /**
     * Each UID is deleted with its own call; the data source is created even when the list is null
     * or empty.
     */
    private static void processDeleted(List<String> deleted) {
        MessageDataSource messageDataSource = new MessageDataSource();
        if (deleted != null && !deleted.isEmpty()) {
            for (String uid : deleted) {
                MsgUtil.deleteMessage(messageDataSource, uid);
            }
        }
    }

}
