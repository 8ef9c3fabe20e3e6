/*
 * Robolectric tests of the per-event notification settings screen, run against the server
 * collections that BackendRule exposes. One test checks that a topic's switch is really drawn, by
 * counting dark pixels in a screenshot, and that tapping the topic's row writes a
 * topic_notifications record. Three tests turn agenda updates off through the confirmation bottom
 * sheet: opened from the settings screen, across a recreate, and for an account with no
 * notif_option. They check account_settings, the switch state and the locally kept account
 * setting. The helpers openFrom and agendaUpdates wait on BackendRule before returning, so callers
 * can use the rows at once.
 */
package com.ixsaren.bulletin_board.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.activities.MySettingActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * NATIVE graphics mode covers every test here. The first test depends on it, since it reads pixels
 * from the decoded screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationSettingsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void aTopicsSwitchLaysOutAndTappingItsRowTurnsItsNotificationsOff() throws Exception {
        backend.signIn();
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.settingsList);
        // Rows are bound only after the settings answer arrives, so the test waits for the topic's
        // row before measuring.
        BackendRule.await(() -> Views.row(list, R.id.notifName, "Introduce yourself") != null);
        Bitmap screen = BitmapFactory.decodeFile(Views.screenshot(activity, "notification_settings").getPath());   // lays the list's rows out at a phone's size, their switches too
        assertEquals(16, Views.textStartDp((TextView) Views.shownRow(list, "Essential notifications")));   // a section's title at the sign-in screen's margin
        View shown = null;
        // Takes the first attached row that has a notif_switch. Rows without one give null and are
        // passed over.
        for (int i = 0; i < list.getChildCount() && shown == null; i++) shown = list.getChildAt(i).findViewById(R.id.notif_switch);
        assertNotNull(shown);
        assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
        // The switch's top-left corner in window coordinates, used directly as pixel coordinates
        // in the screenshot bitmap.
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        int drawn = 0;   // the switch's track and thumb: pixels of its area that are not the row's white
        for (int x = at[0]; x < at[0] + shown.getWidth(); x++)
            for (int y = at[1]; y < at[1] + shown.getHeight(); y++) if (Color.luminance(screen.getPixel(x, y)) < 0.9f) drawn++;
        // More than a tenth of the area must be drawn. For example, a 100x50 px switch (5000 px)
        // needs over 500 dark pixels, and the integer division floors the limit.
        assertTrue("the switch draws " + drawn + " px", drawn > shown.getWidth() * shown.getHeight() / 10);

        // Taps the row's ll_content container, not the switch itself, so the row's own click
        // handling is what changes the setting.
        Views.tap(Views.row(list, R.id.notifName, "Introduce yourself").findViewById(R.id.ll_content));
        // The choice reaches the server asynchronously, so the test waits for the first record to
        // appear.
        BackendRule.await(() -> !backend.server.collection("topic_notifications").isEmpty());
        Map<String, Object> choice = backend.server.collection("topic_notifications").get(0);
        assertNotNull(choice);
        // The server keeps the choice as the string "no", not a boolean.
        assertEquals("no", choice.get("enabled"));
    }

    /** Settings > Notification settings > Agenda updates > Turn off, confirmed on the sheet that asks: the stand-in stores
     *  it, the answer's caching ends in no uncaught exception (on a phone it ends the app), and a reopened screen reads it off. */
    @Test
    @SuppressWarnings("unchecked")
    public void agendaUpdatesTurnOffOnTheSheetsConfirmAndStayOffOnReopen() throws Exception {
        BackendRule.noneUncaught(() -> {
            backend.signIn();
            MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class,
                    MySettingActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
            NotificationSettingsActivity activity = openFrom(settings);
            View announcements = Views.row(activity.findViewById(R.id.settingsList), R.id.notifName, "Organizer announcements");   // the event's announcement topic
            assertNotNull(announcements);
            // The announcements switch is seen on before agenda updates change, so turning agenda
            // off is shown not to switch every topic off.
            assertTrue(((CompoundButton) announcements.findViewById(R.id.notif_switch)).isChecked());
            Views.tap(agendaUpdates(activity).findViewById(R.id.ll_content));
            // A one-element array lets the polling lambda hand back the sheet it finds, because
            // lambdas capture only effectively final locals.
            DialogFragment[] sheet = new DialogFragment[1];
            // A fragment found by tag may not have created or shown its dialog yet, so all three
            // conditions are awaited before its views are read.
            BackendRule.await(() -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("IxsarenBottomSheet_disable_essential_notification_confirmation")) != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
            Dialog shown = sheet[0].requireDialog();
            String asked = Views.texts(shown.getWindow().getDecorView());
            // Views.texts joins the texts with "|", so this checks that the title and body appear
            // in that order.
            assertTrue(asked, asked.contains("Turn off agenda updates?|You will miss essential news about the event.|"));
            Views.tap(shown.findViewById(R.id.btn_positive));
            // Waits for p1's account_settings record whose notif_option map has update "no". The
            // instanceof check passes over records without that map.
            BackendRule.await(() -> backend.server.collection("account_settings").stream().anyMatch(s -> "p1".equals(s.get("pid"))
                    && s.get("notif_option") instanceof Map && "no".equals(((Map<String, Object>) s.get("notif_option")).get("update"))));
            // Lets the server's answer be processed before the switch is read.
            BackendRule.settle();
            assertFalse(((CompoundButton) agendaUpdates(activity).findViewById(R.id.notif_switch)).isChecked());
            Views.screenshot(activity, "notification_settings_agenda_off");

            // Reopened from the same settings screen, so the switch state comes from a fresh read
            // of the settings, not from the first screen's views.
            NotificationSettingsActivity reopened = openFrom(settings);
            Views.screenshot(reopened, "notification_settings_reopened");
            assertFalse(((CompoundButton) agendaUpdates(reopened).findViewById(R.id.notif_switch)).isChecked());
            // the digest, never turned off, reads on
            assertTrue(((CompoundButton) Views.row(reopened.findViewById(R.id.settingsList), R.id.notifName, "Community digest").findViewById(R.id.notif_switch)).isChecked());
        });
    }

    /** The sheet asking to turn agenda updates off, open as the screen turns: confirmed on the turned screen, it turns agenda
     *  updates off, no event setting instead, and the list reads it off. */
    @Test
    @SuppressWarnings("unchecked")
    public void agendaUpdatesConfirmedOffAfterTheScreenTurnsTurnAgendaUpdatesOff() throws Exception {
        backend.signIn();
        ActivityController<NotificationSettingsActivity> screen = Robolectric.buildActivity(NotificationSettingsActivity.class,
                NotificationSettingsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup();
        // The list must be bound before the agenda row can be tapped.
        BackendRule.settle();
        Views.tap(agendaUpdates(screen.get()).findViewById(R.id.ll_content));
        // Waits only for the sheet's fragment before turning the screen, so the turn happens while
        // the sheet is still up.
        BackendRule.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("IxsarenBottomSheet_disable_essential_notification_confirmation") != null);
        // recreate destroys the activity and builds a new one; the fragment manager restores the
        // sheet into the new instance.
        screen.recreate();
        BackendRule.settle();
        // After recreate, screen.get() returns the new activity; the sheet must be looked up
        // there, not in the destroyed one.
        NotificationSettingsActivity turned = screen.get();
        DialogFragment[] sheet = new DialogFragment[1];
        BackendRule.await(() -> (sheet[0] = (DialogFragment) turned.getSupportFragmentManager()
                .findFragmentByTag("IxsarenBottomSheet_disable_essential_notification_confirmation")) != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
        Views.tap(sheet[0].requireDialog().findViewById(R.id.btn_positive));
        BackendRule.settle();
        assertTrue(backend.server.collection("account_settings").stream().anyMatch(s -> "p1".equals(s.get("pid"))
                && s.get("notif_option") instanceof Map && "no".equals(((Map<String, Object>) s.get("notif_option")).get("update"))));
        // The confirmation on the turned screen wrote only the account setting; no topic record
        // was written instead.
        assertTrue(backend.server.collection("topic_notifications").isEmpty());
        assertFalse(((CompoundButton) agendaUpdates(turned).findViewById(R.id.notif_switch)).isChecked());
    }

    /** Agenda updates turned off, confirmed on the sheet, for an account whose settings hold no notification options yet:
     *  the screen stays up (on a phone the answer's caching ended the app), the switch reads off and the phone keeps it. */
    @Test
    @SuppressWarnings("unchecked")
    public void agendaUpdatesTurnOffForAnAccountWithNoNotificationOptionsYet() throws Exception {
        BackendRule.noneUncaught(() -> {
            backend.signIn();
            // Removes notif_option from every account_settings record after sign-in but before the
            // screen first reads the settings.
            backend.server.collection("account_settings").forEach(s -> s.remove("notif_option"));
            NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class,
                    NotificationSettingsActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
            // Taps before this settle would act on settings the screen has not yet read.
            BackendRule.settle();   // its read of the account's settings has answered, and the phone keeps them
            Views.tap(agendaUpdates(activity).findViewById(R.id.ll_content));
            DialogFragment[] sheet = new DialogFragment[1];
            BackendRule.await(() -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("IxsarenBottomSheet_disable_essential_notification_confirmation")) != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
            Views.tap(sheet[0].requireDialog().findViewById(R.id.btn_positive));
            BackendRule.settle();
            assertFalse(((CompoundButton) agendaUpdates(activity).findViewById(R.id.notif_switch)).isChecked());
            // The account setting kept on the phone, parsed from its JSON into a map, shows the
            // local copy was updated as well as the server's.
            Map<String, Object> kept = JSONUtil.mapFromJson(EventUtil.getUserAccountSetting());
            assertEquals("no", ((Map<String, Object>) kept.get("notif_option")).get("update"));
        });
    }

    /**
     * Robolectric does not launch started activities itself. openFrom taps the settings entry,
     * builds the screen from the intent that MySettingActivity started, and settles before
     * returning.
     */
    private static NotificationSettingsActivity openFrom(MySettingActivity settings) throws InterruptedException {
        Views.tap(settings.findViewById(R.id.notification_settings));
        NotificationSettingsActivity opened = Robolectric.buildActivity(NotificationSettingsActivity.class, Views.started(settings, NotificationSettingsActivity.class)).setup().get();
        BackendRule.settle();   // its reads of the account's and the event's settings have answered
        return opened;
    }

    /**
     * Waits for the agenda row to be bound, then looks it up again, because the lambda keeps no
     * reference to the row it found.
     */
    private static View agendaUpdates(NotificationSettingsActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.settingsList);
        BackendRule.await(() -> Views.row(list, R.id.notifName, "Agenda updates") != null);
        return Views.row(list, R.id.notifName, "Agenda updates");
    }
}
