/*
 * Locates the trivia game layout's views, hands them to the base class, and applies system window
 * insets to two of them: the question list and the button row. A single dirty bit decides when
 * that happens. invalidateAll sets it under the object lock and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it before making both inset calls
 * together. The constructor's final invalidateAll queues those calls for the first pass.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

/**
 * Concrete binding with no variables; executeBindings applies window insets once per invalidation.
 */
public class ActivityExhibitorTriviaGameBindingImpl extends ActivityExhibitorTriviaGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are found by ID. Slots 1 and 2, the recycler view and the button row, are
        // found by layout tag, like the root in slot 0.
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.game_progress_bar, 4);
        sViewsWithIds.put(R.id.cv_buttons, 5);
        sViewsWithIds.put(R.id.checkbox_gdpr, 6);
        sViewsWithIds.put(R.id.tv_submit_explanation, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExhibitorTriviaGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorTriviaGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order: btnSubmit
        // comes from slot 8, checkboxGdpr from slot 6, and llButtons from slot 2.
        super(bindingComponent, root, 0
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[8]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Tags on the tag-mapped views are cleared once mapBindings has used them.
        this.llButtons.setTag(null);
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
        // Copying and clearing the flags in one locked step means an invalidateAll that arrives
        // afterwards sets the bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The question list gets the seventh of fifteen flags. The button row gets the ninth
            // and fourteenth. No other view here receives insets.
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.recyclerView, false, false, false, false, false, false, true, false, false, false, false, false, false, false, false);
            com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.llButtons, false, false, false, false, false, false, false, false, true, false, false, false, false, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
