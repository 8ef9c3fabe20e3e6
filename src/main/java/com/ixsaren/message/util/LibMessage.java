/*
 * Builds Message records for outgoing and incoming chat messages and stores them through
 * MessageDataSource. The sendNewMessage overloads first resolve a local thread id: the caller's
 * value, else the id of the stored thread found by server thread id, else a newly assigned one.
 * They then fill in type, timestamp, INIT status, body or image URLs, participants, tags and
 * thread ownership, and return the result of createMessage. receiveMessageFromServer uses the same
 * thread lookup for server messages and sets status and the local user's role from the message's
 * old and sent-by-me flags. Every public method is synchronized, so calls through one instance are
 * serialized.
 */
package com.ixsaren.message.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.model.MessageUser;
import com.ixsaren.util.EventUtil;

public class LibMessage {
    @Nullable private final Context context;
    private final MessageDataSource messageDataSource;
    public LibMessage(@Nullable android.content.Context appContext) {
        this.context = appContext;
        messageDataSource = new MessageDataSource();
    }

    /**
     * Delegates with a null serverMessageId, so the message always gets a generated temporary id.
     */
    public synchronized Message sendNewMessage(String messageBody, String messageIdentifier, String messageMimeType,
                                               int width, int height,
                                               MessageUser author,
                                               MessageUser recipient,
                                               long localThreadId,
                                               String messageServerThreadId,
                                               boolean isGroup, String tag,
                                               String hashTags, @NonNull String eventId) {
        return sendNewMessage(messageBody, messageIdentifier, messageMimeType,
                width, height, author, recipient, localThreadId, messageServerThreadId, isGroup, tag, hashTags, null, eventId);
    }

    /**
     * A type of text (case-insensitive) stores messageBody as text. Any other type treats
     * messageBody as a URL for both the full image and the thumbnail, with the same width and
     * height. messageServerThreadId must be non-null because isEmpty is called on it. An empty
     * value skips the thread lookup and leaves the server thread id unset.
     */
    public synchronized Message sendNewMessage(String messageBody, String messageIdentifier, String messageMimeType,
                                               int width, int height,
                                               MessageUser author,
                                               MessageUser recipient,
                                               long localThreadId,
                                               String messageServerThreadId,
                                               boolean isGroup, String tag, String hashTags, String serverMessageId,
                                               @NonNull String eventId) {
        Message session = null;
        if(!messageServerThreadId.isEmpty()){
            session = messageDataSource.getThread(messageServerThreadId);
        }
        // A localThreadId of 0 means unknown. For example, a call with 0 and server thread id t1,
        // whose stored thread has local id 7, ends up with 7. If no thread is found, the id stays
        // 0 and a new one is assigned below.
        if(localThreadId == 0) {
            if(session != null) {
                localThreadId = session.get_LocalThreadDbId();
            }
        }
        if(localThreadId == 0) {
            localThreadId = MsgUtil.assignLocalThreadID();
        }

        Message message = new Message();
        message.setThreadType(messageIdentifier);
        message.setMessageType(messageMimeType);

        // The date is stored as seconds since the epoch, in string form.
        // LibUtil.convertTimeStampToDate multiplies by 1000 to turn it back into a Date.
        message.setMessageDate(String.valueOf(System.currentTimeMillis()/1000));
        message.setMessageStatus(AppConstants.MESSAGE_STATUS_INIT);

        if(!messageServerThreadId.isEmpty()){
            message.setMessageServerThreadId(messageServerThreadId);
        }
        if(messageMimeType.equalsIgnoreCase(AppConstants.Message_TYPE_TEXT)){
            message.setMessageText(messageBody);
        }
        else{
            message.setMessageFullUrl(messageBody);
            message.setMessageThumbUrl(messageBody);
            message.setMessageFullUrlHeight(height);
            message.setMessageFullUrlWidth(width);
            message.setMessageThumbUrlHeight(height);
            message.setMessageThumbUrlWidth(width);
        }
        message.set_LocalThreadDbId(localThreadId);

        message.setAuthor(author);
        message.setRecipient(recipient);
        message.setIsMySelf(true);
        message.setIsGroup(isGroup);
        message.setMentionInfo("");
        // Null or empty hashtags are stored as an empty string, never as null.
        if(hashTags!=null && hashTags.length()>0){
            message.setMsgHashTags(hashTags);
        }
        else{
            message.setMsgHashTags("");
        }

        // A caller-supplied server message id is kept; otherwise a temporary id is generated.
        if(serverMessageId == null) {
            message.setMessageServerMessageId(MsgUtil.generateTemporaryMessageID());
        } else {
            message.setMessageServerMessageId(serverMessageId);
        }

        if(tag!=null && tag.length()>0){
            message.setTag(tag);
        }

        // With no stored thread, the sender owns the new thread. Otherwise ownership is copied
        // from the stored thread.
        if(session == null) {
            message.setIsMyThread(true);
        }
        else{
            message.setIsMyThread(session.isMyThread());
        }

        // The event id is set on the message and also passed to createMessage.
        message.setEventID(eventId);
        return messageDataSource.createMessage(message, eventId);
    }

