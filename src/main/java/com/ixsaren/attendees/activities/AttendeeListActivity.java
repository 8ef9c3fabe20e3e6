/*
 * Hosts an AttendeeListFragment, hands it the launching intent's extras as arguments, and sets the
 * page title from the navigation mode those extras carry. The four build overloads write different
 * sets of extras: a session popup, a bare event, a category, or a recommendation filter with a
 * hangout ID. onCreate first reads the extras into fields, then creates or restores the fragment,
 * and then picks the title, so the title step relies on the fields initData filled. Leaving by
 * back press or by the home button returns the filter name and type as an OK result.
 */
package com.ixsaren.attendees.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.models.sessions.Session;
import com.ixsaren.attendees.fragments.AttendeeListFragment;
import com.ixsaren.event.R;

import java.io.Serializable;

import org.apache.commons.text.WordUtils;

/**
 * This activity launches AttendeeListFragment.
 */
public class AttendeeListActivity extends BoostActivity {

    // ===============================================================================
    // Data.
    // ===============================================================================

    private static final String EVENT_ID = "event_id";
    private static final String ATTENDEE_CATEGORY = "attendee_category";
    private static final String ATTENDEE_RECOMMEND_FILTER_NAME = "attendee_recommend_filter_name";
    private static final String ATTENDEE_RECOMMEND_FILTER_TYPE = "attendee_recommend_filter_type";
    private static final String ATTENDEE_RECOMMEND_HANGOUT_ID = "attendee_recommend_hangout_id";
    private static final String ATTENDEE_NAVIGATION_TYPE = "attendee_navigate_type";
    /**
     * The popup keys are long namespaced strings, unlike the short keys above; no field reads them
     * here, and they reach the fragment only inside the copied extras.
     */
    private static final String POPUP_WINDOW_TITLE = "com.ixsaren.event.NetworkingTabActivity.popup_window_title";
    private static final String POPUP_WINDOW_TEXT = "com.ixsaren.event.NetworkingTabActivity.popup_window_text";
    private static final String POPUP_WINDOW_TYPE = "com.ixsaren.event.NetworkingTabActivity.popup_window_type";

    @Nullable private String mCategory;
    @Nullable private String mFilterType;
    @Nullable private String mFilterName;
    /**
     * Stays ALL when the intent has no navigation type or holds a value of another class;
     * initActionBar's switch has no ALL case, so ALL always gets the default attendees title.
     */
    @NonNull private AttendeeListFragment.NavigationType mNavigationType = AttendeeListFragment.NavigationType.ALL;
    /**
     * Holds either the fragment restored from saved state or a new one built from the intent
     * extras.
     */
    Fragment mAttendeeList;

    // ===============================================================================
    // Initializations.
    // ===============================================================================

