/*
 * Edits one affiliation entry: name, position, start and end year and month, and a switch marking
 * it as current. In edit mode, initUI pre-fills the fields from getItems() at getEditPosition(),
 * turning a stored "year-month" value into a year and a short month name. save() reverses that
 * conversion and checks that the name is present and the dates are in order. It then writes the
 * map into a copy of the item list and passes the list to the inherited save. When the switch is
 * checked, the end-date fields are hidden and the stored end date becomes "Present".
 */
package com.ixsaren.me_tab.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AffFormFragment extends ListFormFragment implements CompoundButton.OnCheckedChangeListener{
    /**
     * Current year and month selections handed to the pickers; the click lambdas read these fields
     * when clicked, so values filled in edit mode become the preselection.
     */
    @NonNull private String mStartYear = "";
    @NonNull private String mEndYear = "";
    @NonNull private String mStartMonth = "";
    @NonNull private String mEndMonth = "";

    private CheckBox mJobSwitch;
    private EditText mOrgText1, mOrgText2, mOrgStart, mOrgEnd, mOrgStartMonth, mOrgEndMonth;
    private LinearLayout mOrgEndDateComponent;
    private IxsarenButton mRemoveBtn, mSaveBtn;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_aff_form, container, false);
        initUI(root);
        KeyboardUtil.hideKeyboard(getActivity());
        return root;
    }

    private void initUI(View root) {
        mOrgText1 = root.findViewById(R.id.org_text1);
        mOrgText2 = root.findViewById(R.id.org_text2);
        mJobSwitch = root.findViewById(R.id.job_switcher);
        mOrgStart = root.findViewById(R.id.org_start);
        mOrgStartMonth = root.findViewById(R.id.org_start_month);
        mOrgEnd = root.findViewById(R.id.org_end);
        mOrgEndMonth = root.findViewById(R.id.org_end_month);
        mOrgEndDateComponent = root.findViewById(R.id.component_org_end_date);
        mRemoveBtn = root.findViewById(R.id.remove_btn);
        mSaveBtn = root.findViewById(R.id.save_btn);
        // The listener is registered before edit mode calls setChecked(true), so that call also
        // runs onCheckedChanged and hides the end-date fields.
        mJobSwitch.setOnCheckedChangeListener(this);
        mOrgStart.setOnClickListener(v -> showYearForSelection((EditText) v, mStartYear));
        mOrgEnd.setOnClickListener(v -> showYearForSelection((EditText) v, mEndYear));
        mOrgStartMonth.setOnClickListener(v -> showMonthForSelection((EditText) v, mStartMonth));
        mOrgEndMonth.setOnClickListener(v -> showMonthForSelection((EditText) v, mEndMonth));
        mSaveBtn.setOnClickListener(v -> save());
        mRemoveBtn.setOnClickListener(v -> deleteEditedItem(mRemoveBtn));

        // Fill in the form if it's edit mode
        if (getIsEdit()) {
            // Reads each value with an empty-string default, so a missing key just leaves the
            // field blank.
            Map<String, Object> item = getItems().get(getEditPosition());
            String name = ParsingUtil.safeGetStr(item, "name", "");
            String pos = ParsingUtil.safeGetStr(item, "pos", "");
            String sd = ParsingUtil.safeGetStr(item, "sd", "");
            String ed = ParsingUtil.safeGetStr(item, "ed", "");

            // The stored month is a 1-based number: "2019-3" gives year "2019" and month 3, shown
            // as months_short[2]. A number outside 1 to 12 is shown as the raw text.
            if(sd.contains("-")){
                String[] sdSplit = sd.split("-");
                mStartYear = sdSplit[0];
                mStartMonth = sdSplit[1];
                int monthNumber = ParsingUtil.stringToInt(mStartMonth);
                if (monthNumber > 0 && monthNumber <= 12) {
                    mStartMonth = getResources().getStringArray(R.array.months_short)[monthNumber - 1];
                }
            }
            else {
                mStartYear = sd;
                mStartMonth = "";
            }

            // "Present" in any letter case marks a current entry; the end year and month stay
            // empty.
            if("Present".equalsIgnoreCase(ed)){
                mOrgEndDateComponent.setVisibility(View.GONE);
                mJobSwitch.setChecked(true);
            }
            else if(ed.contains("-")){
                String[] edSplit = ed.split("-");
                mEndYear = edSplit[0];
                mEndMonth = edSplit[1];
                int monthNumber = ParsingUtil.stringToInt(mEndMonth);
                if (monthNumber > 0 && monthNumber <= 12) {
                    mEndMonth = getResources().getStringArray(R.array.months_short)[monthNumber - 1];
                }
            }
            else {
                mEndYear = ed;
                mEndMonth = "";
            }

            mOrgText1.setText(name);
            mOrgText2.setText(pos);
            mOrgStart.setText(mStartYear);
            mOrgStartMonth.setText(mStartMonth);
            mOrgEnd.setText(mEndYear);
            mOrgEndMonth.setText(mEndMonth);
            mRemoveBtn.setVisibility(View.VISIBLE);
        } else {
            mRemoveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            mOrgEndDateComponent.setVisibility(View.GONE);
        }
        else{
            mOrgEndDateComponent.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String name = mOrgText1.getText().toString().trim();
        String pos = mOrgText2.getText().toString().trim();
        String sd = mOrgStart.getText().toString().trim();
        String ed = mOrgEnd.getText().toString().trim();
        String sdMonth = mOrgStartMonth.getText().toString().trim();
        String edMonth = mOrgEndMonth.getText().toString().trim();
        // Month names are mapped back to 1-based numbers by their position in this array,
        // mirroring the conversion in initUI.
        List<String> monthList = Arrays.asList(getResources().getStringArray(R.array.months_short));

        // Check to make sure the time range is valid (if it's a complete time range)
        int sdNumber = ParsingUtil.stringToInt(sd);
        int edNumber = ParsingUtil.stringToInt(ed);
        // indexOf returns -1 for an empty or unknown month, so within the same year a missing
        // start month never counts as later. For example, 2020 Mar against 2020 Jan compares 2 > 0
        // and is rejected.
        int sdMonthIndex = monthList.indexOf(sdMonth);
        int edMonthIndex = monthList.indexOf(edMonth);
        if (!sd.isEmpty()) {
            if(!sdMonth.isEmpty() && monthList.contains(sdMonth)) {
                // "2019" with "Mar" becomes "2019-3", with no zero padding; an unrecognised month
                // text drops the month and keeps the year only.
                sd = sd + "-" + String.valueOf(monthList.indexOf(sdMonth) + 1);
            }
        } else {
            sd = "";
        }

        if (!ed.isEmpty()) {
            if(!edMonth.isEmpty() && monthList.contains(edMonth)) {
                ed = ed + "-" + String.valueOf(monthList.indexOf(edMonth) + 1);
            }
        } else {
            ed = "";
        }

        // The name is the only mandatory field; the position and both dates may be empty.
        if (name.isEmpty()) {
            BoostActivity.broadcastUpdate(getString(R.string.name_is_mandatory),
                    BoostActivity.UpdateType.Warning);
            return;
        }

        // Only checked when both years parse to positive numbers, so a missing year skips the
        // check; an end date hidden by the switch is not compared.
        if (!mJobSwitch.isChecked() && sdNumber > 0 && edNumber > 0 &&
                (sdNumber > edNumber || (sdNumber == edNumber && sdMonthIndex > edMonthIndex))) {
            BoostActivity.broadcastUpdate(getString(R.string.start_time_should_be_before_end_time),
                    BoostActivity.UpdateType.Warning);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("pos", pos);
        map.put("sd", sd);

        // A checked switch overrides any typed end date, storing "Present" and is_current true.
        if (mJobSwitch.isChecked()) {
            map.put("is_current", true);
            map.put("ed", "Present");
        } else {
            map.put("is_current", false);
            map.put("ed", ed);
        }

        // Edits are made on a copy, so the list returned by getItems is not changed here. A new
        // entry goes to the front at index 0, while an edited one replaces its old position.
        List<Map<String, Object>> items = new ArrayList<>(getItems());
        if (getIsEdit()) {
            items.set(getEditPosition(), map);
        } else {
            items.add(0, map);
        }
        // The full updated list is passed to the inherited save, together with the save button.
        save(items, false, mSaveBtn);
    }
}
