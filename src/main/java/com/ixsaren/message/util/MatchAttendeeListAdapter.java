/*
 * Adapts a list of attendee maps to list rows showing a name and a profile picture. getView reuses
 * a recycled row when one is given, reading the ImageView and TextView cached in the
 * AttendeeViewHolder stored as the row's tag; otherwise it inflates a new row and caches them. It
 * then sets the text from the map's name key and loads the pic key's image for this adapter's
 * event id. Missing keys fall back to empty strings.
 */
package com.ixsaren.message.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.List;
import java.util.Map;

public class MatchAttendeeListAdapter extends ArrayAdapter<Map<String, Object>> {

    /**
     * This is the same list passed to the superclass; getView reads rows from it by position.
     */
    private final List<Map<String, Object>> values;
    private final LayoutInflater layoutInflater;
    @NonNull private String mEventID;

    static class AttendeeViewHolder {
        ImageView ivProf;
        TextView tvName;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View rowView = convertView;
        AttendeeViewHolder holder;
        // reuse views
        if (rowView == null) {
            rowView = layoutInflater.inflate(R.layout.dialog_bulletin_candidate_list_item, parent, false);
            // configure view holder
            holder = new AttendeeViewHolder();
            holder.ivProf = rowView.findViewById(R.id.iv_prof);
            holder.tvName = rowView.findViewById(R.id.tv_name);
            rowView.setTag(holder);
        }
        // fill data
        else {
            holder = (AttendeeViewHolder) rowView.getTag();
        }
        Map<String, Object> candidate = values.get(position);
        holder.tvName.setText(ParsingUtil.safeGetStr(candidate, "name", ""));
        UIUtil.setProfileImageView(null, ParsingUtil.safeGetStr(candidate, "pic", ""),
                holder.ivProf, mEventID);
        return rowView;
    }

    /**
     * textViewResourceId is used only by ArrayAdapter, because getView inflates its own row
     * layout.
     */
    public MatchAttendeeListAdapter(Context context, LayoutInflater inflater, int textViewResourceId, List<Map<String, Object>> values,
                                    @NonNull String eventID) {
        super(context, textViewResourceId, values);
        this.values = values;
        layoutInflater = inflater;
        mEventID = eventID;
    }
}
