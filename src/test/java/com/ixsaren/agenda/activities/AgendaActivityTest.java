package com.ixsaren.agenda.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.agenda.fragments.TracksAndTagsBottomSheet;
import com.ixsaren.event.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AgendaActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void theAgendaListsTheSessionsByDayAndATrackFilterNarrowsIt() throws InterruptedException {
        backend.signIn();
        AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class,
                AgendaActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvSession);
        BackendRule.await(() -> rows(list).contains("Opening Keynote"));
        assertTrue(rows(list).contains("Building Offline-First Apps"));
        assertFalse(rows(list).contains("Data Privacy Panel"));

        ((ViewGroup) activity.findViewById(R.id.llCalenderHolder)).getChildAt(1).performClick();   // the second day
        ShadowLooper.idleMainLooper();
        assertTrue(rows(list).contains("Data Privacy Panel"));
        assertFalse(rows(list).contains("Opening Keynote"));

        ((ViewGroup) activity.findViewById(R.id.llCalenderHolder)).getChildAt(0).performClick();
        activity.getIconTitleLayout().performClick();                                             // the filter sheet
        ShadowLooper.idleMainLooper();
        TracksAndTagsBottomSheet sheet = (TracksAndTagsBottomSheet) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("IxsarenBottomSheet_agenda_tracks_and_filters");
        sheet.onTrackSelectionToggled("t2", true);                                                // the "Mobile" track's box
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(rows(list).contains("Building Offline-First Apps"));
        assertFalse(rows(list).contains("Opening Keynote"));
    }

    @Test
    public void addingASessionToMyAgendaChangesTheStoreAndTheRowShowsItAdded() throws InterruptedException {
        backend.signIn();
        AgendaActivity activity = Robolectric.buildActivity(AgendaActivity.class,
                AgendaActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.lvSession);
        BackendRule.await(() -> rows(list).contains("Opening Keynote"));
        RecyclerView.ViewHolder keynote = row(list, "Opening Keynote");
        assertTrue(rows(list).contains(activity.getString(R.string.agenda_addToAgenda)));

        keynote.itemView.findViewById(R.id.ivAddCalendar).performClick();
        BackendRule.await(() -> "yes".equals(backend.server.collection("session_interactions").get(0).get("added")));
        BackendRule.await(() -> text(row(list, "Opening Keynote").itemView).contains(activity.getString(R.string.generic_added)));
    }

    /** The bound row that shows this text. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView list, String shows) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (text(h.itemView).contains(shows)) return h;
        }
        return null;
    }

    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /** The texts of every row, each bound the way the list binds it. */
    @SuppressWarnings("unchecked")
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            collect(h.itemView, sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
