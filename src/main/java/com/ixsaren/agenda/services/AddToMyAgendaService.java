package com.ixsaren.agenda.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.lists.list.SessionListAdapterItem;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.agenda.tasks.GetSessionsInteractionsTask;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventDateTime;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.PhoneCalendarManager;
import com.ixsaren.util.Tracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.joda.time.LocalDateTime;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class AddToMyAgendaService {
    public enum EntryType {SessionDetail, SessionPreview, SessionQA, RoundTable, SpeedNetworking, Artifact};

    public interface AddToMyAgendaInterface {
        /**
         * Refresh the data and UI of the screen which created this Service.
         */
        void onRefresh();

        /**
         * Refresh the data and UI of the screen which created this Service.
         */
        void onSuccess(@NonNull Session session,
                       @NonNull SessionInteractions interactions,
                       @Nullable SessionInteractions parentSessionInteractions);

        /**
         * Notify that adding a session failed.
         */
        void onFailure(@NonNull Session session);

        /**
         * Open up calendar app so that an event can added.
         */
        void openCalendarChoiceActivity(@NonNull Session session);

        /**
         * Add success, open SessionQA
         */
        void openSessionQAQuestionsList();
    }

    @Nullable private AddToMyAgendaInterface handler;

    @NonNull private String eventID; // Event ID that current user's in
    @NonNull private Session session; // Current session to add
    @NonNull private SessionInteractions interactions; // Current session's interactions
    @Nullable private SessionInteractions parentInteractions; // Current session's parent session (if exist)'s interactions
    @Nullable private Session parentSession; // Current session's parent session if exist
    private boolean isEnroll; // true: mark current session as Enrolled; False: mark current session as Added
    private boolean isDemoEvent; // true: enrollment is toggled locally, without the backend
    @NonNull private EntryType entryType;
    private int reminderDelta; // reminder time set on the session
    @NonNull private String subsessionAlias;

    @NonNull
    public PhoneCalendarManager.PhoneCalendarEvent event;

    private Context context;
    private Activity activity;

    @Nullable
    private SessionListAdapterItem sessionListAdapterItem; // list item adapter

    public AddToMyAgendaService(@NonNull Context context,
                                @NonNull Activity activity,
                                @NonNull AddToMyAgendaInterface callbackHandler,
                                @NonNull Session session,
                                @NonNull SessionInteractions sessionInteractions,
                                @Nullable SessionInteractions parentSessionInteractions,
                                @NonNull EntryType type) {
        this(context, activity, callbackHandler, session, sessionInteractions, parentSessionInteractions, type, null);
    }

    public AddToMyAgendaService(@NonNull Context context,
                                @NonNull Activity activity,
                                @NonNull AddToMyAgendaInterface callbackHandler,
                                @NonNull Session session,
                                @NonNull SessionInteractions sessionInteractions,
                                @Nullable SessionInteractions parentSessionInteractions,
                                @Nullable Session parentSession,
                                @NonNull EntryType type) {
        this(context, activity, callbackHandler, session, sessionInteractions, parentSessionInteractions, parentSession, type, null);
    }

    public AddToMyAgendaService(@NonNull Context context,
                                @NonNull Activity activity,
                                @NonNull AddToMyAgendaInterface callbackHandler,
                                @NonNull Session session,
                                @NonNull SessionInteractions sessionInteractions,
                                @Nullable SessionInteractions parentSessionInteractions,
                                @NonNull EntryType type,
                                @Nullable SessionListAdapterItem sessionListAdapterItem){
        this(context, activity, callbackHandler, session, sessionInteractions, parentSessionInteractions, null, type, sessionListAdapterItem);
    }

    public AddToMyAgendaService(@NonNull Context context,
                                @NonNull Activity activity,
                                @NonNull AddToMyAgendaInterface callbackHandler,
                                @NonNull Session session,
                                @NonNull SessionInteractions sessionInteractions,
                                @Nullable SessionInteractions parentSessionInteractions,
                                @Nullable Session parentSession,
                                @NonNull EntryType type,
                                @Nullable SessionListAdapterItem sessionListAdapterItem) {
        // Init data
        initData(context, activity, callbackHandler, session, sessionInteractions, parentSessionInteractions, parentSession, type);
        this.sessionListAdapterItem = sessionListAdapterItem;

        // The whole flow starts from the constructor, so creating the service acts at once and may
        // show a dialog or send a request.
        addToMyAgenda(); // Start adding current session logic process
    }

    // Initialize data
    private void initData(@NonNull Context context,
                          @NonNull Activity activity,
                          @NonNull AddToMyAgendaInterface callbackHandler,
                          @NonNull Session session,
                          @NonNull SessionInteractions sessionInteractions,
                          @Nullable SessionInteractions parentSessionInteractions,
                          @Nullable Session parentSession,
                          @NonNull EntryType type) {
        // Init global variables
        this.context = context;
        this.activity = activity;
        this.handler = callbackHandler;
        this.entryType = type;
        this.session = session;
        this.interactions = sessionInteractions;
        this.parentInteractions = parentSessionInteractions;
        this.parentSession = parentSession;
        // Init non-final variables
        this.eventID = session.getEventID();
        this.event = new PhoneCalendarManager.PhoneCalendarEvent();
        // CSE25 and VCDE_202202 are demo events
        this.isDemoEvent = (this.eventID.equals("cse25") || this.eventID.equals("vcde_202202"));
        this.subsessionAlias = EventUtil.getSubsessionAlias(this.eventID);
        if (this.subsessionAlias.isEmpty()) {
            // An event without its own sub-session alias uses the generic word.
            this.subsessionAlias = context.getString(R.string.generic_subsession);
        }

        // Init isEnroll
        this.isEnroll = (this.session.getCap() != 0 && this.session.getHasCheckIn());
    }

    // Start adding current session logic process
    private void addToMyAgenda() {
        // Withdrawing from an enrolled session always asks for confirmation first and never runs
        // the conflict check.
        if (interactions.getEnrolledStatus().equals("yes")) { // This session is currently Enrolled, user wants to un-enroll it.
            showUnEnrollConfirmationDialog(); // Show popup message
            return;
        }

        // Removing a session or leaving a waitlist cannot create a time conflict, so the conflict
        // check is skipped.
        if (interactions.getIsAdded() || interactions.getEnrolledStatus().equals("waitlisted")){
            // Even if added or waitlist, still can un-added.
            toggleStatus();
        }
        // If this is a past session, should allow for adding it.
        else if (session.getStart().isBefore(new LocalDateTime())){
            // Past sessions skip the conflict check.
            toggleStatus();
        }
        else { // Check if this could create a conflict
            // Each pair holds a conflicting session and the user's status on it; the list is
            // checked only for future sessions not yet added.
            List<Pair<Session, String>> conflicts = SessionsDAO.getInstance().findConflictingSessions(session);
            if (conflicts.isEmpty() == false)
                showMyAgendaWarningDialog(conflicts);
            else
                toggleStatus();
        }
    }

    // Show the dialog indicating the time conflict
    private void showMyAgendaWarningDialog(@NonNull List<Pair<Session, String>> sessionAndStatusList) {
        // Separate existing sessions by their status (enrolled / waitlisted / added)
        String sessionRSVPStatus = ""; // Exist sessions' RSVP status
        Session sessionWithYesStatus = null;
        Session sessionWithWaitlistedStatus = null;
        // The loop stops at the first "yes" because an enrolled conflict outranks any waitlisted
        // one; a later waitlisted entry can still replace an earlier one.
        for (Pair<Session, String> sessionAndStatus : sessionAndStatusList) {
            Session session = sessionAndStatus.first;
            String status = sessionAndStatus.second;
            if (status.equalsIgnoreCase("yes")) { // Registered
                sessionWithYesStatus = session;
                sessionRSVPStatus = status;
                break;
            }
            else if (status.equalsIgnoreCase("waitlisted")) { // Waitlisted
                sessionWithWaitlistedStatus = session;
                sessionRSVPStatus = status;
            }
        }

        // Choose which session to show in the dialog
        Session conflictedSession = sessionWithYesStatus != null ? sessionWithYesStatus : (sessionWithWaitlistedStatus != null ? sessionWithWaitlistedStatus : sessionAndStatusList.get(0).first);

        // If either session has no cap, the user may add anyway; only capped sessions are blocked
        // by an enrolled or waitlisted conflict.
        if (session.getCap() == 0 || conflictedSession.getCap() == 0) { // This session doesn't have cap / conflicting session doesn't have cap
            showInConflictAddAnywayDialog(conflictedSession);
        }
        else if (sessionRSVPStatus.equalsIgnoreCase("yes")){ // Conflicting session is registered
            showInConflictCannotAddDialog(conflictedSession, false);
        }
        else if (sessionRSVPStatus.equalsIgnoreCase("waitlisted")){
            showInConflictCannotAddDialog(conflictedSession, true);
        }
        else { // Conflicting session is only added
            showInConflictAddAnywayDialog(conflictedSession);
        }
    }

    /** Can add conflict session anyway */
    // Show warning dialog for unregistered session
    private void showInConflictAddAnywayDialog(@NonNull Session session) {
        // If Don't ask me again was ticked previously
        // Then can add the session anyway response
        if (EventUtil.getShouldAlwaysAddConflictSessionAnyway(eventID)) {
            toggleStatus();
            return;
        }

        // Setup builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Dont ask me again checkbox
        CheckBox checkBox = new CheckBox(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setText(context.getString(R.string.generic_dontAskAgain));
        LinearLayout checkboxLayout = new LinearLayout(context);
        checkboxLayout.addView(checkBox);
        checkboxLayout.setPadding(60, 50, 60, 00);
        builder.setView(checkboxLayout);
        TextView titleText = new TextView(context);
        titleText.setText(context.getString(R.string.agenda_concurrentAdd_alert_title));
        titleText.setTextColor(context.getResources().getColor(R.color.black, null));
        titleText.setTextSize(17f);
        titleText.setPadding(80, 50, 80, 20);
        String message = context.getString(R.string.agenda_sessionConflict_alertDescription_noSessionDescription,
                session.getTitle(),
                session.getPrintableStartTime(),
                session.getPrintableEndTime());
        builder.setCustomTitle(titleText)
                .setMessage(message)
                .setPositiveButton(R.string.generic_addAnyway, (dialog, which) -> {
                    // Don't ask me again
                    if (checkBox.isChecked())
                        EventUtil.setShouldAlwaysAddConflictSessionAnyway(eventID, true);

                    // Add
                    toggleStatus();
                    dialog.dismiss();
                }).setNegativeButton(R.string.generic_cancel, (dialog, which) -> {
                    // Don't ask me again
                    if (checkBox.isChecked())
                        EventUtil.setShouldAlwaysAddConflictSessionAnyway(eventID, true);

                    // Cancel
                    dialog.cancel();
                });

        // Show the dialog
        if (activity != null && !activity.isFinishing())
            builder.create().show();
    }

    /** Cannot add with conflict */
    // Show drop in conflict alert with waitlist message if session is waitlisted
    private void showInConflictCannotAddDialog(@NonNull Session session, boolean isWaitlisted){
        String title = isWaitlisted ? context.getString(R.string.agenda_concurrentWaitlisted_alert_title) : context.getString(R.string.agenda_concurrentEnroll_alert_title);
        String message = context.getString(R.string.agenda_sessionConflict_alertDescription_noSessionDescription,
                session.getTitle(),
                session.getPrintableStartTime(),
                session.getPrintableEndTime());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextColor(context.getResources().getColor(R.color.black, null));
        titleText.setTextSize(17f);
        titleText.setPadding(80, 50, 80, 20);
        builder.setCustomTitle(titleText).setMessage(message)
                .setNegativeButton(R.string.generic_close, (dialog, which) -> dialog.cancel());
        // Show the dialog
        if (activity != null && !activity.isFinishing())
            builder.create().show();
    }

    // Show the dialog indicating a confirmation for unregistering from a session
    private void showUnEnrollConfirmationDialog() {
        // Setup the builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.agenda_withdraw_confirmationAlert_title))
                .setPositiveButton(R.string.generic_un_rsvp, (dialog, id) -> {
                    // User clicks confirm, then of course un-enroll user from session.
                    toggleStatus();

                    // Close dialog
                    dialog.dismiss();
                }).setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    // User cancelled, no need to un-enroll.
                    dialog.cancel();
                });

        // Show the dialog
        if (activity != null && !activity.isFinishing())
            builder.create().show();
    }

    // Handle the flag of the UN/Enrolled status for the user on the current session
    private void toggleStatus() {
        if (isEnroll){ // Enroll or Un-enroll
            if (isDemoEvent)
                toggleEnrollStatusForDemoEvent();
            else
                toggleEnrollStatus();
        }
        else { // Add or Remove from My Agenda
            toggleAddStatus();
        }
    }

    // Handle the flag of the UN/Enrolled status for the user on the current session only when it is a demo event - BYPASS BACKEND WORK
    private void toggleEnrollStatusForDemoEvent() {
        // Update local data
        int change = interactions.getEnrolledStatus().equals("no") ? +1 : -1;
        interactions.setIsAdded(!interactions.getIsAdded());
        // This reads the status again before it is changed, so "no" becomes "yes" and every other
        // value, "waitlisted" included, becomes "no".
        interactions.setEnrolledStatus(interactions.getEnrolledStatus().equals("no") ? "yes" : "no");
        interactions.setTotalCountAdd(interactions.getTotalCountAdd() + change);
        interactions.setCountAdd(interactions.getCountAdd() + change);
        interactions.setCountEnroll(interactions.getCountEnroll() + change);
        interactions.save(true);
        // Only the parent's total add count moves with the child, so the parent row reflects the
        // change without a server refresh.
        if (parentInteractions != null) {
            parentInteractions.setTotalCountAdd(parentInteractions.getTotalCountAdd() + change);
            parentInteractions.save(true);
        }

        // Add to calendar or remove from calendar logic
        if (interactions.getEnrolledStatus().equals("yes")) { // Show reminder dialog, first
            setSessionReminderDialog();
        }
        else if (interactions.getEnrolledStatus().equals("no")) {
            chooseCalendar();
        }

        // Update UI
        if (handler != null)
            handler.onRefresh();
    }

    // Handle the flag of the UN/Enrolled status for the user on the current session.
    private void toggleEnrollStatus() {
        // The adding flag is set and the screen refreshed before the request is sent, so the UI
        // can show a pending state until success or failure clears it.
        interactions.setIsAdding(true);
        if (handler != null)
            handler.onRefresh();

        Call<ResponseBody> api;
        // Enroll / UnEnroll
        if (interactions.getEnrolledStatus().equals("no")) // Enroll
            api = RetrofitService.getInterface().enrollSession(eventID, session.getID(), RetrofitService.composeRequestParams());
        else // UnEnroll
            api = RetrofitService.getInterface().unEnrollSession(eventID, session.getID(), RetrofitService.composeRequestParams());
        api.enqueue(new IxsarenApiResponseHandler(){
            public void onSuccess(Map<String, Object> map){
                interactions.setIsAdding(false);
                EventUtil.setIsSessionAddedFirstTime(true);
                List<Map<String, Object>> sessionInteractions = ParsingUtil.safeGetArrayMap(map, "interactions", new ArrayList<>());
                // The server's interaction rows are written first and then read back, so the
                // fields and the parent's interactions hold what the server returned, not the
                // local guesses.
                GetSessionsInteractionsTask.INSTANCE.processSessionsInteractions(sessionInteractions, true);
                // This may replace the interactions object with the database copy, so every later
                // check in this callback reads the refreshed status.
                loadSessionInteractionsFromDB(interactions.getSessionID());
                if (parentInteractions != null) {
                    // The parent row is reloaded by ID after the write; if no parent interactions
                    // were passed in, the parent session's ID is used instead.
                    parentInteractions = SessionInteractionsDAO.getInstance().get(parentInteractions.getSessionID());
                } else if (parentSession != null) {
                    parentInteractions = SessionInteractionsDAO.getInstance().get(parentSession.getID());
                }

                // Neither branch runs for a status such as "waitlisted", so no reminder and no
                // calendar change happen for it.
                if (interactions.getEnrolledStatus().equals("yes")) { // Show reminder dialog, first
                    setSessionReminderDialog();
                    trackSessionRSVPAddToAgenda(session.getEventID(), session.getID());
                }
                else if (interactions.getEnrolledStatus().equals("no")) {
                    trackSessionRSVPRemoveFromAgenda(session.getEventID(), session.getID());
                    chooseCalendar();
                }
                if (handler != null)
                    handler.onSuccess(session, interactions, parentInteractions);
            }

            public void onFailure(){
                interactions.setIsAdding(false);
                // A failed request clears the pending flag and lets the app show the server's
                // error message; the local status is left as it was.
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                if (handler != null)
                    handler.onFailure(session);
            }
        });
    }

    // Load sessionInteractions from database using sessionID
    private void loadSessionInteractionsFromDB(@NonNull String sessionID) {
        SessionInteractions sessionInteractions = SessionInteractionsDAO.getInstance().get(sessionID);
        // With no stored row, the existing object is kept and only its session ID is set.
        if (sessionInteractions != null) // There's original record
            interactions = sessionInteractions;
        else
            interactions.setSessionID(sessionID);
    }

    // Add or remove current session into my agenda
    private void toggleAddStatus(){
        interactions.setIsAdding(true);
        if (handler != null)
            handler.onRefresh();

        Call<ResponseBody> api;
        // Add / Remove
        if (interactions.getIsAdded()) // Remove from My Agenda
            api = RetrofitService.getInterface().unAddSession(eventID, session.getID(), RetrofitService.composeRequestParams());
        else // Add to My Agenda
            api = RetrofitService.getInterface().addSession(eventID, session.getID(), RetrofitService.composeRequestParams());
        api.enqueue(new IxsarenApiResponseHandler() {
            public void onSuccess(Map<String, Object> map){
                interactions.setIsAdding(false);
                EventUtil.setIsSessionAddedFirstTime(true);
                List<Map<String, Object>> sessionInteractions = ParsingUtil.safeGetArrayMap(map, "interactions", new ArrayList<>());
                GetSessionsInteractionsTask.INSTANCE.processSessionsInteractions(sessionInteractions, true);
                loadSessionInteractionsFromDB(session.getID());
                if (parentInteractions != null) {
                    parentInteractions = SessionInteractionsDAO.getInstance().get(parentInteractions.getSessionID());
                } else if (parentSession != null) {
                    parentInteractions = SessionInteractionsDAO.getInstance().get(parentSession.getID());
                }

                // Add to calendar or remove from calendar logic
                if (interactions.getIsAdded()) { // Show reminder dialog, first
                    setSessionReminderDialog();
                    trackSessionRSVPAddToAgenda(session.getEventID(), session.getID());
                }
                else {
                    showRemovedSessionSuccessBanner(); // Show success banner
                    trackSessionRSVPRemoveFromAgenda(session.getEventID(), session.getID());
                    chooseCalendar();
                }
                if (handler != null)
                    handler.onSuccess(session, interactions, parentInteractions);
            }

            public void onFailure(){
                interactions.setIsAdding(false);
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                if (handler != null)
                    handler.onFailure(session);
            }
        });
    }

    // Set up reminder choice and show corresponding dialog
    private void setSessionReminderDialog(){
        int eventReminderChoice = EventUtil.getSessionReminderChoice(eventID);
        // A stored choice of 0 means no calendar, and past sessions get no reminder; both go
        // straight to the Q&A prompt with the success banner.
        if (session.getStart().isBefore(new LocalDateTime()) || eventReminderChoice == 0) { // Past session or No calendar is chosen previously
            showSessionQADialog(true); // Don't show reminder dialog.
            return;
        }

        // eventReminderChoice of -1 is ask me every time. Any other values is a reminder choice.
        if (eventReminderChoice != -1) {
            reminderDelta = eventReminderChoice;
            chooseCalendar(); // We add session to calendar
            showSessionQADialog(true); // Show session QA dialog after adding to calendar
            return;
        }

        // Show reminder dialog
        Dialog reminderDialog = new Dialog(context);
        reminderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by tapping outside, so one of the four options must be
        // picked and the Q&A step always follows.
        reminderDialog.setCancelable(false);
        reminderDialog.setContentView(R.layout.agenda_reminder);
        TextView ten = (TextView)reminderDialog.findViewById(R.id.tvTen);
        TextView twenty = (TextView)reminderDialog.findViewById(R.id.tvTwenty);
        TextView thirty = (TextView)reminderDialog.findViewById(R.id.tvThirty);
        TextView no = (TextView)reminderDialog.findViewById(R.id.tvNoCalendar);
        CheckBox checkboxRemember = (CheckBox)reminderDialog.findViewById(R.id.cb_remember_my_choice);

        // Each option sets the reminder in minutes before the start, for example 10 gives an alarm
        // ten minutes ahead.
        ten.setOnClickListener(v -> addReminderOnCalendar(10, reminderDialog, checkboxRemember));
        twenty.setOnClickListener(v -> addReminderOnCalendar(20, reminderDialog, checkboxRemember));
        thirty.setOnClickListener(v -> addReminderOnCalendar(30, reminderDialog, checkboxRemember));
        no.setOnClickListener(v -> {
            // Remembering "no calendar" stores 0, which the check at the top of this method reads
            // next time.
            if (checkboxRemember.isChecked())
                EventUtil.setSessionReminderChoice(eventID, 0);

            if (reminderDialog.isShowing())
                reminderDialog.dismiss();

            showSessionQADialog(false); // Show session QA dialog
        });

        // Show the dialog
        if (activity != null && !activity.isFinishing())
            reminderDialog.show();
    }

    private void addReminderOnCalendar(int reminderTime, @NonNull Dialog reminderDialog, @NonNull CheckBox checkboxRemember) {
        // Remember choice
        if (checkboxRemember.isChecked()){
            // The stored value is the minutes, and it is later read back as the reminder choice.
            EventUtil.setSessionReminderChoice(eventID, reminderTime);
        }

        // Add event.
        reminderDelta = reminderTime;
        chooseCalendar();

        // Close the dialog
        if (reminderDialog.isShowing())
            reminderDialog.dismiss();

        // Show session QA dialog
        showSessionQADialog(false);
    }

    // Show session QA dialog
    private void showSessionQADialog(boolean showSuccessBanner) {
        // Should show
        if (EventUtil.shouldShowSessionQADialog(eventID) == false ||
                entryType != EntryType.SessionDetail || // only show from Session detail dialog
                session.getIsSessionQAEnabled() == false) { // is Q&A enabled at back-end?

            // Show success banner
            if (showSuccessBanner)
                showAddedSuccessBanner();

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Title
        String title = showSuccessBanner ?
                context.getString(R.string.agenda_sessionDetails_sessionqa_popup_title_withAdded) :
                context.getString(R.string.agenda_sessionDetails_sessionqa_popup_title);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextColor(context.getResources().getColor(R.color.black, null));
        titleText.setTextSize(17f);
        titleText.setPadding(80, 50, 80, 20);
        // Dont ask me again checkbox
        CheckBox checkBox = new CheckBox(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setText(context.getString(R.string.generic_dontAskAgain));
        LinearLayout checkboxLayout = new LinearLayout(context);
        checkboxLayout.addView(checkBox);
        checkboxLayout.setPadding(60, 50, 60, 00);
        builder.setView(checkboxLayout);
        // Show description text with checkbox and title
        builder.setCustomTitle(titleText)
                .setPositiveButton(R.string.agenda_sessionDetails_sessionqa_popup_posBtn, (dialog, which) -> {
                    // Don't ask me again
                    if (checkBox.isChecked())
                        EventUtil.setShouldShowSessionQADialog(eventID, false);

                    // Go to session Q&A screen
                    if (handler != null)
                        handler.openSessionQAQuestionsList();
                    dialog.dismiss();

                    Tracking.GATrackAgenda("post_question_after_add_agenda", eventID);
                }).setNegativeButton(R.string.agenda_sessionDetails_sessionqa_popup_negBtn, (dialog, which) -> {
                    // Don't ask me again
                    if (checkBox.isChecked())
                        EventUtil.setShouldShowSessionQADialog(eventID, false);

                    dialog.cancel();
                    Tracking.GATrackAgenda("skip_question_after_add_agenda", eventID);
                });

        // Show the dialog
        if (activity != null && !activity.isFinishing())
            builder.create().show();
    }

    // Prepare data and ask activity to open calendar
    private void chooseCalendar() {
        // The added flag decides the direction: added builds a calendar event for the activity,
        // removed deletes any entry stored for this session.
        if (interactions.getIsAdded()) {
            // Prepare data to send to calendar.
            event.start = new EventDateTime(eventID, session.getStart()).getUnixTimeStampUsingPhoneTimeZone();
            event.end = new EventDateTime(eventID, session.getEnd()).getUnixTimeStampUsingPhoneTimeZone();
            event.timezone =  new EventDateTime(eventID).getPhoneTimeZone(); // phone's time zone is used for the calendar
            event.title = session.getTitle();

            // Description parts are joined with newlines; an empty description or blank links are
            // left out, so the text may be empty.
            StringJoiner sesDescStr = new StringJoiner("\n");
            if (!session.getDesc().isEmpty()) {
                sesDescStr.add(session.getDesc());
            }
            // Sub-sessions link to both themselves, under the event's sub-session alias, and their
            // parent session.
            if (parentSession != null) {
                if (!session.getWebappUrl().isBlank()) {
                    sesDescStr.add(String.format("<a href=\"%s\">%s link</a>", session.getWebappUrl(), subsessionAlias));
                }
                if (!parentSession.getWebappUrl().isBlank()) {
                    sesDescStr.add(String.format("<a href=\"%s\">Parent session \"%s\" link</a>", parentSession.getWebappUrl(), parentSession.getTitle()));
                }
            } else {
                if (!session.getWebappUrl().isBlank()) {
                    sesDescStr.add(String.format("<a href=\"%s\">Session link</a>", session.getWebappUrl()));
                }
            }

            event.description  = sesDescStr.toString();
            event.location = session.getLoc();
            event.allDay = false;
            event.hasAlarm = true;
            // The reminder is whatever delta was last set; on a path that did not set one, the
            // field keeps its earlier value, zero by default.
            event.reminder = reminderDelta;

            // Ask activity to open calendar
            if (handler != null)
                handler.openCalendarChoiceActivity(session);
        }
        else {
            // Check if the event is initially added to calendar.
            long eventID = EventUtil.getPhoneCalendarEventID("session_" + session.getID());
            if (eventID > 0) {
                PhoneCalendarManager.removeFromPhoneCalendar(eventID, context);
                // Remove event stored in the calendar manager
                EventUtil.setPhoneCalendarEventID("session_" + session.getID(),0);
            }
        }
    }

    // Show Added Success banner
    private void showAddedSuccessBanner() {
        String message = context.getString(R.string.added_to_my_agenda_successfully);
        BoostActivity.broadcastUpdate(message, BoostActivity.UpdateType.Success);
    }

    // Show Removed session Success banner
    private void showRemovedSessionSuccessBanner(){
        String message = context.getString(R.string.removed_from_my_agenda_successfully);
        BoostActivity.broadcastUpdate(message, BoostActivity.UpdateType.Success);
    }

    // Track session RSVP: Add session to Agenda
    private void trackSessionRSVPAddToAgenda(String eventID, String sessionID) {
        // RSVP tracking is sent only for events that have session RSVP turned on.
        if (!EventUtil.getEventHasSessionRSVP(eventID))
            return;

        // The label is the event ID and session ID joined by a comma.
        Tracking.GATrackWithoutCategory("session_rsvp_add_to_agenda_success", eventID + "," + sessionID);
    }

    // Track session RSVP: Remove session to Agenda
    private void trackSessionRSVPRemoveFromAgenda(String eventID, String sessionID) {
        if (!EventUtil.getEventHasSessionRSVP(eventID))
            return;

        Tracking.GATrackWithoutCategory("session_rsvp_remove_from_agenda_success", eventID + "," + sessionID);
    }

    // getter && setter
    @Nullable
    public PhoneCalendarManager.PhoneCalendarEvent getPhoneCalendarEvent() {
        return event;
    }

    public void setPhoneCalendarEvent(@NonNull PhoneCalendarManager.PhoneCalendarEvent phoneCalendarEvent) {
        this.event = phoneCalendarEvent;
    }

    @Nullable
    public SessionListAdapterItem getSessionListAdapterItem() {
        return sessionListAdapterItem;
    }

    public void setSessionListAdapterItem(@NonNull SessionListAdapterItem sessionListAdapterItem) {
        this.sessionListAdapterItem = sessionListAdapterItem;
    }
}