    /**
     * Required constructor used to launch this page.
     */
    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull Session session) {
        // Sets no navigation type, so a session launch keeps the ALL mode and its default title,
        // with the popup type fixed to "pre-event".
        Intent intent = new Intent(context, AttendeeListActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(POPUP_WINDOW_TITLE, session.getTitle());
        intent.putExtra(POPUP_WINDOW_TEXT, session.getNetworkingText());
        intent.putExtra(POPUP_WINDOW_TYPE, "pre-event");
        return intent;
    }

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID) {

        Intent intent = new Intent(context, AttendeeListActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull String category) {

        Intent intent = new Intent(context, AttendeeListActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(ATTENDEE_CATEGORY, category);
        // The enum is stored as a Serializable extra; initData reads it back with
        // getSerializableExtra and checks its class.
        intent.putExtra(ATTENDEE_NAVIGATION_TYPE, AttendeeListFragment.NavigationType.CATEGORIES);
        return intent;
    }

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull String filterType,
                               @NonNull String filterName,
                               @NonNull String hangoutID) {
        Intent intent = new Intent(context, AttendeeListActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        // Only the filter type and name are read back into fields; the hangout ID reaches the
        // fragment through the extras copied in initUI.
        intent.putExtra(ATTENDEE_NAVIGATION_TYPE, AttendeeListFragment.NavigationType.RECOMMENDATIONS);
        intent.putExtra(ATTENDEE_RECOMMEND_FILTER_TYPE, filterType);
        intent.putExtra(ATTENDEE_RECOMMEND_FILTER_NAME, filterName);
        intent.putExtra(ATTENDEE_RECOMMEND_HANGOUT_ID, hangoutID);
        return intent;
    }

    /**
     * Initialize variables, the attendee list fragment and the action bar.
     * @param savedInstanceState Saved instance state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initActionBar, because the title switch reads mNavigationType,
        // mCategory and the filter fields.
        initData();
        initUI(savedInstanceState);
        initActionBar();
    }

    private void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            mCategory = intent.getStringExtra(ATTENDEE_CATEGORY);
            mFilterName = intent.getStringExtra(ATTENDEE_RECOMMEND_FILTER_NAME);
            mFilterType = intent.getStringExtra(ATTENDEE_RECOMMEND_FILTER_TYPE);
            Serializable types = intent.getSerializableExtra(ATTENDEE_NAVIGATION_TYPE);
            // The instanceof test also rejects null, so a missing extra leaves the ALL default in
            // place.
            if (types instanceof AttendeeListFragment.NavigationType) {
                mNavigationType = (AttendeeListFragment.NavigationType) types;
            }
        }
    }

    private void initUI(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState; on a first launch the bundle
            // is null and a new fragment is built below.
            mAttendeeList = getSupportFragmentManager().getFragment(savedInstanceState, "fragment_attendees");
        }

        if (mAttendeeList == null) {
            mAttendeeList = new AttendeeListFragment();
            // Passes the whole extras bundle, so every key set by any build overload, including
            // the popup and hangout keys, is visible to the fragment.
            mAttendeeList.setArguments(getIntent().getExtras());
        }

        // replace is issued whether the fragment was restored or newly built, so R.id.__container
        // always ends up showing mAttendeeList.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.__container, mAttendeeList)
                .commit();

        // The callback is enabled from the start, so every back press returns the filter result
        // instead of using the default back handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                setResultAndFinish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this,callback);
    }

    private void initActionBar() {
        String pageTitle = null;

        switch (mNavigationType) {
            case BOOKMARKED:
                pageTitle = getString(R.string.bookmarked_category);
                break;
            case CATEGORIES:
                pageTitle = mCategory;
                break;
            case RECOMMENDATIONS:
                // For example, filter type "interests" with name "MACHINE learning" gives the
                // title "Machine Learning"; for any other type the name is shown as it is.
                if (mFilterType != null && mFilterType.equals("interests")) {
                    pageTitle = WordUtils.capitalizeFully(mFilterName);
                } else {
                    pageTitle = mFilterName;
                }
                break;
        }

        // For example, CATEGORIES with an empty category string, or RECOMMENDATIONS with no filter
        // name, falls back to the attendees tab title.
        if (pageTitle == null || pageTitle.isEmpty()) {
            pageTitle = getString(R.string.navigation_tab_attendees);
        }
        setPageTitle(pageTitle);
    }

    /**
     * Save current fragment to bundle so it can be restored once activity is recreated.
     *
     * @param outState Saved instance.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment requires a fragment that is attached to the manager, hence the isAdded
        // check; if saving fails, the exception is dropped and initUI builds a new fragment from
        // the intent on recreation.
        if (mAttendeeList != null && mAttendeeList.isAdded()) {
            try {
                getSupportFragmentManager().putFragment(outState, "fragment_attendees", mAttendeeList);
            } catch (Exception e) {
                // Ignore if fragment cannot be put in the instance state.
            }
        }
    }

    // ===============================================================================
    // Action bar.
    // ===============================================================================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up button takes the same path as back, so both deliver the result.
            setResultAndFinish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ===============================================================================
    // Help.
    // ===============================================================================

    @NonNull
    public static final String RESULT_FILTER_TYPE = "filter_type";
    @NonNull
    public static final String RESULT_FILTER_NAME = "filter_name";

    private void setResultAndFinish() {
        Intent returnIntent = new Intent();
        // In modes other than RECOMMENDATIONS both fields are usually null, and the caller then
        // gets null extras under these keys.
        returnIntent.putExtra(RESULT_FILTER_NAME, mFilterName);
        returnIntent.putExtra(RESULT_FILTER_TYPE, mFilterType);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
