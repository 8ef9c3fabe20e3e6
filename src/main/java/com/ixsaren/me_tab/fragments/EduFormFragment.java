package com.ixsaren.me_tab.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.lists.UniversitiesAutocompletionAdapter;
import com.ixsaren.me_tab.models.University;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This fragment displays forms for the education tab in profile Detail.
 * Users can save or delete any one of their education entry through this fragment
 */
public class EduFormFragment extends ListFormFragment {
    /**
     * INSTANCE VARIABLES
     */
    // UI Elements
    private AutoCompleteTextView mEduText1;
    private EditText mEduText2, mEduText3, mEduStart, mEduEnd;
    private IxsarenButton mRemoveBtn, mSaveBtn;

    // Auto completion adapter
    private UniversitiesAutocompletionAdapter mAdapter;

    // Selected values
    @NonNull private String mStartYear = "";
    @NonNull private String mEndYear = "";
    @Nullable private University mUniversity = null; // Stores the university entry with autocompletion meta data

    /**
     * LIFE CYCLE
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_edu_form, container, false);
        initData();
        initUI(v);
        KeyboardUtil.hideKeyboard(getActivity());
        return v;
    }

    /**
     * INITIALIZATION
     */
    /**
     * If user is editing an existing entry, load the saved values
     */
    private void initData() {
        // The edit position must be a valid index into getItems(), otherwise get() throws.
        if (getIsEdit()) {
            List<Map<String, Object>> temp = getItems();
            Map<String, Object> sectionEntry = temp.get(getEditPosition());
            mUniversity = new University();
            mUniversity.deserialize(sectionEntry);
        }
    }