    /**
     * Unlike the overload above, only type pic (case-insensitive) is treated as an image. Every
     * other type stores a non-null messageBody as text, and a null body leaves the text unset.
     * Null mentionInfo, hashTags and htmlTextBody become empty strings. The server message id is
     * always a temporary one, and the event id is passed to createMessage but not set on the
     * message.
     */
    public synchronized Message sendNewMessage(String messageBody, String messageIdentifier, String messageMimeType,
                                               int width, int height,
                                               MessageUser author,
                                               MessageUser recipient,
                                               long localThreadId,
                                               String messageServerThreadId,
                                               boolean isGroup, String tag,
                                               String mentionInfo,
                                               String hashTags, String htmlTextBody, @NonNull String eventId) {
        Message session = null;
        if(!messageServerThreadId.isEmpty()){
            session = messageDataSource.getThread(messageServerThreadId);
        }
        if(localThreadId == 0) {
            if(session != null) {
                localThreadId = session.get_LocalThreadDbId();
            }
        }
        if(localThreadId == 0) {
            localThreadId = MsgUtil.assignLocalThreadID();
        }

        Message message = new Message();
        message.setThreadType(messageIdentifier);
        message.setMessageType(messageMimeType);

        message.setMessageDate(String.valueOf(System.currentTimeMillis()/1000));
        message.setMessageStatus(AppConstants.MESSAGE_STATUS_INIT);

        if(!messageServerThreadId.isEmpty()){
            message.setMessageServerThreadId(messageServerThreadId);
        }
        if(AppConstants.Message_TYPE_PIC.equalsIgnoreCase(messageMimeType)){
            message.setMessageFullUrl(messageBody);
            message.setMessageThumbUrl(messageBody);
            message.setMessageFullUrlHeight(height);
            message.setMessageFullUrlWidth(width);
            message.setMessageThumbUrlHeight(height);
            message.setMessageThumbUrlWidth(width);
        }
        else if(messageBody != null){
            message.setMessageText(messageBody);
        }
        message.set_LocalThreadDbId(localThreadId);

        message.setAuthor(author);
        message.setRecipient(recipient);
        message.setIsMySelf(true);
        message.setIsGroup(isGroup);
        if(mentionInfo == null) {
            message.setMentionInfo("");
        } else {
            message.setMentionInfo(mentionInfo);
        }
        if(hashTags==null) {
            message.setMsgHashTags("");
        }
        else{
            message.setMsgHashTags(hashTags);
        }
        if(htmlTextBody==null) {
            message.setHtmlTextBody("");
        }
        else{
            message.setHtmlTextBody(htmlTextBody);
        }
        message.setMessageServerMessageId(MsgUtil.generateTemporaryMessageID());
        if(tag!=null && tag.length()>0){
            message.setTag(tag);
        }

        if(session == null) {
            message.setIsMyThread(true);
        }
        else{
            message.setIsMyThread(session.isMyThread());
        }

        return messageDataSource.createMessage(message, eventId);
    }

    /**
     * Writes the given status to the message's local database row, passing its current server ids,
     * date and thread ownership. The Message object's own status field is left unchanged.
     */
    public synchronized void updateMessageStatus(Message message, int status){
        messageDataSource.updateMessage(message.get_LocalMessageDbId(),
                message.getMessageServerMessageId(),
                message.getMessageServerThreadId(),
                message.getMessageDate(), status, message.isMyThread());
    }

    /**
     * isMySelf is the local user's MessageUser. An old message flagged as sent by the user gets
     * the user as author and status SENT. An old message from someone else gets the user as
     * recipient and status SEEN. A new message gets the user as recipient and status RECEIVED.
     */
    public synchronized void receiveMessageFromServer(Message message, MessageUser isMySelf, @NonNull String eventId){
        if(message.isOld()){
            if(message.isMySelf()){
                message.setAuthor(isMySelf);
                message.setMessageStatus(AppConstants.MESSAGE_STATUS_SENT);
            }
            else{
                message.setRecipient(isMySelf);
                message.setMessageStatus(AppConstants.MESSAGE_STATUS_SEEN);
            }
        }
        else{
            message.setRecipient(isMySelf);
            message.setMessageStatus(AppConstants.MESSAGE_STATUS_RECEIVED);
        }

        Message session = null;
        // The server thread id must be non-null here. There is no caller-supplied local id, so a
        // stored thread's id is reused or a new one is assigned.
        if(!message.getMessageServerThreadId().isEmpty()){
            session = messageDataSource.getThread(message.getMessageServerThreadId());
        }
        long localThreadId = 0;
        if(session != null) {
            localThreadId = session.get_LocalThreadDbId();
        }
        if(localThreadId == 0) {
            localThreadId = MsgUtil.assignLocalThreadID();
        }
        message.set_LocalThreadDbId(localThreadId);
        // Without a stored thread, ownership is decided from the message itself; with one, the
        // stored thread's flag is used.
        if(session == null) {
            // Group thread may contain own record
            // Regular message thread should not contain own record
            if (message.isGroup() && EventUtil.getMyCreatedGroupChatThreadIds().contains(message.getMessageServerThreadId())) {
                message.setIsMyThread(true);
            } else {
                message.setIsMyThread(false);
            }
        }
        else{
            message.setIsMyThread(session.isMyThread());
        }
        // An empty thread type is filled from the stored thread. With no stored thread it stays
        // empty.
        if(message.getThreadType().isEmpty() && session != null) {
            message.setThreadType(session.getThreadType());
        }

        // Unlike the send methods, this one discards the result of createMessage.
        messageDataSource.createMessage(message, eventId);
    }
}
