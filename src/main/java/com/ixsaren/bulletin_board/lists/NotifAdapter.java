/*
 * Shows notification settings as title rows, empty-state rows and notification rows with switches,
 * and reports each switch change to InteractionHandler. submitList replaces the adapter's own copy
 * of the items and redraws everything. getItemViewType uses the item type's ordinal, and
 * onCreateViewHolder turns it back into a type to pick the row layout. onBindViewHolder tells the
 * rows apart by their binding class.
 */
package com.ixsaren.bulletin_board.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.bulletin_board.models.topic.Notification;
import com.ixsaren.event.databinding.ItemBulletinNotificationSettingsBinding;
import com.ixsaren.event.databinding.ItemBulletinNotificationSettingsEmptyBinding;
import com.ixsaren.event.databinding.ItemBulletinNotificationSettingsTitleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification settings list. Every submitList redraws all rows from the items' notifications,
 * so resubmitting the same list resets switches the user flipped to the stored state.
 */
public class NotifAdapter extends RecyclerView.Adapter<NotifAdapter.ViewHolder> {
    public interface InteractionHandler {
        void onNotificationUpdated(Notification notification, boolean isEnabled);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as the ViewBinding base type; onBindViewHolder casts it to the concrete row
         * binding.
         */
        final ViewBinding binding;
        ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull private final LayoutInflater mInflater;
    @NonNull private final InteractionHandler mHandler;
    @NonNull private final List<NotifAdapterItem> mItems = new ArrayList<>();

    public NotifAdapter(@NonNull Context context, @NonNull InteractionHandler handler) {
        mInflater = LayoutInflater.from(context);
        mHandler = handler;
    }

    public void submitList(@NonNull List<NotifAdapterItem> items) {
        // The items are copied, so later changes to the caller's list do not reach the adapter
        // until the list is submitted again.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type's ordinal is used as the view type, and onCreateViewHolder maps it back with
        // Type.values(), so both sides always agree on the same type.
        return mItems.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (NotifAdapterItem.Type.values()[viewType]) {
            case Title: return new ViewHolder(ItemBulletinNotificationSettingsTitleBinding.inflate(mInflater, parent, false));
            case Empty: return new ViewHolder(ItemBulletinNotificationSettingsEmptyBinding.inflate(mInflater, parent, false));
            // Every type other than Title and Empty gets a notification row.
            default: return new ViewHolder(ItemBulletinNotificationSettingsBinding.inflate(mInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotifAdapterItem item = mItems.get(position);
        if (holder.binding instanceof ItemBulletinNotificationSettingsTitleBinding) {
            ((ItemBulletinNotificationSettingsTitleBinding) holder.binding).title.setText(item.getTitle());
        } else if (holder.binding instanceof ItemBulletinNotificationSettingsEmptyBinding) {
            ((ItemBulletinNotificationSettingsEmptyBinding) holder.binding).empty.setText(item.getEmptyText());
        } else if (holder.binding instanceof ItemBulletinNotificationSettingsBinding && item.getNotification() != null) {
            ItemBulletinNotificationSettingsBinding b = (ItemBulletinNotificationSettingsBinding) holder.binding;
            Notification notification = item.getNotification();
            b.notifName.setText(notification.geTitle());
            b.notifExplanation.setText(notification.getExplanation());
            b.notifExplanation.setVisibility(notification.getExplanation().isEmpty() ? View.GONE : View.VISIBLE);
            // The old listener is removed before setChecked, so restoring the stored state on a
            // recycled row does not report a change for this notification or a previous one.
            b.notifSwitch.setOnCheckedChangeListener(null);
            b.notifSwitch.setChecked(notification.getIsEnabled());
            b.notifSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                    mHandler.onNotificationUpdated(notification, isChecked));
            // Tapping anywhere on the row toggles the switch, which in turn fires the listener
            // above.
            b.llContent.setOnClickListener(view -> b.notifSwitch.toggle());
        }
    }
}
