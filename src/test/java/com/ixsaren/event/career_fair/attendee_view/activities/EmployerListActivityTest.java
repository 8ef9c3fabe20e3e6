package com.ixsaren.event.career_fair.attendee_view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerDetailsAdapterItem;
import com.ixsaren.event.career_fair.attendee_view.lists.EmployerListAdapterItem;
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapterItem;
import com.ixsaren.event.photo.PhotoUIActivity;
import com.ixsaren.misc.SignoutTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EmployerListActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listShowsTheSeededEmployer() throws Exception {
        backend.signIn();
        EmployerListActivity activity = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_employer_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        BackendRule.await(() -> adapter.getItemCount() > 0);

        int type = EmployerListAdapterItem.Type.Employer.getValue();
        assertEquals(type, adapter.getItemViewType(0));
        assertEquals("Harbor Labs", ((TextView) Views.bind(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // the card's views and comments counts each stand beside an icon, as its likes count does
        Views.screenshot(activity, "career_fair_employer_list");
        View card = Views.bind(list, 0);
        assertNotNull("the views count has an icon", ((TextView) card.findViewById(R.id.tv_num_view)).getCompoundDrawablesRelative()[0]);
        assertNotNull("the comments count has an icon", ((TextView) card.findViewById(R.id.tv_num_comment)).getCompoundDrawablesRelative()[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmployersGiveawayShowsItsPhotoWhichOpensLarge() throws Exception {
        EmployerDetailsActivity employer = employerPage();
        RecyclerView items = employer.findViewById(R.id.lv_items);
        int promo = EmployerDetailsAdapterItem.Type.Promo.getValue();
        BackendRule.await(() -> items.getAdapter() != null && Views.bindFirst(items, promo) != null);
        Views.screenshot(employer, "career_fair_employer_promo");
        // one photo: the first line shows it, the second stays hidden
        View row = Views.bindFirst(items, promo);
        assertEquals(View.GONE, row.findViewById(R.id.ll_photos_line2).getVisibility());
        Views.tap(row.findViewById(R.id.iv_img1));
        assertEquals(PhotoUIActivity.class.getName(), shadowOf(employer).getNextStartedActivity().getComponent().getClassName());
        // Ada claims it from the row: her own mark in the store, and the row shows it claimed at once
        Views.tap(row.findViewById(R.id.tv_enter));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.actv_first_name)).setText("Ada");   // the email comes filled in
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.actv_last_name)).setText("Lind");
        Views.screenshot(ShadowDialog.getLatestDialog(), "career_fair_employer_promo_dialog");
        Views.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter));
        BackendRule.await(() -> !backend.server.collection("promotion_entries").isEmpty());
        BackendRule.settle();
        assertEquals(Map.of("promotion.entered", List.of("p1")), backend.server.collection("employers").get(0).get("_marks"));
        View claimed = Views.bindFirst(items, promo);
        assertEquals("entered shown, Enter hidden", View.VISIBLE + "|" + View.GONE, claimed.findViewById(R.id.tv_confirm).getVisibility() + "|" + claimed.findViewById(R.id.tv_enter).getVisibility());
        Views.screenshot(employer, "career_fair_employer_promo_entered");
    }

    /** Signed in, Career Fair's list (it stores the employers), its first card (Harbor Labs) tapped: the employer's page. */
    private EmployerDetailsActivity employerPage() throws InterruptedException {
        backend.signIn();
        EmployerListActivity employers = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = employers.findViewById(R.id.rv_employer_list);
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0);
        Views.tap(Views.bind(list, 0).findViewById(R.id.cv_root));
        return Robolectric.buildActivity(EmployerDetailsActivity.class, shadowOf(employers).getNextStartedActivity()).setup().get();
    }

    /** The employer's page, reached from the list (which has stored the employer), counts each open as a visit and likes it: stored, and its count and icon read it at once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmployerLikedFromItsPageIsStoredAndCounted() throws Exception {
        EmployerDetailsActivity employer = employerPage();
        RecyclerView items = employer.findViewById(R.id.lv_items);
        int interaction = EmployerDetailsAdapterItem.Type.Interaction.getValue();
        BackendRule.await(() -> items.getAdapter() != null && Views.bindFirst(items, interaction) != null);
        BackendRule.settle();   // the open counts a visit: on the page and in the store
        assertEquals("Visits (1)", ((TextView) Views.bindFirst(items, interaction).findViewById(R.id.tv_visits)).getText().toString());
        assertEquals("1", backend.server.collection("employers").get(0).get("count_view"));
        Views.tap(Views.bindFirst(items, interaction).findViewById(R.id.ll_like));
        BackendRule.await(() -> "{liked=[p1]}".equals(String.valueOf(backend.server.collection("employers").get(0).get("_marks"))));   // Ada's own like
        BackendRule.settle();
        View row = Views.bindFirst(items, interaction);
        assertEquals(employer.getString(R.string.home_videoGallery_liked_count, 1), ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        ImageView icon = row.findViewById(R.id.iv_like);
        assertTrue("the like icon is marked liked", icon.isSelected());
        assertNotNull("the like icon has an image (its liked and unliked states)", icon.getDrawable());
        assertEquals("Visits (1)", ((TextView) row.findViewById(R.id.tv_visits)).getText().toString());
        Views.screenshot(employer, "career_fair_employer_liked");
        EmployerDetailsActivity again = Robolectric.buildActivity(EmployerDetailsActivity.class, employer.getIntent()).setup().get();
        RecyclerView againItems = again.findViewById(R.id.lv_items);
        BackendRule.await(() -> againItems.getAdapter() != null && Views.bindFirst(againItems, interaction) != null);
        BackendRule.settle();   // reopened: a second visit
        assertEquals("Visits (2)", ((TextView) Views.bindFirst(againItems, interaction).findViewById(R.id.tv_visits)).getText().toString());
        assertEquals("2", backend.server.collection("employers").get(0).get("count_view"));

        // Grace, on the same store, reads Ada's like in the count, not as her own, and can like it too
        BackendRule.settle();
        SignoutTask.doSignOutActions();
        backend.signIn("grace@example.com");
        EmployerDetailsActivity hersPage = Robolectric.buildActivity(EmployerDetailsActivity.class, employer.getIntent()).setup().get();
        RecyclerView graces = hersPage.findViewById(R.id.lv_items);
        BackendRule.await(() -> graces.getAdapter() != null && Views.bindFirst(graces, interaction) != null);
        BackendRule.await(() -> hersPage.findViewById(R.id.progress_bar).getVisibility() == View.GONE);   // its load done, as a user waits (a tap meanwhile is dropped)
        Views.screenshot(hersPage, "career_fair_employer_second_account");
        View hers = Views.bindFirst(graces, interaction);
        assertEquals(employer.getString(R.string.home_videoGallery_likes_count, 1) + "|false", ((TextView) hers.findViewById(R.id.tv_like)).getText() + "|" + hers.findViewById(R.id.iv_like).isSelected());
        Views.tap(hers.findViewById(R.id.ll_like));
        BackendRule.await(() -> "{liked=[p1, p2]}".equals(String.valueOf(backend.server.collection("employers").get(0).get("_marks"))));
        assertEquals("2", backend.server.collection("employers").get(0).get("count_likes"));
    }

    /**
     * The employer card's Apply opens the general application; the email and position typed into the rows the list shows
     * pass its first step, survive going Back from the review and Next again, and are stored.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEmployerCardsApplySendsAGeneralApplication() throws Exception {
        backend.signIn();
        EmployerListActivity employers = Robolectric.buildActivity(EmployerListActivity.class,
                EmployerListActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = employers.findViewById(R.id.rv_employer_list);
        // the load ends (its answer brings the fair's Apply word); the employers the earlier tests stored show before it
        BackendRule.await(() -> list.getAdapter().getItemCount() > 0 && employers.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        Views.tap(Views.bind(list, 0).findViewById(R.id.btn_apply));
        JobApplicationActivity form = Robolectric.buildActivity(JobApplicationActivity.class, shadowOf(employers).getNextStartedActivity()).setup().get();
        int shortAnswer = JobApplicationAdapterItem.Type.ShortAnswer.getValue(), terms = JobApplicationAdapterItem.Type.TermsAndConditions.getValue();
        BackendRule.await(() -> Views.bindFirst(form.findViewById(R.id.rv_items), shortAnswer) != null);
        Views.screenshot(form, "career_fair_general_application");   // lays the list out, so it binds the rows a user sees
        RecyclerView items = form.findViewById(R.id.rv_items);
        List<TextView> fields = new ArrayList<>();   // email, phone, website, position
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) if (items.getAdapter().getItemViewType(i) == shortAnswer) fields.add(items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.actv_field));
        fields.get(0).setText("ada@work.example");
        fields.get(3).setText("Android engineer");
        Views.tap(form.findViewById(R.id.btn_right));
        BackendRule.await(() -> Views.bindFirst(form.findViewById(R.id.rv_items), terms) != null);
        Views.tap(form.findViewById(R.id.btn_left));   // back to the form: its freshly bound rows keep the answers
        BackendRule.await(() -> Views.bindFirst(form.findViewById(R.id.rv_items), shortAnswer) != null);
        Views.tap(form.findViewById(R.id.btn_right));
        BackendRule.await(() -> Views.bindFirst(form.findViewById(R.id.rv_items), terms) != null);
        View review = Views.bindFirst(form.findViewById(R.id.rv_items), terms);
        Views.tap(review.findViewById(R.id.cb_terms_and_privacy));
        Views.tap(review.findViewById(R.id.cb_permission));
        Views.tap(form.findViewById(R.id.btn_right));
        BackendRule.await(() -> !backend.server.collection("job_applications").isEmpty());
        assertEquals("Android engineer", backend.server.collection("job_applications").get(0).get("position"));
    }
}
