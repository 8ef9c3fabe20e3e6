package com.ixsaren.bulletin_board.network;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * ThreadSharing is for sharing a thread. It shares a thread by triggering
 * the native share sheet with the share message taken from the given
 * message info. It also notifies the server about the shared thread.
 */
public class ThreadSharing {

    private static ContentShareReceiver sShareReceiver;
    private static WeakReference<Context> sShareReceiverContext;

    /**
     * Both methods are invoked from the server notification's response handler, not from the share
     * sheet; the user may still be choosing a target or may cancel.
     */
    public interface Callback {
        void onSuccess();
        void onFailure();
    }

    /**
     * Same as the other shareThread(), but without a callback.
     *
     * @param context - Context
     * @param thread - the thread to share
     * @param messageInfo - Share message information ("share_msg" and "type").
     * @param eventID - current event's ID
     */
    public static void shareThread(@NonNull Context context, TopicMessage thread, Map<String, Object> messageInfo, @NonNull String eventID) {
        // A null callback makes the server request fire and forget.
        shareThread(context, thread, messageInfo, eventID, null);
    }

    /**
     * @param context - Context
     * @param thread - the thread to share
     * @param messageInfo - Share message information ("share_msg" and "type").
     * @param eventID - current event's ID
     * @param callback - the callback. Can be null to indicate we don't want any callbacks.
     */

    @SuppressLint({"MutableImplicitPendingIntent", "UnspecifiedRegisterReceiverFlag"})
    public static void shareThread(@NonNull Context context, TopicMessage thread, Map<String, Object> messageInfo, @NonNull String eventID, @Nullable Callback callback) {
        // Notify the server
        RetrofitService.getInterface().shareThread(eventID, thread.getID(), RetrofitService.composeRequestParams())
                .enqueue(new IxsarenApiResponseHandler(null) {
                    @Override
                    public void onSuccess(Map<String, Object> info) {
                        if (callback != null) callback.onSuccess();
                    }

                    @Override
                    public void onFailure() {
                        if (callback != null) callback.onFailure();
                    }
                });

        // The server is notified before the share sheet opens, so the count goes up even if the
        // user cancels the sheet.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The cast throws ClassCastException if "share_msg" holds a non-String; a missing key puts
        // a null extra.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, (String)messageInfo.get("share_msg"));
        // The broadcast is limited to this app's package, so only the receiver registered below
        // with the "share" filter gets it.
        Intent pendingIntent = new Intent("share");
        pendingIntent.setPackage(context.getPackageName());
        PendingIntent compatPendingIntent;
        // Both 31+ branches are the same; from Android 12 a PendingIntent must state its
        // mutability, and the chooser has to fill in the chosen component, so it is mutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14
            compatPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    pendingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12
            compatPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    pendingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            compatPendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    pendingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The chooser fires the IntentSender after a target is picked, which sends the "share"
        // broadcast.
        Intent shareIntent = Intent.createChooser(intent, context.getString(com.ixsaren.event.R.string.action_share), compatPendingIntent.getIntentSender());
        ShareTrackingTask.Source analyticsSource;
        // messageInfo must hold "type", or this throws NullPointerException.
        if (messageInfo.get("type").equals("hangout")) {
            analyticsSource = ShareTrackingTask.Source.MEETUP;
        } else if (messageInfo.get("type").equals("relconf")) {
            analyticsSource = ShareTrackingTask.Source.REL_CONF;
        } else if (messageInfo.get("type").equals("jobposting")) {
            analyticsSource = ShareTrackingTask.Source.JOB_POSTING;
        } else {
            // Other types open no share sheet at all, though the server was already notified
            // above.
            return;
        }
        // A new receiver is registered on every share, replacing the one from the previous share.
        unregisterPreviousShareReceiver();
        ContentShareReceiver receiver = new ContentShareReceiver(eventID, analyticsSource);
        // On Android 13 and later, context receivers must state whether they are exported; the
        // compat call covers older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter("share"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(context, receiver, new IntentFilter("share"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        sShareReceiver = receiver;
        sShareReceiverContext = new WeakReference<>(context);
        context.startActivity(shareIntent);
    }

    private static void unregisterPreviousShareReceiver() {
        Context previous = sShareReceiverContext != null ? sShareReceiverContext.get() : null;
        if (sShareReceiver != null && previous != null) {
            try {
                previous.unregisterReceiver(sShareReceiver);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered, e.g. when its context was destroyed.
            }
        }
        sShareReceiver = null;
        sShareReceiverContext = null;
    }
}
