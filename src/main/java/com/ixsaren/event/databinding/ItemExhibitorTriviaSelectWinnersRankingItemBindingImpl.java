/*
 * Implements the ranking-row binding: it maps the layout's views into a slot array, declares no
 * variables, and applies window insets to the root when it rebinds. A single dirty bit drives the
 * cycle: invalidateAll sets it and requests a rebind, executeBindings clears it under lock and
 * then applies the insets. hasPendingBindings reports that bit, so a rebind is pending from
 * construction until the first executeBindings.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class ItemExhibitorTriviaSelectWinnersRankingItemBindingImpl extends ItemExhibitorTriviaSelectWinnersRankingItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array filled by mapBindings; slot 0 is left for the
        // root, which has no entry here.
        sViewsWithIds.put(R.id.tv_rank, 1);
        sViewsWithIds.put(R.id.iv_profile_pic, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.ll_btn_select, 5);
        sViewsWithIds.put(R.id.btn_select, 6);
    }

    public ItemExhibitorTriviaSelectWinnersRankingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers slots 0 through 6, which are the root plus the six ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExhibitorTriviaSelectWinnersRankingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears llRoot's view tag; setRootTag then records this binding on the root so a later
        // bind on the same view finds it.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies the insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; reading it under the lock pairs with the writes
            // in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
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
            // Copying the flags and zeroing them in one locked step means an invalidateAll that
            // arrives during the binding pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, or on the first pass, because nothing else sets bit 0x1.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes fifteen boolean flags with only the ninth set to true; EdgeToEdgeUtil defines
            // what each one means.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.llRoot, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
