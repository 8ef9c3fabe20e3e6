/*
 * Lets the user fill in one profile field, either affiliation, education or location, and returns
 * the entered value to the caller. build stores the RecommendationType by name; onCreate reads it
 * back, and the type then chooses the page title, the header image and texts, and the form
 * fragment placed in the container. The result arrives through onProfileUpdated from
 * EditProfileFormActivity: a blank value shows a warning and keeps the page open, and any other
 * value returns the filter type and name with RESULT_OK.
 */
package com.ixsaren.attendees.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.fragments.AffEduFormFragment;
import com.ixsaren.me_tab.fragments.EditMyHeadlineFragment;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

/**
 * This activity is used to edit profile form in order to update
 * user's personalized recommendation section in attendees tab
 */

public class EditProfileForRecommendationActivity extends BoostActivity implements EditProfileFormActivity {

    // ===============================================================================
    // Data.
    // ===============================================================================
    @NonNull private static final String EVENT_ID = "event_id";
    @NonNull private static final String RECOMMENDATION_TYPE = "recommendation_type";
    @NonNull public static final String RESULT_FILTER_TYPE = "result_filter_type";
    @NonNull public static final String RESULT_FILTER_NAME = "result_filter_name";

    /**
     * ORG and EDU are edited with AffEduFormFragment, LOC with EditMyHeadlineFragment; each value
     * also has its own header and title.
     */
    public enum RecommendationType {
        ORG,
        EDU,
        LOC
    }

    @NonNull private String mEventID = "";
    /**
     * Always overwritten in initData, which throws rather than falling back to this default.
     */
    @NonNull private RecommendationType mType = RecommendationType.ORG;
    @Nullable private Fragment mFragment;

    // ===============================================================================
    // Initializations.
    // ===============================================================================

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull RecommendationType type) {
        Intent intent = new Intent(context, EditProfileForRecommendationActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(RECOMMENDATION_TYPE, type.name());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile_for_recommendation);
        initData();
        initUI(savedInstanceState);
    }

    private void initData() {
        Intent intent = getIntent();
        mEventID = intent.getStringExtra(EVENT_ID);
        // Both extras are needed: valueOf throws NullPointerException when the extra is absent and
        // IllegalArgumentException for an unknown name, so the page must be started through build.
        mType = RecommendationType.valueOf(intent.getStringExtra(RECOMMENDATION_TYPE));
    }

    private void initUI(Bundle savedInstanceState) {
        // Title and header depend only on mType, so they are set before the fragment is attached.
        initActionBar();
        initHeader();
        initFragment(savedInstanceState);
    }

    private void initHeader() {
        ImageView logo = findViewById(R.id.pic);
        TextView title = findViewById(R.id.title);
        TextView subtitle = findViewById(R.id.subtitle);

        switch (mType) {
            case ORG:
                logo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.add_org_for_reco, null));
                title.setText(R.string.title_add_org_for_reco);
                subtitle.setText(R.string.subtitle_add_org_for_reco);
                break;
            case EDU:
                logo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.add_edu_for_reco, null));
                title.setText(R.string.title_add_edu_for_reco);
                subtitle.setText(R.string.subtitle_add_edu_for_reco);
                break;
            case LOC:
                logo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.add_loc_for_reco, null));
                title.setText(R.string.title_add_loc_for_reco);
                subtitle.setText(R.string.subtitle_add_loc_for_reco);
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        View container = findViewById(R.id.container);
        // The add_interests view is hidden and the container shown, so only the form fragment is
        // visible.
        findViewById(R.id.add_interests).setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // post defers hiding the keyboard until the container has been through a layout pass.
        container.post(() -> KeyboardUtil.hideKeyboard(this));

        if (savedInstanceState != null) {
            // The key "fragment" must match the one used in onSaveInstanceState.
            mFragment = getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
        }
        if (mFragment == null) {
            switch (mType) {
                case ORG:
                    mFragment = AffEduFormFragment.build(mEventID, AffEduFormFragment.Type.AFF, "");
                    break;
                case EDU:
                    mFragment = AffEduFormFragment.build(mEventID, AffEduFormFragment.Type.EDU, "");
                    break;
                case LOC:
                    mFragment = EditMyHeadlineFragment.build(mEventID, EditMyHeadlineFragment.HeadlineField.LOC);
                    break;
            }
        }

        // Each RecommendationType case assigns a fragment, so the replace runs for every type.
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, mFragment)
                    .commit();
        }
    }

    /**
     * Save fragment when page is paused
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only an attached fragment can be saved; if saving fails, the exception is dropped and a
        // new form is built from mType on recreation.
        if (mFragment != null && mFragment.isAdded()) {
            try {
                getSupportFragmentManager().putFragment(outState, "fragment", mFragment);
            } catch (Exception e) {
                // Ignore if fragment cannot be put in the instance state.
            }
        }
    }

    private void initActionBar() {
        switch (mType) {
            case ORG:
                setPageTitle(getString(R.string.affiliation));
                break;
            case EDU:
                setPageTitle(getString(R.string.education));
                break;
            case LOC:
                setPageTitle(getString(R.string.location));
                break;
        }
    }

    @Override
    public void onProfileUpdated(@NonNull String filterType, @NonNull String filterName) {
        // For example, a name of "   " trims to empty: a warning is shown, no result is set, and
        // the form stays open.
        if (filterName.trim().isEmpty()) {
            broadcastUpdate(getString(R.string.content_cannot_be_empty), UpdateType.Warning);
            return;
        }

        Intent returnIntent = new Intent();
        // These keys ("result_filter_type", "result_filter_name") differ from
        // AttendeeListActivity's, so callers must read them with this class's constants.
        returnIntent.putExtra(RESULT_FILTER_TYPE, filterType);
        returnIntent.putExtra(RESULT_FILTER_NAME, filterName);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
