/*
 * Builds and shows the app's popups: plain AlertDialog messages and confirmations, dialogs
 * inflated from layout resources, and a multi-line text-input dialog. Each one reports the user's
 * choice through a nested callback interface or a DialogInterface listener. The class keeps no
 * state of its own; every helper is static and creates a fresh dialog on each call. Some helpers
 * chain into one another. The usefulness survey leads either to the rating prompt or to the
 * feedback input dialog. The check-in waiver popup can open the reminder-email confirmation, which
 * sends a local broadcast when it closes and hands the request result to WaiverReminderCallback.
 * Several popups store a "don't ask again" or "already shown" flag through EventUtil before
 * acting.
 */
package com.ixsaren.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;
import com.ixsaren.agenda.models.sessions.RoundTable;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;
import com.ixsaren.event.admin.models.Attendee;
import com.ixsaren.event.admin.models.Volunteer;
import com.ixsaren.event.admin.network.AttendeeWaiverTask;
import com.ixsaren.event.feeds.ActivityAction;
import com.ixsaren.misc.SendFeedbackTask;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.Locale;
import java.util.Map;

public class PopupUtil {
    /**
     * Show a dialog with title, message, positive/negative handler
     */
    public static void showMessageDialog(
            @NonNull final Activity activity,
            @Nullable String title,
            @NonNull String message,
            @NonNull String positiveText,
            @Nullable DialogInterface.OnClickListener positiveClickListener) {

        // A finishing activity can no longer host a new dialog window, so the call returns quietly
        // and the listener never runs.
        if(activity.isFinishing()) {
            return;
        }

        // AlertDialog dismisses itself after the positive listener runs, and a null listener gives
        // a button that only closes the dialog; a null title leaves the title area out.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveClickListener)
                .create().show();
    }

    /**
     * Accepts null or an already-closed dialog, since the isShowing check skips both; any
     * exception thrown by dismiss, such as when the window is already gone, is swallowed.
     */
    public static void dismissDialog(@Nullable ProgressDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {}
    }

    public static void showPopupDialog(
            @Nullable final Activity activity,
            @Nullable String title,
            @NonNull String message,
            @NonNull String positiveText,
            @NonNull String negativeText,
            @Nullable DialogInterface.OnClickListener positiveClickListener,
            @Nullable DialogInterface.OnClickListener negativeClickListener) {
        // Only null is checked here, not whether the activity is finishing as in
        // showMessageDialog.
        if(activity == null) {
            return;
        }

        // Either listener may be null; the clicked button still closes the dialog because
        // AlertDialog dismisses after running its button listeners.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveClickListener)
                .setNegativeButton(negativeText, negativeClickListener)
                .create()
                .show();
    }

