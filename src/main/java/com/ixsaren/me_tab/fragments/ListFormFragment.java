/*
 * Backs a form for adding, editing or deleting one entry of the user's affiliation or education
 * list, then sends the whole updated list to the backend. On creation it reads the form type, edit
 * stage, event id, edit flag and index from its arguments, and it takes the matching list and
 * profile id from the profile detail JSON stored locally. Forms fill date fields with the year and
 * month pickers, remove the edited entry with deleteEditedItem, or submit a new list with save. On
 * success, save writes the returned profile back to local storage and processes any
 * recommendations for the event. It then either tells EditProfileFormActivity the affected item's
 * name or finishes the host activity with RESULT_OK.
 */
package com.ixsaren.me_tab.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.activities.EditProfileFormActivity;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.event.R;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.joda.time.LocalDateTime;

import retrofit2.Call;

public class ListFormFragment extends Fragment {

    /**
     * Argument keys read by initData; EXTRA_TYPE must hold a Type constant name such as "AFF" or
     * "EDU".
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_EDIT_STAGE = "extra_edit_stage";
    public static final String EXTRA_EVENT_ID = "extra_event_id";
    public static final String EXTRA_EDIT_FLAG = "extra_edit_flag";
    public static final String EXTRA_ITEM_INDEX = "extra_item_index";

    /**
     * Chooses which profile list is loaded ("org" or "edu"), which delete message is shown and
     * which endpoint save calls.
     */
    public enum Type {
        AFF,    // Affiliation
        EDU,    // Education
    }

    @NonNull
    private List<Map<String, Object>> mItems = new ArrayList<>();

    @NonNull
    private Type mType = Type.AFF;

    @NonNull
    private String mPID = "";

    @NonNull
    private String mEditStage = "";

    @NonNull
    private String mEventID = "";

