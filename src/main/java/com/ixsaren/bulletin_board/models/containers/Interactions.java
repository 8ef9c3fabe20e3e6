package com.ixsaren.bulletin_board.models.containers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.database.TopicMessageInteractionsDAO;
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;

import java.util.HashMap;
import java.util.Map;

// Interactions
// Description: Acts as a simple container for interactions data, keyed by message ID.
public class Interactions {
	// Cached interactions data. The key is the message ID.
	@NonNull
	private Map<String, TopicMessageInteractions> mInteractions = new HashMap<>();

	// get
	// Description: Returns the interactions model object (if it's already been fetched and stored)
	//      for the given message ID. If the given message ID has no data, it will be initialized
	//      to zero.
	@NonNull
	public TopicMessageInteractions get(String messageID, String topicID) {
		// If the id is missing, an empty entry is created and cached, so later calls return the
		// same object and get() will include it.
		TopicMessageInteractions ret = mInteractions.get(messageID);
		if (ret == null) {
			ret = new TopicMessageInteractions(messageID, topicID);
			mInteractions.put(messageID, ret);
		}
		return ret;
	}

	// get
	// Description: Returns the full interactions map so it can be iterated through.
	@NonNull
	public Map<String, TopicMessageInteractions> get() {
		return mInteractions;
	}

	// load
	// Description: This function takes in a serialized interaction data and stores it.
	public void load(@NonNull String interactionStr) {
		// Whatever id the deserialized data carries becomes the key, and an existing entry with
		// that id is replaced.
		TopicMessageInteractions inter = new TopicMessageInteractions();
		inter.deserialize(interactionStr);
		mInteractions.put(inter.getMessageID(), inter);
	}

	// reload
	// Description: This re-fetches the interactions stats from the database and caches it locally.
	//      If the given message is null, it will instead fetch all the interactions for the given
	//      topic.
	public void reload(@NonNull Topic topic, @Nullable TopicMessage msg) {
		// Entries are only added or overwritten, never removed, so interactions for other threads
		// stay cached.
		if (msg != null) {
			// If a message is given, load that message's stats
			mInteractions.put(
					msg.getID(),
					TopicMessageInteractionsDAO.getInstance().getFullStatsForThread(msg.getID(), topic.getID()));
			// Load the interactions for the messages under the thread
			mInteractions.putAll(
					TopicMessageInteractionsDAO.getInstance().getThreadMessagesInters(msg.getID(), topic.getID()));
		} else {
			// Otherwise, load all the message interactions for the given topic
			mInteractions.putAll(
					TopicMessageInteractionsDAO.getInstance().selectFullStatsForThreadsOfTopic(topic.getID()));
		}
	}
	/**
	 * Same as the message branch above, but takes only the thread id, as used for a mention.
	 */
	public void reload(@NonNull Topic topic, @NonNull String mentionID) {
		// Store the full stats of the thread
		mInteractions.put(
				mentionID,
				TopicMessageInteractionsDAO.getInstance().getFullStatsForThread(mentionID, topic.getID()));
		// Load the interactions for the messages under the thread
		mInteractions.putAll(
				TopicMessageInteractionsDAO.getInstance().getThreadMessagesInters(mentionID, topic.getID()));
	}
}
