/*
 * Fills the document-list binding from one pass over the inflated tree and applies window-inset
 * handling to two of its views. The constructor has mapBindings collect twelve views into an array
 * by slot index, passes them to the abstract parent, and then schedules a first binding pass. The
 * layout has no variables and no observed fields, so mDirtyFlags has a single bit: invalidateAll
 * sets it, and executeBindings clears it and runs the two inset calls. Reads and writes of
 * mDirtyFlags happen under a lock on this object.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class ActivityDocumentListBindingImpl extends ActivityDocumentListBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot numbers in the bindings array. Slots 0 to 2 are absent because those
     * three views are found by their tags, which is why the constructor clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_buttons, 3);
        sViewsWithIds.put(R.id.btn_send_document, 4);
        sViewsWithIds.put(R.id.horizontal_progress_bar, 5);
        sViewsWithIds.put(R.id.empty_state_no_search_result, 6);
        sViewsWithIds.put(R.id.ll_no_documents_empty_state, 7);
        sViewsWithIds.put(R.id.tv_admin_header, 8);
        sViewsWithIds.put(R.id.tv_empty_state_title, 9);
        sViewsWithIds.put(R.id.tv_empty_state_subtitle, 10);
        sViewsWithIds.put(R.id.btn_email_setup_link, 11);
    }

    public ActivityDocumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 must be larger than the highest slot used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects. For example, slot 11 becomes
        // btnEmailSetupLink and slot 0, the root, becomes rlDocumentList. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[11]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState) bindings[6]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings read, so these views no longer carry them once binding is
        // set up.
        this.llBtn.setTag(null);
        this.rlDocumentList.setTag(null);
        this.rvDocumentList.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Makes the inset calls run once, on the first pending binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use and stands for "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // the pass then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after construction and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // The two calls pass different sets of the fifteen boolean flags, so llBtn and
            // rvDocumentList get different inset handling as the helper defines it.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.llBtn, 
                        false, false, false, false,
                        false, false, false, false,
                        true, false, false, false,
                        false, true, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.rvDocumentList, 
                        false, false, false, false,
                        false, false, true, false,
                        false, false, false, false,
                        false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
