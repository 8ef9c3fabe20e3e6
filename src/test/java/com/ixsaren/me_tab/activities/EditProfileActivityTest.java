package com.ixsaren.me_tab.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.models.Interest;
import com.ixsaren.me_tab.tasks.InterestsTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Whether a row of the profile list, bound one by one (the list lays out only the rows on screen), shows the text. */
    private static boolean listShows(EditProfileActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.list_detail);
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (shows(holder.itemView, text)) return true;
        }
        return false;
    }

    private static EditProfileActivity open() {
        return Robolectric.buildActivity(EditProfileActivity.class, EditProfileActivity.build(RuntimeEnvironment.getApplication(),
                "e1", EditProfileActivity.DisplayMode.STANDARD)).setup().get();
    }

    @Test
    public void anInterestPostedIsStoredAndTheProfileShowsIt() throws InterruptedException {
        backend.signIn();
        EditProfileActivity before = open();
        BackendRule.await(() -> listShows(before, "Northwind Labs"));
        assertFalse(listShows(before, "Privacy"));

        Object[] answer = new Object[1];
        InterestsTask.INSTANCE.postInterests("e1", "p1", List.of(new Interest("Privacy", Interest.Category.EVENT)), new InterestsTask.Callback() {
            @Override public void onSuccess(Map<String, ?> response) { answer[0] = response; }
            @Override public void onFailure(String errorMsg, String errorType) { answer[0] = errorMsg; }
        });
        BackendRule.await(() -> answer[0] != null);
        assertTrue(answer[0] instanceof Map);
        assertEquals("Privacy", ((Map<?, ?>) ((List<?>) backend.server.collection("accounts").get(0).get("interests")).get(0)).get("name"));

        EditProfileActivity after = open();
        BackendRule.await(() -> listShows(after, "Privacy"));
    }
}
