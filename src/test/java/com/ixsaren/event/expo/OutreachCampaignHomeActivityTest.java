/*
 * Seeds a sent campaign message and a lead count into the store, opens the exhibitor outreach
 * home, and follows two links from it. The stats row's View leads must start the lead list with
 * the outreach source. The summary row's link must show a dialog. Both rows have to be bound
 * before either is tapped.
 */
package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.lists.OutreachCampaignHomeAdapterItem;
import com.ixsaren.event.expo.view_models.OutreachCampaignHomeViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutreachCampaignHomeActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A sent campaign that brought a lead: the summary's View leads opens the outreach leads, its message's link shows the full message. */
    @Test
    public void aSentCampaignsLeadsAndFullMessageOpenFromItsSummary() throws Exception {
        backend.signIn();
        // The lead count is stored as the string "1", the form the store holds, so the stats row
        // has a lead to link to.
        backend.server.collection("booth_campaigns").get(0).put("lead_count", "1");
        Map<String, Object> sent = new HashMap<>();
        sent.put("status", "sent");
        sent.put("sender", "Bluefin");
        sent.put("ts", BackendRule.moved("1797404400"));
        sent.put("message", "Come see our buoy");
        sent.put("message_html", "<p>Come see our <b>buoy</b></p>");
        // The new message is added to the store before the activity is built, so the first load
        // already includes it.
        backend.server.collection("booth_campaign_messages").add(sent);
        OutreachCampaignHomeActivity activity = Robolectric.buildActivity(OutreachCampaignHomeActivity.class,
                OutreachCampaignHomeActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1", OutreachCampaignHomeViewModel.Type.Exhibitor)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int statsType = OutreachCampaignHomeAdapterItem.Type.Stats.getValue();
        int summaryType = OutreachCampaignHomeAdapterItem.Type.Summary.getValue();
        BackendRule.await(() -> Views.bindFirst(list, statsType) != null && Views.bindFirst(list, summaryType) != null);
        Views.screenshot(activity, "outreach_home");

        View stats = Views.bindFirst(list, statsType);
        Views.tap(stats.findViewById(R.id.ll_view_leads));
        // Started activities are taken one by one until the lead list turns up, skipping any
        // others started first; if none matches, leads becomes null and the loop throws.
        Intent leads;
        do leads = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!LeadListActivity.class.getName().equals(leads.getComponent().getClassName()));
        // The list learns where it was opened from through the "source" extra, here "OUTREACH".
        assertEquals("OUTREACH", leads.getStringExtra("source"));

        Views.tap(Views.bindFirst(list, summaryType).findViewById(R.id.ll_view_html));
        // The full message opens in a dialog on this screen, not in a new activity, so the latest
        // dialog is what is checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
