/*
 * Shared constants for the messaging code: message type strings, integer message status codes, the
 * XMPP service name and resource used for connections, a group selection limit and debug settings.
 */
package com.ixsaren.message.util;

public class AppConstants {
    public final static String Message_TYPE_TEXT = "text";
    public final static String Message_TYPE_PIC = "pic";
    public final static String Message_TYPE_TEXT_MENTION = "text_mention";
    public final static String Message_TYPE_GROUP_NOTIFICATION = "groupmember";
    public final static String Message_TYPE_GROUP_PROMOTION = "grouppromotion";
    // Poll
    public static final String Message_TYPE_POLL = "poll";
    public static final String Message_TYPE_LIST = "list";
    /**
     * Status codes run from 1 to 8. LibMessage marks new outgoing messages INIT, and incoming ones
     * SENT, RECEIVED or SEEN.
     */
    public final static int MESSAGE_STATUS_INIT = 1;
    public final static int MESSAGE_STATUS_ERROR = 2;
    public final static int MESSAGE_STATUS_SENT = 3;
    public final static int MESSAGE_STATUS_RECEIVED = 4;
    public final static int MESSAGE_STATUS_SEEN = 5;
    public final static int MESSAGE_STATUS_UPD_INIT = 6;
    public final static int MESSAGE_STATUS_UPD_ERROR = 7;
    public final static int MESSAGE_STATUS_FLAGGED = 8;

    /**
     * These are not final, so they can be reassigned at runtime. AsyncStartXmppClient reads them
     * each time it builds a configuration.
     */
    public static String XMPP_SERVICE_NAME = "ixsaren.net";
    public static String XMPP_RESOURCE = "ixsaren";

    public final static int MESSAGE_GROUP_SELECTED_USER_LIMIT = 50;

    public static final boolean DEBUG = false;
    public static final String DEBUG_TAG = "Ixsaren_message";

}
