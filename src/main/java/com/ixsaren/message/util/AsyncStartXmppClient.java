/*
 * Opens and logs in an XMPP connection on a background thread using Smack. doInBackground gets
 * credentials from a Handler held through a weak reference and builds a TCP configuration that
 * requires security, using the app's service name and resource. It hands the connection to
 * handler.setupConnection before connecting, then enables fixed-delay automatic reconnection and
 * logs in. Failures are returned as an AsyncTaskResult carrying an Exception rather than thrown.
 */
package com.ixsaren.message.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class AsyncStartXmppClient extends AsyncTask<Void, Void, AsyncTaskResult<Object>> {

    /**
     * Weak reference to the handler.<br>
     * To avoids memory leaks, this class needs to hold a weak reference to the handler.
     */
    private final WeakReference<Handler> mHandler;


    /**
     * The owner of the connection implements this. getJID and getPassword supply login
     * credentials, and setupConnection receives the connection before connect is called.
     */
    interface Handler {
        void setupConnection(AbstractXMPPConnection connection);
        String getJID();
        String getPassword();
    }

    AsyncStartXmppClient(Handler handler) {
        super();

        mHandler = new WeakReference<>(handler);
    }


    @Override
    protected AsyncTaskResult<Object> doInBackground(Void... params) {
        Handler handler = mHandler.get();
        // If the handler was garbage-collected before the task ran, there are no credentials, so
        // an error result is returned.
        if (handler == null) return new AsyncTaskResult<>(new Exception("no handler"));

        try{
            XMPPTCPConnectionConfiguration.Builder configBuilder = XMPPTCPConnectionConfiguration.builder();
            configBuilder.setUsernameAndPassword(handler.getJID(), handler.getPassword());
            configBuilder.setResource(AppConstants.XMPP_RESOURCE);
            configBuilder.setServiceName(AppConstants.XMPP_SERVICE_NAME);
            configBuilder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
            configBuilder.setSendPresence(true);

            XMPPTCPConnection connection = new XMPPTCPConnection(configBuilder.build());
            // Failures in setupConnection, connect, the reconnection setup or login are reported
            // as a connection error. Failures while building the configuration, such as a
            // credential getter throwing, reach the outer catch instead.
            try {
                handler.setupConnection(connection);
                connection.connect();
                // Automatic reconnection is enabled only after the first connect succeeds, so a
                // failed initial connect is not retried.
                ReconnectionManager r = ReconnectionManager.getInstanceFor(connection);
                r.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY);
                r.enableAutomaticReconnection();
                connection.login();
            }
            catch (Exception e){
                e.printStackTrace();
                return new AsyncTaskResult<>(new Exception("Can not connect XMPP server"));
            }
        }
        catch (Exception e){
            e.printStackTrace();
            return new AsyncTaskResult<>(new Exception("Can not get user jid!"));
        }

        // On success the result carries the string OK.
        return new AsyncTaskResult<>("OK");
    }

}
