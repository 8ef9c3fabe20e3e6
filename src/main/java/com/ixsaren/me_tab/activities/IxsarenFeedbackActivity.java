/*
 * Collects free-text feedback from the user and sends it through SendFeedbackTask, tagged with the
 * source "more". onCreate sets up the layout, the action bar and the submit handler. While the
 * request runs, the submit button shows its updating state. When the callback returns, success
 * shows a toast and leaves the screen, and failure hands the error to broadcastBackendFailure.
 * onStart logs a screen view each time the activity becomes visible, and the up arrow finishes the
 * activity.
 */
package com.ixsaren.me_tab.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.misc.SendFeedbackTask;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Map;

/** This activity is to get the feedback of app */
public class IxsarenFeedbackActivity extends BoostActivity {

    EditText mFeedbackEditText;
    IxsarenButton mSubmitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ixsaren_feedback);

        //Action bar stuff
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setTitle(getResources().getString(R.string.more_tab_send_feedback));
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // UI
        mFeedbackEditText = findViewById(R.id.edit_feedback);
        mSubmitButton = findViewById(R.id.btn_submit);

        // Feedback change monitor
        mFeedbackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        mSubmitButton.setOnClickListener((View view) -> {
            // Validations
            String feedback = mFeedbackEditText.getText().toString().trim();
            // The keyboard is hidden before the empty check, so tapping submit with no text still
            // dismisses it.
            if(view!=null){
                KeyboardUtil.hideKeyboard(this);
            }
            // Empty feedback returns quietly, with no message and no network call, and the button
            // never enters its updating state.
            if(feedback.isEmpty()){
                return;
            }

            // Submit feedback
            mSubmitButton.setIsUpdating(true);
            SendFeedbackTask.INSTANCE.sendFeedback(feedback, "more", new SendFeedbackTask.Callback() {
                @Override
                public void onSuccess(@NonNull Map<String, Object> result) {
                    mSubmitButton.setIsUpdating(false);
                    ToastUtil.showLongToast(IxsarenFeedbackActivity.this, "Thanks, your feedback is received.");
                    // After success the activity goes back, so the typed text is discarded.
                    onBackPressed();
                }

                @Override
                public void onFailure(@Nullable String errorCode, @Nullable String errorMessage) {
                    mSubmitButton.setIsUpdating(false);
                    // On failure the activity stays open with the typed text intact, so the user
                    // can submit again.
                    broadcastBackendFailure(errorCode, errorMessage);
                }
            });
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Feedback View");
    }

    /**
     * Implements the ActionBar navigation.
     * @param item The item that be clicked.
     * @return Whether the item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the up arrow turned on by setDisplayHomeAsUpEnabled in onCreate.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
