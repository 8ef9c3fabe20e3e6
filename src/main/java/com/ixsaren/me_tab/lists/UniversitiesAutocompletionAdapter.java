package com.ixsaren.me_tab.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.event.R;
import com.ixsaren.me_tab.models.University;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;

/**
 * This is the Adapter for the university autocompletion menu.
 */
public class UniversitiesAutocompletionAdapter extends ArrayAdapter<University> {

    /**
     * Filtering is supplied by the caller and not by ArrayAdapter's default filter, so that filter
     * is also the one that has to fill this adapter with results.
     */
    @NonNull private Filter mFilter;

    public UniversitiesAutocompletionAdapter(@NonNull Context context,
                                       @NonNull Filter filter) {
        // Resource id 0 is fine because getView always inflates its own layout; the list starts
        // empty until the filter adds universities.
        super(context, 0, new ArrayList<>());
        this.mFilter = filter;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // An empty University stands in for a missing item, so a position that no longer resolves still
        // gives a row without a crash.
        University university = ParsingUtil.safeGet(getItem(position), new University());

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_university, parent, false);
        }

        TextView name = convertView.findViewById(R.id.name);
        TextView location = convertView.findViewById(R.id.location);

        name.setText(university.getName());
        location.setText(university.getPrintableLocation());

        return convertView;
    }
}
