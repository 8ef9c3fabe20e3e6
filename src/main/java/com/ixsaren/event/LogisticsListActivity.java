/*
 * Lists an event's logistics entries and opens an entry's url in a custom tab when tapped.
 * onCreate reads the event id and title from the extras, attaches an inline adapter over mItems,
 * and starts a fetch. The fetch callback replaces mItems and refreshes the adapter. mItems is the
 * one list that the adapter and the callback share.
 */
package com.ixsaren.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.databinding.LogisticsListItemBinding;
import com.ixsaren.event.tasks.FetchEventLogisticsTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The event's logistics entries (travel, venue, parking ...); a tap opens the entry's page.
 */
public class LogisticsListActivity extends BoostActivity {

    /**
     * Extra keys written by build and read in onCreate.
     */
    private static final String EVENT_ID = "event_id";
    private static final String TITLE = "title";

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull String title) {
        Intent intent = new Intent(context, LogisticsListActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TITLE, title);
        return intent;
    }

    /**
     * Starts empty. onSuccess is the only place that fills it, replacing its whole contents.
     */
    @NonNull private final List<Map<String, Object>> mItems = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private String mEventID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView = new RecyclerView(this);
        setContentView(mRecyclerView);
        // A missing extra becomes an empty event id, which is still used for the fetch and for
        // tracking.
        mEventID = ParsingUtil.safeGet(getIntent().getStringExtra(EVENT_ID), "");
        setPageTitle(getIntent().getStringExtra(TITLE));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The third argument is false because the RecyclerView attaches row views itself.
                LogisticsListItemBinding b = LogisticsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // row.
                return new RecyclerView.ViewHolder(b.getRoot()) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Map<String, Object> item = mItems.get(position);
                // The binding is recreated from the recycled view on each bind, since the holder
                // keeps no reference to it.
                LogisticsListItemBinding b = LogisticsListItemBinding.bind(holder.itemView);
                b.tvTitle.setText(ParsingUtil.safeGetStr(item, "title", ""));
                // The url is captured per bind, and the click listener is replaced each time. A
                // recycled row therefore opens its current entry's url.
                String url = ParsingUtil.safeGetStr(item, "url", "");
                holder.itemView.setOnClickListener(v -> {
                    // The click is tracked even when the url is empty. Only a non-empty url opens
                    // a page.
                    Tracking.GATrackEventHome("logistics_item_click", mEventID);
                    if (!url.isEmpty()) UrlUtil.INSTANCE.openUrlUsingCustomTabs(LogisticsListActivity.this, url, null);
                });
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        });
        // Sets the event's logistics-updated flag to false before the fetch starts.
        EventUtil.setLogisticsUpdated(mEventID, false);
        FetchEventLogisticsTask.INSTANCE.getLogistics(mEventID, new FetchEventLogisticsTask.Callback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                // A response without a "logistics" list yields the empty default, which clears the
                // screen.
                mItems.clear();
                mItems.addAll(ParsingUtil.safeGetArrayMap(response, "logistics", new ArrayList<>()));
                if (mRecyclerView.getAdapter() != null) mRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorMsg, String errorType) {
                // On failure the list keeps its previous contents.
                broadcastBackendFailure(errorMsg, errorType);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Tracking.trackScreenView("Logistics List View");
    }
}
