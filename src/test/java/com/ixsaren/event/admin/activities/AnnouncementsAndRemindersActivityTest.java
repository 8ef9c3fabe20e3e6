/*
 * Walks the announcements and reminders admin screens under Robolectric against the backend test
 * rule. Each flow starts from the event's menu, opened by openMenu, and reaches the next screen
 * through tapRow, which matches a row by its label and returns the intent it started. The template
 * flow steps through the new-announcement form's pages, fetched by page once the pager has created
 * them, and ends in a saved draft or a sent announcement. The from-scratch and poll flows send
 * through a confirmation dialog. Results are checked in the server's announcements collection, the
 * menu's Sent count after a pause and resume, the sent list, and an attendee's board. The last
 * test round-trips the announcement info through its stored map.
 */
package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.bulletin_board.activities.TopicActivity;
import com.ixsaren.bulletin_board.activities.TopicsListActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.fragment.AnnouncementConfirmationBottomSheet;
import com.ixsaren.event.admin.lists.NewAnnouncementAdapterItem;
import com.ixsaren.event.admin.models.NewAnnouncementInfo;
import com.ixsaren.fragment.FormPaginationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnouncementsAndRemindersActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Taps the menu row showing the text, and answers the screen it started. */
    /** The event's Announcements and reminders menu, opened once its rows are listed. */
    private static ActivityController<AnnouncementsAndRemindersActivity> openMenu() throws InterruptedException {
        // The controller rather than the bare activity is returned, so a test can later pause and
        // resume the menu to make it read again.
        ActivityController<AnnouncementsAndRemindersActivity> menuScreen = Robolectric.buildActivity(AnnouncementsAndRemindersActivity.class,
                AnnouncementsAndRemindersActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Harbor", "Announcements")).setup();
        RecyclerView list = menuScreen.get().findViewById(R.id.rv_announcement_reminders_list);
        // Rows arrive after a backend read, so at least one must be listed before any row is
        // tapped.
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        return menuScreen;
    }

    /**
     * Binds each row in turn and clicks the first one whose joined text contains the label,
     * ignoring case, then returns the intent the menu started; if no row matches, it throws with
     * the label it looked for.
     */
    private static Intent tapRow(AnnouncementsAndRemindersActivity menu, RecyclerView list, int textRes) {
        // Cuts the label at its first percent sign, so a label such as "View sent (%1$s)" matches
        // as "view sent (" whatever the count is; a label with no percent sign is kept whole.
        String text = menu.getString(textRes).split("%")[0].toLowerCase();   // the label before its count
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Views.bind(list, i);
            if (Views.allTexts(row).toLowerCase().contains(text)) {
                row.performClick();
                return shadowOf(menu).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view of the form's page, once the pager has made it. */
    private static View page(NewAnnouncementActivity form, int index) throws InterruptedException {
        // A one-slot array lets the polling lambda hand the found fragment out, since a lambda
        // cannot assign a local variable.
        Fragment[] page = new Fragment[1];
        BackendRule.await(() -> {
            FormPaginationFragment pages = (FormPaginationFragment) form.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Pages are looked up in the pager fragment's child manager by the tag "f" plus the
            // page index; the pager and the page can both be missing early on, so each is checked.
            page[0] = pages == null ? null : pages.getChildFragmentManager().findFragmentByTag("f" + index);
            // A page counts as ready only once its view exists, so callers can find views in it
            // straight away.
            return page[0] != null && page[0].getView() != null;
        });
        return page[0].getView();
    }

    @Test
    public void sentAnnouncementsAreListedAndATemplateAnnouncementIsSavedAsADraft() throws Exception {
        backend.signIn();
        AnnouncementsAndRemindersActivity menu = openMenu().get();
        RecyclerView list = menu.findViewById(R.id.rv_announcement_reminders_list);

        AnnouncementsListActivity sent = Robolectric.buildActivity(AnnouncementsListActivity.class,
                tapRow(menu, list, R.string.home_sendReminder_viewSentAnnouncements)).setup().get();
        RecyclerView sentList = sent.findViewById(R.id.rv_announcement_reminders_list);
        BackendRule.await(() -> Views.rows(sentList).contains("Doors open at 8"));
        assertEquals("Sent (1)", sent.getPageTitle());

        // From a template: recipients (all attendees), the template, its text, then save as a draft
        NewAnnouncementActivity form = Robolectric.buildActivity(NewAnnouncementActivity.class,
                tapRow(menu, list, R.string.generic_start_from_template)).setup().get();
        assertEquals(View.GONE, page(form, 0).findViewById(R.id.button_delete).getVisibility());   // a new announcement has nothing to delete
        // Page 0 keeps its preset recipients, and its primary button moves on to the template
        // page.
        page(form, 0).findViewById(R.id.button_primary).performClick();
        RecyclerView templates = page(form, 1).findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(templates).contains("Welcome"));
        View template = Views.row(templates, R.id.tv_label, "Welcome");
        assertNotNull(Views.rows(templates), template);
        // Clicking the template's root picks it; the draft checked below takes its title and text
        // from this template.
        template.findViewById(R.id.root).performClick();
        page(form, 2).findViewById(R.id.button_primary).performClick();
        // the review's Advanced settings opens its options
        View advanced = Views.bindFirst(Views.find(page(form, 3), RecyclerView.class), NewAnnouncementAdapterItem.Type.AdvancedSettings.getValue());
        Views.tap(advanced.findViewById(R.id.ll_toggle));
        assertEquals(View.VISIBLE, advanced.findViewById(R.id.checkbox_box_group).getVisibility());
        Views.screenshot(form, "new_announcement_review");
        // The review's secondary button saves a draft; the form finishes once the save is done,
        // and only then is the server read.
        page(form, 3).findViewById(R.id.button_secondary).performClick();
        BackendRule.await(form::isFinishing);
        // Index 1 because the collection already holds the seeded sent announcement at index 0.
        Map<String, Object> draft = backend.server.collection("announcements").get(1);
        assertEquals("Welcome to the Harbor Summit", draft.get("title"));
        assertEquals("draft", draft.get("state"));
        assertTrue(String.valueOf(draft.get("content")).startsWith("We are glad"));
    }

    /** Send now's sheet, the screen turned while it shows, still asks to send, and its Send now sends the announcement. */
    @Test
    public void theSendNowSheetStillAsksAfterTheScreenTurnsAndItsSendNowSendsTheAnnouncement() throws Exception {
        backend.signIn();
        AnnouncementsAndRemindersActivity menu = openMenu().get();
        ActivityController<NewAnnouncementActivity> formScreen = Robolectric.buildActivity(NewAnnouncementActivity.class,
                tapRow(menu, menu.findViewById(R.id.rv_announcement_reminders_list), R.string.generic_start_from_template)).setup();
        NewAnnouncementActivity form = formScreen.get();
        page(form, 0).findViewById(R.id.button_primary).performClick();
        RecyclerView templates = page(form, 1).findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.row(templates, R.id.tv_label, "Welcome") != null);
        Views.row(templates, R.id.tv_label, "Welcome").findViewById(R.id.root).performClick();
        page(form, 2).findViewById(R.id.button_primary).performClick();
        Views.tap(page(form, 3).findViewById(R.id.button_primary));   // Send now
        // Idling the main looper runs the pending work that shows the sheet, so the sheet can be
        // found by its tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag(AnnouncementConfirmationBottomSheet.TAG));

        // recreate() tears the form down and builds a new instance, as a screen turn does; the
        // sheet must come back through the fragment manager with its title.
        NewAnnouncementActivity turned = formScreen.recreate().get();
        Fragment sheet = turned.getSupportFragmentManager().findFragmentByTag(AnnouncementConfirmationBottomSheet.TAG);
        assertEquals(turned.getString(R.string.home_adminTool_announcement_confirm_sheet_title),
                ((TextView) sheet.requireView().findViewById(R.id.tv_title)).getText().toString());
        // The tap goes to the sheet in the recreated form, and it is that new form which must
        // finish.
        Views.tap(sheet.requireView().findViewById(R.id.btn_primary));
        BackendRule.await(turned::isFinishing);
        // Index 1 again: the seeded announcement stays first, and this one is stored in the sent
        // state rather than as a draft.
        Map<String, Object> sent = backend.server.collection("announcements").get(1);
        assertEquals("Welcome to the Harbor Summit", sent.get("title"));
        assertEquals("sent", sent.get("state"));
    }

    @Test
    public void anAnnouncementFromScratchOffersTheEventsCategoriesAndOnceSentIsListedUnderSent() throws Exception {
        backend.signIn();
        ActivityController<AnnouncementsAndRemindersActivity> menuScreen = openMenu();
        AnnouncementsAndRemindersActivity menu = menuScreen.get();
        RecyclerView list = menu.findViewById(R.id.rv_announcement_reminders_list);
        SendEmailReminderActivity activity = Robolectric.buildActivity(SendEmailReminderActivity.class,
                tapRow(menu, list, R.string.home_sendReminder_announcement_fromScratch)).setup().get();
        LinearLayout categories = activity.findViewById(R.id.ll_recipient);
        // The category views are added only after the backend read, so the expected count of two
        // is awaited.
        BackendRule.await(() -> categories.getChildCount() == 2);   // the event's categories, from the backend
        String texts = Views.allTexts(categories);
        assertTrue(texts, texts.contains("All Attendees") && texts.contains("Speakers"));

        // the subject's label stands right above its box (its hint is hidden by a reminder's default text)
        View subject = activity.findViewById(R.id.et_title);
        ViewGroup form = (ViewGroup) subject.getParent();
        // The sibling just before the subject box must hold exactly one text, "Subject", followed
        // by the bar separator these helpers put after each text.
        assertEquals("Subject|", Views.allTexts(form.getChildAt(form.indexOfChild(subject) - 1)));
        // All Attendees, a title and a text, Send, and Send in its review
        Views.tap(categories.getChildAt(0));
        ((EditText) activity.findViewById(R.id.et_title)).setText("Lantern walk tonight");
        ((EditText) activity.findViewById(R.id.et_content)).setText("Meet at the harbor steps at nine.");
        // Send opens a review dialog; its positive button carries out the send, after which the
        // activity finishes.
        Views.tap(activity.findViewById(R.id.btn_send));
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        BackendRule.await(activity::isFinishing);
        // back on the menu, its Sent count and list show it (sending clears the summary's and list's request limit)
        menuScreen.pause().resume();
        BackendRule.await(() -> Views.rows(list).contains(menu.getString(R.string.home_sendReminder_viewSentAnnouncements, "2")));
        AnnouncementsListActivity sent = Robolectric.buildActivity(AnnouncementsListActivity.class,
                tapRow(menu, list, R.string.home_sendReminder_viewSentAnnouncements)).setup().get();
        RecyclerView sentList = sent.findViewById(R.id.rv_announcement_reminders_list);
        BackendRule.await(() -> Views.rows(sentList).contains("Lantern walk tonight"));

        // an attendee reads it in Community's Announcements, and the seed's sent one
        backend.signIn("grace@example.com");
        TopicsListActivity board = Robolectric.buildActivity(TopicsListActivity.class, TopicsListActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView topics = board.findViewById(R.id.topics_list);
        BackendRule.await(() -> Views.row(topics, R.id.topic_title, "Announcements") != null);
        Views.tap(Views.row(topics, R.id.topic_title, "Announcements").findViewById(R.id.root_layout));
        TopicActivity announcements = Robolectric.buildActivity(TopicActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        RecyclerView posts = announcements.findViewById(R.id.items_list);
        // The adapter is set only once the topic loads, so null is checked first; both the new
        // announcement and the seeded one must be listed.
        BackendRule.await(() -> posts.getAdapter() != null && Views.rows(posts).contains("Lantern walk tonight") && Views.rows(posts).contains("Doors open at 8"));
        assertTrue(Views.texts(Views.row(posts, R.id.announcement_title, "Lantern walk tonight")).startsWith("NEW|")); // its new label shows its word
        Views.screenshot(announcements, "attendee_announcements");
    }

    /** Polls reminder lists the event's polls under "Select all polls"; a poll ticked, Next, Send: the reminder is listed under Sent. */
    @Test
    public void aPollReminderIsPickedFromThePollsListAndOnceSentIsListedUnderSent() throws Exception {
        backend.signIn();
        ActivityController<AnnouncementsAndRemindersActivity> menuScreen = openMenu();
        AnnouncementsAndRemindersActivity menu = menuScreen.get();
        RecyclerView list = menu.findViewById(R.id.rv_announcement_reminders_list);
        PollOrSurveyListActivity polls = Robolectric.buildActivity(PollOrSurveyListActivity.class,
                tapRow(menu, list, R.string.home_sendReminder_poll)).setup().get();
        RecyclerView pollList = polls.findViewById(R.id.rv_list);
        BackendRule.await(() -> Views.rows(pollList).contains("Which track interests you most?"));
        Views.screenshot(polls, "poll_reminder_list");   // the select-all row and its words have their own height
        for (View row : new View[] {pollList.getChildAt(0), Views.shownRow(pollList, "Which track interests you most?")}) {   // each box just before its words, on their line
            Rect box = Views.onScreen(row.findViewById(R.id.item_checkbox)), words = Views.onScreen(row.findViewById(R.id.tv_title));
            // Each box must end exactly where its words start and must span the words' vertical
            // middle; for example, a box of (0,10,48,58) passes with words that start at x 48 and
            // have their middle at y 34.
            assertTrue(box + " " + words, box.right == words.left && box.top <= words.centerY() && words.centerY() <= box.bottom);
        }
        Views.tap(Views.shownRow(pollList, "Which track interests you most?").findViewById(R.id.item_checkbox));
        shadowOf(polls).clickMenuItem(1);   // Next
        // The form is built from the intent the polls list started for that screen class after
        // Next.
        SendPollReminderActivity form = Robolectric.buildActivity(SendPollReminderActivity.class, Views.started(polls, SendPollReminderActivity.class)).setup().get();
        LinearLayout categories = form.findViewById(R.id.ll_recipient);
        BackendRule.await(() -> categories.getChildCount() == 2);
        Views.tap(categories.getChildAt(0));
        Views.tap(form.findViewById(R.id.btn_send));
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // A size of 2 means the seeded announcement plus this reminder, which shows the send
        // reached the server before the menu is refreshed.
        BackendRule.await(() -> backend.server.collection("announcements").size() == 2);

        menuScreen.pause().resume();
        BackendRule.await(() -> Views.rows(list).contains(menu.getString(R.string.home_sendReminder_viewSentAnnouncements, "2")));
        AnnouncementsListActivity sent = Robolectric.buildActivity(AnnouncementsListActivity.class,
                tapRow(menu, list, R.string.home_sendReminder_viewSentAnnouncements)).setup().get();
        RecyclerView sentList = sent.findViewById(R.id.rv_announcement_reminders_list);
        BackendRule.await(() -> Views.rows(sentList).contains("Which track interests you most?"));
    }

    /** The new-announcement info, with the server's templates, stored as its map and read back keeps its templates. */
    @Test
    public void anAnnouncementInfoStoredWithItsTemplatesReadsThemBack() {
        // The map has the shape of a server answer: a count, and a list with one template holding
        // title, subject and body keys.
        Map<String, Object> template = new HashMap<>();
        template.put("title", "Welcome");
        template.put("subject", "Welcome to the Harbor Summit");
        template.put("body", "We are glad you came.");
        Map<String, Object> response = new HashMap<>();
        response.put("all_attendees_count", "4");
        response.put("templates", Collections.singletonList(template));
        NewAnnouncementInfo info = new NewAnnouncementInfo();
        // deserializeRequest reads the server shape, while serialize and deserialize below are the
        // stored shape; the test checks that the template survives that round trip.
        info.deserializeRequest(response);

        NewAnnouncementInfo stored = new NewAnnouncementInfo();
        stored.deserialize(info.serialize());
        assertEquals(1, stored.getTemplates().size());
        assertEquals("Welcome to the Harbor Summit", stored.getTemplates().get(0).getSubject());
        assertEquals("We are glad you came.", stored.getTemplates().get(0).getBody());
    }
}
