/*
 * Holds the views of a conference form layout and applies window insets to two of its inner
 * layouts. A static table maps nine view ids to slots 3 to 11 of a 12-slot array filled by
 * mapBindings, and the constructor passes those slots to the superclass. Slots 0 to 2 hold the
 * root and two linear layouts, which are kept in private fields. A single dirty bit, set by
 * invalidateAll, makes executeBindings apply the insets. Every read and write of the flag is done
 * under the binding's own lock.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class ActivityRelatedConferenceFormBindingImpl extends ActivityRelatedConferenceFormBinding  {

    /**
     * Null means the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, R.id.input_name goes
        // to slot 3, and bindings[3] is the sixth input passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_name, 3);
        sViewsWithIds.put(R.id.input_desc, 4);
        sViewsWithIds.put(R.id.input_date, 5);
        sViewsWithIds.put(R.id.input_loc, 6);
        sViewsWithIds.put(R.id.input_link, 7);
        sViewsWithIds.put(R.id.wrg_is_organizer, 8);
        sViewsWithIds.put(R.id.cv_buttons, 9);
        sViewsWithIds.put(R.id.btn_positive, 10);
        sViewsWithIds.put(R.id.btn_negative, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityRelatedConferenceFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 to 11: three views without ids plus the nine
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRelatedConferenceFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observed fields, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[11]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[5]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[4]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[7]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[6]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenInputText) bindings[3]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup) bindings[8]
            );
        // Slots 0 to 2 are absent from sViewsWithIds; each one's tag is set to null once it has
        // been located.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Schedules the first bind. Without this call, executeBindings would not run and the
        // insets would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings, so setting the flag cannot interleave with the
        // read-and-clear step there.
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

    /**
     * Accepts any variable id and value, stores nothing, and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Copies and clears the flag in one locked step. An invalidateAll that runs during binding
        // sets bit 0x1 again and requests another pass, so that request is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the insets are applied on the first bind and again
        // after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView1, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false);
                com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView2, false, false, false, false, false, false, false, false, true, false, false, false, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
