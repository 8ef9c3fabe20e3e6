package com.ixsaren.event.admin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.admin.lists.AnnouncementsListAdapterItem;
import com.ixsaren.event.admin.models.AdminAnnouncement;
import com.ixsaren.event.admin.network.NewAnnouncementTask;
import com.ixsaren.event.admin.view_models.AnnouncementsListViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsAndRemindersActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void menuShowsTheSummaryAndASentAnnouncementIsListed() throws InterruptedException {
        backend.signIn();
        AnnouncementsAndRemindersActivity activity = Robolectric.buildActivity(AnnouncementsAndRemindersActivity.class,
                AnnouncementsAndRemindersActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", "Harbor", "Announcements")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_announcement_reminders_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        String texts = Views.allRows(list).toLowerCase();  // rows are put in sentence case
        assertTrue(texts, texts.contains(activity.getString(R.string.home_sendReminder_poll).toLowerCase()));
        assertTrue(texts, texts.contains(activity.getString(R.string.home_sendReminder_survey).toLowerCase()));

        // The compose screen (NewAnnouncementActivity) is not in the sources; its send button calls this task.
        AdminAnnouncement announcement = new AdminAnnouncement();
        announcement.setTitle("Lunch moved to noon");
        announcement.setContent("Lunch is served in Hall B.");
        Object[] answer = new Object[1];
        NewAnnouncementTask.INSTANCE.sendAnnouncement("e1", announcement, AdminAnnouncement.State.SENT, false, new NewAnnouncementTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String msg, String type) { answer[0] = msg; }
        });
        BackendRule.await(() -> answer[0] != null);
        assertEquals("Lunch moved to noon", backend.server.collection("announcements").get(1).get("title"));

        AnnouncementsListViewModel sent = new AnnouncementsListViewModel("e1", AdminAnnouncement.State.SENT);
        BackendRule.await(() -> sent.getAdapterItems().getValue() != null && sent.getAdapterItems().getValue().size() == 3);
        List<String> titles = new ArrayList<>();
        for (AnnouncementsListAdapterItem item : sent.getAdapterItems().getValue()) titles.add(item.getAnnouncement().getTitle());
        assertTrue(titles.toString(), titles.contains("Lunch moved to noon") && titles.contains("Doors open at 8"));
    }

    @Test
    public void theReminderScreenOffersTheEventsCategories() throws InterruptedException {
        backend.signIn();
        SendEmailReminderActivity activity = Robolectric.buildActivity(SendEmailReminderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendEmailReminderActivity.class)
                        .putExtra(BaseAnnouncementActivity.EVENT_ID, "e1").putExtra(BaseAnnouncementActivity.CURRENT_EVENT_NAME, "Harbor")).setup().get();
        LinearLayout categories = activity.findViewById(R.id.ll_recipient);
        BackendRule.await(() -> categories.getChildCount() == 2);   // the event's categories, from the backend
        String texts = Views.allTexts(categories);
        assertTrue(texts, texts.contains("All Attendees") && texts.contains("Speakers"));
    }
}
