package com.ixsaren.event.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.fragment.SelectPeopleFragment;
import com.ixsaren.event.models.SelectGroupItem;
import com.ixsaren.event.models.SelectPeopleItem;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for picking attendees to tag in a photo. It hosts a SelectPeopleFragment and returns the
 * chosen attendee IDs together with the image name to the caller.
 */
public class TagPeopleInPhotoActivity
             extends BoostActivity
        implements SelectPeopleFragment.Handler {

    @NonNull
    public static final String RESULT_SELECTED_PEOPLE_LIST = "result_selected_people_list";
    @NonNull
    public static final String RESULT_CURRENT_IMAGE_NAME = "result_current_image_name";
    @NonNull
    public static final String CURRENT_IMAGE_NAME   = "current_image_name";
    @NonNull
    public static final String EVENT_ID             = "event_id";
    @NonNull // the chosen people, represented by a list of attendee IDs
    public static final String SELECTED_ITEMS_LIST  = "selected_items_list";
    @NonNull
    public static final String SHOULD_SHOW_GROUP    = "should_show_group";

    // Empty screen
    private View mEmptyListMsg;
    private View mFragmentView;

    // The fragment for the people list
    SelectPeopleFragment mSelectPeopleFragment;

    // Current image name
    @NonNull
    private String mCurrentImageName = "";

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull List<String> selectedItems,
                               @NonNull String currentImageName) {
        Intent i = new Intent(context, TagPeopleInPhotoActivity.class);
        i.putExtra(EVENT_ID, eventID);
        // The selection is passed as a JSON string rather than a list extra. The same key is read
        // back by the fragment, because the whole extras bundle becomes its arguments.
        i.putExtra(SELECTED_ITEMS_LIST, JSONUtil.stringFromObject(selectedItems));
        i.putExtra(CURRENT_IMAGE_NAME, currentImageName);
        // Group selection is switched off explicitly here. The two-argument build leaves this
        // extra unset.
        i.putExtra(SHOULD_SHOW_GROUP, false);
        return i;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull List<String> selectedItems) {
        // This variant passes no image name, so RESULT_CURRENT_IMAGE_NAME comes back as an empty
        // string.
        Intent i = new Intent(context, TagPeopleInPhotoActivity.class);
        i.putExtra(EVENT_ID, eventID);
        i.putExtra(SELECTED_ITEMS_LIST, JSONUtil.stringFromObject(selectedItems));
        return i;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Try to save the fragment
        if ((mSelectPeopleFragment != null) && mSelectPeopleFragment.isAdded()) {
            try {
                // The fragment instance is stored under a fixed key so that onCreate can fetch the
                // same instance back. A failure here only means a new fragment is created later.
                getSupportFragmentManager().putFragment(outState, "fragment_select_people", mSelectPeopleFragment);
            } catch (Exception ignored) {}
        }
        // Save the basic data
        outState.putString(CURRENT_IMAGE_NAME, mCurrentImageName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_people_in_photo_activity);

        // Recover the fragment from saved state if available
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState. If the lookup returns null,
            // a new fragment is built below.
            mSelectPeopleFragment = (SelectPeopleFragment) getSupportFragmentManager().getFragment(savedInstanceState, "fragment_select_people");
            // initData then overwrites this with the intent extra. After recreation, the intent
            // value wins over the saved one.
            mCurrentImageName     = savedInstanceState.getString(CURRENT_IMAGE_NAME, "");
        }

        // If we do not have a fragment instance, then it is a fresh instance. Create the fragment
        // in this case.
        if (mSelectPeopleFragment == null) {
            mSelectPeopleFragment = new SelectPeopleFragment();
            // All launch extras are forwarded as the fragment's arguments, including the event ID,
            // the selection and the group flag.
            mSelectPeopleFragment.setArguments(getIntent().getExtras());
        }

        // Add the fragment
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mSelectPeopleFragment)
                .commit();

        // initData must run before initUI, and both must run before the post below.
        // toggleEmptyScreen and the back handler depend on mFragmentView and mSelectPeopleFragment
        // being set.
        initData();
        initUI();

        // Note: the empty screen should be run after the fragment is laid out
        mFragmentView.post(this::toggleEmptyScreen);
    }

    // Init the data
    private void initData() {
        // Get current image name by intent
        mCurrentImageName = ParsingUtil.safeGet(getIntent().getStringExtra(CURRENT_IMAGE_NAME), "");
    }

    /** Init all the UI components */
    private void initUI() {
        mEmptyListMsg = findViewById(R.id.tv_empty_attendee_list);
        mFragmentView = findViewById(R.id.fragment_container);

        // A back press goes through the same unsaved-changes check as the home button, so
        // selections are not dropped silently.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmBeforeFinish();
            }
        });
    }

    /** Toggle whether to show empty page */
    private void toggleEmptyScreen() {
        // Both views are hidden first, so that exactly one of them ends up visible.
        mFragmentView.setVisibility(View.GONE);
        mEmptyListMsg.setVisibility(View.GONE);

        // This runs through a post after layout, because the fragment's attendee list is read only
        // after it has been laid out.
        if (!mSelectPeopleFragment.getAttendees().isEmpty()) {
            mFragmentView.setVisibility(View.VISIBLE);
            return;
        }

        // Show the empty page
        mEmptyListMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadCompleted() {
    }

    @Override
    public void onActionBarTitleUpdated(int numSelectedPeople) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Zero or fewer selections fall back to the plain page title.
        if (numSelectedPeople > 0) {
            // When selection is not empty, show the number of people selected.
            actionBar.setTitle(getString(R.string.number_of_people_selected, numSelectedPeople));
        } else { // selection is empty
            // when there is no selection, show page title
            actionBar.setTitle(getString(R.string.tag_people));
        }
        actionBar.setDisplayShowTitleEnabled(true);
    }

    @Override
    public void onSaveButtonUpdated(@Nullable IxsarenButton saveButton, int numSelectedPeople) {
        // Not used for tag people in photo
    }

    @Override
    public void onSaveBtnClicked(@Nullable IxsarenButton saveButton,
                                 @NonNull Map<String, String> currentIdToTitleMap,
                                 @NonNull List<String> currentSelectedAttendeeIds,
                                 @NonNull List<? extends SelectPeopleItem> currentSelectedPeopleItems,
                                 @Nullable ArrayList<SelectGroupItem> currentSelectedGroupItems) {

        // The result carries only IDs and the image name. The other selection arguments are
        // ignored on this screen.
        final Intent i = new Intent();

        // put the selected attendee IDs into the new intent
        i.putExtra(RESULT_SELECTED_PEOPLE_LIST, JSONUtil.stringFromObject(currentSelectedAttendeeIds));
        // put current image name into the new intent
        i.putExtra(RESULT_CURRENT_IMAGE_NAME, mCurrentImageName);
        // The caller uses RESULT_CURRENT_IMAGE_NAME to match the returned tags to the image it
        // opened this screen for.
        setResult(RESULT_OK, i);
        finish();
    }

    /* ------------------ Handle Home Button --------------- */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            confirmBeforeFinish();
            return true;
        }
        // Returning false lets other handlers process any menu item other than home.
        return false;
    }

    /** If there is unsaved attendee change, prompt a confirmation dialog to the user */
    private void confirmBeforeFinish() {
        // If there is no unsaved data, then the activity can be finished directly
        if (mSelectPeopleFragment.getDelta().isEmpty()) {
            // An empty delta means nothing has changed since the screen opened, so the screen
            // closes without asking.
            finish();
            return;
        }

        // But if there is unsaved data, then prompt the user to choose (save, discard)
        new AlertDialog.Builder(this)
                .setMessage(R.string.save_note_confirmation)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The activity does not finish here. It is expected to close through
                    // onSaveBtnClicked once the fragment saves.
                    mSelectPeopleFragment.save();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .create()
                .show();
    }
}
