/*
 * Collects a written reason from the user and sends it to the backend as a request for the event
 * passcode, for the event whose ID arrives in the launching intent. onCreate reads that ID and
 * builds a single mandatory text-area form whose own submit button is hidden. A separate request
 * button reads the "reason" field, enforces the 100-character minimum itself and enqueues the
 * request. On success a confirmation dialog sets RESULT_OK and finishes, which the launching join
 * screen uses to close as well; on failure a toast shows the server message or a generic network
 * error.
 */
package com.ixsaren.event.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_form.Field;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Fill up the form and send request to join to organizer
 */
public class RequestAccessFromOrganizerActivity
        extends BoostActivity
        implements Form.FormInteractionHandler {

    // Keys to retrieve input information from intent
    public static final String EVENT_ID = "event_id";

    /**
     * Filled from the intent by initData; stays null if the extra is missing, and is passed
     * unchanged to the request.
     */
    private String                 eventID                    = null;
    @NonNull
    private Form mForm = new Form(this);

    /**
     * @param eventId eventID
     * @return intent that starts RequestAccessFromOrganizerActivity
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventId){
        // Callers should use this builder so the event ID is stored under the EVENT_ID key that
        // initData reads back.
        Intent ret = new Intent(context, RequestAccessFromOrganizerActivity.class);
        ret.putExtra(EVENT_ID, eventId);
        return ret;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Join Event View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up form_container and the request button.
        setContentView(R.layout.activity_request_join_event_from_organizer);
        setPageTitle(getString(R.string.request_access));
        initData();
        initUI();
    }

    private void initData() {
        eventID = getIntent().getStringExtra(EVENT_ID);
    }

    private void initUI() {
        // Form for reason of request (must be at least 100 characters long)
        mForm.addTextAreaField("reason")
                .setLabel(getString(R.string.event_requestAccess_reasonForRequest_title))
                .setPlaceholder(getString(R.string.reason_for_request_hint))
                .setIsMandatory(true)
                .setMinLength(100)
                .setExplanation(getString(R.string.generic_minimum_characters, 100));
        mForm.attach((ViewGroup) findViewById(R.id.form_container), getLayoutInflater(), null);
        // With the form's own submit button hidden, submission goes through the request button
        // below, which repeats the length check itself.
        mForm.hideSubmitBtn();
        // Send button
        final IxsarenButton requestJoinBtn = findViewById(R.id.button_request_access);
        requestJoinBtn.setOnClickListener(view -> {
            Field field = mForm.getFields().get("reason");
            // Returns silently if the form holds no field under the "reason" key given to
            // addTextAreaField above.
            if(field == null){
                return;
            }
            // If getValue or getStringValue throws, reason stays empty with length 0, fails the
            // 100-character check and the toast is shown.
            String reason = "";
            try{
                reason = field.getValue().getStringValue();
            }catch (Exception e){}
            if(reason.length() < 100){
                ToastUtil.showShortToast(
                        this,
                        getString(R.string.generic_minimum_characters,100));
                return;
            }

            // If form has been filled out (valid), then allow form submission, or otherwise, not
            // allow.
            requestJoinBtn.setIsUpdating(true);
            // The button was put into its updating state just above; both callbacks take it out
            // again, success before showing the dialog and failure after the toast.
            Call<ResponseBody> call = RetrofitService.getInterface().requestEventPasscode(eventID,
                    reason, RetrofitService.composeRequestParams());
            call.enqueue(new IxsarenApiResponseHandler() {
                 @Override
                 public void onSuccess(Map<String, Object> response) {
                     requestJoinBtn.setIsUpdating(false);
                     showSendSuccessfulDialog();
                 }

                 @Override
                 public void onFailure() {
                     // Prefers the message supplied by the server; a null or empty one is replaced
                     // by the generic network failure text.
                     String serverErrorMsg = getServerErrorMsg();
                     if (serverErrorMsg == null || serverErrorMsg.isEmpty()) {
                         serverErrorMsg = getString(R.string.network_failure);
                     }
                     ToastUtil.showShortToast(RequestAccessFromOrganizerActivity.this,
                             serverErrorMsg);
                     requestJoinBtn.setIsUpdating(false);
                 }
             });
        });
    }

    /**
     * Shows a dialog confirming that the access request was sent, then closes this page
     */
    private void showSendSuccessfulDialog() {
        // Skips the dialog if the activity is already finishing, since the response may arrive
        // after the user has left the page.
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.msg_access_request_title)
               .setMessage(R.string.msg_access_request_sent)
               .setPositiveButton(R.string.ok, (dialog, which) -> {
                   dialog.dismiss();
                   // Checked again because the activity may have started finishing while the
                   // dialog was open.
                   if(isFinishing()){
                       return;
                   }
                   // RESULT_OK tells RequestJoinEventActivity, which starts this page for a
                   // result, to finish as well.
                   setResult(RESULT_OK);
                   finish();
               });
        builder.create().show();
    }

    /**
     * Both Form.FormInteractionHandler callbacks have empty bodies; the request is sent from the
     * button listener instead.
     */
    @Override
    public void onDeleteButtonClicked(@NonNull Map<String, FieldValue> fieldValues) {

    }

    @Override
    public void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> fieldValues) {

    }
}
