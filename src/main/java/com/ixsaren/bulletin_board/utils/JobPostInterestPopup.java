/*
 * Asks the user to confirm before acting on their interest in a job post message and passes that
 * message to the handler once they do. Confirming clears a stored flag, so every later show()
 * skips the dialog and calls the handler at once. Cancelling leaves the flag set, so the dialog
 * appears again next time.
 */
package com.ixsaren.bulletin_board.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.Tracking;

// Asks the user to confirm telling the job poster about their interest,
// and notifies the handler once the user confirms
public class JobPostInterestPopup {

    public interface CallbackHandler {
        // Called when user confirms sending interest
        void onActionConfirmed(@NonNull TopicMessage thread);
    }

    @NonNull
    private Activity mContext;

    @NonNull
    private TopicMessage mMsg;

    @Nullable
    private CallbackHandler mHandler;

    public JobPostInterestPopup(@NonNull Activity context, @NonNull TopicMessage msg) {
        mContext = context;
        mMsg = msg;
    }

    /**
     * Returns this for chaining; with a null handler, confirming still clears the flag but nothing
     * else happens.
     */
    public JobPostInterestPopup withHandler(@Nullable CallbackHandler handler) {
        mHandler = handler;
        return this;
    }

    public void show() {
        // Skips popup if user has confirmed it before
        if (!EventUtil.shouldShowJobPostInterestPopup()) {
            // On this path the handler runs synchronously, with no dialog and no tracking event.
            if(mHandler != null)
                mHandler.onActionConfirmed(mMsg);

            return;
        }

        // Shows the popup
        AlertDialog.Builder popup = new AlertDialog.Builder(mContext);
        popup.setTitle(mContext.getString(R.string.tell_job_poster_interested))
                .setMessage(mContext.getString(R.string.tell_job_poster_interested_details))
                .setPositiveButton(mContext.getString(R.string.btn_send), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The handler runs before the flag is cleared and the dialog is dismissed.
                        if(mHandler != null)
                            mHandler.onActionConfirmed(mMsg);

                        // Only the positive button clears the flag; cancelling keeps the
                        // confirmation for the next attempt.
                        EventUtil.setShouldShowJobPostInterestPopup(false);
                        dialog.dismiss();
                        Tracking.GATrackMessage("job_post_confirmation_popup_confirm", mMsg.getID());
                    }
                })
                .setNegativeButton(mContext.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Tracking.GATrackMessage("job_post_confirmation_popup_cancel", mMsg.getID());
                    }
                });
        AlertDialog popupDialog = popup.create();
        popupDialog.show();

        // Logged only when the dialog is actually displayed, never on the skip path.
        Tracking.GATrackMessage("job_post_confirmation_popup_show", mMsg.getID());
    }
}
