package com.ixsaren.event.expo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.Views;
import com.ixsaren.event.R;
import com.ixsaren.event.expo.lists.ExhibitingBoothProfileAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExhibitingBoothProfileActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void myBoothShowsTheBoothIStaff() throws InterruptedException {
        backend.signIn();
        ExhibitingBoothProfileActivity activity = Robolectric.buildActivity(ExhibitingBoothProfileActivity.class,
                ExhibitingBoothProfileActivity.Companion.build(RuntimeEnvironment.getApplication(), "e1",
                        ExhibitingBoothProfileActivity.Type.MyBooth)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        int basicInfo = ExhibitingBoothProfileAdapterItem.Type.BasicInfo.getValue();
        BackendRule.await(() -> adapter.getItemCount() > 1 && adapter.getItemViewType(1) == basicInfo);

        View row = Views.bind(list, 1);
        assertEquals("Coral Systems", ((TextView) row.findViewById(R.id.exhibitor_name)).getText().toString());
        assertEquals("Reef-safe sensors", ((TextView) row.findViewById(R.id.slogan)).getText().toString());
    }
}
