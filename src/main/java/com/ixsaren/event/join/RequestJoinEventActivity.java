/*
 * Lets a signed-in user enter an invitation passcode for the event whose ID comes in the launching
 * intent. The verify button sends the passcode to the backend. When the response says no
 * confirmation is needed, onEventJoined runs at once. Otherwise an InviteCodeWarningBottomSheet
 * with the returned matches is shown, and its onConfirmed callback leads to the same
 * onEventJoined, which either marks the cached event record as permitted or refreshes the user's
 * event list, then opens the event's main tabs and finishes. A clickable span offers sign-out to
 * switch account, and a "no code" view starts RequestAccessFromOrganizerActivity for a result that
 * closes this page when it is RESULT_OK.
 */
package com.ixsaren.event.join;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.model.db.EventInfoDAO;
import com.ixsaren.model.db.EventInfoRecord;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.signin.InviteCodeWarningBottomSheet;
import com.ixsaren.signin.network.MyEvents;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Activity page after successful registration and user clicks on Request to join an event.
 * it has a field to input passcode, and a link to sign out
 */
public class RequestJoinEventActivity extends BoostActivity implements InviteCodeWarningBottomSheet.InviteCodeWarningHandler {
    public static final String EVENT_ID = "event_id";
    /**
     * Request code passed to startActivityForResult for the organizer request page and matched
     * again in onActivityResult.
     */
    private static final int   REQUEST_FROM_ORGANIZER = 1;

