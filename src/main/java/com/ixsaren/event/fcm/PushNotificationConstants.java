/*
 * Gathers push-service configuration as public static string constants: Baidu cloud push
 * credentials and identifier names, plus a GCM sender ID.
 */
package com.ixsaren.event.fcm;

public class PushNotificationConstants {
    public static final String BAIDU_CLOUD_PUSH_API_KEY = "YOUR_BAIDU_API_KEY";
    public static final String BAIDU_CLOUD_PUSH_APP_ID = "YOUR_BAIDU_APP_ID";
    public static final String BAIDU_CLOUD_PUSH_SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";
    public static final String BAIDU_PUSH_NOTIFICATION_CHANNEL_ID = "baidu_push_notification_channel_id";
    public static final String BAIDU_PUSH_NOTIFICATION_USER_ID = "baidu_push_notification_user_id";
    /**
     * As a static final String literal, this value is copied into every class that references it
     * when that class is compiled.
     */
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
}
