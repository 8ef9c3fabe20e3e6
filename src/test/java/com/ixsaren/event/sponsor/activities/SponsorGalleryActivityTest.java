/*
 * One long Robolectric scenario on a sponsor, run against the backend rule's server: the gallery
 * lists it, its details take a like and a personal-link request, the store and a SponsorTask read
 * confirm the like, and reopened screens, the sponsor chat, the gallery and a second account all
 * show the counts that follow. The details intent caught from the gallery is reused for every
 * later details screen, so each one loads sp1 of e1 afresh. The first sponsor's stored map is held
 * once and re-read by later awaits, so likes from both accounts are checked on the same record, in
 * the order p4, p1, p2.
 */
package com.ixsaren.event.sponsor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.BoothChatThreadActivity;
import com.ixsaren.message.ActivityChatThreadTest;
import com.ixsaren.misc.SignoutTask;
import com.ixsaren.event.sponsor.lists.SponsorDetailsAdapterItem;
import com.ixsaren.event.sponsor.lists.SponsorGalleryAdapterItem;
import com.ixsaren.event.sponsor.network.SponsorTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SponsorGalleryActivityTest {
    /**
     * A new rule per test; its server collections are both the data the screens read and what the
     * asserts inspect.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryShowsTheSeededSponsorAndALikeFromItsDetailsReachesTheStore() throws Exception {
        backend.signIn();
        SponsorGalleryActivity gallery = Robolectric.buildActivity(SponsorGalleryActivity.class,
                SponsorGalleryActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv_sponsors_list);
        // The gallery mixes row types; this value picks out the first sponsor card among them.
        int sponsorType = SponsorGalleryAdapterItem.Type.SPONSOR.getValue();
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0 && Views.bindFirst(list, sponsorType) != null);
        View item = Views.bindFirst(list, sponsorType);
        assertEquals("Kestrel", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());

        Views.tap(item.findViewById(R.id.root));   // the card, as the View button, opens the sponsor
        Intent card;
        // Started intents are skipped until one targets the details screen, so other intents
        // queued by the tap are passed over.
        do card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!SponsorDetailsActivity.class.getName().equals(card.getComponent().getClassName()));
        // The View button's intent is kept and rebuilds the details screen several times below.
        Views.tap(item.findViewById(R.id.btn_view));
        Intent detail;
        do detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!SponsorDetailsActivity.class.getName().equals(detail.getComponent().getClassName()));
        SponsorDetailsActivity activity = Robolectric.buildActivity(SponsorDetailsActivity.class, detail).setup().get();
        int interactionType = SponsorDetailsAdapterItem.Type.Interaction.getValue();
        // The details content sits in a pager whose RecyclerView appears only after loading, hence
        // both checks in the wait.
        BackendRule.await(() -> Views.find(activity.findViewById(R.id.pager), RecyclerView.class) != null
                && Views.bindFirst(Views.find(activity.findViewById(R.id.pager), RecyclerView.class), interactionType) != null);
        // before any like it counts the seed's liker (Mira), not as Ada's
        View seeded = Views.bindFirst(Views.find(activity.findViewById(R.id.pager), RecyclerView.class), interactionType);
        // Count text and selected state are joined with "|" so one assert reports both: one like,
        // from the seed, not selected for Ada.
        assertEquals(activity.getString(R.string.home_videoGallery_likes_count, 1) + "|false", ((TextView) seeded.findViewById(R.id.tv_like)).getText() + "|" + seeded.findViewById(R.id.iv_like).isSelected());
        Views.tap(Views.bindFirst(Views.find(activity.findViewById(R.id.pager), RecyclerView.class), interactionType).findViewById(R.id.ll_like));
        // the booth's main contact asks for the link to edit the page
        Views.tap(Views.bindFirst(Views.find(activity.findViewById(R.id.pager), RecyclerView.class),
                SponsorDetailsAdapterItem.Type.Header.getValue()).findViewById(R.id.tv_get_link));
        // A stored personal link shows the get-link tap reached the server.
        BackendRule.await(() -> !backend.server.collection("sponsor_personal_links").isEmpty());

        // Later waits read fields from this same map, so the server's updates to the record are
        // seen through it.
        Map<String, Object> stored = backend.server.collection("sponsors").get(0);
        // Comparing the string form checks the order too: Ada's p1 follows the seed's p4.
        BackendRule.await(() -> "{liked=[p4, p1]}".equals(String.valueOf(stored.get("_marks"))));   // Ada's own like, after the seed's
        // A one-element array lets the anonymous callback store its result; success puts the
        // response map there and failure a message String, which the cast below would reject.
        Object[] read = new Object[1];
        SponsorTask.INSTANCE.getSponsorDetails("e1", "sp1", new SponsorTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { read[0] = response; }
            @Override public void onFailure(String msg, String type) { read[0] = msg; }
        });
        BackendRule.await(() -> read[0] != null);
        // The server's read of the details reports the signed-in user's like as "yes".
        assertEquals("yes", ((Map<?, ?>) read[0]).get("liked"));

        // reopened, the details show the like the store holds
        SponsorDetailsActivity reopened = Robolectric.buildActivity(SponsorDetailsActivity.class, detail).setup().get();
        // Two likes: the seed's and Ada's.
        String liked = reopened.getString(R.string.home_videoGallery_liked_count, 2);
        BackendRule.await(() -> Views.find(reopened.findViewById(R.id.pager), RecyclerView.class) != null
                && Views.bindFirst(Views.find(reopened.findViewById(R.id.pager), RecyclerView.class), interactionType) != null);
        View likeRow = Views.bindFirst(Views.find(reopened.findViewById(R.id.pager), RecyclerView.class), interactionType);
        assertTrue(likeRow.findViewById(R.id.iv_like).isSelected());
        // The icon's current drawable is compared bitmap to bitmap with the filled thumb, so the
        // selected state must also change the picture.
        assertTrue("its like icon is the filled thumb", ((BitmapDrawable) ((ImageView) likeRow.findViewById(R.id.iv_like)).getDrawable().getCurrent()).getBitmap()
                .sameAs(((BitmapDrawable) reopened.getDrawable(R.drawable.ic_thumb_up_filled)).getBitmap()));
        Views.screenshot(reopened, "sponsor_details_liked");
        assertEquals(liked, ((TextView) likeRow.findViewById(R.id.tv_like)).getText().toString());
        // the sponsor's chat, from its comments button: two comments, oldest to newest, with nothing over them
        Views.tap(likeRow.findViewById(R.id.ll_chat));
        Intent open;
        // Same skipping loop as above, waiting for the booth chat's intent.
        do open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!BoothChatThreadActivity.class.getName().equals(open.getComponent().getClassName()));
        BoothChatThreadActivity chat = Robolectric.buildActivity(BoothChatThreadActivity.class, open).setup().get();
        // The chat helper sends both messages in order and checks them against the
        // sponsor_comments collection and the chat's display.
        ActivityChatThreadTest.sendEachAndCheck(backend, chat, "sponsor_comments", "sponsor_chat", "Which sensors do you make?", "Do you ship abroad?");
        // on the next read (as the chat makes it) the details count both and the chat lists them
        read[0] = null;
        // A fresh read, as the chat makes, so the details rebuilt next see both comments.
        SponsorTask.INSTANCE.getSponsorDetails("e1", "sp1", new SponsorTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { read[0] = response; }
            @Override public void onFailure(String msg, String type) { read[0] = msg; }
        });
        BackendRule.await(() -> read[0] != null);
        SponsorDetailsActivity third = Robolectric.buildActivity(SponsorDetailsActivity.class, detail).setup().get();
        // The chat header text with a count of 2 is the sign both comments were counted.
        String chatCount = third.getString(R.string.agenda_sessionDetails_chatHeader_withCount, 2);
        BackendRule.await(() -> Views.find(third.findViewById(R.id.pager), RecyclerView.class) != null
                && Views.bindFirst(Views.find(third.findViewById(R.id.pager), RecyclerView.class), interactionType) != null
                && chatCount.equals(((TextView) Views.bindFirst(Views.find(third.findViewById(R.id.pager), RecyclerView.class), interactionType)
                        .findViewById(R.id.tv_chat)).getText().toString()));
        // A second chat built from the same intent must list the newest message after reloading.
        BoothChatThreadActivity chatAgain = Robolectric.buildActivity(BoothChatThreadActivity.class, open).setup().get();
        BackendRule.await(() -> Views.texts(chatAgain.findViewById(android.R.id.content)).contains("Do you ship abroad?"));
        // and the gallery, reopened (the like clears its interactions' request limit), counts it
        SponsorGalleryActivity galleryAgain = Robolectric.buildActivity(SponsorGalleryActivity.class,
                SponsorGalleryActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView listAgain = galleryAgain.findViewById(R.id.rv_sponsors_list);
        // The gallery's like count is text, so 2 is compared as a string.
        BackendRule.await(() -> Views.bindFirst(listAgain, sponsorType) != null
                && "2".equals(((TextView) Views.bindFirst(listAgain, sponsorType).findViewById(R.id.tv_num_like)).getText().toString()));

        // Grace, on the same store, reads Ada's like in the count, not as her own, and can like it too
        BackendRule.settle();
        // Signing out first clears Ada's session before Grace signs in on the same store.
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        SponsorDetailsActivity graces = Robolectric.buildActivity(SponsorDetailsActivity.class, detail).setup().get();
        BackendRule.await(() -> Views.find(graces.findViewById(R.id.pager), RecyclerView.class) != null
                && Views.bindFirst(Views.find(graces.findViewById(R.id.pager), RecyclerView.class), interactionType) != null);
        Views.screenshot(graces, "sponsor_details_second_account");
        View hers = Views.bindFirst(Views.find(graces.findViewById(R.id.pager), RecyclerView.class), interactionType);
        // Grace sees both likes counted, with her icon unselected because neither is hers.
        assertEquals(graces.getString(R.string.home_videoGallery_likes_count, 2) + "|false", ((TextView) hers.findViewById(R.id.tv_like)).getText() + "|" + hers.findViewById(R.id.iv_like).isSelected());
        Views.tap(hers.findViewById(R.id.ll_like));
        // Grace's p2 is appended after the two earlier likes.
        BackendRule.await(() -> "{liked=[p4, p1, p2]}".equals(String.valueOf(stored.get("_marks"))));
        // The stored like count and the likes endpoint's pids for Ada's booth must both reflect
        // all three likers.
        assertEquals("3|[p4, p1, p2]", stored.get("count_likes") + "|" + backend.request("GET", "/event/sponsors/my_booth/likes/?email=ada@example.com&event=e1").get("pids"));
    }
}
