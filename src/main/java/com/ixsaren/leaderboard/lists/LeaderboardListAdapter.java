/*
 * Feeds a RecyclerView with the leaderboard: a static header, ranked attendee rows, a share button
 * row and a footer, each described by a LeaderboardListAdapterItem. The item's Type value serves
 * as the view type, so onCreateViewHolder picks the layout and holder by it, and onBindViewHolder
 * casts back and fills the holder. Attendee rows read their fields from the item's string map.
 * They show the rank as a trophy or as text, plus a congratulations control with three states.
 * Taps go to the InteractionHandler, carrying the row's item where one applies.
 */
package com.ixsaren.leaderboard.lists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;
import java.util.Map;

public class LeaderboardListAdapter
    extends RecyclerView
    .Adapter<RecyclerView.ViewHolder> {

    @NonNull private final Context mContext;
    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull private List<LeaderboardListAdapterItem> mItems;
    @NonNull private InteractionHandler mHandler;
    @NonNull private String mEventID;

    public LeaderboardListAdapter(@NonNull Context context,
                                 @NonNull LayoutInflater inflater,
                                 @NonNull List<LeaderboardListAdapterItem> items,
                                 @NonNull InteractionHandler handler,
                                 @NonNull String eventID) {
        mContext = context;
        mLayoutInflater = inflater;
        mItems = items;
        mHandler = handler;
        mEventID = eventID;
    }

    /**
     * Callbacks for taps: the congratulations, share button and attendee callbacks receive their
     * item, while the footer hint callback receives nothing.
     */
    public interface InteractionHandler {
        void onCongratsClicked(@NonNull LeaderboardListAdapterItem item);
        void onShareButtonClicked(@NonNull LeaderboardListAdapterItem item);
        void onRankedAttendeeClicked(@NonNull LeaderboardListAdapterItem item);
        void onFooterHintClicked();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Unknown values map to RankedAttendee in Type.fromValue and land in the default branch,
        // so they still produce an attendee row.
        switch (LeaderboardListAdapterItem.Type.fromValue(viewType)) {
            case Header: {
                @SuppressLint("InflateParams")
                View headerItem = mLayoutInflater.inflate(R.layout.leaderboard_header_item, parent, false);
                return new LeaderboardHeaderViewHolder(headerItem);
            }
            case Footer: {
                // The footer reuses the challenges footer layout and FooterViewHolder; only the
                // title, tracking label and picture set during binding differ from the challenges
                // list.
                @SuppressLint("InflateParams")
                View footerItem = mLayoutInflater.inflate(R.layout.challenges_footer_item, parent, false);
                return new FooterViewHolder(footerItem);
            }
            case ShareButton: {
                @SuppressLint("InflateParams")
                View shareButtonItem = mLayoutInflater.inflate(R.layout.leaderboard_sharing_button_item, parent, false);
                return new LeaderboardShareButtonViewHolder(shareButtonItem);
            }
            case RankedAttendee:
            default: {
                @SuppressLint("InflateParams")
                View userItem = mLayoutInflater.inflate(R.layout.leaderboard_ranked_attendee_item, parent, false);
                return new RankedAttendeeViewHolder(userItem);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (LeaderboardListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case RankedAttendee:
                initRankedAttendeeViewHolder((RankedAttendeeViewHolder) holder, position);
                break;
            case Footer:
                initFooterViewHolder((FooterViewHolder) holder);
                break;
            case ShareButton:
                initShareButtonViewHolder((LeaderboardShareButtonViewHolder) holder, position);
                break;
            // The header layout is shown as inflated, with nothing to bind.
            case Header:
                break;
        }
    }

    /**
     * Reads every field as a string with a default before touching the views: points default to an
     * empty string, the congratulations count to "0" and both flags to "no".
     */
    private void initRankedAttendeeViewHolder(@NonNull RankedAttendeeViewHolder holder, int position) {
        LeaderboardListAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();
        String name = ParsingUtil.safeGetStr(data, "name", "");
        String points = ParsingUtil.safeGetStr(data, "points", "");
        String rank = ParsingUtil.safeGetStr(data, "rank", "Not Ranked");
        String pic = ParsingUtil.safeGetStr(data, "pic", "");
        String nbCongrats = ParsingUtil.safeGetStr(data, "nb_congrats", "0");
        String congratulated = ParsingUtil.safeGetStr(data, "congratulated", "no");
        String congratulating = ParsingUtil.safeGetStr(data, "congratulating", "no");

        holder.name.setText(name);
        holder.points.setText(mContext.getString(R.string.nb_points, points));
        UIUtil.setProfileImageView(mContext, pic, holder.pic, mEventID);
        holder.congratsText.setText(mContext.getString(R.string.simple_count, nbCongrats));
        // Three congratulation states, tested in this order. Already congratulated shows the icon
        // at half opacity with no click. In progress shows the spinner with no click. Otherwise
        // the icon is fully opaque and a tap reports the item. Only the exact string "yes" counts,
        // and congratulated wins when both flags are "yes".
        if (congratulated.equals("yes")) {
            holder.congratsProgressBar.setVisibility(View.GONE);
            holder.congratsIcon.setVisibility(View.VISIBLE);
            holder.congratsComponent.setAlpha(0.5f);
            // Clearing the listener keeps a recycled holder from staying tappable after it was
            // bound earlier to a clickable row.
            holder.congratsComponent.setOnClickListener(null);
        }
        else if (congratulating.equals("yes")) {
            holder.congratsProgressBar.setVisibility(View.VISIBLE);
            holder.congratsIcon.setVisibility(View.GONE);
            holder.congratsComponent.setAlpha(1.0f);
            holder.congratsComponent.setOnClickListener(null);
        }
        else {
            holder.congratsProgressBar.setVisibility(View.GONE);
            holder.congratsIcon.setVisibility(View.VISIBLE);
            holder.congratsComponent.setAlpha(1.0f);
            holder.congratsComponent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandler.onCongratsClicked(item);
                }
            });
        }

        // Ranks "1" to "3" show a trophy image instead of the number; any other string, including
        // "Not Ranked", is written as text. The unused view is set INVISIBLE rather than GONE so
        // it keeps its space and the row layout does not shift.
        switch (rank) {
            case "1":
                holder.rankTrophy.setVisibility(View.VISIBLE);
                holder.rankTxt.setVisibility(View.INVISIBLE);
                holder.rankTrophy.setImageResource(R.drawable.ic_trophy_first);
                break;
            case "2":
                holder.rankTrophy.setVisibility(View.VISIBLE);
                holder.rankTxt.setVisibility(View.INVISIBLE);
                holder.rankTrophy.setImageResource(R.drawable.ic_trophy_second);
                break;
            case "3":
                holder.rankTrophy.setVisibility(View.VISIBLE);
                holder.rankTxt.setVisibility(View.INVISIBLE);
                holder.rankTrophy.setImageResource(R.drawable.ic_trophy_third);
                break;
            default:
                holder.rankTrophy.setVisibility(View.INVISIBLE);
                holder.rankTxt.setVisibility(View.VISIBLE);
                holder.rankTxt.setText(rank);
                break;
        }

        // Only the user info area, not the whole row, reports the attendee when tapped.
        holder.userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.onRankedAttendeeClicked(item);
            }
        });

        // Add a separation line below
        if (item.getShouldDisplaySeparatorLineBelow()) {
            // The separator flag comes from the item itself, not its data map, and both branches
            // set visibility because holders are reused.
            holder.separatorLine.setVisibility(View.VISIBLE);
        } else {
            holder.separatorLine.setVisibility(View.GONE);
        }
    }

    /**
     * Same structure as the challenges footer, but with the rankings title and the leaderboard
     * motivation picture.
     */
    private void initFooterViewHolder(@NonNull FooterViewHolder footerViewHolder) {
        // Title
        footerViewHolder.title.setVisibility(View.VISIBLE);
        footerViewHolder.title.setText(mContext.getString(R.string.leaderboard_rankings_footer_title));
        // Hint
        footerViewHolder.hint.setVisibility(View.VISIBLE);
        footerViewHolder.hint.setText(Html.fromHtml(mContext.getString(R.string.earn_more_points_hint)));
        footerViewHolder.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking uses the current_ranking label here, which separates taps on this
                // footer from taps on the challenges footer.
                mHandler.onFooterHintClicked();

                // GA tracking
                Tracking.GATrackLeaderboard("leaderboard_click_community", "current_ranking");
            }
        });
        // Pic
        footerViewHolder.pic.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.leaderboard_motivation, null));
    }

    /**
     * The share row has no data to show; binding only wires its button to report the item at this
     * position.
     */
    private void initShareButtonViewHolder(@NonNull LeaderboardShareButtonViewHolder viewHolder, int position) {
        LeaderboardListAdapterItem item = getItem(position);
        viewHolder.btnShare.setOnClickListener(v -> mHandler.onShareButtonClicked(item));
    }

    /**
     * Out-of-range positions give a default RankedAttendee item with no data and no separator
     * instead of throwing.
     */
    private LeaderboardListAdapterItem getItem(int position) {
        if (position >= mItems.size()) {
            return new LeaderboardListAdapterItem();
        }
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The Type value is the view type, so holders are recycled only among rows of the same
        // Type.
        return getItem(position).getType().getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
