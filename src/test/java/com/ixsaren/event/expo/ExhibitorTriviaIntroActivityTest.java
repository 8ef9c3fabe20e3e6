/*
 * Robolectric tests for the booth trivia game and the screens around it: the expo gallery's
 * passport progress and per-row Play or score buttons, the intro, game and results screens, the
 * rules sheet on a booth's page, the rankings screen and the setup-link sheet's description. The
 * long test passes results by hand: next takes each started screen from the application's queue,
 * and receiveResult hands results back from game to intro to gallery. A play is checked in two
 * places in the store, the game record's _marks and the booth record's _marks under
 * trivia_game.participated, for each of two accounts in turn.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem;
import com.ixsaren.event.expo.lists.ExhibitorGalleryAdapterItem;
import com.ixsaren.event.expo.lists.ExhibitorTriviaGameAdapterItem;
import com.ixsaren.event.expo.models.ExhibitorTriviaGame;
import com.ixsaren.event.expo.tasks.ExhibitorTriviaTask;
import com.ixsaren.event.expo.util.FetchExhibitorsListTask;
import com.ixsaren.event.expo.view_models.ExhibitorTriviaEmailSetupLinkViewModel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.misc.SignoutTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorTriviaIntroActivityTest {
    /**
     * JUnit needs a rule to be a public field; it gives each test the store, sign-in and the
     * waiting helpers.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Plays a booth's game as the default account, follows the score back to the gallery, checks
     * the score stays offered after the expo re-syncs and after a fresh sign-in, then has the
     * second account play to show each play is kept per account.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryShowsPassportProgressAndABoothsGameIsPlayedFromItsIntro() throws Exception {
        backend.signIn();
        ExhibitorGalleryActivity gallery = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_exhibitors_list);
        int exhibitorType = ExhibitorGalleryAdapterItem.Type.EXHIBITOR.getValue();
        IxsarenButton passport = gallery.findViewById(R.id.btn_passport_contest);
        // The passport button's label is the contest title with the progress appended, here 1 of
        // 2.
        String progress = gallery.getString(R.string.generic_passportContest) + " (1/2)";
        BackendRule.await(() -> progress.equals(passport.getLabel()));
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) == exhibitorType);

        // the booth's Play shows once the booths' games, read beside the booths, are stored
        BackendRule.await(() -> Views.row(list, R.id.tv_title, "Bluefin").findViewById(R.id.btn_play_trivia_wrapper).getVisibility() == View.VISIBLE);
        View bluefin = Views.row(list, R.id.tv_title, "Bluefin");
        Views.tap(bluefin.findViewById(R.id.btn_play_trivia));
        // The intro's request is kept so the intro's result can be delivered back to the gallery
        // later.
        Intent introRequest = shadowOf(gallery).getNextStartedActivityForResult().intent;
        ExhibitorTriviaIntroActivity intro = Robolectric.buildActivity(ExhibitorTriviaIntroActivity.class, next(ExhibitorTriviaIntroActivity.class)).setup().get();
        TextView title = intro.findViewById(R.id.tv_title);
        // The intro fills its title once its data has loaded, so the wait is for any text before
        // the exact title is checked.
        BackendRule.await(() -> title.getText().length() > 0);
        assertEquals("Ocean data quiz", title.getText().toString());
        assertEquals("Bluefin", ((TextView) intro.findViewById(R.id.tv_exhibitor_name)).getText().toString());

        Views.tap(intro.findViewById(R.id.btn_start));
        // Kept so the game's result can be handed to the intro, which started it for a result.
        Intent gameRequest = shadowOf(intro).getNextStartedActivityForResult().intent;
        ActivityController<ExhibitorTriviaGameActivity> game = Robolectric.buildActivity(ExhibitorTriviaGameActivity.class,
                next(ExhibitorTriviaGameActivity.class)).setup();
        RecyclerView questions = game.get().findViewById(R.id.recycler_view);
        IxsarenButton submit = game.get().findViewById(R.id.btn_submit);
        int optionType = ExhibitorTriviaGameAdapterItem.Type.OPTION.getValue();
        // Each pass waits for its answer's option row, taps it and submits, which brings up the
        // next question; the second answer decides the score.
        for (String answer : new String[]{"Tides", "Booth 7", "Data at sea"}) {
            BackendRule.await(() -> questions.getAdapter().getItemCount() > 0 && Views.row(questions, R.id.tv_option, answer) != null);
            Views.tap(Views.row(questions, R.id.tv_option, answer));
            Views.tap(submit);
        }

        // The stored game record; its nested game map carries the play marks.
        Map<String, Object> stored = backend.server.collection("exhibitor_trivia").get(0);
        BackendRule.await(() -> Map.of("participated", List.of("p1")).equals(((Map<?, ?>) stored.get("game")).get("_marks")));   // Ada's own play, on the game
        assertEquals(Map.of("trivia_game.participated", List.of("p1")), backend.server.collection("exhibitors").get(0).get("_marks"));   // and on the booth's copy
        // A one-element array lets the callback hand back either the response map or the failure
        // message.
        Object[] results = new Object[1];
        ExhibitorTriviaTask.INSTANCE.getExhibitorTriviaResults("e1", "ex1", new ExhibitorTriviaTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { results[0] = response; }
            @Override public void onFailure(String msg, String type) { results[0] = msg; }
        });
        BackendRule.await(() -> results[0] != null);
        assertEquals("2", ((Map<?, ?>) ((Map<?, ?>) results[0]).get("summary")).get("score"));   // two of the three right
        String proceed = game.get().getString(R.string.generic_continue);
        // After the last question the submit button's label turns to Continue.
        BackendRule.await(() -> proceed.equals(submit.getLabel()));
        Views.tap(submit);
        assertEquals(Activity.RESULT_OK, shadowOf(game.get()).getResultCode());
        // The game reports its end through the result_finished_game extra.
        assertEquals(true, shadowOf(game.get()).getResultIntent().getBooleanExtra("result_finished_game", false));
        // Continue goes back through the intro to the gallery, which shows the score.
        shadowOf(intro).receiveResult(gameRequest, Activity.RESULT_OK, shadowOf(game.get()).getResultIntent());
        // receiveResult calls the activity's onActivityResult; here the intro's own result code
        // and intent, set on receiving the game's, are passed on unchanged to the gallery.
        shadowOf(gallery).receiveResult(introRequest, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        String scoreRow = gallery.getString(R.string.exhibitorDetail_trivia_button_viewMyScore);
        // Right after the result the row offers the score label, followed by the row's trailing
        // separator.
        assertEquals(scoreRow + "|", triviaButton(list));   // the row played from offers the score at once
        // The gallery opens the results screen, taken from the application's queue.
        ExhibitorTriviaResultsActivity score = Robolectric.buildActivity(ExhibitorTriviaResultsActivity.class, next(ExhibitorTriviaResultsActivity.class)).setup().get();
        BackendRule.await(() -> Views.rows(score.findViewById(R.id.recycler_view)).contains("You scored 2 out of 3"));
        BackendRule.settle();   // the score's read kept; back from it, the row offers it still
        // The results screen's request is answered with OK and no data, as a plain back would
        // leave it.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(scoreRow + "|", triviaButton(list));
        Views.screenshot(gallery, "expo_after_trivia_score");

        // The booth's page, opened afterwards from the expo (which syncs its booths again), offers the score; the expo's
        // row offers it too, and no more Play.
        ExhibitorGalleryActivity again = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        // Waits for the gallery's list fetch for event e1 to finish, so the rows reflect the
        // re-sync.
        BackendRule.await(() -> !FetchExhibitorsListTask.INSTANCE.isExecutingForEvent("e1"));
        RecyclerView played = again.findViewById(R.id.rv_exhibitors_list);
        BackendRule.await(() -> Views.row(played, R.id.tv_title, "Bluefin") != null
                && Views.texts(Views.row(played, R.id.tv_title, "Bluefin")).contains(scoreRow));
        String bluefinPlayed = Views.texts(Views.row(played, R.id.tv_title, "Bluefin"));
        // With a score offered, Play Now is no longer among the row's texts.
        assertFalse(bluefinPlayed, bluefinPlayed.contains(again.getString(R.string.exhibitorTrivia_triviaList_playNow)));
        Views.screenshot(again, "expo_after_trivia");
        ExhibitorDetailActivity booth = Robolectric.buildActivity(ExhibitorDetailActivity.class, ExhibitorDetailActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "ex1", ExhibitorDetailActivity.DisplayType.Single)).setup().get();
        int triviaType = ExhibitorDetailAdapterItem.Type.TriviaGame.getValue();
        String viewMyScore = booth.getString(R.string.exhibitorDetail_trivia_button_viewMyScore);
        // The booth's trivia card's View button must carry the score label; lv_items and the card
        // are checked for null because the page loads in steps.
        BackendRule.await(() -> booth.findViewById(R.id.lv_items) != null && Views.bindFirst(booth.findViewById(R.id.lv_items), triviaType) != null
                && viewMyScore.equals(((IxsarenButton) Views.bindFirst(booth.findViewById(R.id.lv_items), triviaType).findViewById(R.id.btn_view)).getLabel()));

        // Ada, signed in again (signing out clears the kept score), reads her score from the booth's card
        BackendRule.settle();
        // settle first, so no pending request crosses the sign-out.
        SignoutTask.doSignOutActions();
        // The default account again.
        backend.signIn();
        // The gallery is built only to run its sync; the activity itself is not used.
        Robolectric.buildActivity(ExhibitorGalleryActivity.class, gallery.getIntent()).setup();
        BackendRule.await(() -> !FetchExhibitorsListTask.INSTANCE.isExecutingForEvent("e1"));
        ExhibitorDetailActivity boothAgain = Robolectric.buildActivity(ExhibitorDetailActivity.class, booth.getIntent()).setup().get();
        BackendRule.await(() -> boothAgain.findViewById(R.id.lv_items) != null && Views.bindFirst(boothAgain.findViewById(R.id.lv_items), triviaType) != null
                && viewMyScore.equals(((IxsarenButton) Views.bindFirst(boothAgain.findViewById(R.id.lv_items), triviaType).findViewById(R.id.btn_view)).getLabel()));
        // The card's View opens the score, read again from the store.
        Views.tap(Views.bindFirst(boothAgain.findViewById(R.id.lv_items), triviaType).findViewById(R.id.btn_view));
        ExhibitorTriviaResultsActivity myScore = Robolectric.buildActivity(ExhibitorTriviaResultsActivity.class, next(ExhibitorTriviaResultsActivity.class)).setup().get();
        BackendRule.settle();
        String myScoreRows = Views.rows(myScore.findViewById(R.id.recycler_view));
        Views.screenshot(myScore, "trivia_score_after_sign_in");
        assertTrue(myScoreRows, myScoreRows.contains("You scored 2 out of 3"));

        // Grace, on the same store, is offered Play, not Ada's score; her play is then hers
        BackendRule.settle();
        // settle first, so no pending request of the first account crosses the sign-out.
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        ExhibitorGalleryActivity graces = Robolectric.buildActivity(ExhibitorGalleryActivity.class, gallery.getIntent()).setup().get();
        RecyclerView hers = graces.findViewById(R.id.rv_exhibitors_list);
        // Play must show for her once the fetch has finished, even though the other account has
        // played.
        BackendRule.await(() -> !FetchExhibitorsListTask.INSTANCE.isExecutingForEvent("e1") && Views.row(hers, R.id.tv_title, "Bluefin") != null
                && Views.row(hers, R.id.tv_title, "Bluefin").findViewById(R.id.btn_play_trivia_wrapper).getVisibility() == View.VISIBLE);
        Views.screenshot(graces, "expo_trivia_second_account");
        String bluefinHers = Views.texts(Views.row(hers, R.id.tv_title, "Bluefin"));
        // No score is offered to her before she plays.
        assertFalse(bluefinHers, bluefinHers.contains(scoreRow));
        Views.tap(Views.row(hers, R.id.tv_title, "Bluefin").findViewById(R.id.btn_play_trivia));
        ExhibitorTriviaIntroActivity hersIntro = Robolectric.buildActivity(ExhibitorTriviaIntroActivity.class, next(ExhibitorTriviaIntroActivity.class)).setup().get();
        BackendRule.await(() -> ((TextView) hersIntro.findViewById(R.id.tv_title)).getText().length() > 0);
        Views.tap(hersIntro.findViewById(R.id.btn_start));
        ExhibitorTriviaGameActivity hersGame = Robolectric.buildActivity(ExhibitorTriviaGameActivity.class, next(ExhibitorTriviaGameActivity.class)).setup().get();
        RecyclerView hersQuestions = hersGame.findViewById(R.id.recycler_view);
        // Her answers differ from the first account's only in the second question.
        for (String answer : new String[]{"Tides", "Booth 12", "Data at sea"}) {
            BackendRule.await(() -> hersQuestions.getAdapter().getItemCount() > 0 && Views.row(hersQuestions, R.id.tv_option, answer) != null);
            Views.tap(Views.row(hersQuestions, R.id.tv_option, answer));
            Views.tap(hersGame.findViewById(R.id.btn_submit));
        }
        // Her play adds her pid beside the first on the game record.
        BackendRule.await(() -> Map.of("participated", List.of("p1", "p2")).equals(((Map<?, ?>) stored.get("game")).get("_marks")));
        // The booth's copy of the marks gains her pid as well.
        assertEquals(Map.of("trivia_game.participated", List.of("p1", "p2")), backend.server.collection("exhibitors").get(0).get("_marks"));
        ExhibitorGalleryActivity hersAgain = Robolectric.buildActivity(ExhibitorGalleryActivity.class, gallery.getIntent()).setup().get();
        RecyclerView hersPlayed = hersAgain.findViewById(R.id.rv_exhibitors_list);
        // A fresh gallery then offers her the score on the booth's row.
        BackendRule.await(() -> !FetchExhibitorsListTask.INSTANCE.isExecutingForEvent("e1") && Views.row(hersPlayed, R.id.tv_title, "Bluefin") != null
                && Views.texts(Views.row(hersPlayed, R.id.tv_title, "Bluefin")).contains(scoreRow));
        Views.screenshot(hersAgain, "expo_trivia_second_account_played");
    }

    /** A played game's card on the booth's page shows its rules and prize; the sheet closes from its close icon. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPlayedGamesRulesOpenFromTheBoothsCardAndClose() throws InterruptedException {
        // The play marks are seeded straight into the store, so the card shows as played without
        // playing.
        backend.signIn();
        ((Map<String, Object>) backend.server.collection("exhibitor_trivia").get(0).get("game")).put("_marks", Map.of("participated", List.of("p1")));   // Ada's play: the games list's
        // The booth's copy of the marks must match the game's, as the store keeps both.
        backend.server.collection("exhibitors").get(0).put("_marks", Map.of("trivia_game.participated", List.of("p1")));   // and the booth's copy
        ExhibitorGalleryActivity gallery = Robolectric.buildActivity(ExhibitorGalleryActivity.class,
                ExhibitorGalleryActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Expo")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_exhibitors_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 1);   // the booths and their games synced, as the booth's page reads them
        ExhibitorDetailActivity detail = Robolectric.buildActivity(ExhibitorDetailActivity.class, ExhibitorDetailActivity.Companion.build(
                RuntimeEnvironment.getApplication(), "e1", "ex1", ExhibitorDetailActivity.DisplayType.Single)).setup().get();
        int triviaType = ExhibitorDetailAdapterItem.Type.TriviaGame.getValue();
        RecyclerView[] items = new RecyclerView[1];
        // Polls until the card's rules button is visible, which the seeded play allows.
        BackendRule.await(() -> (items[0] = detail.findViewById(R.id.lv_items)) != null && Views.bindFirst(items[0], triviaType) != null
                && Views.bindFirst(items[0], triviaType).findViewById(R.id.btn_view_rules).getVisibility() == View.VISIBLE);

        Views.tap(Views.bindFirst(items[0], triviaType).findViewById(R.id.btn_view_rules));
        // An array so the lambda below can hand back the sheet it found.
        DialogFragment[] rules = new DialogFragment[1];
        // The sheet is ready once its view exists and shows the prize label.
        BackendRule.await(() -> (rules[0] = rulesSheet(detail)) != null && rules[0].getView() != null
                && Views.texts(rules[0].getView()).contains(detail.getString(R.string.generic_prize)));
        Views.tap(rules[0].requireView().findViewById(R.id.iv_close));
        // rulesSheet returns null once the tagged fragment is gone, so this waits for the close to
        // finish.
        BackendRule.await(() -> rulesSheet(detail) == null);
    }

    /** My booth's open game, in its rankings, tells when it ends (both the booth's and the game info's copy hold it); the
     *  first open, before the sync has stored the game's winner type, ends in no uncaught exception (on a phone it ends the app). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myBoothsOpenGameShowsWhenItEndsInItsRankings() throws Exception {
        // The checks run inside noneUncaught, so an exception thrown off the test's own path also
        // fails the test.
        BackendRule.noneUncaught(() -> {
            backend.signIn();
            ExhibitorTriviaRankingsActivity rankings = Robolectric.buildActivity(ExhibitorTriviaRankingsActivity.class,
                    ExhibitorTriviaRankingsActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
            // The expected end text is formatted in the US locale at UTC offset, matching how the
            // screen prints the seeded end time.
            String ends = rankings.getString(R.string.generic_ends_prefix, DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US)   // the seed's Dec 21, 4:00 PM (the event's UTC)
                    .format(Instant.ofEpochSecond(Long.parseLong(BackendRule.moved("1797868800"))).atOffset(ZoneOffset.UTC)));
            // The header's numbers each follow their label: players then 1, highest score then
            // 2/2, joined with '|'.
            String numbers = rankings.getString(R.string.exhibitorTrivia_rankings_players) + "|1|" + rankings.getString(R.string.exhibitorTrivia_rankings_highestScore) + "|2/2|";
            // The ends text directly followed by the numbers places both in the header row.
            BackendRule.await(() -> Views.rows(rankings.findViewById(R.id.recycler_view)).contains(ends + "|" + numbers));   // its numbers with their words
            Views.screenshot(rankings, "booth_trivia_rankings");
            // The header row found by its ends text, for the pill and layout checks.
            View header = Views.shownRow(rankings.findViewById(R.id.recycler_view), ends);
            for (int pill : new int[]{R.id.label_published, R.id.label_live, R.id.label_pick_winners, R.id.label_winners_picked})
                assertNotEquals(Views.texts(header), "|", Views.texts(header.findViewById(pill)));   // a status pill that shows has its word
            // Measured from the screen's edge to where the text starts.
            assertEquals(16, Views.textStartDp(header.findViewById(R.id.tv_start_end_ts)));   // it and the rows stand 16dp in from the screen's edge
            // A seeded player's row in the rankings.
            View mira = Views.shownRow(rankings.findViewById(R.id.recycler_view), "Mira Holt");
            assertEquals(16, Views.textStartDp(mira.findViewById(R.id.tv_rank)));
            assertEquals("40x40", Views.sizeInDp(mira.findViewById(R.id.iv_profile_pic)));   // the picture as the trivia rankings draw it
            Rect pic = Views.onScreen(mira.findViewById(R.id.iv_profile_pic));
            // left tracks the right edge of the part before, starting from the screen's edge.
            int left = 0;   // one line: her rank, picture, name and score, each right of the last and beside the picture
            for (int part : new int[]{R.id.tv_rank, R.id.iv_profile_pic, R.id.tv_name, R.id.tv_score}) {
                Rect at = Views.onScreen(mira.findViewById(part));
                // Each part must start at or right of the previous part's right edge and overlap
                // the picture vertically, which places all four on one line.
                assertTrue(at.left >= left && at.top < pic.bottom && at.bottom > pic.top);
                left = at.right;
            }
        });
    }

    /**
     * Looks through the child fragment managers of each top-level fragment for the tagged sheet
     * and returns the first found, or null when none holds it, which the close check relies on.
     */
    private static DialogFragment rulesSheet(ExhibitorDetailActivity detail) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            Fragment sheet = page.getChildFragmentManager().findFragmentByTag("ExhibitorTriviaRulesAndPrizeBottomSheet");
            if (sheet != null) return (DialogFragment) sheet;
        }
        return null;
    }

    /** The trivia button Bluefin's row in the expo shows, with its '|' ("" for none): the words after the row's View. */
    private static String triviaButton(RecyclerView list) {
        // The row's texts joined with '|', as Views.texts gives them.
        String row = Views.texts(Views.row(list, R.id.tv_title, "Bluefin"));
        // Six is the length of "|View|", so the result starts just after the last View: for
        // "…|View|View my score|" it is "View my score|".
        return row.substring(row.lastIndexOf("|View|") + 6);
    }

    /**
     * Drains the application's started-activity queue, discarding intents for other screens, and
     * returns the first one for the given class; an empty queue fails the test with the screen's
     * name.
     */
    private static Intent next(Class<?> screen) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        throw new AssertionError("not opened: " + screen.getSimpleName());
    }

    /** The setup-link sheet of a booth whose game is a draft, with one other game at the event, describes publishing it. */
    @Test
    public void aDraftGameWithFewOtherGamesIsDescribedWithTheNoGamesText() throws Exception {
        // The booth's trivia record reports one game at the event.
        backend.server.collection("my_booth_trivia").get(0).put("event_games", "1");
        backend.signIn();
        // The sheet is built for the exhibitor hub source of event e1.
        ExhibitorTriviaEmailSetupLinkViewModel sheet = new ExhibitorTriviaEmailSetupLinkViewModel(RuntimeEnvironment.getApplication(),
                ExhibitorTriviaEmailSetupLinkViewModel.Source.EXHIBITOR_HUB, "e1");
        // Polls until the sheet's sync reports done, then lets any remaining work settle before
        // the game is set.
        BackendRule.await(() -> Boolean.FALSE.equals(sheet.isSyncing().getValue()));
        BackendRule.settle();
        // A game whose only set state is its draft status.
        ExhibitorTriviaGame draft = new ExhibitorTriviaGame();
        draft.setStatus(ExhibitorTriviaGame.Status.DRAFT);
        sheet.setExhibitorTriviaGame(draft);
        // With a draft game and that game count, the description is the no-games text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exhibitorTrivia_email_sheet_desc_noGames), sheet.getDesc().getValue().toString());
    }
}
