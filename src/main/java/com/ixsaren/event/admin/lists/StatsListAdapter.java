/*
 * Shows app download statistics in a RecyclerView as header and item rows. Each
 * StatsListAdapterItem's type chooses both the layout built in onCreateViewHolder and the binder
 * run in onBindViewHolder. The header reads the nested globalStats map and forwards its two button
 * clicks to the InteractionHandler. Item rows show per-category counts and alternate their
 * background color. Every figure is read through ParsingUtil with 0 or an empty string passed as
 * the fallback value.
 */
package com.ixsaren.event.admin.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    @NonNull
    private Context mContext;
    @NonNull
    private LayoutInflater mLayoutInflater;
    @NonNull
    private List<StatsListAdapterItem> mItemList;
    @NonNull
    private InteractionHandler mHandler;

    /**
     * Callbacks for the header's two buttons; the adapter performs no action itself and only
     * forwards clicks to the handler given at construction.
     */
    public interface InteractionHandler {
        void onSendEmailReminderClicked();
        void onShareClicked();
    }

    public StatsListAdapter(@NonNull Context context,
                            @NonNull List<StatsListAdapterItem> itemList,
                            @NonNull InteractionHandler handler) {
        mContext = context;
        // The list is kept by reference, not copied, so later changes by the caller show only
        // after the caller notifies the adapter.
        mItemList = itemList;
        mLayoutInflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @NonNull
    private StatsListAdapterItem getItem(int displayIndex) {
        // An out-of-range index yields a new default item, a Header with empty stats, instead of
        // throwing.
        if (displayIndex < 0 || displayIndex >= mItemList.size()) {
            return new StatsListAdapterItem();
        }
        return mItemList.get(displayIndex);
    }

    @Override
    public int getItemViewType(int displayIndex) {
        // The enum's int value serves as the view type, so onCreateViewHolder and onBindViewHolder
        // can map it back with Type.fromValue.
        return getItem(displayIndex).getType().getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on onCreateViewHolder having built the matching holder class for the same
        // view type, so any new type must be added to both switches.
        switch (StatsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case Header:
                initHeader(position, (ViewHolderAppDownloadHeader) holder);
                break;
            case Item:
                initItem(position, (ViewHolderAppDownloadItem) holder);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initHeader(int position, @NonNull ViewHolderAppDownloadHeader holder) {
        Map<String, Object> stats = getItem(position).getStats();
        // Header figures sit one level down, under globalStats; if that key is absent, an empty
        // map is used and every figure below reads 0.
        stats = ParsingUtil.safeGetMap(stats, "globalStats", new HashMap<>());

        // Download rate
        int downloadRate = ParsingUtil.safeGetInt(stats, "downloadRate", 0);
        holder.takeActionStr.setText(mContext.getString(R.string.ixsaren_avg_dl_rate, downloadRate));

        // Number of downloads
        int nbDownloads = ParsingUtil.safeGetInt(stats, "nbDownloads", 0);
        holder.nbDownloads.setText(Integer.valueOf(nbDownloads).toString());

        // Percent downloaded
        int percentDownloads = ParsingUtil.safeGetInt(stats, "percentDownloads", 0);
        holder.percentDownload.setText(mContext.getString(R.string.default_percent_attendees, percentDownloads));

        // Listeners are set again on every bind, so a recycled header always calls the current
        // handler.
        holder.sendEmail.setOnClickListener(v -> mHandler.onSendEmailReminderClicked());
        holder.share.setOnClickListener(v -> mHandler.onShareClicked());
    }

    @SuppressLint("SetTextI18n")
    private void initItem(int position, @NonNull ViewHolderAppDownloadItem holder) {
        Map<String, Object> stats = getItem(position).getStats();

        // Category
        holder.mCategory.setText(ParsingUtil.safeGetStr(stats, "category",""));

        // Downloads / attendees
        int nbDownloads = ParsingUtil.safeGetInt(stats, "nbDownloads", 0);
        int nbAttendees = ParsingUtil.safeGetInt(stats, "nbAttendees", 0);
        // Shows, for example, 12 / 40 for 12 downloads and 40 attendees.
        holder.mRatioDownload.setText(Integer.valueOf(nbDownloads).toString()+ " / " + Integer.valueOf(nbAttendees).toString());

        // Percent downloaded
        int percentDownloads = ParsingUtil.safeGetInt(stats, "percentDownloads", 0);
        // A value of 30 is shown as 30%; the even/odd position check below then gives alternate
        // rows the neutral color.
        holder.mPercentDownload.setText(Integer.valueOf(percentDownloads).toString()  + "%");

        // Background
        holder.mLayout.setBackgroundColor(mContext.getResources().getColor(position%2==0 ? R.color.neutral_70 : R.color.transparent, null));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // An unknown view type falls through to the item layout, in line with fromValue's own
        // fallback to Item.
        switch (StatsListAdapterItem.Type.fromValue(viewType)) {
            case Header:
                view = mLayoutInflater.inflate(R.layout.item_app_dl_stats_header, parent, false);
                return new ViewHolderAppDownloadHeader(view);
            case Item:
            default:
                view = mLayoutInflater.inflate(R.layout.admin_app_download_stats_list_item, parent, false);
                return new ViewHolderAppDownloadItem(view);
        }
    }
}