    /**
     * Show a dialog containing a customized view.
     *
     * @param resource   the resource id of the layout for the popup dialog
     * @param callback   the callback for popup initial configuration.
     */
    public static void showPopupDialog(
            @Nullable final Activity activity,
            @LayoutRes int resource,
            ConfigurationCallback callback) {

        if (activity == null) {
            return;
        }

        // Init: dialog without title bar
        Dialog dialog = new Dialog(activity);
        // Window features must be requested before content is set, so this has to stay ahead of
        // setContentView below, which would otherwise make the request throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches do nothing, so the layout configured by the callback has
        // to provide its own control that calls dialog.dismiss().
        dialog.setCancelable(false);

        // Set custom view
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflating with a null root drops the root view's own layout width and height, which is
        // why the window size is set explicitly just below.
        View layout = inflater.inflate(resource, null);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if(window != null) {
            // Stretches the dialog across the screen width while its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Configuration callback
        if(callback != null) {
            // Runs before show(), with the dialog and the inflated root, so the caller can fill
            // views and attach click handlers, including the dismiss handler this non-cancelable
            // dialog needs.
            callback.configure(dialog, layout);
        }

        // show dialog
        if(!activity.isFinishing()) {
            // The callback has already run even when the activity is finishing; only the show is
            // skipped.
            dialog.show();
        }
    }

    /**
     * Used by the layout variant of showPopupDialog: called once, before display, with the dialog
     * and the root view inflated from the given layout.
     */
    public interface ConfigurationCallback {
        void configure(Dialog dialog, View layout);
    }

    @SuppressLint("InflateParams")
    public static void showCoachmarkDialog(
            @NonNull Context context,
            @Nullable String title,
            @NonNull String msg,
            int imageResId,
            @NonNull String confirmButtonTxt) {
        // Inflater
        LayoutInflater dialogInflater = LayoutInflater.from(context);
        // Uses the popup_dialog_style1 layout; the four views looked up by id are filled in below
        // and the inflated view becomes the AlertDialog's content.
        View customView = dialogInflater.inflate(R.layout.popup_dialog_style1, null);
        TextView titleTextView = customView.findViewById(R.id.text_title);
        TextView msgTextView = customView.findViewById(R.id.text_msg);
        ImageView imageShow = customView.findViewById(R.id.image_show);
        TextView confirmTextView = customView.findViewById(R.id.btn_positive);

        // Title and msg text
        if (title != null && !title.isEmpty()) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (!msg.isEmpty()){
            msgTextView.setVisibility(View.VISIBLE);
            msgTextView.setText(msg);
        }else {
            msgTextView.setVisibility(View.GONE);
        }

        // Custom image
        if (imageResId != 0) {
            imageShow.setVisibility(View.VISIBLE);
            try {
                Picasso.get().load(imageResId).into(imageShow);
            } catch (Exception ignored) {}
        } else {
            imageShow.setVisibility(View.GONE);
        }

        // Build dialog
        AlertDialog.Builder newAlertDialog = new AlertDialog.Builder(context);
        newAlertDialog.setView(customView);
        // Cancelable, so back press or an outside touch closes the coach mark without any
        // callback.
        newAlertDialog.setCancelable(true);
        final AlertDialog alertDialog = newAlertDialog.create();

        // Confirm button
        confirmTextView.setText(confirmButtonTxt);
        // The confirm button only dismisses; the lambda captures the final alertDialog created
        // above.
        confirmTextView.setOnClickListener(v -> alertDialog.dismiss());

        // Show dialog only when activity is running
        try {
            // The context is cast to Activity to check whether it is finishing; if it is not an
            // Activity, the ClassCastException is caught and the dialog is simply not shown.
            if(!((Activity)context).isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception ignored) {}
    }


    public static void showIxsarenSurveyPopupDialog(
            @NonNull String surveySrcType,
            @Nullable final Context context) {

        // A null context ends the flow before anything is shown or tracked.
        if (context == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // First step of the survey chain: Yes leads to the rating prompt, No leads to the feedback
        // input dialog, and each click is logged with the source appended, e.g. surveySrcType
        // "home" logs "yes_home" or "no_home".
        alertDialogBuilder.setMessage(context.getString(R.string.do_you_find_app_useful))
                // Yes -> Rate Ixsaren
                .setPositiveButton(context.getString(R.string.yes), // Yes
                        (dialogInterface, i) -> {
                            // The survey dialog is closed before the next dialog opens, so the two
                            // are never on screen together.
                            dialogInterface.dismiss();
                            showRateIxsarenPopupDialog(context);
                            Util.trackUserBehaviorWithinEvent("survey_popup_click", "yes_" + surveySrcType, null, null);
                        })
                // No -> Leave feedback
                .setNegativeButton(context.getString(R.string.no), // No
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            showIxsarenSurveyFeedbackPopupDialog(surveySrcType, context);
                            Util.trackUserBehaviorWithinEvent("survey_popup_click", "no_" + surveySrcType, null, null);
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Logged once for each display, after show() returns, whichever button is chosen later.
        Tracking.GATrackIxsarenSurvey("show_survey_popup", "");
    }

    /**
     * Shown when user clicks [Yes] in the survey popup
     */
    public static void showRateIxsarenPopupDialog(
            final Context context) {
        // Second step after Yes: the positive button opens the store listing through
        // ActivityAction.gotoAppStore and Later only dismisses; nothing is tracked, and there is
        // no null check on context here.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getString(R.string.great_to_hear))
                // Rate Ixsaren now
                .setPositiveButton(context.getString(R.string.rate_five_stars), // Rate Ixsaren Now -> Go to app store
                        (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            ActivityAction.gotoAppStore(context);
                        })
                // Later
                .setNegativeButton(context.getString(R.string.btn_later), // Later
                        (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Neither button of the input dialog dismisses it on its own, so an implementation decides
     * when to call dialog.dismiss(), e.g. only after the input passes a check; the layout's
     * progress bar is passed along for showing work in progress.
     */
    public interface InputDialogCallback {
        void onSubmit(@NonNull DialogInterface dialog,
                      @NonNull AutoCompleteTextView input,
                      @NonNull ProgressBar progressBar);
        void onCancel(@NonNull DialogInterface dialog,
                      @NonNull AutoCompleteTextView input,
                      @NonNull ProgressBar progressBar);
    }

    public static void showInputDialog(
            @NonNull  Context context,
            @NonNull  String message,
            @Nullable String hint,
            @NonNull  String positiveBtn,
            @NonNull  String negativeBtn,
            @NonNull  InputDialogCallback delegate) {
        // Fills the nine-argument overload with no title, no initial text and maxLength 0, which
        // means no length limit.
        showInputDialogWithTitle(context,
                null,
                message,
                hint,
                null,
                positiveBtn,
                negativeBtn,
                0,
                delegate);
    }

    /**
     * The title gets displayed on the top of the input box.
     * No hint.
     */
    public static void showInputDialogWithTitle(
            @NonNull Context context,
            @Nullable String title,
            @Nullable String initialText,
            @NonNull  String positiveBtn,
            @NonNull  String negativeBtn,
            @NonNull  InputDialogCallback delegate) {
        // Delegates with maxLength 0, so the input length is unbounded.
        showInputDialogWithTitle(context,
                title,
                initialText,
                positiveBtn,
                negativeBtn,
                0,
                delegate);
    }

    public static void showInputDialogWithTitle(
            @NonNull Context context,
            @Nullable String title,
            @Nullable String initialText,
            @NonNull  String positiveBtn,
            @NonNull  String negativeBtn,
            int maxLength,
            @NonNull InputDialogCallback delegate) {
        // Passes a null message and a null hint, so only the title sits above the input box.
        showInputDialogWithTitle(context,
                title,
                null,
                null,
                initialText,
                positiveBtn,
                negativeBtn,
                maxLength,
                delegate);
    }

    @SuppressLint("InflateParams")
    public static void showInputDialogWithTitle(
            @NonNull  Context context,
            @Nullable String title,
            @Nullable String message,
            @Nullable String hint,
            @Nullable String initialText,
            @NonNull  String positiveBtn,
            @NonNull  String negativeBtn,
            int maxLength,
            @NonNull  InputDialogCallback delegate) {
        final AlertDialog.Builder newAlertDialog = new AlertDialog.Builder(context);
        LayoutInflater dialogInflater = LayoutInflater.from(context);
        // The same value is used as both minimum and maximum, so the box keeps a fixed five-line
        // height and scrolls once the text is longer.
        final int EMOJI_MAX_LINE = 5;
        final View customView = dialogInflater.inflate(R.layout.dialog_edittext, null);
        AutoCompleteTextView inputView = (AutoCompleteTextView) customView.findViewById(R.id.et_input);
        // Only a positive maxLength installs a LengthFilter, e.g. 200 caps the input at 200
        // characters; 0 or a negative value leaves it unbounded. setFilters replaces any filters
        // set by the layout.
        if (maxLength > 0) {
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        inputView.setMaxLines(EMOJI_MAX_LINE);
        inputView.setMinLines(EMOJI_MAX_LINE);
        // These flags, together with setSingleLine(false), allow line breaks in the typed text.
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputView.setSingleLine(false);
        // A null initialText leaves the field empty.
        inputView.setText(initialText);
        // A null or empty hint leaves whatever hint the layout defines.
        if (hint != null && !hint.isEmpty()) {
            inputView.setHint(hint);
        }
        ProgressBar progressBar = customView.findViewById(R.id.progress_bar);

        // The buttons get null listeners only so that AlertDialog creates them; their real
        // handlers are attached once the dialog is shown.
        newAlertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtn, null)
                .setNegativeButton(negativeBtn, null)
                .setView(customView);

        AlertDialog dialog = newAlertDialog.create();
        // AlertDialog's buttons exist only after show(), so they are looked up in the show
        // listener; setting their View click listeners bypasses the builder's automatic dismiss,
        // and the dialog stays open until the delegate closes it.
        dialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(v -> delegate.onSubmit(dialog, inputView, progressBar));
            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(v -> delegate.onCancel(dialog, inputView, progressBar));
        });
        dialog.show();
    }

    // -----------------------------------------------------------------------------------------------
    // Follow-up of "showIxsarenSurveyPopupDialog", asks for feedback which will be
    //  sent to the Ixsaren backend.
    // -------------------------------------------
    public static void showIxsarenSurveyFeedbackPopupDialog(String surveySrcType, Context context) {
        // The "sorry to hear" text becomes the message above the box and "type your feedback" the
        // hint inside it.
        PopupUtil.showInputDialog(context,
                context.getString(R.string.sorry_to_hear),
                context.getString(R.string.type_your_feedback),
                context.getString(R.string.send),
                context.getString(R.string.cancel),
                new InputDialogCallback() {
                    @Override
                    public void onSubmit(@NonNull DialogInterface dialog,
                                         @NonNull AutoCompleteTextView edittext,
                                         @NonNull ProgressBar progressBar) {
                        String input = edittext.getText().toString().trim();
                        // Blank or whitespace-only feedback only shows a toast and returns; the
                        // input dialog stays open because its buttons do not dismiss it
                        // automatically.
                        if (input.isEmpty()) {
                            ToastUtil.showShortToast(context, R.string.please_input_feedback);
                            return;
                        }
                        // Show Progress
                        ProgressDialog progress = new ProgressDialog(context);
                        // The progress dialog is cancelable, so the user can hide it while the
                        // request goes on; PopupUtil.dismissDialog below copes with it already
                        // being closed.
                        progress.setCancelable(true);
                        progress.setMessage("Sending...");
                        progress.show();
                        // The feedback is tagged with the survey source, e.g. "survey_home" for a
                        // surveySrcType of "home".
                        SendFeedbackTask.INSTANCE.sendFeedback(input, "survey_" + surveySrcType,
                            new SendFeedbackTask.Callback() {
                                @Override
                                public void onSuccess(@NonNull Map<String, Object> data) {
                                    PopupUtil.dismissDialog(progress);
                                    ToastUtil.showLongToast(context, "Thanks, your feedback is received.");
                                }
                                @Override
                                public void onFailure(
                                        @Nullable String errTitle,
                                        @Nullable String errDetail) {
                                    PopupUtil.dismissDialog(progress);
                                    // A non-empty error title from the request is shown as it is;
                                    // otherwise the generic network-failure text is used, and
                                    // errDetail is never displayed.
                                    if (errTitle != null && !errTitle.isEmpty()) {
                                        ToastUtil.showLongToast(context, errTitle);
                                    } else {
                                        ToastUtil.showLongToast(context, R.string.network_failure);
                                    }
                                }
                            });
                        // The input dialog closes as soon as the request starts, not when it
                        // finishes; only the progress dialog and the toasts report the outcome.
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancel(@NonNull DialogInterface dialog,
                                         @NonNull AutoCompleteTextView edittext,
                                         @NonNull ProgressBar progressBar) {
                        // Cancel only closes the dialog; nothing is sent or tracked.
                        dialog.dismiss();
                    }
                });
        // Logged when the feedback dialog is shown, not when feedback is sent.
        Tracking.GATrackIxsarenSurvey("show_feedback_popup", "");
    }

    // -------------------------------------------
    // Agenda
    // -------------------------------------------

    public static void showAgendaNetworkingPopupDialog(Context context, String title, String msg) {
        // Single-button notice whose start-networking button only dismisses; no callback is
        // offered.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getString(R.string.start_networking),
                        (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }



    // -------------------------------------------
    // Checkin
    // -------------------------------------------
    public interface EventCheckInPopupCallback {
        /**
         * The two outcomes of the check-in warning popups: check in despite the warning, or call
         * the check-in off.
         */
        void onForceCheckInClicked();
        void onDontCheckInClicked();
    }

    /**
     * Show dialog when the attendee hasn't submitted the waiver form yet.
     */
    public static void showCheckInWaiverPopup(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull String eventID,
            @NonNull String attendeeName,
            @Nullable Attendee attendee,
            @NonNull EventCheckInPopupCallback callback) {

        // Without an attendee the popup is not shown and neither callback method runs, so the
        // caller gets no answer.
        if (attendee == null) {
            return;
        }

        // Inflate dialog view
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Inflated with a null parent; the AlertDialog provides the window that the view is placed
        // in.
        View dialogView = layoutInflater.inflate(R.layout.checkin_waiver_fail_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        TextView titleTV = dialogView.findViewById(R.id.tv_title);
        TextView descTV = dialogView.findViewById(R.id.tv_text);
        TextView emailButtonTV = dialogView.findViewById(R.id.tv_email_btn);
        CheckBox dontAskAgainCB = dialogView.findViewById(R.id.cb_dont_ask_again);
        TextView forceCheckInTV = dialogView.findViewById(R.id.tv_checkin_btn);
        TextView cancelCheckInTV = dialogView.findViewById(R.id.tv_dont_checkin_btn);
        AlertDialog dialog = dialogBuilder.create();

        // Configure dialog
        titleTV.setText(context.getString(R.string.home_checkIn_waiver_popupTitle_notSubmitted, attendeeName));
        // The attendee name fills the format placeholder in the title, the text and the
        // email-button label.
        descTV.setText(context.getString(R.string.home_checkIn_waiver_popupText, attendeeName));
        emailButtonTV.setText(context.getString(R.string.home_checkIn_waiver_popup_emailBtn, attendeeName));
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and underlines the email
        // text.
        emailButtonTV.setPaintFlags(emailButtonTV.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        // toUpperCase() without a locale follows the device's default locale, unlike the
        // Locale.ROOT calls further down.
        forceCheckInTV.setText(context.getString(R.string.home_checkIn_waiver_popup_checkIn).toUpperCase());
        cancelCheckInTV.setText(context.getString(R.string.home_checkIn_waiver_popup_dontCheckIn).toUpperCase());

        // Set listeners
        forceCheckInTV.setOnClickListener(view -> {
            // Every button first stores the checkbox as this event's skip-warning setting, so
            // "don't ask again" counts whichever button is pressed; closing with back or an
            // outside touch stores nothing and calls nothing.
            EventUtil.setWaiverSkipNoWaiverWarning(eventID, dontAskAgainCB.isChecked());
            callback.onForceCheckInClicked();
            dialog.dismiss();
        });
        cancelCheckInTV.setOnClickListener(view -> {
            EventUtil.setWaiverSkipNoWaiverWarning(eventID, dontAskAgainCB.isChecked());
            callback.onDontCheckInClicked();
            dialog.dismiss();
        });
        emailButtonTV.setOnClickListener(view -> {
            EventUtil.setWaiverSkipNoWaiverWarning(eventID, dontAskAgainCB.isChecked());
            // Neither check-in callback runs on this path; the follow-up confirmation instead
            // announces its closing with the WAIVER_EMAIL_POPUP_CLOSED broadcast.
            showSendWaiverEmailPopup(context, attendee, eventID, attendeeName);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Same layout and buttons as the waiver popup, reused with the email button hidden; the
     * checkbox state goes to a separate per-event setting.
     */
    public static void showCheckInRemoteAttendeePopup(
            @NonNull Context context,
            @NonNull LayoutInflater layoutInflater,
            @NonNull String eventID,
            @NonNull EventCheckInPopupCallback callback) {
        // Inflate dialog view
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = layoutInflater.inflate(R.layout.checkin_waiver_fail_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        TextView titleTV = dialogView.findViewById(R.id.tv_title);
        TextView descTV = dialogView.findViewById(R.id.tv_text);
        TextView emailButtonTV = dialogView.findViewById(R.id.tv_email_btn);
        CheckBox dontAskAgainCB = dialogView.findViewById(R.id.cb_dont_ask_again);
        TextView forceCheckInTV = dialogView.findViewById(R.id.tv_checkin_btn);
        TextView cancelCheckInTV = dialogView.findViewById(R.id.tv_dont_checkin_btn);
        emailButtonTV.setVisibility(View.GONE);
        AlertDialog dialog = dialogBuilder.create();

        // Configure dialog
        titleTV.setText(context.getString(R.string.home_eventCheckin_hybrid_popupTitle));
        descTV.setText(context.getString(R.string.home_eventCheckin_hybrid_popupText));
        forceCheckInTV.setText(context.getString(R.string.home_checkIn_waiver_popup_checkIn).toUpperCase());
        cancelCheckInTV.setText(context.getString(R.string.home_checkIn_waiver_popup_dontCheckIn).toUpperCase());

        // Set listeners
        forceCheckInTV.setOnClickListener(view -> {
            // The setting is written before the callback runs, so a callback that reads it sees
            // the new value.
            EventUtil.setSkipEventCheckInRemoteAttendeeWarning(eventID, dontAskAgainCB.isChecked());
            callback.onForceCheckInClicked();
            dialog.dismiss();
        });
        cancelCheckInTV.setOnClickListener(view -> {
            EventUtil.setSkipEventCheckInRemoteAttendeeWarning(eventID, dontAskAgainCB.isChecked());
            callback.onDontCheckInClicked();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Show confirmation dialog before sending reminder email to attendee to remind them
     * to submit waiver form.
     */
    public static void showSendWaiverEmailPopup(
            @NonNull Context context,
            @Nullable Attendee attendee,
            @NonNull String eventID,
            @NonNull String attendeeName) {

        // A null attendee or an empty eventID skips the popup, since the reminder request needs
        // both.
        if (attendee == null || eventID.isEmpty()) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // The title uses attendeeName; the message fills three placeholders in order with
        // attendeeName, the attendee's own name and the masked email.
        dialogBuilder.setTitle(context.getString(R.string.home_checkIn_bypassWaiver_alertTitle, attendeeName))
                .setMessage(context.getString(R.string.home_checkIn_bypassWaiver_alertDescription,
                        attendeeName,
                        attendee.getName(),
                        attendee.getMaskedEmail()))
                .setPositiveButton(context.getString(R.string.generic_send).toUpperCase(), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The closed broadcast is sent from both buttons, before any request starts;
                    // cancelling with back or an outside touch closes the dialog without sending
                    // it.
                    broadcastWaiverEmailPopupClosed();

                    // Send reminder email
                    AttendeeWaiverTask.INSTANCE.sendWaiverReminder(
                            eventID,
                            attendee.getPid(),
                            new WaiverReminderCallback(context));
                })
                .setNegativeButton(context.getString(R.string.generic_cancel).toUpperCase(), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    broadcastWaiverEmailPopupClosed();
                });

        dialogBuilder.create().show();
    }

    /**
     * Intent action of the local broadcast sent when the reminder-email confirmation closes;
     * receivers register for this string with LocalBroadcastManager.
     */
    public final static String WAIVER_EMAIL_POPUP_CLOSED = "waiver_email_popup_closed";
    private static void broadcastWaiverEmailPopupClosed() {
        Intent intent = new Intent(WAIVER_EMAIL_POPUP_CLOSED);
        // Uses the application context, so the broadcast does not depend on the popup's context;
        // LocalBroadcastManager delivers it only within this app's process.
        LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
    }

    // -------------------------------------------
    // Round Table
    // -------------------------------------------
    @SuppressLint("SetTextI18n")
    public static void showRoundTableHostSeeMorePopup(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            @NonNull RoundTable roundTable) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Inflated with a null parent and placed in the AlertDialog, which is created before the
        // views are filled but shown only at the end.
        View view = inflater.inflate(R.layout.round_table_host_see_more_dialog, null);
        dialogBuilder.setView(view);

        // Get views
        ImageView ivLogo = view.findViewById(R.id.iv_logo);
        TextView tvTableName = view.findViewById(R.id.tv_table_name);
        ImageView ivHostPic = view.findViewById(R.id.iv_host_pic);
        TextView tvHostName = view.findViewById(R.id.tv_host_name);
        TextView tvHostTitleAff = view.findViewById(R.id.tv_host_title_aff);
        TextView tvDoneBtn = view.findViewById(R.id.tv_done_btn);
        TextView tvPitch = view.findViewById(R.id.tv_pitch);
        AlertDialog dialog = dialogBuilder.create();

        // Setup view
        com.ixsaren.ixsaren_ui.utils.UIUtil.setImageView(context, roundTable.getLogo(), R.drawable.round_table_logo_placeholder,
                ivLogo, roundTable.getEventID());
        tvTableName.setText(roundTable.getName());
        com.ixsaren.ixsaren_ui.utils.UIUtil.setProfileImageView(context, roundTable.getHost().getPic(),
                ivHostPic, roundTable.getEventID());
        tvHostName.setText(roundTable.getHost().getName());
        // Title and affiliation are combined: both empty hides the line, a single non-empty one is
        // shown alone, and both together are joined, e.g. "Engineer" and "Lab" give "Engineer,
        // Lab"; only the first branch changes visibility.
        if (roundTable.getHost().getTitle().isEmpty() && roundTable.getHost().getAff().isEmpty()) {
            tvHostTitleAff.setVisibility(View.GONE);
        } else if (!roundTable.getHost().getTitle().isEmpty() && roundTable.getHost().getAff().isEmpty()) {
            tvHostTitleAff.setText(roundTable.getHost().getTitle());
        } else if (roundTable.getHost().getTitle().isEmpty() && !roundTable.getHost().getAff().isEmpty()) {
            tvHostTitleAff.setText(roundTable.getHost().getAff());
        } else {
            tvHostTitleAff.setText(roundTable.getHost().getTitle() + ", " + roundTable.getHost().getAff());
        }
        tvPitch.setText(roundTable.getPitch());
        tvDoneBtn.setText(context.getString(R.string.generic_done).toUpperCase());
        // Done only dismisses; this popup has no callback.
        tvDoneBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public interface JoinRandomRoundTableCallback {
        void onJoinTableClicked();
        void onCancelClicked();
    }

    /**
     * Show dialog asking if attendee wants to join a random round table
     */
    public static void showJoinRandomRoundTablePopup(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            @NonNull String sessionID,
            @NonNull JoinRandomRoundTableCallback callback) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.round_table_join_any_table_dialog, null);
        dialogBuilder.setView(view);

        // Get views
        TextView tvCancelBtn = view.findViewById(R.id.tv_cancel_btn);
        TextView tvJoinBtn = view.findViewById(R.id.tv_join_btn);
        AlertDialog dialog = dialogBuilder.create();

        // Setup button
        tvCancelBtn.setOnClickListener(view1 -> {
            // The dialog is dismissed before the callback, so a dialog opened from the callback
            // does not sit on top of this one.
            dialog.dismiss();
            callback.onCancelClicked();
        });
        tvJoinBtn.setOnClickListener(view1 -> {
            dialog.dismiss();
            callback.onJoinTableClicked();
        });

        dialog.show();
        // Recorded right after show(), so the session counts as having seen this popup even if
        // neither button is ever pressed.
        EventUtil.setHaveShowJoinRandomRoundTablePopup(sessionID, true);
    }

    /**
     * Show dialog when round table join failed
     */
    public static void showJoinRoundTableFailPopup(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            @NonNull String title,
            @NonNull String errMessage) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.round_table_join_error_popup, null);
        dialogBuilder.setView(view);

        // Get views
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tvBtnOK = view.findViewById(R.id.tv_btn_ok);
        AlertDialog dialog = dialogBuilder.create();

        // Setup view
        tvTitle.setText(title);
        tvText.setText(errMessage);
        // OK only dismisses; the title and message are shown exactly as passed in.
        tvBtnOK.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Shared by the single-button dialogs: one method for the button and one for a cancel by
     * outside touch or back.
     */
    public interface SingleButtonDialogCallback {

        void onButtonClicked();

        void onBackgroundClicked();
    }

    public static void showSingleButtonDialog(@NonNull Context context,
                                              @NonNull LayoutInflater inflater,
                                              @NonNull String title,
                                              @NonNull String text,
                                              @NonNull String buttonTxt,
                                              @NonNull SingleButtonDialogCallback callback) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.one_button_dialog, null);
        dialogBuilder.setView(view);

        // Get views
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tvButton = view.findViewById(R.id.button);
        AlertDialog dialog = dialogBuilder.create();

        // An empty title or body collapses its view; the other branch sets VISIBLE explicitly.
        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (text.isEmpty()) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text);
        }

        // Locale.ROOT keeps the uppercasing the same whatever the device language.
        tvButton.setText(buttonTxt.toUpperCase(Locale.ROOT));
        tvButton.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onButtonClicked();
        });
        // Outside touches and back press both end in the cancel listener, which reports
        // onBackgroundClicked; the button calls dismiss(), which does not run that listener, so
        // only one callback fires.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(dialogInterface -> {
            dialog.dismiss();
            callback.onBackgroundClicked();
        });

        dialog.show();

    }

    /**
     * The three outcomes of the vertical two-button dialog; onBackgroundClicked covers a cancel by
     * outside touch or back.
     */
    public interface TwoVerticalButtonDialogCallback {

        void onTopButtonClicked ();

        void onBottomButtonClicked ();

        void onBackgroundClicked ();
    }

    public static void showTwoVerticalButtonDialog(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            @NonNull  String titleTxt,
            @NonNull  String title,
            @NonNull  String topButton,
            @NonNull  String bottomButton,
            @NonNull  TwoVerticalButtonDialogCallback callback) {
        // Defaults: both buttons colored ixsaren_50, and the dialog cancelable.
        showTwoVerticalButtonDialog(context, inflater, titleTxt, title, topButton, bottomButton, false, false, true, callback);
    }


    /**
     * The "Blue" flags actually pick the alert_50 color, and leaving them false picks ixsaren_50. An
     * empty bottom label hides the bottom button.
     */
    public static void showTwoVerticalButtonDialog(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            @NonNull  String titleTxt,
            @NonNull  String title,
            @NonNull  String topButton,
            @NonNull  String bottomButton,
            boolean topButtonBlue,
            boolean bottomButtonBlue,
            boolean isCancelable,
            @NonNull  TwoVerticalButtonDialogCallback callback) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.two_vertical_button_dialog, null);
        dialogBuilder.setView(view);
        // Applied to the builder; the outside-touch and cancel handling further down is set on the
        // created dialog.
        dialogBuilder.setCancelable(isCancelable);

        // Get views
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView topBtn = view.findViewById(R.id.top_button);
        TextView bottomBtn = view.findViewById(R.id.bottom_button);

        if (topButtonBlue) {
            topBtn.setTextColor(context.getColor(R.color.alert_50));
        } else {
            topBtn.setTextColor(context.getColor(R.color.ixsaren_50));
        }

        if (bottomButtonBlue) {
            bottomBtn.setTextColor(context.getColor(R.color.alert_50));
        } else {
            bottomBtn.setTextColor(context.getColor(R.color.ixsaren_50));
        }

        AlertDialog dialog = dialogBuilder.create();
        tvTitle.setText(titleTxt);
        tvText.setText(title);
        // Both labels are uppercased with Locale.ROOT; an empty bottom label stays empty and its
        // button is hidden just below.
        topBtn.setText(topButton.toUpperCase(Locale.ROOT));
        bottomBtn.setText(bottomButton.toUpperCase(Locale.ROOT));

        if (bottomButton.isEmpty()) {
            bottomBtn.setVisibility(View.GONE);
        } else {
            bottomBtn.setVisibility(View.VISIBLE);
        }

        topBtn.setOnClickListener(l -> {
            // Each button dismisses first and then calls its own callback; dismiss() does not run
            // the cancel listener, so onBackgroundClicked is not reported as well.
            dialog.dismiss();
            callback.onTopButtonClicked();
        });

        bottomBtn.setOnClickListener(l -> {
            dialog.dismiss();
            callback.onBottomButtonClicked();
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(dialogInterface -> {
            dialog.dismiss();
            callback.onBackgroundClicked();
        });

        dialog.show();
    }

    /**
     * Receives true when the "all" option is selected and false for "only me".
     */
    public interface FileVisibilityDialogCallback {
        void onUploadClicked(boolean isViewableByAll);
    }

    public static void showFileVisibilityDialog(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            FilesUtil.FileCategory category,
            boolean showStarBeforeFileTitle,
            boolean isViewableByAll,
            @NonNull FileVisibilityDialogCallback callback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View view = inflater.inflate(R.layout.dialog_fair_toggle_file_visibility, null);
        dialogBuilder.setView(view);
        // Not cancelable, so only the two text buttons close it.
        dialogBuilder.setCancelable(false);

        // Get views
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        RadioButton rbOnlyMe = view.findViewById(R.id.rb_onlyme);
        RadioButton rbAll = view.findViewById(R.id.rb_all);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvUpload = view.findViewById(R.id.tv_upload);

        // text for tv_title
        String title = "";
        // Only RESUME and FAIR_FILE have texts; any other category leaves the title, subtitle and
        // "all" label as empty strings.
        switch (category) {
            case RESUME:
                title = context.getString(R.string.careerFair_resumeVisibilityDialog_title);
                break;
            case FAIR_FILE:
                title = context.getString(R.string.fair_fairFileVisibilityDialog_title);
                break;
            default:
                break;
        }
        // With the star flag the title gets a required-field asterisk and the action label reads
        // as finishing the upload; without it the action is a plain save.
        if (showStarBeforeFileTitle) {
            tvTitle.setText(TextUtil.INSTANCE.addAsteriskToRequiredField(context, title));
            tvUpload.setText(context.getString(R.string.careerFair_resumeVisibilityDialog_finishUpload));
        } else {
            tvTitle.setText(title);
            tvUpload.setText(context.getString(R.string.generic_save));
        }


        // text for tv_sub_title
        String subTitle = "";
        switch (category) {
            case RESUME:
                subTitle = context.getString(R.string.careerFair_resumeVisibilityDialog_subTitle);
                break;
            case FAIR_FILE:
                subTitle = context.getString(R.string.fair_fairFileVisibilityDialog_subTitle);
                break;
            default:
                break;
        }
        tvSubTitle.setText(subTitle);


        // text for rb_all
        String rbAllText = "";
        switch (category) {
            case RESUME:
                rbAllText = context.getString(R.string.careerFair_resumeVisibilityDialog_all);
                break;
            case FAIR_FILE:
                rbAllText = context.getString(R.string.fair_resumeVisibilityDialog_all);
                break;
            default:
                break;
        }
        rbAll.setText(rbAllText);


        // Exactly one of the two radio buttons starts checked, following isViewableByAll.
        if (isViewableByAll) {
            rbAll.setChecked(true);
            rbOnlyMe.setChecked(false);
        } else {
            rbAll.setChecked(false);
            rbOnlyMe.setChecked(true);
        }


        AlertDialog dialog = dialogBuilder.create();

        tvCancel.setOnClickListener(l -> {
            // Cancel closes without calling the callback, so the caller hears nothing.
            dialog.dismiss();
        });

        tvUpload.setOnClickListener(l -> {
            // The choice is read when the button is pressed, so it includes any change the user
            // made; the callback runs before the dismiss.
            callback.onUploadClicked(rbAll.isChecked());
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Called only for Try again; Cancel closes the dialog without notifying.
     */
    public interface FileUploadFailedDialogCallback {
        void onTryAgainClicked();
    }

    public static void showFileFailedToUploadDialog(
            @NonNull Context context,
            int fileSizeLimit,
            boolean generalUploadError,
            @NonNull FileUploadFailedDialogCallback callback) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.careerFair_fileSizeAlert_title));


        // The general error and the size error use different messages, and both are formatted with
        // fileSizeLimit.
        if (generalUploadError) {
            dialogBuilder.setMessage(context.getString(R.string.careerFair_fileGeneralAlert_msg, fileSizeLimit));
        } else {
            dialogBuilder.setMessage(context.getString(R.string.careerFair_fileSizeAlert_msg, fileSizeLimit));
        }

        // Not cancelable: only Try again, which dismisses and then calls the callback, or Cancel,
        // which only dismisses, can close it.
        dialogBuilder
                .setCancelable(false)
                .setPositiveButton(R.string.generic_tryAgain, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onTryAgainClicked();
                })
                .setNegativeButton(R.string.generic_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    public static void showCustomWarningPopup(@NonNull Context context,
                                              @NonNull LayoutInflater inflater,
                                              @NonNull String title,
                                              @NonNull String description,
                                              @NonNull String buttonText,
                                              @NonNull SingleButtonDialogCallback callback) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.custom_warning_popup, null);
        dialogBuilder.setView(view);

        // Get views
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        IxsarenButton wbBtn = view.findViewById(R.id.wb_btn);
        AlertDialog dialog = dialogBuilder.create();

        if (title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (description.isEmpty()) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(description);
        }

        // The custom IxsarenButton takes its text through setLabel; a click dismisses first and
        // then reports onButtonClicked.
        wbBtn.setLabel(buttonText);
        wbBtn.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onButtonClicked();
        });
        // As in showSingleButtonDialog, an outside touch or back press reports onBackgroundClicked
        // through the cancel listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(dialogInterface -> {
            dialog.dismiss();
            callback.onBackgroundClicked();
        });

        if (dialog.getWindow() != null) {
            // A transparent window background means only the layout's own background is drawn,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        dialog.show();
    }

    public static void showVolunteerInviteSuccessPopup(
            @NonNull Context context,
            @NonNull LayoutInflater inflater,
            @Nullable Volunteer.Role role,
            @NonNull SingleButtonDialogCallback callback) {
        // Build dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = inflater.inflate(R.layout.volunteer_invite_success_popup, null);
        dialogBuilder.setView(view);

        // Get views
        TextView tvDescription = view.findViewById(R.id.tv_description);
        TextView tvOkButton = view.findViewById(R.id.tv_ok_btn);
        AlertDialog dialog = dialogBuilder.create();

        // Configure dialog
        String description = "";
        // Each of the three roles selects its own description; a null role or any other role
        // leaves the text empty.
        if (role != null) {
            switch (role) {
                case CHECKIN_STAFF:
                    description = context.getString(R.string.addVolunteers_addSuccess_description_checkin);
                    break;
                case SESSION_MOD:
                    description = context.getString(R.string.addVolunteers_addSuccess_description_session);
                    break;
                case COMMUNITY_MOD:
                    description = context.getString(R.string.addVolunteers_addSuccess_description_community);
                    break;
            }
        }
        tvDescription.setText(description);

        tvOkButton.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onButtonClicked();
        });

        // Configure dialog box
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches are ignored, but back press can still cancel the dialog and then the
        // callback is not called; the window background is made transparent as in
        // showCustomWarningPopup.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        dialog.show();

        // The size is applied after show(), once the dialog's window is set up for display: 250 dp
        // converted to pixels wide, height wrapping the content.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(com.ixsaren.ixsaren_ui.utils.UIUtil.dpToPixel(context, 250), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Display message dialog with 2 buttons.
     */
    public static void showVolunteerInviteErrorPopup(
            @Nullable final Activity activity,
            @Nullable String title,
            @NonNull String message,
            @NonNull String positiveText,
            @NonNull String negativeText,
            @Nullable DialogInterface.OnClickListener positiveClickListener,
            @Nullable DialogInterface.OnClickListener negativeClickListener) {
        if(activity == null) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveClickListener)
                .setNegativeButton(negativeText, negativeClickListener)
                .create();

        // Outside touches do not close this dialog; back press still can, without running either
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so all-caps is turned
        // off after show(), and the labels keep the casing passed in.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setAllCaps(false);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setAllCaps(false);
    }

    public static void showZoomBoothPopup(@NonNull Context context,
                                          @NonNull LayoutInflater inflater,
                                          @NonNull TwoVerticalButtonDialogCallback callback) {
        // Reuses the default two-button dialog: join on top, cancel at the bottom, cancelable.
        showTwoVerticalButtonDialog(context,
                inflater,
                context.getString(R.string.zoom_alert_title_meetupOrBooth),
                context.getString(R.string.zoom_alert_message_booth),
                context.getString(R.string.zoom_alert_buttonTitle_join),
                context.getString(R.string.generic_cancel),
                callback);
    }

    public enum CoachmarkColor {
        Red,
        White
    }

    // Custom dialog for coach marks.
    public enum ArrowPosition {UpperLeft, UpperMiddle, LowerLeft}


    // Dialog popups
    public interface NetworkSessionFeedbackCallback {
        /**
         * Receives the selected star count and the typed feedback text; skip is the other outcome.
         */
        void onSendBtnClicked(int starCount, @NonNull String feedbackInput);
        void onSkipBtnClicked();
    }
}
