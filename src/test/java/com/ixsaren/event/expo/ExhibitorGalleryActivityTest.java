/*
 * Robolectric tests that drive the expo's exhibitor screens (the gallery list, a booth's detail
 * page, its chat, raffle and contact forms) against the backend that the BackendRule field
 * provides, whose collections the tests seed and read directly. Each test signs in and opens the
 * gallery first, so the booths are synced before a detail screen is built from a captured or
 * freshly built intent. Assertions check both what the screens render and the records left in the
 * store. Several tests then sign out and sign in as a second account on the same store, to check
 * that likes, contacts, raffle entries and inquiry threads are kept for each account separately.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.bulletin_board.lists.MessageListAdapterItem;
import com.ixsaren.bulletin_board.tasks.GetPrivateMessageTask;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.Views;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.event.R;
import com.ixsaren.message.ActivityChatThread;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.message.MessageDataSource;
import com.ixsaren.message.model.Message;
import com.ixsaren.message.util.AppConstants;
import com.ixsaren.message.util.MessageService;
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem;
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem;
import com.ixsaren.event.expo.util.FetchExhibitorDetailTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorGalleryActivityTest {
    /**
     * JUnit needs a rule to be a public field; every test reaches the server's collections,
     * sign-in and the waiting helpers through this one instance.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Walks one booth from the list through its page in a fixed order (like, booth chat, direct
     * detail read, reopened page, contact) and then repeats the like and contact as the second
     * account, so each step's expected count_like and _marks build on the step before.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listShowsTheSeededExhibitorAndALikeReachesTheStoreAndTheNextDetailRead() throws Exception {
        // The default account; the assertions below show the store records it as pid p1.
        backend.signIn();
        ExhibitorGalleryActivity gallery = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_exhibitors_list);
        int exhibitorType = ExhibitorGalleryAdapterItem.Type.EXHIBITOR.getValue();
        // Polls until the adapter has rows and its first row has the exhibitor view type, so
        // bindFirst below has a card to bind.
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) == exhibitorType);
        // Event e1's seed yields exactly two rows.
        assertEquals(2, list.getAdapter().getItemCount());

        Views.tap(Views.bindFirst(list, exhibitorType).findViewById(R.id.root));   // the card, as the View button, opens the booth
        // Started intents queue on the application; this drains the queue up to the card tap's
        // detail intent, passing over any other screen started on the way.
        Intent card;
        do card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!ExhibitorDetailActivity.class.getName().equals(card.getComponent().getClassName()));
        // The View button is tapped too, and its intent is the one kept: every detail screen
        // below, for both accounts, is built from it.
        Views.tap(Views.bindFirst(list, exhibitorType).findViewById(R.id.btn_view));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!ExhibitorDetailActivity.class.getName().equals(detail.getComponent().getClassName()))
            detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExhibitorDetailActivity activity = Robolectric.buildActivity(ExhibitorDetailActivity.class, detail).setup().get();
        // lv_items is checked for null before the cast because the page may not have inflated it
        // yet; more than one item means the details have loaded past the first row.
        BackendRule.await(() -> activity.findViewById(R.id.lv_items) != null
                && ((RecyclerView) activity.findViewById(R.id.lv_items)).getAdapter().getItemCount() > 1);
        RecyclerView items = activity.findViewById(R.id.lv_items);
        // the details end in the booth's own button, with its word
        BackendRule.await(() -> "Book a demo".equals(((IxsarenButton) activity.findViewById(R.id.sign_up_btn)).getLabel()));
        Views.screenshot(activity, "exhibitor_details");
        // The interaction row holds the three actions; each must contain an ImageView whose
        // drawable is set.
        int interactionType = ExhibitorDetailAdapterItem.Type.Interaction.getValue();
        View actions = Views.bindFirst(items, interactionType);   // Comment, Message and Like, each with its icon
        for (int action : new int[] {R.id.ll_comment, R.id.ll_inquiry, R.id.ll_like})
            assertTrue(Views.find(actions.findViewById(action), ImageView.class) != null && Views.find(actions.findViewById(action), ImageView.class).getDrawable() != null);
        // The like that every later count and mark in this test builds on.
        Views.tap(Views.bindFirst(items, interactionType).findViewById(R.id.ll_like));

        // This map is held and polled again further down, so the test relies on the server
        // updating the stored exhibitor in place.
        Map<String, Object> stored = backend.server.collection("exhibitors").get(0);
        // count_like is stored as a string, hence "1" rather than a number.
        BackendRule.await(() -> "1".equals(stored.get("count_like")));
        // String.valueOf prints the _marks map, so the expected text is its toString form with p1
        // as the only liker.
        assertEquals("{liked=[p1]}", String.valueOf(stored.get("_marks")));   // Ada's own like
        // a comment sent from the booth's chat is stored under the booth
        Views.tap(Views.bindFirst(items, interactionType).findViewById(R.id.ll_comment));
        // The comment action starts the chat for a result, so its intent comes from the detail
        // activity's shadow rather than the application's queue.
        BoothChatThreadActivity chat = Robolectric.buildActivity(BoothChatThreadActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // the booth's chat: both comments, oldest to newest, with nothing over them
        ActivityChatThreadTest.sendEachAndCheck(backend, chat, "exhibitor_comments", "booth_chat", "Is the buoy data live?", "How long does it float?");
        // A one-element array lets the anonymous callback hand back either the response map or the
        // failure message; the casts below only succeed for a map.
        Object[] read = new Object[1];
        // A direct read of booth ex1 in event e1, bypassing the screens, to check what the store
        // now answers.
        FetchExhibitorDetailTask.INSTANCE.getExhibitorDetail("e1", "ex1", new FetchExhibitorDetailTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { read[0] = response; }
            @Override public void onFailure(String msg, String type) { read[0] = msg; }
        });
        BackendRule.await(() -> read[0] != null);
        // liked is "yes" for the account that is signed in.
        assertEquals("yes", ((Map<?, ?>) read[0]).get("liked"));
        Map<?, ?> interaction = (Map<?, ?>) ((Map<?, ?>) read[0]).get("interaction");   // who liked, and the booth's comments
        // The likes list holds one entry per liker; its first pid is the first account's.
        assertEquals("p1", ((Map<?, ?>) ((List<?>) interaction.get("likes")).get(0)).get("pid"));
        // Two comments: exactly the two sent through the booth chat above.
        assertEquals(2, ((List<?>) interaction.get("comments")).size());
        // The page that sent the like already shows it as selected, before any reopen.
        assertTrue(Views.bindFirst(items, interactionType).findViewById(R.id.iv_like).isSelected());

        // reopened, the details show the like the store holds
        ExhibitorDetailActivity reopened = Robolectric.buildActivity(ExhibitorDetailActivity.class, detail).setup().get();
        // A fresh page from the same intent, so its state comes from a new read and not from the
        // tap that set the icon.
        BackendRule.await(() -> reopened.findViewById(R.id.lv_items) != null
                && ((RecyclerView) reopened.findViewById(R.id.lv_items)).getAdapter().getItemCount() > 1);
        RecyclerView again = reopened.findViewById(R.id.lv_items);
        BackendRule.await(() -> Views.bindFirst(again, interactionType).findViewById(R.id.iv_like).isSelected());
        String counts = Views.texts(Views.bindFirst(again, interactionType));
        // The row texts must include the like label formatted with 1 and the comment label
        // formatted with 2, matching count_like and the two chat comments; the joined texts are
        // the failure message.
        assertTrue(counts, counts.contains(reopened.getString(R.string.btn_photo_like, "1")) && counts.contains(reopened.getString(R.string.home_exhibitorDetail_commentBtn_title, "2")));
        Views.screenshot(reopened, "exhibitor_details_counts");
        Views.tap(reopened.findViewById(R.id.sign_up_btn));   // Book a demo: Ada's contact, sent from its form
        // Fills and sends the contact dialog that the Book a demo tap opened.
        sendContact("Ada", "Lind");
        // The contact adds a contacted key beside liked, and the map prints in that order.
        BackendRule.await(() -> "{liked=[p1], contacted=[p1]}".equals(String.valueOf(stored.get("_marks"))));

        // Grace, on the same store (the gallery syncs the booths, as the detail reads them), reads Ada's like among the likes,
        // not as her own, and can like it too: one liker row each
        BackendRule.settle();
        // settle comes first so no request of the first account is still running when it signs
        // out.
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        // Reopening the gallery as the second account syncs the booths again before the detail
        // page reads them.
        RecyclerView hersList = Robolectric.buildActivity(ExhibitorGalleryActivity.class, gallery.getIntent()).setup().get().findViewById(R.id.rv_exhibitors_list);
        BackendRule.await(() -> hersList.getAdapter().getItemCount() > 1);
        // The same detail intent as before, now read under the second account.
        ExhibitorDetailActivity graces = Robolectric.buildActivity(ExhibitorDetailActivity.class, detail).setup().get();
        BackendRule.await(() -> graces.findViewById(R.id.lv_items) != null && Views.bindFirst(graces.findViewById(R.id.lv_items), interactionType) != null);
        Views.screenshot(graces, "exhibitor_details_second_account");
        View hers = Views.bindFirst(graces.findViewById(R.id.lv_items), interactionType);
        // The like count still reads 1, but the icon is not selected, because that like is not
        // hers.
        assertTrue(Views.texts(hers), Views.texts(hers).contains(reopened.getString(R.string.btn_photo_like, "1")) && !hers.findViewById(R.id.iv_like).isSelected());
        // Alpha exactly 1.0 (delta 0) means the button is fully offered to an account that has not
        // yet contacted the booth.
        assertEquals("Book a demo is offered to Grace", 1.0f, graces.findViewById(R.id.sign_up_btn).getAlpha(), 0);
        Views.tap(hers.findViewById(R.id.ll_like));
        // Her like raises the stored count to 2.
        BackendRule.await(() -> "2".equals(stored.get("count_like")));
        Views.tap(graces.findViewById(R.id.sign_up_btn));
        sendContact("Grace", "Moll");
        // After her contact the button dims to 0.5, the state that marks it as no longer offered.
        BackendRule.await(() -> graces.findViewById(R.id.sign_up_btn).getAlpha() == 0.5f);   // sent: no longer offered
        // Both pids under each mark, and two exhibitor_likes rows, one per account; all three
        // values are joined into one string so a failure shows them together.
        assertEquals("{liked=[p1, p2], contacted=[p1, p2]}|2", stored.get("_marks") + "|" + backend.server.collection("exhibitor_likes").size());
    }

    /** After a sign-in, the list opened once reads each booth's likes, visits and comments as the store holds them: they
     *  come after the list, with the booths' interactions. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListOpenedOnceAfterASignInReadsTheStoresCounts() throws Exception {
        // A third booth seeded straight into the store, its counts held as strings, with two
        // likers in its marks.
        backend.server.collection("exhibitors").add(new HashMap<>(Map.of("id", "ex3", "event_id", "e1", "name", "Copperleaf", "name_sort", "copperleaf",
                "tier", "Gold", "category", List.of(), "count_view", "5", "count_like", "2", "_marks", Map.of("liked", List.of("p2", "p3")))));
        // One exhibitor_likes row for each liker in the marks, so the stored likes and the marks
        // agree.
        for (String pid : new String[] {"p2", "p3"})
            backend.server.collection("exhibitor_likes").add(new HashMap<>(Map.of("exhibitor_id", "ex3", "pid", pid)));
        // A single comment row, so the expected comment count is 1.
        backend.server.collection("exhibitor_comments").add(new HashMap<>(Map.of("id", "c9", "event_id", "e1", "exhibitor_id", "ex3", "pid", "p2", "comment", "Any copper left?")));
        // Signing in after the seeding means the first gallery sync already finds the extra booth
        // and its rows.
        backend.signIn();
        ExhibitorGalleryActivity gallery = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_exhibitors_list);
        BackendRule.await(() -> Views.rows(list).contains("Copperleaf"));
        BackendRule.settle();   // the booths' interactions answered and stored
        Views.screenshot(gallery, "exhibitors_list");
        // Expected 5 from count_view, 2 from count_like and 1 from the single comment row, each
        // read from its own text view and joined with '|'.
        View shown = Views.shownRow(list, "Copperleaf");   // its visits, likes and comments
        assertEquals("5|2|1", ((TextView) shown.findViewById(R.id.tv_num_view)).getText() + "|" + ((TextView) shown.findViewById(R.id.tv_num_like)).getText()
                + "|" + ((TextView) shown.findViewById(R.id.tv_num_comment)).getText());
    }

    /** With two tiers, a booth of no tier is listed too. */
    @Test
    public void aBoothOfNoTierIsListedWhenTheEventHasTiers() throws Exception {
        // A second tier for event e1, so the event now has two tiers.
        backend.server.collection("exhibitor_tiers").add(new HashMap<>(Map.of("id", "x2", "event_id", "e1", "name", "Silver")));
        backend.server.collection("exhibitors").add(new HashMap<>(Map.of("id", "ex3", "event_id", "e1", "name", "Copperleaf", "name_sort", "copperleaf",
                "tier", "", "category", List.of())));
        backend.signIn();
        RecyclerView list = Robolectric.buildActivity(ExhibitorGalleryActivity.class, ExhibitorGalleryActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get().findViewById(R.id.rv_exhibitors_list);
        // Waits for a seeded booth's row, then lets the rest of the sync finish before checking
        // that the booth added above is listed too.
        BackendRule.await(() -> Views.rows(list).contains("Bluefin"));
        BackendRule.settle();
        assertTrue(Views.rows(list), Views.rows(list).contains("Copperleaf"));
    }

    /** Ada's raffle entry is hers: Grace, on the same store, is offered the raffle still, and her entry then shows as hers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void enteringTheRaffleIsStoredAndTheNextDetailReadShowsItEntered() throws Exception {
        backend.signIn();
        ExhibitorGalleryActivity gallery = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_exhibitors_list);
        // The exhibitors synced, as the detail reads them.
        BackendRule.await(() -> list.getAdapter().getItemCount() > 1);   // the exhibitors synced, as the detail reads them
        ExhibitorDetailActivity activity = Robolectric.buildActivity(ExhibitorDetailActivity.class, ExhibitorDetailActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "ex1", ExhibitorDetailActivity.DisplayType.Single)).setup().get();
        int raffleType = ExhibitorDetailAdapterItem.Type.RaffleCoupon.getValue();
        RecyclerView[] items = new RecyclerView[1];
        // The list is captured inside the lambda through the array, because a lambda cannot assign
        // a local variable.
        BackendRule.await(() -> (items[0] = activity.findViewById(R.id.lv_items)) != null && hasType(items[0], raffleType));
        Views.tap(Views.bindFirst(items[0], raffleType).findViewById(R.id.tv_enter));
        // the popup reads as a form: its title first, each field under its label, Cancel and OK last
        android.view.View popup = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Laid out so that getTop and getBottom hold real positions before they are compared.
        Views.layOut(popup, true);
        int[] order = {R.id.tv_title, R.id.tv_label_first_name, R.id.et_first_name, R.id.tv_label_email, R.id.et_email, R.id.tv_positive};
        // Each view's bottom must be at or above the next one's top, which proves the listed order
        // runs top to bottom without overlap.
        for (int i = 1; i < order.length; i++)
            assertTrue(popup.findViewById(order[i - 1]).getBottom() <= popup.findViewById(order[i]).getTop());
        // the name and email come filled in; an email of another address is the entry's, not the account's
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_email)).setText("ada.work@example.com");
        // OK sends the entry with the prefilled name and the email typed above.
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        List<Map<String, Object>> entries = backend.server.collection("promotion_entries");
        BackendRule.await(() -> !entries.isEmpty());
        // The stored entry carries the booth, the signed-in pid and the email typed into the form
        // rather than the account's.
        assertEquals("ex1", entries.get(0).get("exhibitor_id"));
        assertEquals("p1", entries.get(0).get("pid"));
        assertEquals("ada.work@example.com", entries.get(0).get("email"));
        Object[] read = new Object[1];
        FetchExhibitorDetailTask.INSTANCE.getExhibitorDetail("e1", "ex1", new FetchExhibitorDetailTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { read[0] = response; }
            @Override public void onFailure(String msg, String type) { read[0] = msg; }
        });
        BackendRule.await(() -> read[0] != null);
        // The detail read now reports the raffle as entered for this account.
        assertEquals("yes", ((Map<?, ?>) ((Map<?, ?>) read[0]).get("promotion")).get("entered"));
        Map<String, Object> stored = backend.server.collection("exhibitors").get(0);
        // On the booth's record the entry is kept under the dotted key promotion.entered.
        assertEquals(Map.of("promotion.entered", List.of("p1")), stored.get("_marks"));   // Ada's own entry

        // settle first, so no request of the first account is left running when it signs out.
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        RecyclerView hersList = Robolectric.buildActivity(ExhibitorGalleryActivity.class, gallery.getIntent()).setup().get().findViewById(R.id.rv_exhibitors_list);
        BackendRule.await(() -> hersList.getAdapter().getItemCount() > 1);
        // The same booth, built from the first page's intent, now read by the second account.
        ExhibitorDetailActivity graces = Robolectric.buildActivity(ExhibitorDetailActivity.class, activity.getIntent()).setup().get();
        BackendRule.await(() -> (items[0] = graces.findViewById(R.id.lv_items)) != null && hasType(items[0], raffleType));
        Views.screenshot(graces, "exhibitor_raffle_second_account");
        View hers = Views.bindFirst(items[0], raffleType);
        // Visibilities joined into one string: Enter still visible and the entered label gone for
        // an account that has not entered.
        assertEquals("Enter shown, entered hidden", View.VISIBLE + "|" + View.GONE, hers.findViewById(R.id.tv_enter).getVisibility() + "|" + hers.findViewById(R.id.tv_confirm).getVisibility());
        Views.tap(hers.findViewById(R.id.tv_enter));
        // Her entry is sent with the form as prefilled for her.
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        BackendRule.await(() -> entries.size() == 2);
        // The entry adds her pid beside the first under the same key.
        assertEquals(Map.of("promotion.entered", List.of("p1", "p2")), stored.get("_marks"));
        BackendRule.settle();   // the entry stored on the phone too
        // Cleared so that the await below waits for this new answer and not the earlier one.
        read[0] = null;
        FetchExhibitorDetailTask.INSTANCE.getExhibitorDetail("e1", "ex1", new FetchExhibitorDetailTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { read[0] = response; }
            @Override public void onFailure(String msg, String type) { read[0] = msg; }
        });
        BackendRule.await(() -> read[0] != null);
        assertEquals("yes", ((Map<?, ?>) ((Map<?, ?>) read[0]).get("promotion")).get("entered"));   // hers, as the store answers her
        ExhibitorDetailActivity reread = Robolectric.buildActivity(ExhibitorDetailActivity.class, activity.getIntent()).setup().get();
        // A fresh page must show the entered label as visible for her.
        BackendRule.await(() -> (items[0] = reread.findViewById(R.id.lv_items)) != null && hasType(items[0], raffleType)
                && Views.bindFirst(items[0], raffleType).findViewById(R.id.tv_confirm).getVisibility() == View.VISIBLE);
        Views.screenshot(reread, "exhibitor_raffle_second_account_entered");
    }

    /** Grace, a plain attendee, asks Coral Systems from its page's Message: her question is kept in the booth's inquiry
     *  thread, not marked failed, and the answer of its staff (Ada) comes into her thread, which goes by the booth's name.
     *  Signed out and in again, the booth's Message shows the thread as the server keeps it: her question still hers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anInquiryFromTheBoothsMessageIsSentAndTheStaffsAnswerComesIn() throws Exception {
        // This test runs entirely as the second account, which is not the booth's staff.
        backend.signIn("grace@example.com");
        ExhibitorGalleryActivity gallery = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_exhibitors_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 1);
        // Booth ex2 of event e1, opened directly by intent once the gallery has synced.
        ExhibitorDetailActivity booth = Robolectric.buildActivity(ExhibitorDetailActivity.class, ExhibitorDetailActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "ex2", ExhibitorDetailActivity.DisplayType.Single)).setup().get();
        int interactionType = ExhibitorDetailAdapterItem.Type.Interaction.getValue();
        RecyclerView[] items = new RecyclerView[1];
        BackendRule.await(() -> (items[0] = booth.findViewById(R.id.lv_items)) != null && hasType(items[0], interactionType));
        Views.tap(Views.bindFirst(items[0], interactionType).findViewById(R.id.ll_inquiry));   // Message, with its word
        // The Message action starts the chat screen; its intent is taken from the screens this
        // page started.
        ActivityChatThread chat = Robolectric.buildActivity(ActivityChatThread.class, Views.started(booth, ActivityChatThread.class)).setup().get();
        // The chat's title is the booth's name, not a person's.
        BackendRule.await(() -> "Coral Systems".equals(chat.getPageTitle()));
        // startCommand(0, 1) passes flags 0 and start id 1, running the service as if the app had
        // started it.
        ServiceController<MessageService> messages = Robolectric.buildService(MessageService.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageService.class)).create().startCommand(0, 1);
        ActivityChatThreadTest.awaitSignedIn(messages);

        // The group thread that this booth's inquiries use; the stored message and the later reads
        // are matched against it.
        String thread = "exhibitors.ex2.2@group.ixsaren.com";
        int seeded = backend.server.collection("private_messages").size();   // the event's notices
        ((EditText) chat.findViewById(R.id.etMessageToSend)).setText("Do the sensors log temperature?");
        Views.tap(chat.findViewById(R.id.tvSendMessage));
        List<Map<String, Object>> stored = backend.server.collection("private_messages");
        // Exactly one new row after the seeded ones, so the new message sits at index seeded.
        BackendRule.await(() -> stored.size() == seeded + 1);
        assertEquals(thread, stored.get(seeded).get("thread"));
        // my message as the app keeps it (test JVMs running beside this one may message Grace in the same thread)
        Supplier<Message> asked = () -> new MessageDataSource().getMessagesWithinThread(thread).stream()
                .filter(m -> "Do the sensors log temperature?".equals(m.getMessageText())).findFirst().get();
        // The Supplier queries again on every call, so this poll sees the status change once the
        // send finishes; it must end at SENT, not just leave INIT.
        BackendRule.await(() -> asked.get().getMessageStatus() != AppConstants.MESSAGE_STATUS_INIT);
        assertEquals(AppConstants.MESSAGE_STATUS_SENT, asked.get().getMessageStatus());

        // The staff account's reply is posted as a direct request into the same thread, with the
        // thread URL-encoded.
        backend.request("POST", "/message/text/?email=ada@example.com&event=e1&to=" + URLEncoder.encode(thread, StandardCharsets.UTF_8) + "&msg=Yes%2C%20every%20minute");
        // Views.rows joins row texts with '|', so the reply's text followed by its separator marks
        // its row as shown.
        BackendRule.await(() -> Views.rows(chat.findViewById(R.id.lv_items)).contains("Yes, every minute|"));
        Views.screenshot(chat, "booth_inquiry");
        ActivityChatThreadTest.assertChatShows(chat, "Do the sensors log temperature?", "Yes, every minute");
        // Destroys the service before the sign-out below.
        messages.destroy();

        // signed out (which clears the phone's copies) and in again: the booth's Message opens the thread as the server keeps it
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        ExhibitorGalleryActivity expo = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        BackendRule.await(() -> ((RecyclerView) expo.findViewById(R.id.rv_exhibitors_list)).getAdapter().getItemCount() > 1);
        // Runs the private-message sync that app start would run, refilling the phone's copy after
        // the sign-out cleared it.
        GetPrivateMessageTask.execute();   // my messages, as the app's start syncs them
        // Two messages in the thread: the question and the staff answer.
        BackendRule.await(() -> new MessageDataSource().getMessagesWithinThread(thread).size() == 2);
        ExhibitorDetailActivity again = Robolectric.buildActivity(ExhibitorDetailActivity.class, ExhibitorDetailActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "ex2", ExhibitorDetailActivity.DisplayType.Single)).setup().get();
        BackendRule.await(() -> (items[0] = again.findViewById(R.id.lv_items)) != null && hasType(items[0], interactionType));
        Views.tap(Views.bindFirst(items[0], interactionType).findViewById(R.id.ll_inquiry));
        ActivityChatThread reopened = Robolectric.buildActivity(ActivityChatThread.class, Views.started(again, ActivityChatThread.class)).setup().get();
        ActivityChatThreadTest.assertChatShows(reopened, "Do the sensors log temperature?", "Yes, every minute");
        Views.screenshot(reopened, "booth_inquiry_signed_in_again");
        RecyclerView rows = reopened.findViewById(R.id.lv_items);
        // The question, as hers, uses the right-hand text row type.
        assertEquals(MessageListAdapterItem.Type.MSG_TEXT_RIGHT.getValue(), rows.getChildViewHolder(Views.shownRow(rows, "Do the sensors")).getItemViewType());
        // The staff answer, as received, uses the left-hand text row type.
        assertEquals(MessageListAdapterItem.Type.MSG_TEXT_LEFT.getValue(), rows.getChildViewHolder(Views.shownRow(rows, "Yes, every minute")).getItemViewType());
        assertEquals("Coral Systems", reopened.getPageTitle());
    }

    /** The booth's contact form, its name typed in and sent. */
    private static void sendContact(String first, String last) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_first_name)).setText(first);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_last_name)).setText(last);
        // Only the two name fields are set; OK sends whatever else the latest dialog already
        // holds.
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
    }

    /**
     * Scans every adapter position for the given view type and returns on the first match, so an
     * empty adapter gives false.
     */
    private static boolean hasType(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == type) return true;
        return false;
    }
}
