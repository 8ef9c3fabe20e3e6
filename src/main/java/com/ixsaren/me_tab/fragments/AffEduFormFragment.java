/*
 * Hosts either the affiliation or the education form as a child fragment, depending on the
 * arguments built by one of the two static builders. In onCreateView, initData reads the type and
 * either restores the child saved under the "fragment" key or creates a new one. initUI then sets
 * the host page title and commits the child into form_container. onSaveInstanceState writes the
 * child back under the same key, so a recreated host reuses the existing child instead of building
 * a new one.
 */
package com.ixsaren.me_tab.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil;

public class AffEduFormFragment extends Fragment {
    /**
     * The whole argument bundle built here is forwarded unchanged to a newly created child form,
     * so these keys travel with it.
     */
    private static final String EXTRA_EVENT_ID = "extra_event_id";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_EDIT_STAGE = "extra_edit_stage";
    private static final String EXTRA_ITEM_INDEX = "extra_item_index";
    private static final String EXTRA_EDIT_FLAG = "extra_edit_flag";

    /**
     * Stored in the bundle as name() and parsed back with valueOf, so renaming a constant breaks
     * bundles built with the old name.
     */
    public enum Type {
        AFF, EDU
    };
    @Nullable
    private ListFormFragment mFragment;
    @NonNull
    private Type mType = Type.AFF;

    /**
     * Builds a fragment for adding a new entry: the edit flag is false and the item index is fixed
     * at 0.
     */
    @NonNull
    public static AffEduFormFragment build(@NonNull String eventId,
                                           @NonNull Type type,
                                           @NonNull String editStage) {
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_EDIT_FLAG, false);
        b.putInt(EXTRA_ITEM_INDEX, 0);
        b.putString(EXTRA_EDIT_STAGE, editStage);
        b.putString(EXTRA_TYPE, type.name());
        b.putString(EXTRA_EVENT_ID, eventId);

        AffEduFormFragment fragment = new AffEduFormFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Builds a fragment for editing the entry at itemIndex, with the edit flag set to true.
     */
    @NonNull
    public static AffEduFormFragment build(@NonNull String eventId,
                                           @NonNull Type type,
                                           int itemIndex,
                                           @NonNull String editStage) {
        Bundle b = new Bundle();
        b.putBoolean(EXTRA_EDIT_FLAG, true);
        b.putInt(EXTRA_ITEM_INDEX, itemIndex);
        b.putString(EXTRA_EDIT_STAGE, editStage);
        b.putString(EXTRA_TYPE, type.name());
        b.putString(EXTRA_EVENT_ID, eventId);

        AffEduFormFragment fragment = new AffEduFormFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracking.trackScreenView("Profile AffEdu Edit View");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_aff_edu_form, container, false);
        // initData must run before initUI, because initUI reads mType and mFragment to choose the
        // title and the child to commit.
        initData(savedInstanceState);
        initUI();
        KeyboardUtil.hideKeyboard(getActivity());

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment needs a fragment attached to this child manager, so a child that was never
        // added is not saved.
        if (mFragment != null && mFragment.isAdded()) {
            try {
                getChildFragmentManager().putFragment(outState, "fragment", mFragment);
            } catch (Exception e) {
                // Swallow the error
            }
        }
    }

    private void initData(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        // Without arguments, mType stays AFF and mFragment stays null, so initUI shows the
        // affiliation title and commits no child.
        if (arg == null) {
            return;
        }

        // valueOf throws if the type string is missing or is not a constant name.
        mType = Type.valueOf(arg.getString(EXTRA_TYPE));

        // Restore fragment
        if (savedInstanceState != null) {
            // getFragment returns null when nothing was stored under the key, which falls through
            // to creating a fresh child.
            mFragment = (ListFormFragment) getChildFragmentManager().getFragment(savedInstanceState, "fragment");
        }
        if (mFragment == null) {
            switch (mType) {
                case EDU:
                    mFragment = new EduFormFragment();
                    break;
                case AFF:
                default:
                    mFragment = new AffFormFragment();
                    break;
            }
            // Only a newly created child receives the arguments; a restored child keeps the ones
            // it already had.
            mFragment.setArguments(arg);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        // The title is only set when the host activity is a BoostActivity; any other host gets the
        // form without a title change.
        if (getActivity() instanceof  BoostActivity) {
            BoostActivity activity = (BoostActivity) getActivity();
            switch (mType) {
                case EDU:
                    activity.setPageTitle(getResources().getString(R.string.education));
                    break;
                case AFF:
                default:
                    activity.setPageTitle(getResources().getString(R.string.affiliation));
                    break;
            }
        }

        if (mFragment != null) {
            // replace rather than add, so running onCreateView again swaps the container content
            // instead of stacking a second form.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.form_container,mFragment)
                    .commit();
        }
    }
}
