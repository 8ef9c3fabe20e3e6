/*
 * Concrete binding for item_document_list_document. The constructor maps the inflated tree into an
 * array indexed by binding slot, casts each entry into the parent's fields, then marks the binding
 * dirty so the first executeBindings pass runs. That pass has no variables to bind; its single job
 * is applying system window insets to llFile. mDirtyFlags, read and written under the instance
 * lock, records whether that pass is still pending.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil;

public class ItemDocumentListDocumentBindingImpl extends ItemDocumentListDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slots 0 and 1, cast below to
     * llDocumentItemContainer and llFile, are not keyed by ID here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_session_name, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.right_chevron_and_num_files_container, 8);
        sViewsWithIds.put(R.id.right_chevron, 9);
        sViewsWithIds.put(R.id.tv_num_files, 10);
        sViewsWithIds.put(R.id.sep_bottom, 11);
    }

    public ItemDocumentListDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 entries, one for each slot from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDocumentListDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );

        // Clears the tags on the two views that were not found by ID, then setRootTag ties the
        // root to this binding.
        this.llDocumentItemContainer.setTag(null);
        this.llFile.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind so executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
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
        // Accepts any variable ID and ignores the value, reporting success.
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
            // The flags are copied and cleared together under the lock, so an invalidateAll racing
            // with this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, which is once at construction unless the binding is
        // invalidated again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes true in the second of the fifteen boolean positions and false in all others.
            EdgeToEdgeUtil.applySystemWindowInsets(
                llFile, false, true, false, false, false, false, false, false,
                false, false, false, false, false, false, false);
        }
    }
    /**
     * Starts with every bit set (-1) until the constructor's invalidateAll resets it to 0x1.
     */
    private  long mDirtyFlags = -1L;
}
