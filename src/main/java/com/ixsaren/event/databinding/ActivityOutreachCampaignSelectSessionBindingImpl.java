/*
 * Concrete binding for activity_outreach_campaign_select_session with no variables; on each
 * invalidation its binding pass applies window insets to the session list and to the button row.
 * The constructor builds a six-slot array of views, passes them to the base class, clears the
 * binding tags and calls invalidateAll, which schedules the first pass. A lock on this guards the
 * dirty mask that the invalidation and execution paths share, and only bit 0x1 is ever tested.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

/**
 * Concrete binding with no variables; executeBindings applies window insets once per invalidation.
 */
public class ActivityOutreachCampaignSelectSessionBindingImpl extends ActivityOutreachCampaignSelectSessionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three id-mapped views take slots 3 to 5; slots 0 to 2 (root, list and button row)
        // are filled from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_buttons, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOutreachCampaignSelectSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: three tagged views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOutreachCampaignSelectSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken in field-name order, so btnBack comes from 5, btnConfirm from 4 and
        // recyclerView from 1.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[5]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Tags on slots 0 to 2 are cleared once mapping has used them.
        this.llButtons.setTag(null);
        setRootTag(root);
        // Sets the mask from all ones to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so true comes back for any id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock, so an invalidation that arrives after the
            // copy is kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass reads 0x1 and runs both calls, and a later pass reading 0 skips
        // them. The list sets only the seventh of fifteen flags; the button row sets the ninth and
        // the fourteenth.
        if ((dirtyFlags & 0x1L) != 0) {
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.recyclerView, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.llButtons, false, false, false, false, false, false, false, false, true, false, false, false, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
