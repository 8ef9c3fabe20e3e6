package com.ixsaren.tmp;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.agenda.activities.AgendaActivity;
import com.ixsaren.agenda.activities.NetworkTableDetailActivity;
import com.ixsaren.agenda.activities.SessionDetailActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.activities.AdminModerationActivity;
import com.ixsaren.event.admin.activities.AllCheckInTypesListActivity;
import com.ixsaren.event.admin.activities.BaseAnnouncementActivity;
import com.ixsaren.event.admin.activities.SendEmailReminderActivity;
import com.ixsaren.event.admin.activities.VolunteersListActivity;
import com.ixsaren.event.artifacts_center.attendee_view.activities.ArtifactsListActivity;
import com.ixsaren.event.career_fair.attendee_view.activities.EmployerListActivity;
import com.ixsaren.event.expo.ExhibitorGalleryActivity;
import com.ixsaren.event.expo.video.VideoGalleryActivity;
import com.ixsaren.event.meeting_scheduler.attendee_view.activities.HostListActivity;
import com.ixsaren.event.meeting_spaces.activities.MeetingSpacesActivity;
import com.ixsaren.event.photo.SlideShareActivity;
import com.ixsaren.event.session_poll.activities.SessionPollsListActivity;
import com.ixsaren.event.sponsor.activities.SponsorGalleryActivity;
import com.ixsaren.event.trivia.activities.TriviaGameActivity;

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
public class ScreensTmpTest {
    @Rule public BackendRule backend = new BackendRule();

    private static <T extends Activity> T open(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }
    private static void settle(long ms) throws InterruptedException { long end = System.currentTimeMillis() + ms; while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(50); } }
    private void shot(Activity a, String n) throws Exception { settle(1500); Views.screenshot(a, n); }

    @Test public void screens() throws Exception {
        backend.signIn();
        backend.loadMyEvents();
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] names = {"agenda","session","meetingspaces","expo","sponsors","career","moderation","checkin","announce","polls","trivia","photos","artifacts","hosts","videos","volunteers","networktable"};
        for (String n : names) {
            try {
                Activity a;
                switch (n) {
                    case "agenda": a = open(AgendaActivity.class, AgendaActivity.build(app, "e1")); break;
                    case "session": a = open(SessionDetailActivity.class, SessionDetailActivity.build(app, "e1", "s1")); break;
                    case "meetingspaces": a = open(MeetingSpacesActivity.class, MeetingSpacesActivity.buildForMyReservations(app, "e1")); break;
                    case "expo": a = open(ExhibitorGalleryActivity.class, ExhibitorGalleryActivity.Companion.build(app, "e1", "Expo")); break;
                    case "sponsors": a = open(SponsorGalleryActivity.class, SponsorGalleryActivity.build(app, "e1")); break;
                    case "career": a = open(EmployerListActivity.class, EmployerListActivity.Companion.build(app, "e1")); break;
                    case "moderation": a = open(AdminModerationActivity.class, AdminModerationActivity.Companion.build(app, "e1")); break;
                    case "checkin": a = open(AllCheckInTypesListActivity.class, AllCheckInTypesListActivity.Companion.build(app, "e1")); break;
                    case "announce": a = open(SendEmailReminderActivity.class, new Intent(app, SendEmailReminderActivity.class).putExtra(BaseAnnouncementActivity.EVENT_ID, "e1").putExtra(BaseAnnouncementActivity.CURRENT_EVENT_NAME, "Harbor")); break;
                    case "polls": a = open(SessionPollsListActivity.class, SessionPollsListActivity.Companion.build(app, "e1")); break;
                    case "trivia": a = open(TriviaGameActivity.class, TriviaGameActivity.Companion.build(app, "e1")); break;
                    case "photos": a = open(SlideShareActivity.class, new Intent(app, SlideShareActivity.class).putExtra("event_id", "e1")); break;
                    case "artifacts": a = open(ArtifactsListActivity.class, ArtifactsListActivity.Companion.build(app, "e1")); break;
                    case "hosts": a = open(HostListActivity.class, HostListActivity.build(app, "e1")); break;
                    case "videos": a = open(VideoGalleryActivity.class, VideoGalleryActivity.Companion.build(app, "e1", "Videos")); break;
                    case "volunteers": a = open(VolunteersListActivity.class, VolunteersListActivity.Companion.build(app, "e1")); break;
                    default: a = open(NetworkTableDetailActivity.class, NetworkTableDetailActivity.build(app, "e1", "s4")); break;
                }
                shot(a, "B_" + n);
                System.out.println("SHOT " + n);
            } catch (Throwable t) {
                System.out.println("FAIL " + n + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
