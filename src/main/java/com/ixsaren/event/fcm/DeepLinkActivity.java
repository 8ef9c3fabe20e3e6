package com.ixsaren.event.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.activity.IntroPageSwipeActivity;
import com.ixsaren.agenda.network.RoundTableTask;
import com.ixsaren.agora.service.AgoraService;
import com.ixsaren.message.util.MsgUtil;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.IxsarenLog;

import java.util.List;

/**
 * This activity is used to handle incoming deeplink from push notification
 *   - Process user's click on push notifications to deep link into the right activity
 */
public class DeepLinkActivity extends BoostActivity {
    /**
     * Extra key under which the serialized push notification travels from the notification tap
     * into this activity; build and initData must use the same key.
     */
    public static final String SERIALIZED_PUSH_NOTIFICATION = "serialized_push_notification";

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull PushNotificationMessage pushNotif) {
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.putExtra(SERIALIZED_PUSH_NOTIFICATION, pushNotif.serialize());
        // Clearing the task drops whatever stack the app had, so the intents started by
        // processDeepLink become the whole back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    // Data
    PushNotificationMessage mPushNotif = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below run in order: read the notification, start messaging, leave any live
        // audio table, then open the target screens. This activity shows nothing of its own and
        // always finishes right away.
        super.onCreate(savedInstanceState);

        initData();
        initApp();
        leaveNetworkTableAndRoundTable();
        processDeepLink();

        finish();
    }

    // If a round table is ongoing, use leaveRoundTable
    // Else use callingLeaveAPI
    private void leaveNetworkTableAndRoundTable() {
        // An empty event or session ID means no table is joined, so nothing needs to be left.
        String mEventID = AgoraService.getCurrentEventIDFromSP();
        String mTableID = AgoraService.getCurrentSessionIDFromSP();
        if (mEventID.isEmpty() || mTableID.isEmpty())
            return;
        // The stored IDs are cleared before leaving, so a second deep link finds them empty and
        // returns early.
        AgoraService.setCurrentEventIDIntoSP("");
        AgoraService.setCurrentSessionIDIntoSP("");
        if (AgoraService.getRtcEngine() != null) {
            // It will leave the channel and free the resources
            AgoraService.getRtcEngine().leaveChannel();
            AgoraService.reset();
        }
        // Only one of the two leave paths runs: a round table is left through RoundTableTask and
        // its ongoing flag is reset, and any other table goes through callingLeaveAPI.
        if(EventUtil.isRoundTableOngoing()){
            RoundTableTask.INSTANCE.leaveRoundTable(mEventID,mTableID,AgoraService.getCurrentTableIDFromSP(),false);
            EventUtil.setIsRoundTableOngoing(false);
        }else{
            AgoraService.callingLeaveAPI(mEventID, mTableID,this);
        }



    }
    /**
     * Retrieve deserialized push notification from intent
     */
    private void initData() {
        String serialized = getIntent().getStringExtra(SERIALIZED_PUSH_NOTIFICATION);
        // A missing or unreadable extra leaves mPushNotif null, and processDeepLink then falls
        // back to the intro page.
        mPushNotif = PushNotificationMessage.deserialize(serialized);
    }

    /**
     * Initialize the app while deep linking in.
     * Currently, we only need to start the XMPP server.
     */
    private void initApp() {
        MsgUtil.startXMPPServer(this);
    }

    /**
     * Using the push notification object, generate the list of intents to start
     * and start them.
     */
    private void processDeepLink() {
        // Conditions that will open onboarding instead...
        if (mPushNotif == null || !EventUtil.isSignedIn()) {
            // Reached for a null notification or a signed-out user; the intro page opens in a
            // fresh task in place of any deep link target.
            IxsarenLog.d("DeepLinkActivity", "invalid push notif or signed out user. Starting app");
            Intent intent = new Intent(DeepLinkActivity.this, IntroPageSwipeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }

        // Continue to deep link...
        PushNotificationHandler handler = new PushNotificationHandler(mPushNotif, this);
        List<Intent> intents = handler.processOnClick();
        IxsarenLog.d("DeepLinkActivity", "Retrieving intents list of size: " + intents.size());
        // startActivities is skipped when the handler returns no intents, so the tap only closes
        // this activity.
        if (!intents.isEmpty()) {
            startActivities(intents.toArray(new Intent[intents.size()]));
        }
    }
}
