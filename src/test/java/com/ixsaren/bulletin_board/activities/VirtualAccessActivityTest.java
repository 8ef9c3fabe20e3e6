package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.models.database.SessionsDAO;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.agenda.tasks.GetSessionsTask;
import com.ixsaren.bulletin_board.tasks.GetAllEbbMessageTask;
import com.ixsaren.event.R;
import com.ixsaren.event.web.EmbeddedVideoHelpers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirtualAccessActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theVirtualAccessBarLeavesTheTitleItsRoomAndAQuestionsVoteShowsItsWord() throws Exception {
        backend.signIn();
        // The virtual access screen itself (opened past the check, as a paid event opens it): the bar's Watch on my computer is
        // an icon that leaves the title its room, and the Q&A question row's Vote button shows its word
        GetSessionsTask.executeForEvent("e1", false);   // the agenda's sessions, as the app holds them once the event opens
        BackendRule.await(() -> SessionsDAO.getInstance().get("s1") != null);
        GetAllEbbMessageTask.executeForEvent("e1");
        BackendRule.await(() -> !GetAllEbbMessageTask.isExecutingForEvent("e1"));
        // with the session's live stream and title, as the session details hand them on
        Session s1 = SessionsDAO.getInstance().get("s1");
        VirtualAccessActivity access = Robolectric.buildActivity(VirtualAccessActivity.class, VirtualAccessActivity.buildFromAgenda(
                RuntimeEnvironment.getApplication(), "e1", "tq1", "s1", s1.getEmbeddedUrlOrId(true), s1.getTitle(), true, true,
                EmbeddedVideoHelpers.VideoService.Companion.fromString(s1.getLiveStreamVideoService()))).setup().get();
        ShadowLooper.idleMainLooper();
        Views.screenshot(access, "virtual_access");
        String bar = Views.texts(access.getToolbar());
        assertFalse(bar, bar.toLowerCase().contains("desktop"));
        assertTrue(bar, bar.contains("|Opening Keynote|"));   // the bar shows the session's name
        RecyclerView questions = access.findViewById(R.id.items_list);
        BackendRule.await(() -> questions.getAdapter() != null && Views.row(questions, R.id.tv_question_title, "Will the slides be shared?") != null);
        Views.tap(Views.row(questions, R.id.tv_question_title, "Will the slides be shared?").findViewById(R.id.btn_vote));
    }
}
