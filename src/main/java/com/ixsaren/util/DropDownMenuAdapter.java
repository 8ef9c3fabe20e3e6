/*
 * Shows a list of title strings in a spinner, with one layout for the collapsed selected item and
 * another for the open drop-down rows. Each method inflates its layout only when no recycled view
 * is offered, then writes the title into the view with id android.R.id.text1, which both layouts
 * must contain.
 */
package com.ixsaren.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.event.R;

import java.util.List;

public class DropDownMenuAdapter extends ArrayAdapter<String> {

    @NonNull
    private String mEventID;

    public DropDownMenuAdapter(@NonNull Context context, @NonNull List<String> titles, @NonNull String eventID) {
        super(context, R.layout.actionbar_spinner_dropdown_selected_item_transparent, titles);
        mEventID = eventID;
    }

    /*
     * The following two override methods are used to customize the base ArrayAdapter.
     * The purpose is to fill the two layout design into the base.
     */
    @Override
    @NonNull
    public View getView(int pos, View convertView, @NonNull ViewGroup parent) {
        String title = getItem(pos);

        // A recycled convertView is reused as is. Only its text is overwritten, so any other state
        // left from the previous position stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.actionbar_spinner_dropdown_selected_item_transparent, parent, false);
        }

        // If the layout had no android.R.id.text1, this lookup would return null and the setText
        // call would throw.
        TextView titleTextView = convertView.findViewById(android.R.id.text1);
        titleTextView.setText(title);

        return convertView;
    }

    @Override
    @NonNull
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        String title = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.actionbar_spinner_dropdown_item_gray, parent, false);
        }

        TextView titleTextView = convertView.findViewById(android.R.id.text1);
        titleTextView.setText(title);

        return convertView;
    }

}
