package com.ixsaren.me_tab.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.activities.EditProfileFormActivity;
import com.ixsaren.attendees.tasks.GetRecommendAttendeeListTask;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.lists.CitiesAutocompletionAdapter;
import com.ixsaren.me_tab.models.City;
import com.ixsaren.me_tab.models.Countries;
import com.ixsaren.rest.RetrofitService;
import com.ixsaren.rest.IxsarenApiResponseHandler;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_form.Field;
import com.ixsaren.ixsaren_form.FieldValue;
import com.ixsaren.ixsaren_form.Form;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;
import com.ixsaren.ixsaren_ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This fragment displays a form for user to edit the name or location portion of their profile
 */
public class EditMyHeadlineFragment extends Fragment implements Form.FormInteractionHandler {
    public enum HeadlineField {
        NAME,
        LOC,
    }

    /**
     * STATIC METHODS
     */
    @NonNull
    public static final String HEADLINE_FIELD = "headline_field";
    @NonNull
    public static final String EVENT_ID = "event_id";

    /**
     * Factory that stores the field as its enum name so initData() can rebuild it with valueOf.
     */
    @NonNull
    public static EditMyHeadlineFragment build(@NonNull String eventID, @NonNull HeadlineField field) {
        Bundle args = new Bundle();
        args.putString(HEADLINE_FIELD, field.name());
        args.putString(EVENT_ID, eventID);

        EditMyHeadlineFragment fragment = new EditMyHeadlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * INSTANCE VARIABLES
     */
    @NonNull private HeadlineField mHeadlineField = HeadlineField.NAME;
    @NonNull private String mRawLoc = "";
    @NonNull private String mPID = "";
    @NonNull private String mFirstName = "";
    @NonNull private String mLastName = "";
    @NonNull private String mEventID = "";
    @NonNull private Map<String, String> mCountries = new HashMap<>();
    @Nullable private CitiesAutocompletionAdapter mAdapter;
    @Nullable private City mCity = null;
    /**
     * The form is created with this fragment as its interaction handler. Submit and delete
     * callbacks therefore arrive at onFormSuccessfulSubmission and onDeleteButtonClicked.
     */
    @NonNull private Form mForm = new Form(this);

    /**
     * LIFE CYCLE
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the form state is saved. Profile fields are reloaded from the cached profile in
        // initData() on every onCreateView.
        outState.putBundle("form", mForm.save());
    }
    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Profile Edit Basic Info View");
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_edit_my_headline, container, false);
        // initData must run before initUI, because the fields' default values and the delete
        // button depend on the loaded profile.
        initData();
        initUI(v, savedInstanceState);
        KeyboardUtil.hideKeyboard(getActivity());
        return v;
    }

    /**
     * INITIALIZATION
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // valueOf throws IllegalArgumentException if the stored name is unknown, and
        // NullPointerException if the key is absent. build() always stores a valid enum name, so
        // arguments must come from build().
        mHeadlineField = HeadlineField.valueOf(bundle.getString(HEADLINE_FIELD));
        mEventID = ParsingUtil.safeGet(bundle.getString(EVENT_ID), "");

        // Load profile data
        Map<String, Object> myProfileDetail = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
        Map<String, Object> profile = ParsingUtil.safeGetMap(myProfileDetail, "profile", new HashMap<>());
        Map<String, Object> headline = ParsingUtil.safeGetMap(profile, "headline", new HashMap<>());
        Map<String, Object> locDetails = ParsingUtil.safeGetMap(profile, "loc_details", new HashMap<>());
        // The fallback "0" means mPID is never empty, even when the cached profile has no id. Note
        // the request is still sent with that value.
        mPID = ParsingUtil.safeGetStr(profile, "id", "0");
        mFirstName = ParsingUtil.safeGetStr(profile, "first_name", "");
        mLastName = ParsingUtil.safeGetStr(profile, "last_name", "");
        mRawLoc = ParsingUtil.safeGetStr(headline, "loc", "");
        mCity = new City();
        mCity.deserialize(locDetails);
        // A structured city from loc_details takes precedence over the free-text headline loc. The
        // field then starts with the name that buildFormDataOnSave compares against to keep the
        // admin area and country.
        if (!mCity.getName().isEmpty()) {
            mRawLoc = mCity.getName(); // Display this as the default location
        }

        // Load countries
        mCountries = Countries.loadCountriesList(getContext());
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initUI(@NonNull View v, @Nullable Bundle savedInstanceState) {
        if (getContext() == null) {
            return;
        }

        // If editing name, display two fields for first name and last name.
        // If editing loc, display an autocompletion field to search for country or region and
        // another autocompletion field to search for location specific to that country/region.
        switch (mHeadlineField) {
            case NAME:
                mForm.addTextInputField("first_name")
                        .setIsSingleLine(true)
                        .setIsMandatory(true)
                        .setLabel(getString(R.string.generic_firstName_uppercase))
                        .setPlaceholder(getString(R.string.generic_firstName_uppercase))
                        .setDefaultValue(mFirstName);

                mForm.addTextInputField("last_name")
                        .setIsSingleLine(true)
                        .setIsMandatory(true)
                        .setLabel(getString(R.string.generic_lastName_uppercase))
                        .setPlaceholder(getString(R.string.generic_lastName_uppercase))
                        .setDefaultValue(mLastName);
                break;

            case LOC:
                // The adapter is only created for LOC. mFilter and the item-click handler depend
                // on it being non-null in that mode.
                mAdapter = new CitiesAutocompletionAdapter(getContext(), mFilter);
                mForm.addAutoCompleteField("country")
                        .setIsSingleLine(true)
                        .setLabel(getString(R.string.country_or_region))
                        .setPlaceholder(getString(R.string.country_or_region))
                        .setDefaultValue(getCountryDefaultValue())
                        .setAllowEmptyIfOtherFieldEmpty("loc") // If this field is empty, the other field 'loc' must also be empty for this form to be valid
                        .setValues(mCountries);
                mForm.addAutoCompleteField("loc")
                        .setIsSingleLine(true)
                        .setIsMandatory(true)
                        .setAllowEmptyIfOtherFieldEmpty("country") // If this field is empty, the other field 'country' must also be empty for this form to be valid
                        .setLabel(getString(R.string.tv_location))
                        .setPlaceholder(getString(R.string.tv_location))
                        .setDefaultValue(mRawLoc)
                        .setAutocompletionAdapter(mAdapter)
                        .setAllowAutocompletionFreeText(true) // Allow user to input free text as opposed to having to choose one of the dropdown suggestions
                        .setOnAutocompletionItemClicked((parent, clickedView, position, id) -> {
                            Field loc = mForm.getFields().get("loc");
                            // Remembering the picked City lets save detect whether the text still
                            // matches the suggestion. If it does, the admin area and canonical
                            // country are sent.
                            mCity = mAdapter.getItem(position);
                            if (mCity != null && loc != null) {
                                loc.setRawValue(mCity.getName());
                            }
                        });

                // If a location is already set for the user, display a delete button so user can
                // remove the location if they want to.
                if (!mRawLoc.isEmpty()) {
                    mForm.setDeleteButtonText(getString(R.string.btn_delete));
                }
                break;
        }
        mForm.setSubmitButtonText(getString(R.string.save));
        mForm.attach((ViewGroup) v.findViewById(R.id.form_container), getLayoutInflater(), getChildFragmentManager()); // Attach the form into the container

        // Restore form
        v.findViewById(R.id.form_container).post(() -> {
            if (savedInstanceState != null && savedInstanceState.containsKey("form")) {
                mForm.restore(savedInstanceState.getBundle("form"));
            }
        });

        // Set the page title in the toolbar
        FragmentActivity activity = getActivity();
        if (activity instanceof BoostActivity) {
            ((BoostActivity)activity).setPageTitle(getString(R.string.btn_edit_profile));
        }
    }

    /**
     * Default value of the country field if user is editing an existing profile.
     *
     * @return an empty string if no country entry matches the country of mCity,
     *         otherwise returns the key of the matching entry in mCountries
     */
    @NonNull
    private String getCountryDefaultValue() {
        // mCity is set in initData, so null here only occurs when the fragment had no arguments.
        if (mCity == null) {
            return "";
        }
        for (Map.Entry<String, String> entry: mCountries.entrySet()) {
            // The match is case-insensitive on the country display value, and the first match
            // wins. HashMap iteration order is unspecified, so duplicate values give an arbitrary
            // key.
            if (entry.getValue().toUpperCase().equals(mCity.getcountry().toUpperCase())) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * This method builds the form data for either the edit name or edit loc field that's ready to
     * be submitted to the server to be updated.
     *
     * @param map the Map of field ID to FieldValue containing all the user entered form data
     * @return a Map that will be submitted to the backend to be updated.
     */
    @NonNull
    private Map<String, Object> buildFormDataOnSave(@NonNull Map<String, FieldValue> map) {
        String firstName, lastName;
        String country, loc, admin;
        switch (mHeadlineField) {
            case NAME:
                // These fields exist only in NAME mode, so map.get is assumed non-null here. A
                // missing field throws, and onFormSuccessfulSubmission catches and reports that.
                firstName = map.get("first_name").getStringValue();
                lastName = map.get("last_name").getStringValue();
                return buildNameData(firstName, lastName);

            case LOC:
                // If this fragment is launched to allow user to edit their location value, first
                // obtain the user inputted country and city including any autocompletion metadata.
                country = map.get("country").getStringValue();
                loc = map.get("loc").getStringValue();
                admin = "";
                // Admin area and country are taken from the autocompletion pick only when the loc
                // text equals the picked city name exactly and the country field still matches the
                // city's country. Any other edit sends the typed country and an empty admin area.
                if (mCity != null && mCity.getName().equals(loc) && country.equals(getCountryDefaultValue())) {
                    admin = mCity.getAdminArea();
                    country = mCity.getcountry();
                }
                return buildLocData(country, loc, admin);

            default:
                return null;
        }
    }

    /**
     * Builds the set of params to be submitted to the backend for updating the user's name.
     *
     * @param firstName user's first name
     * @param lastName user's last name
     * @return Map containing the data params to be submitted to the backend
     */
    @NonNull
    private Map<String, Object> buildNameData(@NonNull String firstName, @NonNull String lastName) {
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("first_name", firstName);
        updateMap.put("last_name", lastName);
        return updateMap;
    }

    /**
     * Builds the set of loc params to be submitted to the backend for updating the user's location.
     *
     * @param country user inputted country or region
     * @param loc user inputted loc
     * @param admin admin area
     * @return Map containing the data params to be submitted to the backend
     */
    @NonNull
    private Map<String, Object> buildLocData(@NonNull String country, @NonNull String loc, @NonNull String admin) {
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("loc", loc);
        updateMap.put("admin_area_level_1", admin);
        updateMap.put("country", country);
        return updateMap;
    }

    /**
     * INTERACTION PANEL
     */
    /**
     * Callback triggered when the user submits the form. Save all the form values.
     *
     * @param map      the Map of field ID to FieldValue containing all the user entered form data
     */
    @Override
    public void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> map) {
        // The button is disabled with a spinner until the request finishes. The success and
        // failure callbacks in syncWithServer re-enable it; the catch below handles synchronous
        // failures.
        mForm.disableSubmitBtn();
        mForm.toggleSubmitBtnProgressBar(true);
        try {
            save(map);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(getContext(), R.string.something_went_wrong);
            mForm.enableSubmitBtn();
            mForm.toggleSubmitBtnProgressBar(false);
        }
    }

    /**
     * Callback triggered when the delete button in the form is clicked.
     *
     * @param map the Map of field ID to FieldValue containing all the user entered form data
     */
    @Override
    public void onDeleteButtonClicked(@NonNull Map<String, FieldValue> map) {
        // Deleting the location sends all three loc keys as empty strings rather than omitting
        // them.
        syncWithServer(buildLocData("", "", ""));
    }

    /**
     * Save button in the form has been clicked.
     * Save profile to server.
     */
    private void save(@NonNull Map<String, FieldValue> map) {
        Map<String, Object> data = buildFormDataOnSave(map);
        syncWithServer(data);
    }

    /**
     * This method sends a request to the backend to sync the updated profile information with the
     * backend. We send only the name or loc params as specified by mHeadlineField.
     *
     * @param updateMap is a Map of param to value containing just loc or name values to be submitted
     *                  to the server.
     */
    private void syncWithServer(@NonNull Map<String, Object> updateMap) {
        // Build params to be submitted to the backend
        String dataStr = JSONUtil.stringFromObject(updateMap);

        // Send update profile request to backend
        RetrofitService.getInterface().editMyProfileBasic(mPID, dataStr, mEventID, RetrofitService.composeRequestParams()).enqueue(new IxsarenApiResponseHandler() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // Update profile in JSON Str
                if (response.containsKey("profile")) {
                    Map<String, Object> myProfileDetail = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
                    if (myProfileDetail == null) {
                        myProfileDetail = new HashMap<>();
                    }
                    Map<String, Object> profile = ParsingUtil.safeGetMap(response, "profile", new HashMap<>());
                    // Only the "profile" key of the cached detail is replaced. Other cached keys
                    // are kept, and an unreadable cache starts from an empty map.
                    myProfileDetail.put("profile", profile);
                    EventUtil.saveMyProfileDetailStr(JSONUtil.stringFromObject(myProfileDetail));
                }

                // Process the returned recommendations
                if (response.containsKey("recommendations") && !mEventID.isEmpty()) {
                    GetRecommendAttendeeListTask.processRecommendations(mEventID, ParsingUtil.safeGetMap(response, "recommendations", new HashMap<>()));
                }

                // Broadcast a message indicating success
                if (getContext() != null) {
                    BoostActivity.broadcastUpdate(
                            getString(R.string.msg_update_success),
                            BoostActivity.UpdateType.Success
                    );
                }

                // Notify the form activity, or close any other activity
                Activity activity = getActivity();
                if (activity instanceof EditProfileFormActivity) {
                    EditProfileFormActivity formActivity = (EditProfileFormActivity) activity;
                    switch (mHeadlineField) {
                        case NAME:
                            // For NAME, buildNameData stores only first_name and last_name, so the
                            // name is composed from those two values.
                            formActivity.onProfileUpdated("name", (ParsingUtil.safeGetStr(updateMap, "first_name", "") + " " + ParsingUtil.safeGetStr(updateMap, "last_name", "")).trim());
                            break;
                        case LOC:
                            formActivity.onProfileUpdated("loc", ParsingUtil.safeGetStr(updateMap, "loc", ""));
                            break;
                    }
                } else if (activity != null) {
                    activity.finish();
                }

                // Enable button
                mForm.enableSubmitBtn();
                mForm.toggleSubmitBtnProgressBar(false);
            }

            @Override
            public void onFailure() {
                BoostActivity.broadcastBackendFailure(getServerErrorMsg(), getServerErrorType());
                mForm.enableSubmitBtn();
                mForm.toggleSubmitBtnProgressBar(false);
            }
        });
    }

