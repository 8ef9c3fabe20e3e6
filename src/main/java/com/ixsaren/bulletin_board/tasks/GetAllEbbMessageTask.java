package com.ixsaren.bulletin_board.tasks;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixsaren.bulletin_board.models.database.EbbSQLiteHelper;
import com.ixsaren.bulletin_board.models.database.TopicDAO;
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.BatchUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refreshes (regets) all ebb messages and topics within an event.
 *
 * The server response is read through its raw keys, which need to match
 * the server's response structure exactly.
 */
public class GetAllEbbMessageTask {
    /**
     * Extras keys and the action of the local result broadcast.
     */
    public static final String SUCCESS = "success";
    public static final String GET_ALL_EBB_MESSAGES_TASK_RESULT = "get_all_ebb_messages_task_result";
    public static final String TOPICS_UPDATED = "topics_updated";
    public static final String MESSAGES_UPDATED = "messages_updated";

    // Thread safe
    private static final Map<String, Boolean> isExecutingForEvent = new HashMap<>();
    /**
     * The per-event flag stops a second concurrent fetch chain; it is cleared only when the chain
     * ends or a message fetch fails.
     */
    public static synchronized void executeForEvent(@NonNull String eventID) {
        if (isExecutingForEvent(eventID)) return;
        setIsExecutingForEvent(eventID, true);

        fetch(eventID);
    }
    public static synchronized boolean isExecutingForEvent(@NonNull String eventID) {
        // A missing key counts as not executing.
        return isExecutingForEvent.containsKey(eventID) && isExecutingForEvent.get(eventID) == Boolean.TRUE;
    }
    public static synchronized void setIsExecutingForEvent(@NonNull String eventID, boolean value) {
        isExecutingForEvent.put(eventID, value);
    }

    /**
     * Request the initial message/topics list.
     *
     * @param eventID - current event's ID
     */
    private static void fetch(@NonNull String eventID) {
        // Runs before the paging state is read.
        EbbSQLiteHelper.getInstance().triggerUpgrade();

        // The stored cursors decide where to resume paging; all empty means no prior sync for this
        // event.
        String ts = BatchUtil.getEbbTs(eventID);
        String next = BatchUtil.getEbbNext(eventID);
        String topicTS = BatchUtil.getEbbTopicTs(eventID);
        String topicNext = BatchUtil.getEbbTopicNext(eventID);

        // Make an intelligent decision on fetching topics or messages first
        if (ts.isEmpty() && next.isEmpty() && topicTS.isEmpty() && topicNext.isEmpty() && !eventID.equalsIgnoreCase("vcde_202202") && !eventID.equalsIgnoreCase("cse25")) {
            fetchTopics(eventID);
        } else {
            fetchMessages(eventID, ts, next, topicTS, topicNext);
        }
    }

