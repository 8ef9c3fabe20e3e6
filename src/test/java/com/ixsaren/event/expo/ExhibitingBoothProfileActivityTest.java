/*
 * Drives the exhibitor's own booth screens under Robolectric against a fake backend held by a
 * JUnit rule, and checks both the rendered views and the records the server stored. Each screen is
 * built from the intent the previous screen started. Screens opened for a result are taken from
 * getNextStartedActivityForResult, and their result is handed back with receiveResult so the
 * caller can react, as it would on a real return. Helpers wrap the repeated flows: myBooth and
 * staffScreen open a loaded screen, staffOption goes through the options picker, and fill, save,
 * pick, offerForm and saveOffer drive the form screens. Asynchronous work is waited on through
 * BackendRule.await conditions.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.group.activities.MessagesActivity;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.event.R;
import com.ixsaren.event.tasks.FetchEventDetailTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.event.expo.models.Lead;
import com.ixsaren.event.expo.network.LeadActions;
import com.ixsaren.event.expo.view_models.LeadListViewModel;
import com.ixsaren.event.expo.lists.ExhibitingBoothProfileAdapterItem;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Native graphics mode makes Robolectric measure and draw views with real rendering, which the
 * screenshots and the on-screen position checks on chat rows rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExhibitingBoothProfileActivityTest {
    /**
     * JUnit creates a new test instance, and so a new rule, for every test method, so each test
     * starts from the backend's seed and reads back through backend.server the collections it
     * changed.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The name form is checked to open prefilled with the stored name, and its submit is checked
     * to write to the exhibitors record at index 1, the record the booth edits throughout these
     * tests.
     */
    @Test
    public void myBoothShowsTheBoothIStaffItsNameIsEditedInItsFormAndTheExampleBoothOpens() throws InterruptedException {
        backend.signIn();
        ExhibitingBoothProfileActivity activity = Robolectric.buildActivity(ExhibitingBoothProfileActivity.class,
                ExhibitingBoothProfileActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1",
                        ExhibitingBoothProfileActivity.Type.MyBooth)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        int basicInfo = ExhibitingBoothProfileAdapterItem.Type.BasicInfo.getValue();
        // Polls until position 1 exists and has the BasicInfo view type; before the booth has
        // loaded, that position may be missing or hold another row type, and binding it then would
        // read the wrong fields.
        BackendRule.await(() -> adapter.getItemCount() > 1 && adapter.getItemViewType(1) == basicInfo);

        String header = Views.texts(Views.bind(list, 0));
        // The optional leading group allows other texts before the label, since bound texts are
        // joined with '|' separators; for example 'My booth|Booth profile 60% complete|...'
        // matches.
        assertTrue(header, header.matches("(.*\\|)?Booth profile \\d+% complete\\|.*"));   // how complete the profile is, in percent
        View row = Views.bind(list, 1);
        assertEquals("Coral Systems", ((TextView) row.findViewById(R.id.exhibitor_name)).getText().toString());
        assertEquals("Reef-safe sensors", ((TextView) row.findViewById(R.id.slogan)).getText().toString());

        // The edit button starts the form for a result, so its intent is read from the pending
        // request and the form is built from it with its extras.
        Views.tap(row.findViewById(R.id.edit_btn_name));
        Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        MyBoothProfileAddTextActivity form = Robolectric.buildActivity(MyBoothProfileAddTextActivity.class, formIntent).setup().get();
        EditText name = Views.find(form.findViewById(R.id.form_container), EditText.class);
        assertEquals("Coral Systems", name.getText().toString());
        name.setText("Coral Systems Ltd");
        // The submit button sits inside the view tagged __submit_button__ within the form
        // container, the same path the save helper uses.
        Views.tap(form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button));
        // The map is taken once and then polled, so the check depends on the server updating this
        // same record map rather than replacing it.
        Map<String, Object> booth = backend.server.collection("exhibitors").get(1);
        BackendRule.await(() -> "Coral Systems Ltd".equals(booth.get("name")));
        // Waiting for the form to finish makes sure its save has returned before the booth is told
        // the result.
        BackendRule.await(form::isFinishing);
        // RESULT_OK with no data is handed to the booth for the form's intent, as it would be when
        // the form closes, so the booth reacts to the edit before the next step.
        shadowOf(activity).receiveResult(formIntent, Activity.RESULT_OK, null);

        // The example button lives in the header row at position 0.
        Views.tap(Views.bind(list, 0).findViewById(R.id.btn_example));
        Intent opened;
        // Skips any other activities the booth started until it finds the one for
        // BoothExampleActivity; the tap must have queued that intent.
        do opened = shadowOf(activity).getNextStartedActivity();
        while (!BoothExampleActivity.class.getName().equals(opened.getComponent().getClassName()));
        BoothExampleActivity example = Robolectric.buildActivity(BoothExampleActivity.class, opened).setup().get();
        // The whole decor view is searched, and the check waits until the example screen's content
        // has loaded.
        BackendRule.await(() -> Views.allTexts(example.getWindow().getDecorView()).contains("Example booth"));
    }

    /** The booth's staff screen lists its staff, and with its list loaded it offers no "Try again". */
    @Test
    public void theStaffScreenListsTheBoothsStaffWithNoRetry() throws Exception {
        // isShown is false when the view or any of its ancestors is not visible, so this holds
        // whether the retry button itself or its container is hidden.
        ExhibitingStaffActivity staff = staffScreen();
        Views.screenshot(staff, "booth_staff");
        assertFalse(staff.findViewById(R.id.retry_btn).isShown());
    }

    /** Invite attendees: Grace, found by her email, is asked about by name, invited with the leads permission chosen, and listed among the pending invitations. */
    @Test
    public void anAttendeeFoundByEmailIsInvitedAndListedAsPending() throws Exception {
        ExhibitingStaffActivity staff = staffScreen();
        // The invite screen is started for a result; its intent is later given RESULT_OK so that
        // the staff list shows the new invitation.
        Views.tap(staff.findViewById(R.id.invite_btn));
        Intent inviteIntent = shadowOf(staff).getNextStartedActivityForResult().intent;
        InviteBoothStaffActivity invite = Robolectric.buildActivity(InviteBoothStaffActivity.class, inviteIntent).setup().get();
        ((EditText) invite.findViewById(R.id.et_email)).setText("grace@example.com");
        // Checking toogle_up before inviting is what produces the 'all' visibility asserted on the
        // stored invitation.
        Views.tap(invite.findViewById(R.id.toogle_up));
        Views.screenshot(invite, "booth_staff_invite");
        Views.tap(invite.findViewById(R.id.invite_btn));
        // The check waits for a dialog that exists and is showing, since getLatestDialog can be
        // null or an earlier dialog that was dismissed.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Bound texts are joined with '|', so the name followed by the job title confirms that the
        // dialog names the person matched to the typed email.
        assertTrue(Views.texts(confirm.getWindow().getDecorView()).contains("Grace Moll|CTO|"));
        Views.screenshot(confirm, "booth_staff_invite_confirm");
        Views.tap(confirm.findViewById(R.id.btn_invite));

        BackendRule.await(invite::isFinishing);
        // The invitation is found by pid p2 in booth_staff; get() throws if no such record was
        // created, which fails the test.
        Map<String, Object> invited = backend.server.collection("booth_staff").stream().filter(s -> "p2".equals(s.get("pid"))).findFirst().get();
        assertEquals("invited", invited.get("status"));
        assertEquals("all", invited.get("visibility"));
        shadowOf(staff).receiveResult(inviteIntent, Activity.RESULT_OK, null);
        // The pattern requires, in this order across the rows, the pending section heading, the
        // invitee's name and the role label.
        String rows = Views.rows(staff.findViewById(R.id.rv_staffs_list));
        assertTrue(rows, rows.matches(".*Pending invitations\\|.*Grace Moll\\|.*Booth staff\\|.*"));
    }

    /** A staff member's options: View leads lists the leads Tomas captured, one opens in the lead form, and their count
     *  goes back to his row; Edit permissions lets him see all the booth's leads, as stored. */
    @Test
    public void aStaffMembersLeadsAreListedAndOpenAndHisPermissionIsChanged() throws Exception {
        ExhibitingStaffActivity staff = staffScreen();
        // Copying into a new LinkedHashMap leaves the seeded record untouched while the copy keeps
        // its staff link, so the staff member ends up with two leads under a new id and name.
        Map<String, Object> another = new LinkedHashMap<>(backend.server.collection("leads").get(1));   // Tomas captured one more since
        another.putAll(Map.of("id", "ld3", "first_name", "Omar", "last_name", "Haddad"));
        backend.server.collection("leads").add(another);

        // staffOption returns the intent that the staff screen starts for a result once the picker
        // answers, here the leads screen.
        Intent leadsIntent = staffOption(staff, R.id.tvOptionViewLeads);
        ViewStaffLeadsActivity leads = Robolectric.buildActivity(ViewStaffLeadsActivity.class, leadsIntent).setup().get();
        RecyclerView rows = leads.findViewById(R.id.rv_leads_list);
        // Waits for the added lead, since the leads screen reads its list from the server after
        // setup.
        BackendRule.await(() -> Views.rows(rows).contains("Omar Haddad"));
        // The header must show the count 2, the seeded lead plus the copy, and the list must show
        // the other lead with its role.
        assertTrue(Views.rows(rows), Views.rows(rows).matches("Tomas Reyes\\|2 leads captured\\|Leads captured \\(2\\)\\|.*Sana Iqbal\\|Buyer\\|.*"));
        Views.screenshot(leads, "booth_staff_leads");
        // Tapping a lead's root view opens the lead form for a result; its first field row holds
        // the lead's first name.
        Views.tap(Views.row(rows, R.id.tv_name, "Sana Iqbal").findViewById(R.id.root));
        AddLeadManualActivity form = Robolectric.buildActivity(AddLeadManualActivity.class, shadowOf(leads).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView fields = form.findViewById(R.id.rv_list);
        // More than three rows means the form has built its fields, so row 0 can be bound and
        // read.
        BackendRule.await(() -> fields.getAdapter().getItemCount() > 3);
        assertEquals("Sana", Views.find(Views.bind(fields, 0), EditText.class).getText().toString());
        // The leads screen's own result code and data are forwarded, so the staff screen can
        // update the member's lead count from them.
        shadowOf(staff).receiveResult(leadsIntent, shadowOf(leads).getResultCode(), shadowOf(leads).getResultIntent());
        assertTrue(Views.texts(Views.row(staff.findViewById(R.id.rv_staffs_list), R.id.tv_name, "Tomas Reyes")).contains("2 leads captured"));

        EditPermissionActivity permission = Robolectric.buildActivity(EditPermissionActivity.class, staffOption(staff, R.id.tvOptionEditPermissions)).setup().get();
        assertTrue(((RadioButton) permission.findViewById(R.id.toggle_down)).isChecked());   // his own leads, as stored
        // The change is checked on the server record, read only after the permission screen has
        // finished saving.
        Views.tap(permission.findViewById(R.id.toogle_up));
        Views.screenshot(permission, "booth_staff_permission");
        Views.tap(permission.findViewById(R.id.save_btn));
        BackendRule.await(permission::isFinishing);
        assertEquals("all", backend.server.collection("booth_staff").stream().filter(s -> "p5".equals(s.get("pid"))).findFirst().get().get("visibility"));
    }

    /** The booth's staff screen, its list read from the server. */
    private ExhibitingStaffActivity staffScreen() throws InterruptedException {
        backend.signIn();
        ExhibitingStaffActivity staff = Robolectric.buildActivity(ExhibitingStaffActivity.class,
                ExhibitingStaffActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = staff.findViewById(R.id.rv_staffs_list);
        // The screen counts as ready only when the list has rows and the horizontal progress bar
        // is GONE; the two are checked together.
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0 && staff.findViewById(R.id.progress_bar_horizontal).getVisibility() == View.GONE);
        return staff;
    }

    /** Picks this option from Tomas's row's options; answers the screen that the staff screen then opens. */
    private static Intent staffOption(ExhibitingStaffActivity staff, int optionId) {
        // Finds the member's row by its name text and taps its options button, which starts the
        // picker for a result.
        Views.tap(Views.row(staff.findViewById(R.id.rv_staffs_list), R.id.tv_name, "Tomas Reyes").findViewById(R.id.options_btn));
        Intent pickerIntent = shadowOf(staff).getNextStartedActivityForResult().intent;
        BoothStaffManagementOptionsPickerActivity picker = Robolectric.buildActivity(BoothStaffManagementOptionsPickerActivity.class, pickerIntent).setup().get();
        Views.tap(picker.findViewById(optionId));
        // The picker's chosen option comes back as its result; the staff screen answers it by
        // starting the matching screen, whose intent the next line reads.
        shadowOf(staff).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(staff).getNextStartedActivityForResult().intent;
    }

    /** The booth's offer is set up (a coupon, with a photo) and then edited, from the booth page: each is stored, and its page shows it with its image. */
    @Test
    @SuppressWarnings("unchecked")
    public void anOfferIsSetUpWithAPhotoThenEditedAndItsPageShowsIt() throws Exception {
        ExhibitingBoothProfileActivity booth = myBooth();
        // The Coupon row's edit button opens the offer details page; the form itself is reached
        // from that page's setup button.
        Views.tap(row(booth, ExhibitingBoothProfileAdapterItem.Type.Coupon).findViewById(R.id.edit_btn_promotional_offers));
        Intent detailsIntent = shadowOf(booth).getNextStartedActivityForResult().intent;
        ExhibitorPromotionalOfferDetailsActivity details = Robolectric.buildActivity(ExhibitorPromotionalOfferDetailsActivity.class, detailsIntent).setup().get();
        Views.tap(details.findViewById(R.id.setup_promo_button));
        ExhibitorPromotionalOfferFormActivity form = offerForm(details);
        // The coupon type is chosen by tapping rl_background inside its radio option.
        Views.tap(form.findViewById(R.id.radio_promo_type_coupon).findViewById(R.id.rl_background));
        Views.find(form.findViewById(R.id.input_coupons_number), EditText.class).setText("50");
        Views.find(form.findViewById(R.id.input_promo_content), EditText.class).setText("10% off a reef sensor kit");
        Views.tap(form.findViewById(R.id.upload_photo_btn));
        // The upload button starts a media picker for a result, which the test answers itself
        // below.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // A small temporary file gives the picker's answer a path that exists on disk.
        File photo = File.createTempFile("kit", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The answer carries the chosen paths as a JSON array string under media_path, here one
        // path, which fills the first image slot.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("media_path", "[\"" + photo.getAbsolutePath() + "\"]"));
        assertTrue(form.findViewById(R.id.image_1).isShown());
        Views.screenshot(form, "booth_offer_form");
        saveOffer(details, form);
        Map<String, Object> offer = (Map<String, Object>) backend.server.collection("exhibitors").get(1).get("promotion");
        // The three values are compared as one list; the coupon count is stored as the string "50"
        // in available_total.
        assertEquals(List.of("coupon", "10% off a reef sensor kit", "50"), List.of(offer.get("type"), offer.get("content"), offer.get("available_total")));
        assertEquals(1, ((List<?>) offer.get("images")).size());
        // The page shows the type label first, then the offer's content.
        assertTrue(Views.texts(details.findViewById(R.id.details_page_container)).startsWith("Coupon|10% off a reef sensor kit|"));
        assertTrue(details.findViewById(R.id.promo_img_1).isShown());
        // Only one photo was added, so the second image slot stays hidden.
        assertFalse(details.findViewById(R.id.promo_img_2).isShown());
        Views.screenshot(details, "booth_offer");
        assertEquals("0 claimed|", Views.texts(details.findViewById(R.id.claims)));   // the count with its word

        // Editing reopens the same form from the page's edit button, prefilled with the saved
        // content.
        Views.tap(details.findViewById(R.id.edit_btn));
        ExhibitorPromotionalOfferFormActivity edit = offerForm(details);
        EditText text = Views.find(edit.findViewById(R.id.input_promo_content), EditText.class);
        assertEquals("10% off a reef sensor kit", text.getText().toString());
        text.setText("15% off a reef sensor kit");
        saveOffer(details, edit);
        Map<String, Object> edited = (Map<String, Object>) backend.server.collection("exhibitors").get(1).get("promotion");
        // The images list must equal the one saved before, so editing only the text keeps the
        // uploaded photo.
        assertEquals(List.of("15% off a reef sensor kit", offer.get("images")), List.of(edited.get("content"), edited.get("images")));
        assertTrue(Views.texts(details.findViewById(R.id.details_page_container)).contains("15% off a reef sensor kit"));
        assertTrue(details.findViewById(R.id.promo_img_1).isShown());
    }

    /** The offer form that the offer page opened. */
    private static ExhibitorPromotionalOfferFormActivity offerForm(ExhibitorPromotionalOfferDetailsActivity details) {
        Intent formIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ExhibitorPromotionalOfferFormActivity.class, formIntent).setup().get();
    }

    /** Saves the offer form, and hands its result back to the offer page once it closed. */
    private static void saveOffer(ExhibitorPromotionalOfferDetailsActivity details, ExhibitorPromotionalOfferFormActivity form) throws InterruptedException {
        Views.tap(form.findViewById(R.id.save_btn));
        BackendRule.await(form::isFinishing);
        // form.getIntent() is the intent the details page started, so it matches its pending
        // request; only the form's result code is passed back, with no data.
        shadowOf(details).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
    }

    /**
     * Adds a lead through LeadActions directly rather than through a screen, then checks that the
     * lead list shows it next to the seed's lead.
     */
    @Test
    public void aLeadAddedByTheStaffShowsInTheLeadList() throws InterruptedException {
        backend.signIn();
        Lead lead = new Lead();
        lead.setFirstName("Noor");
        lead.setLastName("Aziz");
        lead.setEmail("noor@example.com");
        // A one-slot array lets the anonymous callback store its answer; a response map or a
        // failure message both end the wait, so a failed add shows only as the missing name later.
        Object[] answer = new Object[1];
        LeadActions.INSTANCE.addLead("e1", lead, new LeadActions.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String msg, String type) { answer[0] = msg; }
        });
        BackendRule.await(() -> answer[0] != null);

        LeadListActivity leads = Robolectric.buildActivity(LeadListActivity.class,
                LeadListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", LeadListViewModel.Source.OTHER)).setup().get();
        RecyclerView list = leads.findViewById(R.id.rv_items);
        // One-element array so the waiting lambda can keep the last texts it collected for the
        // failure message below.
        String[] texts = {""};
        BackendRule.await(() -> {
            StringBuilder all = new StringBuilder();
            // Binds every position, including rows off screen, and joins their texts; the null
            // check covers the time before the adapter is attached.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) all.append(Views.allTexts(Views.bind(list, i)));
            return (texts[0] = all.toString()).contains("Noor");
        });
        assertTrue(texts[0], texts[0].contains("Linus"));   // the seed's lead, with the new one
    }

    /** My booth, its rows read from the server. */
    private ExhibitingBoothProfileActivity myBooth() throws InterruptedException {
        backend.signIn();
        FetchEventDetailTask.INSTANCE.execute("e1");   // as entering the event does: its settings (live showcases on)
        // Waiting for the livestream flag makes sure the event's settings are stored before the
        // booth screen is built.
        BackendRule.await(() -> EventUtil.getIsAddLivestreamEnabled("e1"));
        ExhibitingBoothProfileActivity activity = Robolectric.buildActivity(ExhibitingBoothProfileActivity.class,
                ExhibitingBoothProfileActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1",
                        ExhibitingBoothProfileActivity.Type.MyBooth)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // ContactInfo serves as the sign that the booth's rows have been read; the lookup returns
        // null until a row of that type exists.
        BackendRule.await(() -> Views.bindFirst(list, ExhibitingBoothProfileAdapterItem.Type.ContactInfo.getValue()) != null);
        return activity;
    }

    /**
     * Binds the first row of this view type each time it is called, so callers that poll it see
     * the row as it is after an update.
     */
    private static View row(ExhibitingBoothProfileActivity activity, ExhibitingBoothProfileAdapterItem.Type type) {
        return Views.bindFirst(activity.findViewById(R.id.rv_list), type.getValue());
    }

    /** Types text into the form's field of this key. */
    private static void fill(Activity form, String key, String text) {
        // The field is found by its tag inside the form container, then the first EditText below
        // that view is filled.
        Views.find(form.findViewById(R.id.form_container).findViewWithTag(key), EditText.class).setText(text);
    }

    /** Saves the form, and hands its result back to the booth once it closed. */
    private static void save(ExhibitingBoothProfileActivity booth, Activity form, Intent formIntent) throws InterruptedException {
        // performClick runs the submit button's click directly; the form then saves and finishes.
        form.findViewById(R.id.form_container).findViewWithTag("__submit_button__").findViewById(R.id.submit_button).performClick();
        BackendRule.await(form::isFinishing);
        // The booth's own started intent is used, so the result matches the request it is waiting
        // on.
        shadowOf(booth).receiveResult(formIntent, Activity.RESULT_OK, null);
    }

    /** Taps the form's field of this key and answers the picker it opens as a user does (a day, or the dial's hours and minutes), then OK. */
    private static void pick(MyBoothProfileAddTextActivity form, String key, String pickerTag, int... chosen) throws InterruptedException {
        // The tapped field opens a picker dialog fragment under pickerTag; fragment transactions
        // can be committed later, hence the wait.
        Views.tap(form.findViewById(R.id.form_container).findViewWithTag(key));
        BackendRule.await(() -> form.getSupportFragmentManager().findFragmentByTag(pickerTag) != null);
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(pickerTag);
        // For a date picker, chosen holds year, zero-based month and day; otherwise it holds the
        // hour and minute set on the dial.
        if (picker instanceof DatePickerDialog) ((DatePickerDialog) picker).onDayOfMonthSelected(chosen[0], chosen[1], chosen[2]);
        else ((RadialPickerLayout) picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(chosen[0], chosen[1]));
        // OK is tapped so the picker hands its value to the form as a user's confirm would.
        Views.tap(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // Waiting until the fragment is gone means the next pick finds a new picker under the same
        // tag, not this one.
        BackendRule.await(() -> form.getSupportFragmentManager().findFragmentByTag(pickerTag) == null);
    }

    /** Grace's inquiry to my booth is listed under its Inquiries; my answer goes to her inquiry thread. The booth's chat,
     *  whose comments I may delete (rows with a menu), reads as the other chats: a picture beside its name above the
     *  words, mine at the row's end, my bubble a colour of its own. */
    @Test
    public void anInquiryIsListedForTheStaffWhoAnswersItAndTheBoothChatReadsAsAChat() throws Exception {
        // The booth's inquiry thread; messages sent to this address are read back by this thread
        // value.
        String thread = "exhibitors.ex2.2@group.ixsaren.com";
        // The inquiry is posted straight to the backend as the attendee, with the thread and text
        // URL-encoded in the query.
        backend.request("POST", "/message/text/?email=grace@example.com&event=e1&to=" + URLEncoder.encode(thread, StandardCharsets.UTF_8) + "&msg=Do%20you%20ship%20abroad%3F");
        int asked = backend.server.collection("private_messages").size();   // the seed's and Grace's
        // A booth comment is posted the same way; the booth chat is checked for it later.
        backend.request("POST", "/event/exhibitors/comment/?email=grace@example.com&event=e1&exhibitor_id=ex2&comment=Lovely%20sensors");
        ExhibitingBoothProfileActivity booth = myBooth();
        GetPrivateMessageTask.execute();   // my messages, as the app's start syncs them
        // Waits until the local message store holds the thread, so the inquiries screen has
        // something to list.
        BackendRule.await(() -> !new MessageDataSource().getMessagesWithinThread(thread).isEmpty());
        Views.tap(row(booth, ExhibitingBoothProfileAdapterItem.Type.Interactions).findViewById(R.id.inquiry_component));
        // The inquiries screen is built from the intent the booth started for MessagesActivity.
        MessagesActivity inquiries = Robolectric.buildActivity(MessagesActivity.class, Views.started(booth, MessagesActivity.class)).setup().get();
        RecyclerView threads = inquiries.findViewById(R.id.lvChatList);
        // The thread row is found by its title, the inquiry's text.
        BackendRule.await(() -> Views.row(threads, R.id.tvTitle, "Do you ship abroad?") != null);
        assertEquals("Grace Moll", ((TextView) Views.row(threads, R.id.tvTitle, "Do you ship abroad?").findViewById(R.id.tvUserName)).getText().toString());
        Views.tap(Views.row(threads, R.id.tvTitle, "Do you ship abroad?"));
        ActivityChatThread chat = Robolectric.buildActivity(ActivityChatThread.class, Views.started(inquiries, ActivityChatThread.class)).setup().get();
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Yes, worldwide");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        List<Map<String, Object>> stored = backend.server.collection("private_messages");
        // Sending appends one record, so the reply sits at the index equal to the earlier count;
        // for example, with 2 stored before, the reply is at index 2.
        BackendRule.await(() -> stored.size() == asked + 1);
        assertEquals(thread, stored.get(asked).get("thread"));
        // Reading the attendee's messages through the API checks that the reply reaches her side,
        // not only the store.
        assertTrue(JSONUtil.stringFromObject(backend.request("GET", "/message/get_private_messages/?email=grace@example.com")).contains("Yes, worldwide"));
        Views.screenshot(chat, "booth_inquiry_staff");
        ActivityChatThreadTest.assertChatShows(chat, "Do you ship abroad?", "Yes, worldwide");

        // my booth counts Grace's comment, and its chat shows it
        String oneComment = booth.getResources().getQuantityString(R.plurals.home_speakerHub_yourSessionsAndAudience_details_numberOfComments_plural1, 1, 1);
        // The expected label comes from the app's own plural resource for a count of 1, so the
        // check follows its wording.
        BackendRule.await(() -> Views.texts(row(booth, ExhibitingBoothProfileAdapterItem.Type.Interactions)).contains(oneComment));
        Views.tap(row(booth, ExhibitingBoothProfileAdapterItem.Type.Interactions).findViewById(R.id.comments_component));
        // The comments component opens the booth chat for a result.
        BoothChatThreadActivity boothChat = Robolectric.buildActivity(BoothChatThreadActivity.class, shadowOf(booth).getNextStartedActivityForResult().intent).setup().get();
        ActivityChatThreadTest.sendEachAndCheck(backend, boothChat, "exhibitor_comments", "booth_chat_staff", "Thank you, Grace");
        ActivityChatThreadTest.assertChatShows(boothChat, "Lovely sensors", "Thank you, Grace");
        RecyclerView comments = boothChat.findViewById(R.id.lv_items);   // its rows on the screen, laid out by assertChatShows
        View theirs = null, mine = null;
        // Only rows currently laid out are scanned, and for each of the two types the last
        // matching child is kept.
        for (int i = 0; i < comments.getChildCount(); i++) {
            int type = comments.getChildViewHolder(comments.getChildAt(i)).getItemViewType();
            if (type == MessageListAdapterItem.Type.MSG_TEXT_LEFT_WITH_MENU.getValue()) theirs = comments.getChildAt(i);
            if (type == MessageListAdapterItem.Type.MSG_TEXT_RIGHT_WITH_MENU.getValue()) mine = comments.getChildAt(i);
        }
        for (View row : new View[] {theirs, mine}) {
            // All three views are measured in screen coordinates, so they can be compared even
            // though they sit in different parent layouts.
            Rect pic = Views.onScreen(row.findViewById(R.id.ivProfilePic)), name = Views.onScreen(row.findViewById(R.id.tvUserName)),
                    words = Views.onScreen(row.findViewById(R.id.tvSharedText));
            assertTrue("name above the words", name.bottom <= words.top);
            assertFalse("the time", ((TextView) row.findViewById(R.id.tvTimeStamp)).getText().toString().isEmpty());
            // The picture must start above the bottom of the words and lie wholly to their left or
            // right, which accepts either row direction.
            assertTrue("picture beside the words", pic.top < words.bottom && (pic.right <= words.left || pic.left >= words.right));
        }
        // My text starting past the list's middle puts it at the row's end; for example, a left of
        // 700 in a 1080-wide list passes.
        assertTrue("mine at the row's end", Views.onScreen(mine.findViewById(R.id.tvSharedText)).left > comments.getWidth() / 2);
        assertNotEquals(Views.bubbleColour(theirs), Views.bubbleColour(mine));
    }

    @Test
    public void theContactInfoIsEditedInItsFormAndTheBoothShowsIt() throws Exception {
        ExhibitingBoothProfileActivity booth = myBooth();
        Views.screenshot(booth, "my_booth");
        // The contact row's edit button starts the form for a result; the save helper answers the
        // booth with this same intent.
        Views.tap(row(booth, ExhibitingBoothProfileAdapterItem.Type.ContactInfo).findViewById(R.id.edit_btn_contact_info));
        Intent formIntent = shadowOf(booth).getNextStartedActivityForResult().intent;
        MyBoothProfileAddTextActivity form = Robolectric.buildActivity(MyBoothProfileAddTextActivity.class, formIntent).setup().get();
        // Fields are filled by their form keys; a key with no field fails on the lookup.
        fill(form, "full_name", "Ines Sol");
        fill(form, "email", "booth@coral.example");
        Views.screenshot(form, "booth_contact_form");
        save(booth, form, formIntent);

        // The name is checked to stay as seeded, so saving the contact info leaves the other booth
        // fields alone.
        Map<String, Object> stored = backend.server.collection("exhibitors").get(1);
        assertEquals("Coral Systems", stored.get("name"));
        assertEquals("booth@coral.example", ((Map<?, ?>) stored.get("contact")).get("email"));
        // The row is rebound on each poll until it shows the new email after the result.
        BackendRule.await(() -> Views.texts(row(booth, ExhibitingBoothProfileAdapterItem.Type.ContactInfo)).contains("booth@coral.example"));
    }

    @Test
    public void aRecordedVideoIsAddedInItsFormAndTheBoothShowsIt() throws Exception {
        ExhibitingBoothProfileActivity booth = myBooth();
        Views.tap(row(booth, ExhibitingBoothProfileAdapterItem.Type.RecordedShowcase).findViewById(R.id.edit_btn_recorded_video));
        Intent formIntent = shadowOf(booth).getNextStartedActivityForResult().intent;
        MyBoothProfileAddTextActivity form = Robolectric.buildActivity(MyBoothProfileAddTextActivity.class, formIntent).setup().get();
        fill(form, "url", "https://video.example/reef-tour");
        fill(form, "video_type", "Product tour");
        Views.screenshot(form, "booth_video_form");
        save(booth, form, formIntent);

        // recorded_video is a list, and the new entry is expected at index 0.
        List<?> stored = (List<?>) backend.server.collection("exhibitors").get(1).get("recorded_video");
        assertEquals("https://video.example/reef-tour", ((Map<?, ?>) stored.get(0)).get("url"));
        BackendRule.await(() -> Views.texts(row(booth, ExhibitingBoothProfileAdapterItem.Type.RecordedShowcase)).contains("Product tour"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVirtualLiveShowcaseIsChosenAndAddedAndTheBoothShowsIt() throws Exception {
        ExhibitingBoothProfileActivity booth = myBooth();
        Views.tap(row(booth, ExhibitingBoothProfileAdapterItem.Type.LiveShowcase).findViewById(R.id.edit_btn_live_stream));
        Intent chooserIntent = shadowOf(booth).getNextStartedActivityForResult().intent;
        ChooseAddLiveShowcaseMethodActivity chooser = Robolectric.buildActivity(ChooseAddLiveShowcaseMethodActivity.class, chooserIntent).setup().get();
        Views.screenshot(chooser, "booth_showcase_chooser");
        // The virtual option's click makes the chooser start the form without asking for a result,
        // so getNextStartedActivity is read.
        chooser.findViewById(R.id.btn_add_virtual_showcase).performClick();
        Intent formIntent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(ChooseAddLiveShowcaseMethodActivity.class.getName(), chooserIntent.getComponent().getClassName());
        MyBoothProfileAddTextActivity form = Robolectric.buildActivity(MyBoothProfileAddTextActivity.class, formIntent).setup().get();
        fill(form, "title", "Live reef demo");
        fill(form, "url", "https://live.example/reef");
        // The timezone spinner sits inside the field tagged timezone.
        Spinner zones = form.findViewById(R.id.form_container).findViewWithTag("timezone").findViewById(R.id.timezone_spinner);
        zones.setSelection(((ArrayAdapter<String>) zones.getAdapter()).getPosition("EST"));   // one of the spinner's (java.util) zone ids
        // The parsed day gives the year, month and day for the picker and for the expected text
        // below.
        LocalDate firstDay = LocalDate.parse(BackendRule.moved("2026-12-20"));
        // The month is made zero-based for the picker; for example, month 12 becomes 11.
        pick(form, "date", "Datepickerdialog", firstDay.getYear(), firstDay.getMonthValue() - 1, firstDay.getDayOfMonth());
        pick(form, "time", "Timepickerdialog", 7, 0);   // 7:00 AM EST, noon in the event's zone (UTC)
        pick(form, "duration", "Timepickerdialog", 0, 30);   // half an hour
        Views.screenshot(form, "booth_showcase_form");
        save(booth, form, chooserIntent);   // the form's result goes to the booth (the chooser forwards it)

        List<?> stored = (List<?>) backend.server.collection("exhibitors").get(1).get("live_stream");
        assertEquals("virtual", ((Map<?, ?>) stored.get(0)).get("type"));
        BackendRule.await(() -> Views.texts(row(booth, ExhibitingBoothProfileAdapterItem.Type.LiveShowcase)).contains("Live reef demo"));
        String showcase = Views.texts(row(booth, ExhibitingBoothProfileAdapterItem.Type.LiveShowcase));
        // The US locale fixes the month names, so the expected text does not depend on the default
        // locale.
        assertTrue(showcase, showcase.contains(firstDay.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) + " 12:00 PM to 12:30 PM"));   // the chosen start, and its end a duration later
        assertFalse(showcase, showcase.contains("RSVP'd"));   // none RSVP'd yet: no count, no See who RSVP'd
        Views.screenshot(booth, "my_booth_live_showcase");
    }
}
