package com.ixsaren.event.trivia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.activity.ImageSharingCoachmarkActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.trivia.fragments.TriviaIntroFragment;
import com.ixsaren.event.trivia.fragments.TriviaQuestionFragment;
import com.ixsaren.event.trivia.fragments.TriviaRankingsFragment;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.message.util.MessageService;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TriviaLandingActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @SuppressWarnings("unchecked")
    public void playingTheGameTurnsTheIntroIntoTheRankings() throws Exception {
        backend.signIn();
        backend.loadMyEvents();   // the event's flags (viral sharing on)
        // Grace plays from her phone first: her game is hers, Ada still finds the way in
        backend.request("POST", "/event/trivia/game/?email=grace@example.com&event_id=e1&responses=" + URLEncoder.encode("{\"q1\":\"o1\"}", StandardCharsets.UTF_8));
        Fragment landing = open();
        Views.screenshot(landing.requireActivity(), "trivia-landing");
        String dates = Views.texts(landing.requireView());   // as the seed dates the game: within the event's days (Dec 20-21 as written)
        assertTrue(dates, dates.contains(at("1797757200")) && dates.contains(at("1797868800")));

        // the game is on now: the intro's join button opens it; the question's option and Submit, as the screen shows them, answer it
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> info = (Map<String, Object>) backend.server.collection("trivia").get(0).get("info");
        info.put("start_ts", String.valueOf(now - 60));
        info.put("end_ts", String.valueOf(now + 3600));
        FrequencyControllerInterceptor.reset();   // the game's next read (within the minute's limit) shows it on
        Fragment intro = open();
        assertTrue(intro instanceof TriviaIntroFragment);
        Views.tap(intro.requireView().findViewById(R.id.button_primary));
        TriviaGameActivity game = Robolectric.buildActivity(TriviaGameActivity.class,
                shadowOf(intro.requireActivity()).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> game.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TriviaQuestionFragment));
        Fragment question = game.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TriviaQuestionFragment).findFirst().get();
        RecyclerView options = question.requireView().findViewById(R.id.rv_list);
        BackendRule.await(() -> shown(game, options, R.id.tv_option, "Harbor Hall") != null && options.getAlpha() == 1f);   // once the question's animation has played and the list faded in
        Views.screenshot(game, "trivia-question");
        assertTrue(Views.texts(options), Views.texts(options).contains("Which hall hosts the keynote?|"));
        Views.tap(shown(game, options, R.id.tv_option, "Harbor Hall").findViewById(R.id.ll_option));
        Views.tap(shown(game, options, R.id.btn_submit, null).findViewById(R.id.btn_submit));
        BackendRule.await(() -> Map.of("q1", "o1").equals(((Map<?, ?>) backend.server.collection("trivia_games").get(0).get("responses_by_pid")).get("p1")));
        TextView scoreShown = game.findViewById(R.id.tv_result);
        BackendRule.await(() -> scoreShown.isShown() && game.getString(R.string.trivia_score, "1", "1").contentEquals(scoreShown.getText()));
        Views.screenshot(game, "trivia-score");

        Fragment rankings = open();
        assertTrue(rankings instanceof TriviaRankingsFragment);
        RecyclerView list = Views.find(rankings.requireView(), RecyclerView.class);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        String texts = Views.allRows(list);
        assertTrue(texts, texts.contains("Grace Moll") && texts.contains("Ada Lind"));   // who just played is ranked too
        Views.screenshot(rankings.requireActivity(), "trivia-rankings");
        // the banner's words and each row's rank, picture and name stand apart, 16dp in from the screen's edge
        float dp = rankings.getResources().getDisplayMetrics().density;
        View grace = Views.shownRow(list, "Grace Moll");
        Rect rank = Views.onScreen(grace.findViewById(R.id.iv_rank)), pic = Views.onScreen(grace.findViewById(R.id.iv_profile_pic)), name = Views.onScreen(grace.findViewById(R.id.tv_name));
        assertEquals(16, Views.textStartDp(rankings.requireView().findViewById(R.id.tv_banner_text)));
        assertTrue(rank + " " + pic + " " + name, rank.left >= 16 * dp && pic.left - rank.right >= 8 * dp && name.left - pic.right >= 8 * dp);
        assertEquals("40x40", Views.sizeInDp(Views.shownRow(list, "Grace Moll").findViewById(R.id.iv_profile_pic)));   // the picture as the chat rows draw it

        // my row offers Share: the image-sharing screen opens with the images that come over chat
        ServiceController<MessageService> chat = Robolectric.buildService(MessageService.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageService.class)).create().startCommand(0, 1);
        ActivityChatThreadTest.awaitSignedIn(chat);
        Views.tap(Views.shownRow(list, "Ada Lind").findViewById(R.id.share_btn));
        Views.started(rankings.requireActivity(), ImageSharingCoachmarkActivity.class);

        // the result screen reads the scored answers: the one question right
        TriviaResultActivity result = Robolectric.buildActivity(TriviaResultActivity.class,
                TriviaResultActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView rows = result.findViewById(R.id.rv_list);
        String score = RuntimeEnvironment.getApplication().getString(R.string.trivia_score, 1, 1);
        BackendRule.await(() -> rows.getAdapter() != null && Views.allRows(rows).contains(score));
        String same = RuntimeEnvironment.getApplication().getString(R.string.trivia_result_sameScore, "1");   // Grace scored 1 of 1 too
        assertTrue(Views.allRows(rows), Views.allRows(rows).contains(same));
        Views.screenshot(result, "trivia-result");
        Views.tap(result.findViewById(R.id.btn_share));   // its Share opens the image-sharing screen too
        ImageSharingCoachmarkActivity share = Robolectric.buildActivity(ImageSharingCoachmarkActivity.class,
                Views.started(result, ImageSharingCoachmarkActivity.class)).setup().get();
        BackendRule.settle();
        Views.screenshot(share, "trivia-share");
        Rect shareButton = Views.onScreen(share.findViewById(R.id.btn_share_other)), later = Views.onScreen(share.findViewById(R.id.btn_close));
        assertTrue(shareButton + " " + later, later.top - shareButton.bottom >= 8 * dp);   // Share and Share later apart
        chat.destroy();

        backend.signIn("grace@example.com");   // Grace still finds her game played
        FrequencyControllerInterceptor.reset();
        assertTrue(open() instanceof TriviaRankingsFragment);
    }

    /** The row that the list lays out on the game's screen with the view textId (showing text, when text is given). */
    private static View shown(TriviaGameActivity game, RecyclerView list, int textId, String text) {
        Views.layOut(game.getWindow().getDecorView(), true);
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && (text == null || text.contentEquals(((TextView) shown).getText()))) return list.getChildAt(i);
        }
        return null;
    }

    /** The seed's unix seconds, moved as the stand-in moves them, as the intro words them in the event's time zone (UTC). */
    private static String at(String seedSeconds) {
        return DateTimeFormatter.ofPattern("MMMM d 'at' h:mm a", Locale.US).format(Instant.ofEpochSecond(Long.parseLong(BackendRule.moved(seedSeconds))).atOffset(ZoneOffset.UTC));
    }

    private Fragment open() throws InterruptedException {
        TriviaLandingActivity landing = Robolectric.buildActivity(TriviaLandingActivity.class,
                TriviaLandingActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        BackendRule.await(() -> !landing.getSupportFragmentManager().getFragments().isEmpty());
        return landing.getSupportFragmentManager().getFragments().get(0);
    }
}