    /**
     * Fetch all topics in this event.
     *
     * @param eventID - current event's ID
     */
    private static void fetchTopics(@NonNull String eventID) {
        RetrofitService.getInterface().getEbbTopics(eventID, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> info) {

                        // Parsing and database writes run off the callback thread.
                        new Thread(() -> {
                            boolean is_from_cache = false;
                            if (info.containsKey("cache")) {
                                // A cached response still updates the paging cursors below, but
                                // its content is not stored.
                                is_from_cache = "yes".equals(info.get("cache"));
                            }

                            if (!is_from_cache && info.containsKey("topics")) {
                                TopicDAO topicDAO = TopicDAO.getInstance();
                                // A full topic fetch replaces all stored topics for the event.
                                topicDAO.deleteAll(eventID);
                                // false: on the initial batch there are no existing hasResponded
                                // values to keep.
                                processTopics(ParsingUtil.safeGetArrayMap(info, "topics", new ArrayList<>()), false);
                            }

                            if (!is_from_cache && info.containsKey("topics_interactions")) {
                                GetEbbInteractionsTask.processTopicInteractions(ParsingUtil.safeGetMap(info, "topics_interactions", new HashMap<>()));
                            }

                            if (!is_from_cache && info.containsKey("selfintro_questions")) {
                                processSelfIntroQuestions(ParsingUtil.safeGetMap(info, "selfintro_questions", new HashMap<>()), eventID);
                            }

                            // Missing keys fall back to "0", ascending order and "yes", so the
                            // next fetch still goes to the message path.
                            String ts = ParsingUtil.safeGetStr(info, "ts", "0");
                            String topic_ts = ParsingUtil.safeGetStr(info, "topic_ts", "0");
                            String order = ParsingUtil.safeGetStr(info, "order", "asc");
                            String with_topics = ParsingUtil.safeGetStr(info, "with_topics", "yes");
                            String next = ParsingUtil.safeGetStr(info, "next_index", "0");
                            String topic_next = ParsingUtil.safeGetStr(info, "topic_next_index", "0");

                            BatchUtil.setEbbTs(eventID, ts);
                            BatchUtil.setEbbTopicTs(eventID, topic_ts);
                            BatchUtil.setEbbOrder(eventID, order);
                            BatchUtil.setEbbWithTopics(eventID, with_topics);
                            BatchUtil.setEbbNext(eventID, next);
                            BatchUtil.setEbbTopicNext(eventID, topic_next);

                            // Recurses into fetch, which now sees non-empty cursors and pages
                            // messages; the executing flag stays set.
                            fetch(eventID);
                            broadcast(true, true, false);
                        }).start();
                    }

                    @Override
                    public void onFailure() {
                        // Cursors are reset to non-empty "0" values so the next fetch takes the
                        // message path instead of retrying topics forever.
                        BatchUtil.setEbbTs(eventID, "0");
                        BatchUtil.setEbbTopicTs(eventID, "0");
                        BatchUtil.setEbbNext(eventID, "0");
                        BatchUtil.setEbbTopicNext(eventID, "0");
                        BatchUtil.setEbbOrder(eventID, "asc");
                        BatchUtil.setEbbWithTopics(eventID, "yes");
                        fetch(eventID);
                    }
                });
    }

    /**
     * Fetch the list of messages within the event selected
     *
     * @param eventID - current event's ID
     * @param ts - current event messages's timestamp, which signifies the storage amount
     * @param topicTS - current event topics's timestamp, which signifies the storage amount
     * @param next - current event messages's next index to fetch (in ascending order)
     * @param topicNext - current event topics's next index to fetch (in ascending order)
     */
    private static void fetchMessages(@NonNull String eventID, @NonNull String ts, @NonNull String next, @NonNull String topicTS, @NonNull String topicNext) {

        // Order and the with-topics flag are stored with the cursors, so each page request repeats
        // the server's last choice.
        String order = BatchUtil.getEbbOrder(eventID);
        String with_topics = BatchUtil.getEbbWithTopics(eventID);

        RetrofitService.getInterface().getEbbMessages(eventID, ts, topicTS, next, topicNext, order, with_topics, RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(null) {
            @Override
            public void onSuccess(Map<String, Object> info) {

                new Thread(() -> {
                    boolean is_from_cache = false;
                    if (info.containsKey("cache")) {
                        is_from_cache = "yes".equals(info.get("cache"));
                    }

                    boolean topics_updated = false;
                    if (!is_from_cache && info.containsKey("topics")) {
                        topics_updated = processTopics(ParsingUtil.safeGetArrayMap(info, "topics", new ArrayList<>()), true);
                    }

                    boolean messages_updated = false;
                    if (!is_from_cache && info.containsKey("messages")) {
                        messages_updated = processMessages(ParsingUtil.safeGetArrayMap(info, "messages", new ArrayList<>()));
                    }

                    if (!is_from_cache && info.containsKey("selfintro_questions")) {
                        processSelfIntroQuestions(ParsingUtil.safeGetMap(info, "selfintro_questions", new HashMap<>()), eventID);
                    }

                    // Each cursor is only overwritten when the server sends it; missing keys keep
                    // the previous value.
                    if (info.containsKey("ts")) {
                        BatchUtil.setEbbTs(eventID, ParsingUtil.safeGetStr(info, "ts", ""));
                    }
                    if (info.containsKey("topic_ts")) {
                        BatchUtil.setEbbTopicTs(eventID, ParsingUtil.safeGetStr(info, "topic_ts", ""));
                    }
                    if (info.containsKey("next_index")) {
                        BatchUtil.setEbbNext(eventID, ParsingUtil.safeGetStr(info, "next_index", ""));
                    }
                    if (info.containsKey("topic_next_index")) {
                        BatchUtil.setEbbTopicNext(eventID, ParsingUtil.safeGetStr(info, "topic_next_index", ""));
                    }
                    if (info.containsKey("order")) {
                        BatchUtil.setEbbOrder(eventID, ParsingUtil.safeGetStr(info, "order", ""));
                    }
                    if (info.containsKey("with_topics")) {
                        BatchUtil.setEbbWithTopics(eventID, ParsingUtil.safeGetStr(info, "with_topics", ""));
                    }

                    // Keeps paging while either next index is present and not "0", for example
                    // "40"; missing keys or "0" end the batch.
                    if ((info.containsKey("next_index") && !ParsingUtil.safeGetStr(info, "next_index", "").equals("0")) ||
                            (info.containsKey("topic_next_index") && !ParsingUtil.safeGetStr(info, "topic_next_index", "").equals("0"))) {
                        fetch(eventID);
                    } else {
                        // The flag is cleared before the interactions fetch is started.
                        setIsExecutingForEvent(eventID,false);

                        BatchUtil.setEbbInitialBatchCompleted(eventID, true);
                        GetEbbInteractionsTask.executeForEvent(eventID);
                    }

                    // Sent after every page, not only the last one, so listeners may refresh more
                    // than once.
                    broadcast(true, topics_updated, messages_updated);
                }).start();
            }

            @Override
            public void onFailure() {
                // onFailure and onSilentFailure both clear the flag so a later call can retry;
                // only onFailure broadcasts.
                broadcast(false, false, false);
                setIsExecutingForEvent(eventID,false);
            }

            @Override
            public void onSilentFailure() {
                setIsExecutingForEvent(eventID,false);
            }
        });
    }

    /**
     * At the end of a request, this is triggered. A local broadcast is sent with the
     * following parameters.
     *
     * @param is_success - whether this whole request succeeded
     * @param topics_updated - whether new topics have been updated
     * @param messages_updated - whether new messages have been updated
     */
    public static void broadcast(boolean is_success, boolean topics_updated, boolean messages_updated) {
        Intent intent = new Intent(GET_ALL_EBB_MESSAGES_TASK_RESULT);
        intent.putExtra(SUCCESS, is_success);
        intent.putExtra(TOPICS_UPDATED, topics_updated);
        intent.putExtra(MESSAGES_UPDATED, messages_updated);
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Loops through the list of raw maps received from the server, serialize them
     * and store them into the local SQLite database.
     *
     * @param topicList - list of HashMaps received from the server for new topics
     * @param is_delta_batch - whether this request is a delta request, i.e. whether a user has completed the initial batch yet.
     *
     * @return boolean - whether any topics were received
     */
    private static boolean processTopics(List<Map<String, Object>> topicList, boolean is_delta_batch) {

        List<Topic> topics_to_save = new ArrayList<>();
        List<Topic> topics_to_delete = new ArrayList<>();
        List<String> topic_ids = new ArrayList<>();

        Topic topic;
        for (Map<String, Object> topic_info : topicList) {
            topic = new Topic();
            topic.deserializeRequest(topic_info);

            if (topic.getIsDeleted()) {
                topics_to_delete.add(topic);
            } else {
                topics_to_save.add(topic);
                topic_ids.add(topic.getID());
            }
        }

        if (is_delta_batch) {
            // On delta batches the local hasResponded state is carried over, since the server copy
            // would overwrite it on replace.
            Map<String, Boolean> has_responded_map = TopicDAO.getInstance().getTopicsHasRespondedMap(topic_ids);
            for (Topic one_topic : topics_to_save) {
                one_topic.setHasResponded(ParsingUtil.safeGet(has_responded_map, one_topic.getID(), false));
            }
        }

        TopicDAO.getInstance().insertOrReplace(topics_to_save);
        for (Topic topic_to_delete : topics_to_delete) {
            topic_to_delete.delete();
        }

        // True whenever the list is non-empty, even if every entry was a deletion.
        return !topicList.isEmpty();
    }

    /**
     * Stores the self intro questions received from the server for the event.
     *
     * @param SelfIntroQuestions - HashMap received from the server for SelfIntroQuestions
     */
    private static void processSelfIntroQuestions(@NonNull Map<String, Object> SelfIntroQuestions, @NonNull final String eventID) {
        EventUtil.setSelfIntroQuestions(eventID, SelfIntroQuestions);
    }

    /**
     * Process a single message raw map info.
     *
     * @param msg - server message info
     */
    public static void processMessage(Map<String, Object> msg) {
        List<Map<String, Object>> messageList = new ArrayList<>();
        messageList.add(msg);
        processMessages(messageList);
    }

    /**
     * Process a single or a list of messages raw map info, serialize them and store them into
     * the local SQLite database.
     *
     * @param messageList - the list of messages
     *
     * @return boolean - whether any messages were received
     */
    private static boolean processMessages(List<Map<String, Object>> messageList) {

        List<TopicMessage> messages_to_save = new ArrayList<>();
        List<TopicMessage> messages_to_delete = new ArrayList<>();
        List<TopicMessage> messages_need_topic = new ArrayList<>();
        Map<String, String> temp_threads_to_topic_ids = new HashMap<>();

        TopicMessage msg;
        for (Map<String, Object> msg_info : messageList) {
            msg = new TopicMessage();
            msg.deserializeRequest(msg_info);

            // Replies that arrive after their parent in the same batch get the topic from the
            // parent's root ID; earlier or missing parents are looked up in the database below.
            if (msg.getIsThread()) {
                if (msg.getTopicID().isEmpty()) {
                    // A reply with no known parent in this batch keeps an empty topic ID here.
                    String parent_topic_id = temp_threads_to_topic_ids.get(msg.getThreadID());
                    msg.setTopicID(parent_topic_id != null ? parent_topic_id : "");
                }
            } else {
                temp_threads_to_topic_ids.put(msg.getID(), msg.getRootID());
            }

            if (msg.getIsDeleted()) {
                messages_to_delete.add(msg);
            } else {
                messages_to_save.add(msg);
                if (msg.getIsThread() && msg.getTopicID().isEmpty()) {
                    messages_need_topic.add(msg);
                }
            }
        }

        if (!messages_need_topic.isEmpty()) {
            TopicMessageDAO.getInstance().findTopicIDForThreadMessages(messages_need_topic);
        }

        TopicMessageDAO.getInstance().insertOrReplace(messages_to_save);
        for (TopicMessage msg_to_delete : messages_to_delete) {
            msg_to_delete.delete();
        }

        // True whenever the list is non-empty, deletions included.
        return !messageList.isEmpty();
    }
}