    /**
     * Read from the intent in initData and used for the passcode request, the warning bottom sheet
     * and the tracking calls; null if the extra is absent.
     */
    private String eventID = null;

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Join Event View");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_join_event);
        setPageTitle(getResources().getString(R.string.home_joinEvent_invitationCode_fieldTitle));
        initData();
        initUI();
    }

    private void initData() {
        eventID = getIntent().getStringExtra(EVENT_ID);
    }

    private void initUI() {
        // Code input field
        final EditText passCodeEditText = findViewById(R.id.edit_passcode);

        // Verification button
        final IxsarenButton verifyBtn = findViewById(R.id.button_verify);
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notify the user if the code is empty.
                String passCode = passCodeEditText.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and no
                // request is sent.
                if (passCode.isEmpty()) {
                    ToastUtil.showShortToast(RequestJoinEventActivity.this,
                            R.string.input_verification_code);
                    return;
                }
                verifyBtn.setIsUpdating(true);
                // Query backend for joining the event with the give passcode.
                Call<ResponseBody> call = RetrofitService.getInterface().joinEventByPassCode(eventID, passCode, "no", RetrofitService.composeRequestParams());
                call.enqueue(new IxsarenApiResponseHandler() {
                    @Override
                    public void onSuccess(Map<String, Object> response) {
                        // This backend api will return "no" if passcode can be joined immediately. And "yes" otherwise.
                        if (ParsingUtil.safeGetStr(response, "require_confirmation", "no").equalsIgnoreCase("no")) {
                            // Passcode is valid. Join the event immediately
                            final String eventId = ParsingUtil.safeGetStr(response, "event_id", eventID);
                            onEventJoined(eventId);
                        } else {
                            List<Map<String, Object>> matches = ParsingUtil.safeGetArrayMap(response, "matches", new ArrayList<>());
                            // The bottom sheet gets the activity's eventID and the typed passcode,
                            // not the response's event_id; confirming in it comes back through
                            // onConfirmed.
                            InviteCodeWarningBottomSheet bottomSheet = InviteCodeWarningBottomSheet.Companion.build(eventID, passCode, matches);
                            // commitAllowingStateLoss lets the sheet be added even if the network
                            // reply arrives after the activity has saved its state, where a plain
                            // commit would throw IllegalStateException.
                            getSupportFragmentManager().beginTransaction().add(bottomSheet, "InviteCodeWarningBottomSheet").commitAllowingStateLoss();

                            // The tracking label follows the match count: 0 gives "none", 1 gives
                            // "one", and 2 or more give "multiple".
                            if (matches.isEmpty()) {
                                Tracking.GATrackWithoutCategory("view_invite_warning_none", eventID);
                            } else if (matches.size() == 1) {
                                Tracking.GATrackWithoutCategory("view_invite_warning_one", eventID);
                            } else {
                                Tracking.GATrackWithoutCategory("view_invite_warning_multiple", eventID);
                            }
                        }
                        // Reset after either branch, including after onEventJoined may already
                        // have called finish.
                        verifyBtn.setIsUpdating(false);
                    }

                    @Override
                    public void onFailure() {
                        // The server's message is used if non-empty, otherwise the generic network
                        // failure text.
                        String serverErrorMsg = getServerErrorMsg();
                        if (serverErrorMsg == null || serverErrorMsg.isEmpty()) {
                            serverErrorMsg = getString(R.string.network_failure);
                        }
                        ToastUtil.showShortToast(RequestJoinEventActivity.this, serverErrorMsg);
                        verifyBtn.setIsUpdating(false);
                    }
                });
            }
        });

        // Add link to log out
        String text = getString(R.string.signin_invitationCode_emailUsedToRegister);
        // The trailing space appended here is kept out of the clickable span by the end index
        // below.
        String changeAccount = getString(R.string.signin_invitationCode_anotherEmail_buttonTitle) + " ";
        text += " " + changeAccount;
        SpannableString spannableString = new SpannableString(text);
        // The span runs from just after the first string and its joining space to just before the
        // trailing space; with a 10-character first string and a 7-character label, text is 10 + 1
        // + 7 + 1 = 19 characters and the span covers indices 11 to 18, exactly the label.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Tracking.GATrackWithoutCategory("click_invite_code_page_suggested", eventID);
                AlertDialog.Builder builder = new AlertDialog.Builder(RequestJoinEventActivity.this);
                // Choosing yes hands off to SignoutTask.signOut with this activity; choosing no
                // only dismisses the dialog.
                builder.setTitle(R.string.home_joinEvent_invitationCode_changeAccount_signOutConfirmHeader)
                        .setMessage(getString(R.string.confirm_signout, EventUtil.getEmail()))
                        .setPositiveButton(getString(R.string.generic_yes), (dialog, which) -> SignoutTask.signOut(RequestJoinEventActivity.this, true))
                        .setNegativeButton(getString(R.string.generic_no), (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drawn without the default link underline, in the ixsaren_50 colour.
                ds.setUnderlineText(false);
                ds.setColor(getColor(R.color.ixsaren_50));
            }
        }, getString(R.string.signin_invitationCode_emailUsedToRegister).length() + 1, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView changeAccountText = findViewById(R.id.invitation_change_account_text);
        changeAccountText.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside a TextView.
        changeAccountText.setMovementMethod(LinkMovementMethod.getInstance());


        View tvNoPasscode = findViewById(R.id.tv_no_code);
        // The view starts hidden; the listener set below opens the organizer request page for a
        // result when it is tapped.
        tvNoPasscode.setVisibility(View.GONE);
        tvNoPasscode.setOnClickListener(v -> {
            Intent intent = RequestAccessFromOrganizerActivity.build(this,eventID);
            startActivityForResult(intent, REQUEST_FROM_ORGANIZER);
            Tracking.GATrackEventHome("no_invitation_code_click", eventID);
        });
    }

    /**
     * Called both for an immediate passcode join and from onConfirmed after the warning sheet. A
     * usable cached record whose basic info contains a "permitted" key is updated locally;
     * otherwise the event list is pulled from the server first. Both paths open the main tabs for
     * the event and finish this activity.
     */
    public void onEventJoined(@NonNull String plainEventID) {
        Tracking.GATrackWithoutCategory("enter_invite_code", plainEventID);

        EventInfoDAO db = EventInfoDAO.Companion.getInstance();
        // safeGet is given a fresh empty EventInfoRecord as the fallback for the database lookup,
        // and checkEventInfoRecord then decides whether the record is usable.
        EventInfoRecord rec = ParsingUtil.safeGet(db.get(plainEventID), new EventInfoRecord());

        if ((EventInfoDAO.Companion.checkEventInfoRecord(rec))) {
            Map<String, Object> basicInfoMap = JSONUtil.mapFromJson(rec._eventBasicInfo);
            // Only an existing "permitted" key triggers the local update; a record lacking it, or
            // basic info that does not parse to a map, falls through to the server pull.
            if (basicInfoMap != null && basicInfoMap.containsKey("permitted")) {
                // If the event info record already exist and permitted tag case can be updated
                // in the database
                basicInfoMap.put("permitted", "yes");
                rec._eventBasicInfo = JSONUtil.stringFromObject(basicInfoMap);
                db.update(rec);

                // Go to MainTabsActivity
                ActivityAction.goToMainTabsActivity(this,plainEventID);
                finish();
                return;
            }
        }
        // Otherwise, perform pullMyEventList API update DB and jump to the event
        MyEvents.INSTANCE.pullMyEventList(new MyEvents.Callback() {
            /**
             * Called when the event list is pulled from the server successfully.
             */
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // The pulled list is not read here; its success only gates navigation.
                ActivityAction.goToMainTabsActivity(RequestJoinEventActivity.this, plainEventID);
                finish();
            }

            /**
             * Called when pulling the event list from the server failed.
             */
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The activity stays open on failure, and the verify button has already been
                // reset, so the user can try again.
                ToastUtil.showShortToast(RequestJoinEventActivity.this,
                        getString(R.string.network_failure));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the organizer request page closes this screen; backing out of that
        // page returns here.
        if(requestCode == REQUEST_FROM_ORGANIZER && resultCode == RESULT_OK){
            // After successfully asked to join from organizer, close this activity
            finish();
        }
    }

    @Override
    public void onConfirmed(@NonNull String eventId) {
        // Callback from InviteCodeWarningBottomSheet once the user confirms; continues with the
        // same join path as an immediate passcode match.
        onEventJoined(eventId);
    }
}
