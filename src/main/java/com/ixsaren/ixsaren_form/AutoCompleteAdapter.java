/*
 * Backs an autocomplete dropdown from a map of display text to value, swapping the adapter's
 * default prefix filter for a substring filter. The constructor starts the adapter empty and gives
 * the map to the filter. performFiltering builds fresh match lists, and publishResults refills the
 * adapter with exact value matches ahead of text matches.
 */
package com.ixsaren.ixsaren_form;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoCompleteAdapter extends ArrayAdapter<String> {
    @NonNull public ContainsFilter mFilter;

    public AutoCompleteAdapter(@NonNull Context context, int resource, @NonNull Map<String, String> values) {
        super(context, resource, new ArrayList<>());
        mFilter = new ContainsFilter();
        mFilter.setValues(values);
    }

    @Override
    public @NonNull Filter getFilter() {
        // Returning the custom filter is what makes the dropdown use ContainsFilter instead of
        // ArrayAdapter's built-in filter.
        return mFilter;
    }

    private class ContainsFilter extends Filter {
        @NonNull private Map<String, String> mValues = new HashMap<>();
        @NonNull private List<String> valueMatch = new ArrayList<>();
        @NonNull private List<String> textMatch = new ArrayList<>();

        public void setValues(@NonNull Map<String, String> values) {
            mValues = values;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields results with no values, so publishResults keeps the
            // previous lists and shows them again.
            if (constraint == null)
                return new FilterResults();

            // Each call builds its own lists; the fields are only replaced in publishResults on
            // the main thread.
            List<String> valueMatch = new ArrayList<>();
            List<String> textMatch = new ArrayList<>();
            String key = constraint.toString().toLowerCase();

            for (Map.Entry<String, String> entry : mValues.entrySet()) {
                String val = entry.getValue();
                String txt = entry.getKey();
                // Both sides are lowercased, and the else-if puts an entry in at most one list.
                // Typing "ny" puts an entry whose value is "NY" in valueMatch, and an entry whose
                // key is "Sunny" in textMatch.
                if (val.toLowerCase().equals(key)) {
                    valueMatch.add(txt);
                } else if (txt.toLowerCase().contains(key)) {
                    textMatch.add(txt);
                }
            }
            FilterResults results = new FilterResults();
            // Index 0 holds value matches and index 1 holds text matches, and publishResults reads
            // them in that order.
            results.values = new List<?>[] {valueMatch, textMatch};
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // New results replace the fields, which are then read so the order shown is
            // value matches first, then text matches.
            if (filterResults != null && filterResults.values != null) {
                List<?>[] lists = (List<?>[]) filterResults.values;
                valueMatch = (List<String>) lists[0];
                textMatch = (List<String>) lists[1];
            }
            clear();
            addAll(valueMatch);
            addAll(textMatch);
            notifyDataSetChanged();
        }
    }
}