    /**
     * After initData this is true only when mEditPosition indexes an existing item in mItems.
     */
    private boolean mIsEdit = false;
    private int mEditPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // Without arguments the defaults stay: AFF, add mode, an empty list and empty ids.
        Bundle args = getArguments();
        if (args != null) {
            // Extract control variables
            mType = Type.valueOf(args.getString(EXTRA_TYPE));
            mEditStage = ParsingUtil.safeGet(args.getString(EXTRA_EDIT_STAGE), "");
            mEventID = ParsingUtil.safeGet(args.getString(EXTRA_EVENT_ID), "");
            mIsEdit = args.getBoolean(EXTRA_EDIT_FLAG, false);
            mEditPosition = args.getInt(EXTRA_ITEM_INDEX, 0);

            // Extract profile and affiliations / educations
            Map<String, Object> profileDetail = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
            Map<String, Object> profile = ParsingUtil.safeGetMap(profileDetail, "profile", new HashMap<>());
            mPID = ParsingUtil.safeGetStr(profile, "id", "0");
            switch (mType) {
                case AFF:
                    mItems = ParsingUtil.safeGetArrayMap(profile, "org", new ArrayList<>());
                    break;
                case EDU:
                    mItems = ParsingUtil.safeGetArrayMap(profile, "edu", new ArrayList<>());
                    break;
            }

            // If editing and there's no corresponding item, treat it as adding a new item
            if (mIsEdit && (mEditPosition < 0 || mEditPosition >= mItems.size())) {
                mIsEdit = false;
            }
        }
    }

    @NonNull
    public List<Map<String, Object>> getItems() {
        return mItems;
    }

    @NonNull
    public Type getType() {
        return mType;
    }

    @NonNull
    public String getPID() {
        return mPID;
    }

    @NonNull
    public String getEditStage() {
        return mEditStage;
    }

    public boolean getIsEdit() {
        return mIsEdit;
    }

    public int getEditPosition() {
        return mEditPosition;
    }

    /**
     * This will bring up a dialog for user to select a year
     * @param sourceView The TextView that will receive the selected year
     */
    public void showYearForSelection(@NonNull EditText sourceView, @NonNull String currentYear) {
        if (getContext() == null) {
            return;
        }

        // The list runs downward from five years ahead: index 0 is the current year + 5 and index
        // 99 is the current year - 94.
        int yearRange = 100;
        LocalDateTime localDateTime = LocalDateTime.now();
        int startYear = localDateTime.getYear();
        startYear += 5;
        // The length 100 must match yearRange, or the loop overruns the array or leaves null
        // entries.
        CharSequence[] yearList = new CharSequence[100];
        // -1 tells setSingleChoiceItems to check no row, which is what happens when currentYear is
        // outside the range or is not a plain year string.
        int selectedItemIndex = -1;
        for(int i=0; i<yearRange; i++) {
            String year = String.valueOf(startYear - i);
            if(year.equals(currentYear)) {
                selectedItemIndex = i;
            }
            yearList[i] = year;
        }

        // which is the index into yearList; a tap writes the year and closes the dialog at once,
        // with no confirm button.
        DialogInterface.OnClickListener selectYearDiag = (dialog, which) -> {
            sourceView.setText(yearList[which]);
            dialog.dismiss();
        };
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(yearList, selectedItemIndex, selectYearDiag)
                .create();
        alertDialog.show();
    }

    /**
     * This will bring up a dialog for user to select a month
     * @param sourceView The TextView that will receive the selected month
     */
    public void showMonthForSelection(@NonNull EditText sourceView, @NonNull String currentMonth) {
        if (getContext() == null) {
            return;
        }

        // Matching uses the localized short names, so currentMonth must be in the same form as
        // this array to be preselected.
        String[] monthList = getResources().getStringArray(R.array.months_short);
        int selectedItemIndex = -1;
        // The loop does not stop at the first match, so if names repeat, the last matching index
        // is preselected.
        for (int i = 0; i< monthList.length; i++) {
            if (monthList[i].equals(currentMonth)) {
                selectedItemIndex = i;
            }
        }

        DialogInterface.OnClickListener selectMonthDiag = (dialog, which) -> {
            sourceView.setText(monthList[which]);
            dialog.dismiss();
        };
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(monthList, selectedItemIndex, selectMonthDiag)
                .create();
        alertDialog.show();
    }

    /**
     * This will popup a confirm dialog for user to delete the currently edited item.
     *
     * @param sourceBtn The associated button for showing completion status.
     */
    public void deleteEditedItem(@NonNull IxsarenButton sourceBtn) {
        // Deletion makes sense only in edit mode, where the item at mEditPosition is known to
        // exist.
        if (getContext() == null || !getIsEdit()) {
            return;
        }
        String messageStr;
        switch (mType) {
            case AFF:
                messageStr = getString(R.string.are_you_sure_to_remove_this_affiliation);
                break;
            case EDU:
                messageStr = getString(R.string.are_you_sure_to_remove_this_education);
                break;
            default:
                return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(messageStr)
                .setPositiveButton(R.string.btn_sure, (dialog, which) -> {
                    // A copy is removed from so mItems keeps the deleted entry for onSuccess;
                    // remove(int) takes the index overload, not an object.
                    List<Map<String, Object>> items = new ArrayList<>(getItems());
                    items.remove(getEditPosition());
                    save(items, true, sourceBtn);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.show();
    }

    /**
     * This will submit the updated education/affiliation list to the backend.
     *
     * @param items     Updated items to submit
     * @param isDelete  If delete is requested
     * @param sourceBtn The associated button for showing completion status.
     */
    public void save(
            @NonNull List<Map<String, Object>> items,
            boolean isDelete,
            @NonNull IxsarenButton sourceBtn) {
        if (getContext() == null) {
            return;
        }

        // The button shows progress until the request fails; only onFailure clears it.
        sourceBtn.setIsUpdating(true);
        Call<ResponseBody> api = null;
        // The full list is serialized as JSON and sent as a replacement, together with the profile
        // id, the edit stage and the event id.
        switch (mType) {
            case AFF:
                api = RetrofitService.getInterface()
                        .profileEditAffiliation(
                                mPID, JSONUtil.stringFromObject(items), mEditStage,
                                mEventID, RetrofitService.composeRequestParams());
                break;
            case EDU:
                api = RetrofitService.getInterface()
                        .profileEditEducation(
                                mPID, JSONUtil.stringFromObject(items), mEditStage,
                                mEventID, RetrofitService.composeRequestParams());
                break;
        }
        if (api != null) {
            api.enqueue(new IxsarenApiResponseHandler() {
                @Override
                public void onSuccess(Map<String, Object> response) {
                    // Only the "profile" key of the stored detail is replaced; its other keys are
                    // kept.
                    if (response.containsKey("profile")) {
                        // Save updated profile to local memory
                        Map<String, Object> profileDetail = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
                        // Falls back to an empty map when the stored string yields no map, so the
                        // new profile is still saved.
                        if(profileDetail == null) {
                            profileDetail = new HashMap<>();
                        }
                        Map<String, Object> profileDataMap = ParsingUtil.safeGetMap(response, "profile", new HashMap<>());
                        profileDetail.put("profile", profileDataMap);
                        EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(profileDetail));
                    }

                    if(response.containsKey("recommendations")) {
                        // Recommendations are tied to an event, so they are skipped when no event
                        // id was passed.
                        if(!mEventID.isEmpty()) {
                            Map<String, Object> map = ParsingUtil.safeGetMap(response, "recommendations", new HashMap<>());
                            GetRecommendAttendeeListTask.processRecommendations(mEventID, map);
                        }
                    }

                    Activity activity = getActivity();
                    if (activity instanceof EditProfileFormActivity) {
                        // Get the selected item's name
                        Map<String, Object> target;
                        // Delete mode reads the name from the original mItems because items no
                        // longer holds it; edit mode reads the same index in the new list; add
                        // mode takes the last entry. For example, editing index 1 of 3 reads
                        // items.get(1), and adding a fourth entry reads items.get(3).
                        if (isDelete) {
                            target = getItems().get(getEditPosition());
                        } else if (getIsEdit()) {
                            target = items.get(getEditPosition());
                        } else {
                            target = items.get(items.size() - 1);
                        }
                        // An entry without a name passes "" to onProfileUpdated.
                        String itemName = ParsingUtil.safeGetStr(target, "name", "");

                        // Go back to profile edit page
                        EditProfileFormActivity a = (EditProfileFormActivity) activity;
                        switch (mType) {
                            case AFF:
                                a.onProfileUpdated("aff", itemName);
                                break;
                            case EDU:
                                a.onProfileUpdated("edu", itemName);
                                break;
                        }

                    } else if (activity != null) {
                        // Go back to profile page
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        BoostActivity.broadcastUpdate(
                                getString(R.string.saved_successfully),
                                BoostActivity.UpdateType.Success);
                    }
                }

                @Override
                public void onFailure() {
                    // The error message and type come from the response handler, which holds the
                    // server's failure details.
                    BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                    sourceBtn.setIsUpdating(false);
                }
            });
        }
    }
}