    /**
     * Initialize the UI for the user to fill in the university name, degree, major, start and end
     * year for this education entry.
     *
     * @param v the root view
     */
    private void initUI(@NonNull View v) {
        if (getContext() == null) {
            return;
        }

        // UI references
        mEduText1 = v.findViewById(R.id.edu_text1);
        mEduText2 = v.findViewById(R.id.edu_text2);
        mEduText3 = v.findViewById(R.id.edu_text3);
        mEduStart = v.findViewById(R.id.edu_start);
        mEduEnd = v.findViewById(R.id.edu_end);
        mRemoveBtn = v.findViewById(R.id.remove_btn);
        mSaveBtn = v.findViewById(R.id.save_btn);

        // Setup UI - Autocompletion prompt
        mAdapter = new UniversitiesAutocompletionAdapter(getContext(), mFilter);
        mEduText1.setAdapter(mAdapter);
        mEduText1.setOnItemClickListener((parent, clickedView, position, id) -> {
            mUniversity = mAdapter.getItem(position);
            if (mUniversity != null) {
                mEduText1.setText(mUniversity.getName());
            }
        });

        // Setup UI - Education start and end years
        mEduStart.setOnClickListener(clicked -> {
            // The current stored year is passed as the preselection. mStartYear and mEndYear are
            // only set from the existing entry.
            showYearForSelection((EditText) clicked, mStartYear);
        });
        mEduEnd.setOnClickListener(clicked -> {
            showYearForSelection((EditText) clicked, mEndYear);
        });

        // Setup UI - Save and remove buttons
        mSaveBtn.setOnClickListener(clicked -> {
            save();
        });
        mRemoveBtn.setOnClickListener(clicked -> {
            deleteEditedItem(mRemoveBtn);
        });

        // Prefill data when editing existing entry.
        // Hide the remove button when adding a new entry.
        if (getIsEdit()) {
            List<Map<String, Object>> temp = getItems();
            Map<String, Object> sectionEntry = temp.get(getEditPosition());
            String eduText1 = ParsingUtil.safeGetStr(sectionEntry, "name", "");
            String eduText2 = ParsingUtil.safeGetStr(sectionEntry, "degree", "");
            String eduText3 = ParsingUtil.safeGetStr(sectionEntry, "major", "");
            mStartYear = ParsingUtil.safeGetStr(sectionEntry, "sd", "");
            mEndYear = ParsingUtil.safeGetStr(sectionEntry, "ed", "");

            // "present" is treated as no year, so the field shows empty and is saved as an empty
            // string.
            if ("present".equalsIgnoreCase(mStartYear)) {
                mStartYear = "";
            }
            if ("present".equalsIgnoreCase(mEndYear)) {
                mEndYear = "";
            }

            mEduText1.setText(eduText1);
            mEduText2.setText(eduText2);
            mEduText3.setText(eduText3);
            mEduStart.setText(mStartYear);
            mEduEnd.setText(mEndYear);
            mRemoveBtn.setVisibility(View.VISIBLE);
        } else {
            mRemoveBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Save button in UI has been clicked.
     * Validate all input fields. If valid, save to server.
     */
    private void save() {
        if (getContext() == null) {
            return;
        }

        // Parse user entered fields
        String eduText1 = mEduText1.getText().toString().trim();
        String eduText2 = mEduText2.getText().toString().trim();
        String eduText3 = mEduText3.getText().toString().trim();
        String startYear = mEduStart.getText().toString().trim();
        String endYear = mEduEnd.getText().toString().trim();

        // Check mandatory fields
        if (eduText1.isEmpty()) {
            BoostActivity.broadcastUpdate(
                    getString(R.string.name_is_mandatory),
                    BoostActivity.UpdateType.Warning
            );
            return;
        }

        // Start time should be less or equal to end time
        if (!startYear.isEmpty() && !endYear.isEmpty()) {
            // The order is only checked when both years are given. Example: start 2015, end 2012
            // is rejected; start 2012 with no end passes.
            int minTime = ParsingUtil.stringToInt(startYear);
            int maxTime = ParsingUtil.stringToInt(endYear);
            if (minTime > maxTime) {
                BoostActivity.broadcastUpdate(
                        getString(R.string.start_time_should_be_before_end_time),
                        BoostActivity.UpdateType.Warning
                );
                return;
            }
        }

        // Save to server
        Map<String, Object> temp = new HashMap<>();
        temp.put("name", eduText1);
        temp.put("degree", eduText2);
        temp.put("major", eduText3);
        temp.put("sd", startYear);
        temp.put("ed", endYear);
        // Location and country metadata are kept only when the name still equals the
        // autocompletion pick. Typed or edited names send empty location and country.
        if (mUniversity != null && mUniversity.getName().equals(eduText1)) {
            // User did not edit the entry after choosing from autocompletion selection
            temp.put("location", mUniversity.getLocation());
            temp.put("country", mUniversity.getcountry());
        } else {
            // User may have edited the value in the autocompletion field after choosing from selection
            temp.put("location", "");
            temp.put("country", "");
        }

        // The list is copied so the stored items are not changed before the server save.
        List<Map<String, Object>> items = new ArrayList<>(getItems());
        if (getIsEdit()) {
            items.set(getEditPosition(), temp);
        } else {
            // New entries go to the front of the list; edits replace the entry in place at the
            // same index.
            items.add(0, temp); // Add as first item
        }
        save(items, false, mSaveBtn);
    }

    /**
     * AUTOCOMPLETION
     */
    // University auto completion adapter filter
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // This runs on the Filter's background thread. Exceptions are swallowed, leaving empty
            // results, which clears the suggestions.
            if (constraint != null) {
                try {
                    // Send search school request to server
                    Map<String, Object> res = IxsarenApiResponseHandler.parseResponse(
                            RetrofitService.getInterface().universitiesAutocompletion(constraint
                                            .toString().toLowerCase(),
                                    RetrofitService.composeRequestParams()).execute());

                    // Convert response into a list of universities objects
                    List<Map<String, Object>> strResults = ParsingUtil.safeGetArrayMap(res,
                            "suggestions", new ArrayList<>());
                    List<University> query = new ArrayList<>();
                    for (Map<String, Object> x: strResults) {
                        University temp = new University();
                        temp.deserialize(x);
                        query.add(temp);
                    }

                    // Return results
                    results.values = query;
                    results.count = query.size();
                } catch (Exception e) { }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            if (mAdapter == null) {
                return;
            }
            mAdapter.clear();
            // The instanceof check also covers null values from failed or empty lookups, so the
            // adapter ends up empty.
            if (results.values instanceof  List) {
                mAdapter.addAll((List<University>) results.values);
            }
            mAdapter.notifyDataSetChanged();
        }
    };
}
