/*
 * Hosts the fragment that edits the user's name or location and hands the outcome back to the
 * caller. build stores the chosen field's enum name and the event ID. onCreate restores or creates
 * the fragment with those extras as its arguments, then attaches it. onProfileUpdated returns
 * RESULT_OK with a flag for the updated field and finishes.
 */
package com.ixsaren.me_tab.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.activities.EditProfileFormActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.fragments.EditMyHeadlineFragment;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

/**
 * Edit Name/Location
 */
public class EditMyHeadlineActivity extends BoostActivity implements EditProfileFormActivity {
    @NonNull
    public static final String RESULT_NAME_UPDATED = "result_name_updated";
    @NonNull
    public static final String RESULT_LOC_UPDATED = "result_loc_updated";

    /**
     * These extra keys reach the fragment as its arguments, because initData passes it the whole
     * intent extras bundle.
     */
    @NonNull
    private static final String HEADLINE_FIELD = "headline_field";
    @NonNull
    private static final String EVENT_ID = "event_id";

    private Fragment mFragment;

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull EditMyHeadlineFragment.HeadlineField headlineField) {
        Intent intent = new Intent(context, EditMyHeadlineActivity.class);
        intent.putExtra(HEADLINE_FIELD, headlineField.name());
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_my_profile_add_basic);

        initData(savedInstanceState);
        initUI();
    }

    /**
     * The saved-state key must match the one used in onSaveInstanceState. When nothing was saved,
     * a new fragment starts from the intent extras.
     */
    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().getFragment(savedInstanceState, "fragment");
        }

        if (mFragment == null) {
            mFragment = new EditMyHeadlineFragment();
            mFragment.setArguments(getIntent().getExtras());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mFragment != null && mFragment.isAdded()) {
            try {
                getSupportFragmentManager().putFragment(outState, "fragment", mFragment);
            } catch (Exception e) {
                // Unable to put fragment.
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mFragment)
                .commit();
        // Returning false lets the scroll view keep handling the touch after the keyboard is
        // hidden.
        findViewById(R.id.scroll).setOnTouchListener((v, event) -> {
            KeyboardUtil.hideKeyboard(EditMyHeadlineActivity.this);
            return false;
        });

        setPageTitle(getString(R.string.btn_edit_profile));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still falls through to the superclass handler instead of
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProfileUpdated(@NonNull String field, @NonNull String newValue) {
        Intent data = new Intent();
        // Only name and loc set a flag; any other field still returns RESULT_OK with no flag.
        switch (field) {
            case "name": data.putExtra(RESULT_NAME_UPDATED, true);
                break;
            case "loc": data.putExtra(RESULT_LOC_UPDATED, true);
                break;
        }

        setResult(RESULT_OK, data);
        finish();
    }
}