    /**
     * LOCATION FIELD AUTOCOMPLETION
     */
    // Location auto completion adapter filter
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // This runs on the Filter's worker thread, so the blocking execute() call is allowed
            // here. Any failure yields empty results.
            if (constraint != null) {
                try {
                    // Get the country or region field and its value. Display all the places
                    // that are suggested for the country or region the user selected.
                    Map<String,FieldValue> defaultValues = mForm.getValues(false);
                    FieldValue countryValue = defaultValues.get("country");
                    String country = "";
                    if (countryValue != null) {
                        country = countryValue.getStringValue();
                    }

                    // Send search city request if user is searching for a city within a
                    // chosen country.
                    if (!country.isEmpty()) {
                        Map<String, Object> res = IxsarenApiResponseHandler.parseResponse(
                                RetrofitService.getInterface().citiesAutocompletion(constraint
                                                .toString().toLowerCase(), country,
                                        RetrofitService.composeRequestParams()).execute());

                        // Convert response into a list of city objects
                        List<Map<String, Object>> strResults = ParsingUtil.safeGetArrayMap(res,
                                "suggestions", new ArrayList<>());
                        List<City> query = new ArrayList<>();
                        for (Map<String, Object> x: strResults) {
                            City temp = new City();
                            temp.deserialize(x);
                            query.add(temp);
                        }

                        // Return results
                        results.values = query;
                        results.count = query.size();
                    }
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
            // The instanceof check also rejects null values left by an empty or failed filtering,
            // which clears the list.
            if (results.values instanceof  List) {
                mAdapter.addAll((List<City>) results.values);
            }
            mAdapter.notifyDataSetChanged();
        }
    };
}
