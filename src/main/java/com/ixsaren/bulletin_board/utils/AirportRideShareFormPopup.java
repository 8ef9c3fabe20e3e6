/*
 * Shows a dialog that hosts a ride-share request form and posts the submitted values to the topic
 * as a "carpool" TopicMessage. The constructor wraps the shared Form in an AirPortRideShareForm
 * and loads airport data once. show() builds the fields and attaches the form to the dialog.
 * Because this class is the Form's interaction handler, a valid submission comes back to
 * onFormSuccessfulSubmission, which locks the submit button and calls postMessage. A send success
 * closes the dialog and notifies the optional handler, while a failure unlocks the button for a
 * retry.
 */
package com.ixsaren.bulletin_board.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixsaren.agenda.models.containers.Agenda;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.topic.Topic;
import com.ixsaren.event.R;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.PopupUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_form.Field;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Map;

import org.joda.time.LocalDateTime;

// A popup for posting airport ride share requests, shown on top of the current page
public class AirportRideShareFormPopup implements Form.FormInteractionHandler {

    public interface CallbackHandler{
        // Callback when thread is successfully posted
        void onRideShareCreated(@NonNull TopicMessage message);
    }

    @Nullable private Dialog mDialog;
    /**
     * Field initializers run before the constructor body, so this Form already exists when it is
     * handed to AirPortRideShareForm; passing this routes submissions back to
     * onFormSuccessfulSubmission.
     */
    @NonNull private Form mForm = new Form(this);
    @NonNull private Activity mContext;
    @NonNull private FragmentManager mFragmentManager;
    @NonNull private String mEventID;
    @NonNull private Topic mTopic;
    @NonNull private AirPortRideShareForm mRideShareForm;
    @Nullable private CallbackHandler mHandler;

    public AirportRideShareFormPopup(@NonNull Activity context, @NonNull FragmentManager fragmentManager, @NonNull String eventID, @NonNull Topic topic, @Nullable Agenda agenda){
        mContext = context;
        mFragmentManager = fragmentManager;
        mEventID = eventID;
        mTopic = topic;

        // Airport data is loaded once here, not on every show(), so repeated shows reuse what this
        // instance loaded.
        mRideShareForm = new AirPortRideShareForm(context, agenda, mForm);
        mRideShareForm.loadAirportCodes();
        mRideShareForm.loadFullAirportList();
    }

    /**
     * Returns this so it can be chained after the constructor; with a null handler, a successful
     * post only closes the dialog.
     */
    public AirportRideShareFormPopup withHandler(@Nullable CallbackHandler handler){
        mHandler = handler;
        return this;
    }

    // Shows the popup for airport ride request
    public void show() {
        // Recorded before the dialog appears, so the form counts as seen even if the user closes
        // it straight away.
        EventUtil.setHasSeenRideSharingForm(mEventID, true);

        PopupUtil.showPopupDialog(mContext, R.layout.popup_airport_rideshare_form, new PopupUtil.ConfigurationCallback() {
            @Override
            public void configure(Dialog dialog, View rootView) {
                // Kept so the asynchronous send success can close the dialog later; it stays null
                // until show() has run.
                mDialog = dialog;

                // Fields must exist before the padding loop and before attach, or neither would
                // see them.
                mRideShareForm.setUpRideSharingForm();

                // Sets the same custom padding on every field
                for (Map.Entry<String, Field> entry : mForm.getFields().entrySet()) {
                    Field field = entry.getValue();
                    // A new array is made for each field, so no two fields share one padding array
                    // instance.
                    int customPadding[] = {0, 5, 0, 5};
                    field.getDefinition().setCustomPadding(customPadding);
                }

                mForm.setCustomSubmitBtn((IxsarenButton) rootView.findViewById(R.id.btn_post));
                mForm.attach(rootView.findViewById(R.id.form_container), mContext.getLayoutInflater(), mFragmentManager);

                // Close and skip behave the same: both dismiss without posting and log the same
                // dismiss event.
                rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Tracking.GATrackMessage("carpool_list_create_popup_dismiss", mTopic.getID());
                    }
                });
                rootView.findViewById(R.id.btn_skip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Tracking.GATrackMessage("carpool_list_create_popup_dismiss", mTopic.getID());
                    }
                });
            }
        });

        Tracking.GATrackMessage("carpool_list_create_popup_shown", mTopic.getID());
    }

    private void postMessage(@NonNull Map<String, FieldValue> fieldWithValueMap){
        // The request data and the body are both derived from the same submitted map; the
        // timestamp is the local time at posting.
        final TopicMessage msg = TopicMessage.create("carpool",
                mRideShareForm.formatRequestData(fieldWithValueMap),
                mTopic, false);
        msg.setBody(mRideShareForm.prepareTmpBody(fieldWithValueMap));
        msg.setTS(new LocalDateTime());
        msg.setIsSending();
        msg.send(mContext, mEventID, mTopic, false, new TopicMessage.SendCallback() {
            @Override
            public void onSuccess(Map<String, Object> responseMap) {
                // Skips dismissal when the dialog was never stored, is already hidden, or the
                // activity is finishing.
                if(mDialog != null && mDialog.isShowing() && !mContext.isFinishing())
                    mDialog.dismiss();

                if(mHandler != null)
                    mHandler.onRideShareCreated(msg);
            }

            @Override
            public void onFailure(@Nullable String errorCode, @Nullable String errorMessage, @Nullable Map<String, Object> errorData) {
                // Undoes the lock from submission so the user can retry; unlike a synchronous
                // exception, no toast is shown here.
                mForm.enableSubmitBtn();
                mForm.toggleSubmitBtnProgressBar(false);
            }
        });

        // Logged as soon as sending starts, whatever the later outcome.
        Tracking.GATrackMessage("post_thread", "carpool");
    }

    @Override
    public void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> fieldWithValueMap) {
        // The button is locked before sending so a second tap cannot post twice while the request
        // is pending.
        mForm.disableSubmitBtn();
        mForm.toggleSubmitBtnProgressBar(true);

        // Only exceptions thrown synchronously while building or starting the send land here;
        // network failures arrive in onFailure instead.
        try {
            postMessage(fieldWithValueMap);
        }catch (Exception e){
            e.printStackTrace();

            ToastUtil.showShortToast(mContext, mContext.getString(R.string.something_went_wrong));
            mForm.enableSubmitBtn();
            mForm.toggleSubmitBtnProgressBar(false);
        }

        // Logged for every submission, including one whose postMessage threw.
        Tracking.GATrackMessage("carpool_list_create_popup_submit", mTopic.getID());
    }

    /**
     * Delete clicks are ignored by this popup.
     */
    @Override
    public void onDeleteButtonClicked(@NonNull Map<String, FieldValue> map) {

    }
}
