/*
 * Checks, off the main thread, whether one card ID has already been added to the contacts, passes
 * that answer to a callback, then shows a dialog saying whether that step finished. The context
 * and callback are held only weakly, so either may be gone by the time the task runs. A missing
 * callback is skipped silently, and a missing context skips the dialog.
 */
package com.ixsaren.bzcard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.ixsaren.util.EventUtil;

import java.lang.ref.WeakReference;

public class AddContactTask extends AsyncTask<Void, Integer, Boolean> {

    public interface Callback {
        void addNewOrUpdateContact(boolean bHasExisted);
    }

    private final WeakReference<Context> mContext;
    private final WeakReference<Callback> mCallback;
    private final String                  mCardID;

    @SuppressWarnings("WeakerAccess")
    AddContactTask(Context context, Callback callback, String cardID) {
        mContext = new WeakReference<>(context);
        mCallback = new WeakReference<>(callback);
        mCardID = cardID;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Stays false unless the lookup and the callback both return without throwing; false
        // selects the failure message in onPostExecute.
        boolean               bResult = false;
        try {
            boolean bHasExisted = EventUtil.hasAddBZCardIntoContact(mCardID);
            Callback callback = mCallback.get();
            if (callback != null) {
                callback.addNewOrUpdateContact(bHasExisted);
            }
            bResult = true;
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return bResult;
    }

    @Override
    protected void onPostExecute(Boolean rrr) {
        boolean bResult = rrr;
        String message = null;
        if (bResult) {
            message = "The contact information has been imported into your phone.";
        }
        else {
            message = "Failed to add this contact information";
        }

        try {
            Context context = mContext.get();
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(message);
                // The listener does nothing, so tapping the button only closes the dialog.
                builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                    }
                });
                builder.create().show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
