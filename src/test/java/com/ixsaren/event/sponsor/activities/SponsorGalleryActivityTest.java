package com.ixsaren.event.sponsor.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.BackendRule;
import com.ixsaren.event.R;
import com.ixsaren.event.sponsor.lists.SponsorGalleryAdapterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SponsorGalleryActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void galleryShowsTheSeededSponsorUnderItsTier() throws InterruptedException {
        backend.signIn();
        SponsorGalleryActivity activity = Robolectric.buildActivity(SponsorGalleryActivity.class,
                SponsorGalleryActivity.build(RuntimeEnvironment.getApplication(), "e1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_sponsors_list);
        int sponsorType = SponsorGalleryAdapterItem.Type.SPONSOR.getValue();
        RecyclerView.Adapter adapter = list.getAdapter();
        BackendRule.await(() -> adapter.getItemCount() > 0 && adapter.getItemViewType(adapter.getItemCount() - 1) == sponsorType);

        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, sponsorType);
        adapter.bindViewHolder(holder, last);
        assertEquals("Kestrel", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
