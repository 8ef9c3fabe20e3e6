/*
 * Connects the volunteer attendee-search screen's views to a single layout action. The constructor
 * resolves five views into slots, hands them to the parent binding, and calls invalidateAll, which
 * sets one dirty bit and asks for a rebind. When the rebind runs, executeBindings clears the flags
 * under the object lock and, because that bit is set, applies system window insets to the attendee
 * list. No variables or observable fields feed this binding, so a later rebind only repeats the
 * insets call after another invalidateAll.
 */
package com.ixsaren.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;
import com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil;

public class ActivityAddVolunteerSearchAttendeesBindingImpl extends ActivityAddVolunteerSearchAttendeesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 2, 3 and 4 of the five-slot array built in the constructor; slots 0
        // and 1 hold the root swipe layout and the attendee list, which this id map does not
        // cover.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.wesNoAttendees, 3);
        sViewsWithIds.put(R.id.wesNoSearchResult, 4);
    }

    public ActivityAddVolunteerSearchAttendeesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddVolunteerSearchAttendeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IxsarenHorizontalProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            , (IxsarenEmptyState) bindings[3]
            , (IxsarenEmptyState) bindings[4]
            );
        this.rvAttendees.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Bit 0x1 is the only bit executeBindings checks, so setting it is enough to replay the
        // insets call.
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
        // Reports any variable as set without storing it; executeBindings reads no variables.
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
            EdgeToEdgeUtil.applySystemWindowInsets(this.rvAttendees, false, false, false, true, false, true, true, false, false, false, false, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
