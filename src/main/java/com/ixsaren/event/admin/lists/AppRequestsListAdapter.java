/*
 * Lists app access requests in a RecyclerView, with header rows and request rows taken from one
 * shared list of AppRequestsListAdapterItem. The view type comes from each item's Type value, and
 * onCreateViewHolder and onBindViewHolder decode it the same way, so each cast matches the holder
 * that was inflated. A request row reads its fields from the item's request map and sets its
 * buttons from the "status" value. It shows a spinner on a button while the item's approving or
 * ignoring flag is set. Approve and ignore taps go to the InteractionHandler. The change button
 * only resets the row's status locally.
 */
package com.ixsaren.event.admin.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

public class AppRequestsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull private final Context            mContext;
    @NonNull private final LayoutInflater     mInflater;
    /**
     * This is the caller's list itself, not a copy. Items the caller adds or updates appear here
     * after it sends the matching notify call.
     */
    @NonNull private final List<AppRequestsListAdapterItem> mItems;
    @NonNull private final InteractionHandler mHandler;
    @NonNull private final String             mEventID;

    /**
     * The adapter only passes the tapped item to these callbacks. Changing status or the approving
     * and ignoring flags is left to the implementer.
     */
    @SuppressWarnings("WeakerAccess")
    public interface InteractionHandler {
        void onApproveBtnClicked(@NonNull AppRequestsListAdapterItem item);
        void onIgnoreBtnClicked(@NonNull AppRequestsListAdapterItem item);
    }

    public AppRequestsListAdapter(@NonNull Context context,
                                  @NonNull List<AppRequestsListAdapterItem> items,
                                  @NonNull InteractionHandler handler,
                                  @NonNull String eventID) {
        mContext  = context;
        mInflater = LayoutInflater.from(context);
        mItems    = items;
        mHandler  = handler;
        mEventID  = eventID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // fromValue maps any unknown value to Header, so every type other than Request falls to
        // the default branch and gets the header layout.
        switch (AppRequestsListAdapterItem.Type.fromValue(viewType)) {
            case Request:
                v = mInflater.inflate(R.layout.app_requests_list_item, parent, false);
                return new RequestViewHolder(v);
            default:
                v = mInflater.inflate(R.layout.attendee_list_item_header, parent, false);
                return new HeaderViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This uses the same decoding as onCreateViewHolder, so the holder cast matches the layout
        // inflated for that type.
        switch (AppRequestsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            case Request:
                initRequestViewHolder((RequestViewHolder)holder, position);
                break;
            case Header:
                initHeaderViewHolder((HeaderViewHolder)holder, position);
                break;
        }
    }

    @NonNull
    private AppRequestsListAdapterItem getItem(int position) {
        // An out-of-range position returns a blank header item instead of throwing. That item has
        // an empty label.
        if (position >= mItems.size()) {
            return new AppRequestsListAdapterItem();
        }
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private void initHeaderViewHolder(HeaderViewHolder holder, int position) {
        AppRequestsListAdapterItem item = getItem(position);
        // A header item without a label yields "", so the header text is blank.
        String                     text = item.getLabel();
        holder.tvHeader.setText(text);
    }

    private void initRequestViewHolder(RequestViewHolder holder, int position) {
        // Inner class holds position variable. Need to get the up-to-date item in case its
        // data has been changed. So not using the buffered item.
        final AppRequestsListAdapterItem item = getItem(position);
        // Data
        final Map<String, Object> rowData     = item.getRequest();
        String                    name        = ParsingUtil.safeGetStr(rowData, "name", "");
        String                    email       = ParsingUtil.safeGetStr(rowData, "email", "");
        String                    aff         = ParsingUtil.safeGetStr(rowData, "aff", "");
        String                    reqMsg      = ParsingUtil.safeGetStr(rowData, "request_message", "");
        String                    profileUrl  = ParsingUtil.safeGetStr(rowData, "pic", "");
        // A row with no "status" is treated as "new" and shows active approve and ignore buttons.
        String                    status      = ParsingUtil.safeGetStr(rowData, "status", "new");
        // The request time must match "yyyy-MM-dd HH:mm". When the parsed value is null, the
        // requested-time view is hidden below.
        LocalDateTime             reqTime     = ParsingUtil.stringToTime(ParsingUtil.safeGetStr(rowData, "request_time", ""), "yyyy-MM-dd HH:mm");
        // Name
        holder.tvName.setText(name);
        // Email
        holder.tvEmail.setText(email);
        // Profile image
        UIUtil.setProfileImageView(mContext, profileUrl, holder.ivProfImg, mEventID);
        // Requested time
        if (reqTime != null) {
            // The time is turned into whole epoch seconds as text for getTimeAgo, so 90,500 ms
            // becomes "90".
            holder.tvRequestedTime.setText(Util.getTimeAgo(mContext, String.valueOf(reqTime.toDateTime().getMillis()/1000)));
            holder.tvRequestedTime.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvRequestedTime.setVisibility(View.GONE);
        }
        // Message
        if (reqMsg.trim().isEmpty()) {
            holder.tvMessage.setVisibility(View.GONE);
        }
        else {
            holder.tvMessage.setText(reqMsg);
            holder.tvMessage.setVisibility(View.VISIBLE);
        }
        // Affiliation
        if (aff.trim().isEmpty()) {
            holder.tvAff.setVisibility(View.GONE);
        }
        else {
            holder.tvAff.setText(aff);
            holder.tvAff.setVisibility(View.VISIBLE);
        }
        // Buttons
        holder.approveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.onApproveBtnClicked(item);
            }
        });
        holder.ignoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.onIgnoreBtnClicked(item);
            }
        });
        // The change button is visible only in the "ignored" state. It writes "new" back into the
        // row map and rebinds this position, so the approve and ignore buttons become active
        // again.
        holder.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowData.put("status", "new");
                notifyItemChanged(position);
            }
        });
        // Update button status
        switch (status) {
            case "new":
                holder.approveBtn.setVisibility(View.VISIBLE);
                holder.approveBtn.setStyle(IxsarenButton.Style.Contained);
                holder.approveBtn.setIcon(null);
                holder.approveBtn.setLabel(mContext.getString(R.string.approve));
                holder.approveBtn.setIsEnabled(true);

                holder.ignoreBtn.setVisibility(View.VISIBLE);
                holder.ignoreBtn.setStyle(IxsarenButton.Style.Outlined);
                holder.ignoreBtn.setLabel(mContext.getString(R.string.ignore));
                holder.ignoreBtn.setIsEnabled(true);

                holder.changeBtn.setVisibility(View.GONE);

                holder.llItem.setAlpha(1f);
                break;
            // Approved rows keep only a disabled outlined approve button with a checkmark. No way
            // back to "new" is offered.
            case "approved":
                holder.approveBtn.setVisibility(View.VISIBLE);
                holder.approveBtn.setStyle(IxsarenButton.Style.Outlined);
                holder.approveBtn.setIcon(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.checkmark, null));
                holder.approveBtn.setLabel(mContext.getString(R.string.approved));
                holder.approveBtn.setIsEnabled(false);

                holder.ignoreBtn.setVisibility(View.GONE);


                holder.changeBtn.setVisibility(View.GONE);

                holder.llItem.setAlpha(1f);
                break;
            // Ignored rows are dimmed to 0.7 alpha, keep a disabled "ignored" button and show the
            // change button.
            case "ignored":
                holder.approveBtn.setVisibility(View.GONE);

                holder.ignoreBtn.setVisibility(View.VISIBLE);
                holder.ignoreBtn.setStyle(IxsarenButton.Style.Outlined);
                holder.ignoreBtn.setLabel(mContext.getString(R.string.ignored));
                holder.ignoreBtn.setIsEnabled(false);

                holder.changeBtn.setVisibility(View.VISIBLE);

                holder.llItem.setAlpha(0.7f);
                break;
        }
        // The spinners are set after the status styling on every bind, so a flag the handler sets
        // shows on the next rebind of this position.
        holder.approveBtn.setIsUpdating(item.getIsApproving());
        holder.ignoreBtn.setIsUpdating(item.getIsIgnoring());
    }
}
