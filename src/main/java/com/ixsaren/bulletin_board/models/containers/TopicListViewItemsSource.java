/*
 * Keeps a topic's messages and their interactions in two containers and turns them into items for
 * a message list adapter. The change methods pass their work to one container or the other.
 * getItems reads the current messages, wraps each special one in a MessageListAdapterItem, then
 * hands the list to sortItems. sortItems does nothing here and keeps the input order, so a
 * subclass can override it to reorder items.
 */
package com.ixsaren.bulletin_board.models.containers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicListViewItemsSource {
    @NonNull
    protected Messages mMessages;
    @NonNull
    protected Interactions mInteractions;

    public TopicListViewItemsSource() {
        mMessages = new Messages();
        mInteractions = new Interactions();
    }


    ///////////////////////////////
    // Methods that change states
    ///////////////////////////////
    public void addFromMessage(@NonNull Topic topic, @NonNull TopicMessage msg) {
        // Interactions are reloaded even when the message is already held, so sending the same
        // message twice still refreshes its interactions without adding a second copy.
        mInteractions.reload(topic, msg);

        // Append message item if needed
        if (!mMessages.contains(msg)) {
            mMessages.add(msg);
        }
    }

    /**
     * Either flag can be false to skip that container; passing false for both changes nothing.
     */
    public void reload(@NonNull Topic topic, boolean reloadMessages, boolean reloadInteractions) {
        if (reloadMessages) {
            mMessages.reload(topic, null, false);
        }

        if (reloadInteractions) {
            // The cast only fixes the static type of the null argument, so the compiler picks the
            // reload overload whose second parameter is a TopicMessage.
            mInteractions.reload(topic, (TopicMessage)null);
        }
    }

    public void preloadSpecialInfo() {
        mMessages.preloadSpecialInfo();
    }

    public void deleteMessage(@NonNull TopicMessage msg) {
        mMessages.remove(msg);
    }

    public void loadInteraction(@NonNull String topicID) {
        mInteractions.load(topicID);
    }

    public void updateMessage(@NonNull TopicMessage message) {
        mMessages.update(message);
    }

    ///////////////////////////////
    // Methods of getting states
    ///////////////////////////////
    @NonNull
    public List<MessageListAdapterItem> getItems(@NonNull Context context, @NonNull Topic topic, @Nullable Object object,
                                                 @NonNull Map<Integer, Boolean> inlineAdsTypes, boolean reverseMessageOrder) {
        List<MessageListAdapterItem> r = new ArrayList<>();

        // Special message items
        List<TopicMessage> messages = mMessages.get();
        // Only messages whose getIsSpecial is true become items, so a topic with no special
        // messages yields an empty list, which is still passed through sortItems.
        for (TopicMessage msg: messages) {
            if (msg.getIsSpecial()) {
                r.add(new MessageListAdapterItem(msg, "", topic, false));
            }
        }

        // Sort
        sortItems(r);

        // Return
        return r;
    }

    @NonNull
    public Map<String, TopicMessageInteractions> getInteractions() {
        return mInteractions.get();
    }

    @NonNull
    public TopicMessageInteractions getInteractions(@NonNull String messageID, @NonNull String topicID) {
        return mInteractions.get(messageID, topicID);
    }

    @NonNull
    public List<TopicMessage> getMessages() {
        return mMessages.get();
    }

    ///////////////////////////
    // Helper methods
    ///////////////////////////
    // Keeps the given order by default
    protected void sortItems(@NonNull List<MessageListAdapterItem> items) {
    }
}
