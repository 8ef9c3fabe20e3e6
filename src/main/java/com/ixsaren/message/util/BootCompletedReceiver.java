/*
 * Starts MessageService on any broadcast this receiver gets; the incoming intent's action and
 * extras are not examined.
 */
package com.ixsaren.message.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentMsgService = new Intent(context, MessageService.class);
        context.startService(intentMsgService);
    }
}
