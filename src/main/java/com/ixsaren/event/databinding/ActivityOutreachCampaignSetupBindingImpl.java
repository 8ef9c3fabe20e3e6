/*
 * Concrete binding for activity_outreach_campaign_setup. The public constructor asks mapBindings
 * to walk the view tree into a 45-slot array. Slots 9 to 44 come from the ID table in
 * sViewsWithIds, and slots 0 to 8 have no entry in that table. Each slot is cast and handed to the
 * parent constructor. Because the layout has no variables or observable fields, the only binding
 * work is inset setup: invalidateAll sets the single dirty bit, requestRebind schedules
 * executeBindings, and executeBindings applies system window insets to llButtons and to the inner
 * RelativeLayout in slot 1.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class ActivityOutreachCampaignSetupBindingImpl extends ActivityOutreachCampaignSetupBinding  {

    /**
     * Null, so mapBindings gets no include table for this layout. Slots 6 to 8 are wrapped
     * separately in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. For example, R.id.btn_back maps to 44,
     * and the constructor casts bindings[44] to IxsarenButton and passes it as btnBack.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.sv_content, 10);
        sViewsWithIds.put(R.id.ll_sending_to, 11);
        sViewsWithIds.put(R.id.tv_sending_to, 12);
        sViewsWithIds.put(R.id.tv_note, 13);
        sViewsWithIds.put(R.id.viewSeperator1, 14);
        sViewsWithIds.put(R.id.wb_send_link, 15);
        sViewsWithIds.put(R.id.ll_form, 16);
        sViewsWithIds.put(R.id.wit_message, 17);
        sViewsWithIds.put(R.id.ll_promotion, 18);
        sViewsWithIds.put(R.id.tv_promotion_label, 19);
        sViewsWithIds.put(R.id.ll_promotion_empty, 20);
        sViewsWithIds.put(R.id.tv_promotion_description, 21);
        sViewsWithIds.put(R.id.btn_add_promotion, 22);
        sViewsWithIds.put(R.id.ll_promotion_filled, 23);
        sViewsWithIds.put(R.id.checkbox_promotion, 24);
        sViewsWithIds.put(R.id.btn_edit_promotion, 25);
        sViewsWithIds.put(R.id.ll_promotion_preview, 26);
        sViewsWithIds.put(R.id.tv_promotion_preview_label, 27);
        sViewsWithIds.put(R.id.tv_promotion_preview_description, 28);
        sViewsWithIds.put(R.id.flexbox_promotion_images, 29);
        sViewsWithIds.put(R.id.ll_sponsored_session, 30);
        sViewsWithIds.put(R.id.tv_sponsored_session_label, 31);
        sViewsWithIds.put(R.id.checkbox_sponsored_session, 32);
        sViewsWithIds.put(R.id.checkbox_sponsored_session_error, 33);
        sViewsWithIds.put(R.id.tv_error, 34);
        sViewsWithIds.put(R.id.ll_images, 35);
        sViewsWithIds.put(R.id.tv_images_label, 36);
        sViewsWithIds.put(R.id.tv_images_description, 37);
        sViewsWithIds.put(R.id.btn_view_example_images, 38);
        sViewsWithIds.put(R.id.ll_button_label, 39);
        sViewsWithIds.put(R.id.spinner_button_option, 40);
        sViewsWithIds.put(R.id.input_button_label_other, 41);
        sViewsWithIds.put(R.id.cv_buttons, 42);
        sViewsWithIds.put(R.id.btn_next, 43);
        sViewsWithIds.put(R.id.btn_back, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds slot 1. The parent exposes no field for this view, but executeBindings applies insets
     * to it, so the reference is kept here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Null when slot 6 was not found in the tree. The same holds for mboundView3 and mboundView4
     * with slots 7 and 8.
     */
    @Nullable
    private final com.ixsaren.event.databinding.ExhibitorCampaignSetupImageBinding mboundView2;
    @Nullable
    private final com.ixsaren.event.databinding.ExhibitorCampaignSetupImageBinding mboundView3;
    @Nullable
    private final com.ixsaren.event.databinding.ExhibitorCampaignSetupImageBinding mboundView4;

    /**
     * The array size 45 must exceed the highest slot used, which is 44, or the later bindings[44]
     * read falls outside the array.
     */
    public ActivityOutreachCampaignSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityOutreachCampaignSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable field is ever registered. The casts
        // must follow the parent constructor's parameter order one to one.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[22]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[44]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[25]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[43]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[38]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox) bindings[24]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (com.google.android.flexbox.FlexboxLayout) bindings[29]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar) bindings[9]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenSpinner) bindings[40]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[14]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenBanner) bindings[15]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views, which leaves getTag() free
        // for other code.
        this.campaignImg1.setTag(null);
        this.campaignImg2.setTag(null);
        this.campaignImg3.setTag(null);
        this.llButtons.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each nested binding is created only if its slot was filled, so a missing view yields
        // null here instead of an exception.
        this.mboundView2 = (bindings[6] != null) ? com.ixsaren.event.databinding.ExhibitorCampaignSetupImageBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView3 = (bindings[7] != null) ? com.ixsaren.event.databinding.ExhibitorCampaignSetupImageBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView4 = (bindings[8] != null) ? com.ixsaren.event.databinding.ExhibitorCampaignSetupImageBinding.bind((android.view.View) bindings[8]) : null;
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings, which is the step that
        // applies the insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any existing flags with the single bit 0x1, the only bit executeBindings
        // tests.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays nonzero from construction until executeBindings resets it to 0. The field
        // initializer sets all bits, and invalidateAll then sets 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored for any variableId. The method still
     * returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0, no field is ever registered, so the empty switch always falls
     * through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. An invalidateAll that arrives during the
        // bind then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so the insets are applied once per invalidation rather than
        // on every rebind request.
        if ((dirtyFlags & 0x1L) != 0) {
            // The boolean flags are passed by position. This call and the next differ only in the
            // seventh flag, which is true here and false for mboundView1.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.llButtons,
                false, true, false, false,
                false, false, true, false,
                false, false, false, false,
                false, false, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView1,
                false, true, false, false,
                false, false, false, false,
                false, false, false, false,
                false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
