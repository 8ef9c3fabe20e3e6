/*
 * Binds the header layout by mapping ten views: the root, an inner LinearLayout and the eight
 * named children. System window insets are applied to the inner layout rather than the root. The
 * id table assigns slots 2 to 9; slots 0 and 1 are the two layouts, which this class keeps
 * privately. Construction leaves a rebind pending, and executeBindings then runs the insets call
 * once per invalidation through the shared mDirtyFlags.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

/**
 * Concrete binding with no variables; executeBindings applies window insets once per invalidation.
 */
public class ItemExhibitorTriviaRankingsHeaderBindingImpl extends ItemExhibitorTriviaRankingsHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor's casts depend on these slot numbers, so changing one entry means
        // changing the matching cast.
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.label_published, 3);
        sViewsWithIds.put(R.id.label_live, 4);
        sViewsWithIds.put(R.id.label_pick_winners, 5);
        sViewsWithIds.put(R.id.label_winners_picked, 6);
        sViewsWithIds.put(R.id.tv_start_end_ts, 7);
        sViewsWithIds.put(R.id.tv_players_count, 8);
        sViewsWithIds.put(R.id.tv_highest_score, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemExhibitorTriviaRankingsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 and 1 for the layouts, 2 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemExhibitorTriviaRankingsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.label_live maps to 4, so bindings[4] is cast to IxsarenLabel and
        // passed in the labelLive position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenLabel) bindings[4]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenLabel) bindings[5]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenLabel) bindings[3]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenLabel) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Both layouts carried tags for mapBindings to find them; these are cleared now that
        // bindings[] holds the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // No variables exist, so the id and value are ignored; the result is true whatever is
        // passed, and nothing is rebound.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Insets go to mboundView1, the inner layout, not to the root held in mboundView0.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView1, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
