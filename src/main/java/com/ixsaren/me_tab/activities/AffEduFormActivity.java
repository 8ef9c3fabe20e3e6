/*
 * Hosts a form fragment for adding or editing an affiliation or education entry, and reports the
 * change back to the caller. A caller gets an intent from one of the two build methods, which pack
 * the edit flag, item index, edit stage, form type and event ID. onCreate then runs initData,
 * which reads the type and restores or creates the fragment, and initUI, which shows the matching
 * header block and attaches the fragment. When onProfileUpdated is called, the activity returns
 * RESULT_OK with a flag naming the updated section and finishes.
 */
package com.ixsaren.me_tab.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.activities.EditProfileFormActivity;
import com.ixsaren.event.R;
import com.ixsaren.me_tab.fragments.AffEduFormFragment;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

/**
 * Affiliation and Education form activity
 */
public class AffEduFormActivity extends BoostActivity implements EditProfileFormActivity {
    /**
     * Extra keys written by build. initData passes the whole extras bundle to the fragment as its
     * arguments, so the fragment receives these same keys.
     */
    private static final String EXTRA_EDIT_FLAG = "extra_edit_flag";
    private static final String EXTRA_ITEM_INDEX = "extra_item_index";
    private static final String EXTRA_EDIT_STAGE = "extra_edit_stage";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_EVENT_ID = "extra_event_id";

    /**
     * Result extra keys a caller can check in the returned intent; onProfileUpdated sets the
     * matching one to true.
     */
    @NonNull
    public static final String RESULT_AFF_UPDATED = "result_aff_updated";
    @NonNull
    public static final String RESULT_EDU_UPDATED = "result_edu_updated";

    private Fragment mFragment;

    public enum Type {
        AFF, EDU
    }

    /**
     * Defaults to AFF, but initData always overwrites it from the intent before initUI reads it.
     */
    @NonNull
    private Type mType = Type.AFF;

    /**
     * Static builder to make intent for calling activity.
     * Add new
     * @param context activity context
     * @param eventID event ID
     * @param type type of form (Aff or Edu)
     * @param editStage edit stage
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull Type type, @NonNull String editStage) {
        Intent intent = new Intent(context, AffEduFormActivity.class);
        intent.putExtra(EXTRA_EDIT_FLAG, false);
        intent.putExtra(EXTRA_ITEM_INDEX, 0); //when user adds new aff, item index is not needed.
        intent.putExtra(EXTRA_EDIT_STAGE, editStage);
        // The enum is stored by name and read back with Type.valueOf in initData, so the stored
        // string must match a constant name exactly.
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_EVENT_ID, eventID);
        return intent;
    }

    /**
     * Static builder to make intent for calling activity.
     * Edit existing
     * @param context activity context
     * @param eventID event ID
     * @param type type of form (Aff or Edu)
     * @param itemIndex index of the item being edited
     * @param editStage edit stage
     */
    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull Type type, int itemIndex,
                               @NonNull String editStage) {
        Intent intent = new Intent(context, AffEduFormActivity.class);
        // Only this builder sets the edit flag to true, which separates editing the item at
        // itemIndex from adding a new one.
        intent.putExtra(EXTRA_EDIT_FLAG, true);
        intent.putExtra(EXTRA_ITEM_INDEX, itemIndex);
        intent.putExtra(EXTRA_EDIT_STAGE, editStage);
        intent.putExtra(EXTRA_TYPE, type.name());
        intent.putExtra(EXTRA_EVENT_ID, eventID);
        return intent;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar home button closes the form without setting a result; returning true stops
        // further handling of the item.
        if (i == android.R.id.home) {
            /*
             * Home button is pressed at Toolbar.
             */
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_my_profile_add_org_edu);

        // initData must run first, because initUI reads mType and attaches mFragment, and both are
        // set there.
        initData(savedInstanceState);
        initUI();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only an attached fragment can be saved. If saving is skipped or throws, the restore in
        // initData finds nothing and builds a new fragment from the intent extras.
        if (mFragment != null && mFragment.isAdded()) {
            try {
                getSupportFragmentManager().putFragment(outState, "main_fragment", mFragment);
            } catch (Exception e) {
                // Unable to put fragment.
            }
        }
    }

    private void initData(Bundle savedInstanceState) {
        // Throws if the type extra is missing or is not a Type name, so this activity must be
        // started with an intent from build.
        mType = Type.valueOf(getIntent().getStringExtra(EXTRA_TYPE));

        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().getFragment(savedInstanceState, "main_fragment");
        }

        if (mFragment == null) {
            mFragment = new AffEduFormFragment();
            mFragment.setArguments(getIntent().getExtras());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        LinearLayout componentAff = findViewById(R.id.component_aff);
        LinearLayout componentEdu = findViewById(R.id.component_edu);

        // Only the header block for the current type stays visible; the other is set to GONE and
        // takes no space in the layout.
        switch (mType) {
            case AFF:
                componentAff.setVisibility(View.VISIBLE);
                componentEdu.setVisibility(View.GONE);
                break;
            case EDU:
                componentAff.setVisibility(View.GONE);
                componentEdu.setVisibility(View.VISIBLE);
                break;
        }

        findViewById(R.id.scroll).setOnTouchListener((v, event) -> {
            KeyboardUtil.hideKeyboard(AffEduFormActivity.this);
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls while
            // the keyboard is hidden.
            return false;
        });

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mFragment)
                .commit();
    }

    @Override
    public void onProfileUpdated(@NonNull String field, @NonNull String newValue) {
        Intent data = new Intent();
        // A field other than aff or edu still returns RESULT_OK, but with neither flag set.
        switch (field) {
            case "aff":
                data.putExtra(RESULT_AFF_UPDATED, true);
                break;
            case "edu":
                data.putExtra(RESULT_EDU_UPDATED, true);
                break;
        }

        setResult(RESULT_OK, data);
        finish();
    }
}
