/*
 * Downloads the topic and message interaction records for one event in pages, stores them through
 * the two interaction DAOs, and reports each page with a local broadcast. executeForEvent marks
 * the event as running and calls fetch. fetch sends the event's saved timestamp and ID cursors
 * and, on success, parses the reply on a new thread. Interactions are written unless the reply is
 * flagged as cached, the returned cursors are saved, and fetch runs again while either returned ID
 * is present and not "0". The per-event flag is cleared when paging ends or a request fails, so
 * overlapping runs for the same event are refused.
 */
package com.ixsaren.bulletin_board.tasks;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.bulletin_board.models.database.EbbSQLiteHelper;
import com.ixsaren.bulletin_board.models.database.TopicInteractionsDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.TopicInteractions;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GetEbbInteractionsTask {
    /**
     * Action of the result broadcast; SUCCESS, HAS_TOPICS_UPDATES, HAS_MESSAGES_UPDATES and
     * EVENT_ID are the keys of its extras.
     */
    public static final String GET_THREADS_INTERACTIONS_TASK_RESULT  = "get_threads_interactions_task_result";
    public static final String SUCCESS              = "success";
    public static final String HAS_TOPICS_UPDATES   = "has_topics_updates";
    public static final String HAS_MESSAGES_UPDATES = "has_messages_updates";
    public static final String EVENT_ID             = "event_id";

    /**
     * Per-event guard against overlapping runs. It is set on the caller's thread and cleared on
     * the parsing thread or the network callback, through a concurrent map.
     */
    private static final Map<String, Boolean> isExecutingForEvent = new ConcurrentHashMap<>();

    public static void executeForEvent(String eventID) {
        // put both sets the flag and returns the previous value in one atomic map step, so of two
        // simultaneous callers only one sees null or false and proceeds; a previous TRUE means a
        // run is active.
        if(Boolean.TRUE.equals(isExecutingForEvent.put(eventID, true))){
            return;
        }

        fetch(eventID);
    }

    private static void fetch(final String eventID) {
        EbbSQLiteHelper.getInstance().triggerUpgrade();
        // The topic and message cursors are read here and sent with the request; the success path
        // overwrites them with the values the server returns.
        String topicInteractionsTs = BatchUtil.getEbbTopicInterBatchTs(eventID);
        String topicInteractionsID = BatchUtil.getEbbTopicInterBatchID(eventID);

        String messagesInteractionsTs = BatchUtil.getEbbMessageInterBatchTs(eventID);
        String messagesInteractionsID = BatchUtil.getEbbMessageInterBatchID(eventID);

        // The argument order is message timestamp and ID first, then topic timestamp and ID.
        RetrofitService.getInterface().getEbbInteractions(eventID, messagesInteractionsTs, messagesInteractionsID, topicInteractionsTs, topicInteractionsID, RetrofitService.composeRequestParams()).enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(final Map<String, Object> response) {

                // Parse the response in background
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply counts as cached only when "cache" is exactly "yes"; a missing
                        // key or any other value is treated as fresh data.
                        boolean fromCache = (response.containsKey("cache") && ParsingUtil.safeGetStr(response, "cache", "").equals("yes"));
                        boolean hasTopicUpdates = false;
                        boolean hasMessagesUpdates = false;

                        // A cached reply skips the interaction writes but still has its cursors
                        // saved below; each update flag is true only if its map had at least one
                        // entry.
                        if (response.containsKey("topics_interactions") && !fromCache) {
                            hasTopicUpdates = processTopicInteractions(ParsingUtil.safeGetMap(response, "topics_interactions", new HashMap<>()));
                        }
                        if (response.containsKey("messages_interactions") && !fromCache) {
                            hasMessagesUpdates = processMessageInteractions(ParsingUtil.safeGetMap(response, "messages_interactions", new HashMap<>()));
                        }

                        // Save the batch ID and time stamp
                        if (response.containsKey("topics_ts")) {
                            BatchUtil.setEbbTopicInterBatchTs(eventID ,ParsingUtil.safeGetStr(response, "topics_ts", "0"));
                        }
                        if (response.containsKey("topics_id")) {
                            BatchUtil.setEbbTopicInterBatchID(eventID ,ParsingUtil.safeGetStr(response, "topics_id", "0"));
                        }
                        if (response.containsKey("messages_ts")) {
                            BatchUtil.setEbbMessageInterBatchTs(eventID ,ParsingUtil.safeGetStr(response, "messages_ts", "0"));
                        }
                        if (response.containsKey("messages_id")) {
                            BatchUtil.setEbbMessageInterBatchID(eventID ,ParsingUtil.safeGetStr(response, "messages_id", "0"));
                        }

                        // Fetch next batch if necessary
                        if (!response.containsKey("topics_id") || ParsingUtil.safeGetStr(response, "topics_id", "").equals("0")) {
                            if (!response.containsKey("messages_id") || ParsingUtil.safeGetStr(response, "messages_id", "").equals("0")) {
                                isExecutingForEvent.put(eventID, false);
                            } else {
                                // fetch only queues another request, so this thread goes on to
                                // broadcast while the flag stays true until a later page ends or
                                // fails.
                                fetch(eventID);
                            }
                        } else {
                            fetch(eventID);
                        }

                        // A broadcast is sent for every page, including pages that start another
                        // fetch, so a single run can notify receivers several times.
                        broadcast(true, hasTopicUpdates, hasMessagesUpdates, eventID);
                    }
                }).start();
            }
            @Override
            public void onFailure() {
                // A failure is broadcast with every flag false, and then the event is released for
                // a new run.
                broadcast(false, false, false, eventID);
                isExecutingForEvent.put(eventID, false);
            }
            @Override
            public void onSilentFailure() {
                // A silent failure releases the event but sends no broadcast.
                isExecutingForEvent.put(eventID, false);
            }
        });

    }

    private static void broadcast(boolean isSuccess, boolean hasTopicUpdates, boolean hasMessagesUpdates, String eventID) {
        Intent reloadIntent = new Intent(GET_THREADS_INTERACTIONS_TASK_RESULT);
        reloadIntent.putExtra(SUCCESS, isSuccess);
        reloadIntent.putExtra(HAS_TOPICS_UPDATES, hasTopicUpdates);
        reloadIntent.putExtra(HAS_MESSAGES_UPDATES, hasMessagesUpdates);
        reloadIntent.putExtra(EVENT_ID, eventID);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(reloadIntent);
    }

    /**
     * Each key is passed with its value to deserializeRequest, so every value must be a map. The
     * result is true whenever the input had entries, whether or not stored rows changed. An empty
     * input still calls insertOrReplace with an empty list and returns false.
     */
    public static boolean processTopicInteractions(Map<String, Object> object) {
        List<TopicInteractions> topics = new ArrayList<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            TopicInteractions topic = new TopicInteractions();
            topic.deserializeRequest(entry.getKey(), (Map<String, Object>) entry.getValue());
            topics.add(topic);
        }
        TopicInteractionsDAO.getInstance().insertOrReplace(topics);
        return !object.isEmpty();
    }

    public static boolean processMessageInteractions(Map<String, Object> object) {
        List<TopicMessageInteractions> topics = new ArrayList<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            TopicMessageInteractions topic = new TopicMessageInteractions();
            topic.deserializeRequest(entry.getKey(), (Map<String, Object>) entry.getValue());
            topics.add(topic);
        }
        TopicMessageInteractionsDAO.getInstance().insertOrReplace(topics);
        return !object.isEmpty();
    }

    /**
     * Same as processMessageInteractions except that each record is built with
     * deserializeRequestKeepingCurrentValue; nothing in this class calls it.
     */
    public static boolean processMessageInteractionsKeepingCurrentValue(Map<String, Object> object) {
        List<TopicMessageInteractions> topics = new ArrayList<>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            TopicMessageInteractions topic = new TopicMessageInteractions();
            topic.deserializeRequestKeepingCurrentValue(entry.getKey(), (Map<String, Object>) entry.getValue());
            topics.add(topic);
        }
        TopicMessageInteractionsDAO.getInstance().insertOrReplace(topics);
        return !object.isEmpty();
    }
}
