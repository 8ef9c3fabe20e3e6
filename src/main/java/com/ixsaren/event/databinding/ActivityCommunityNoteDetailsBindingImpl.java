/*
 * Concrete binding for the community note details layout: it collects every view in one pass,
 * hands the named ones to the abstract parent and keeps three unnamed containers for itself.
 * Construction marks the binding dirty and asks for a rebind, and when the library later runs
 * executeBindings the dirty bit causes one call per inner container to apply system window insets.
 * No variables or observable fields take part, so once that pass clears the flags, only an
 * explicit invalidateAll sets them again.
 */
package com.ixsaren.event.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.event.R;

public class ActivityCommunityNoteDetailsBindingImpl extends ActivityCommunityNoteDetailsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slots 3 to 15 come from
    // these ids, while slots 0 to 2 hold the root and the two inner containers, which have no
    // entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_header, 3);
    sViewsWithIds.put(R.id.tv_date_time, 4);
    sViewsWithIds.put(R.id.tv_topic_name, 5);
    sViewsWithIds.put(R.id.tv_note, 6);
    sViewsWithIds.put(R.id.ll_attendee_card, 7);
    sViewsWithIds.put(R.id.iv_head, 8);
    sViewsWithIds.put(R.id.tv_user_name, 9);
    sViewsWithIds.put(R.id.tv_user_title, 10);
    sViewsWithIds.put(R.id.tv_user_saved_on, 11);
    sViewsWithIds.put(R.id.btn_profile, 12);
    sViewsWithIds.put(R.id.cv_buttons, 13);
    sViewsWithIds.put(R.id.btn_goto_topic, 14);
    sViewsWithIds.put(R.id.btn_remove_from_notes, 15);
  }
  /**
   * Root of the layout, kept only so its tag can be cleared; mboundView1 and mboundView2 are the
   * containers that receive the insets.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public ActivityCommunityNoteDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots cover indexes 0 through 15: the three containers plus the thirteen views
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityCommunityNoteDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because the binding observes nothing; the array indexes
    // must match sViewsWithIds, e.g. btn_goto_topic was put at 14, so bindings[14] becomes
    // btnGotoTopic.
    super(bindingComponent, root, 0
      , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[14]
      , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[12]
      , (com.ixsaren.ixsaren_ui.atoms.IxsarenButton) bindings[15]
      , (androidx.cardview.widget.CardView) bindings[13]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view while collecting the bindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Tags the root with this binding so a later lookup on the same view can find the existing
    // binding.
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind so the insets are applied on the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the flags, since 0x1 is the only bit this binding ever uses; the
        // field starts with every bit set until this runs.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later instead of applying the insets at once.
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
    // No observable fields are registered, so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so an invalidateAll that arrives during this
    // pass sets the bit again and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After construction the flags are 0x1, so 0x1 & 0x1 is nonzero and both calls run; once
    // cleared to 0, a later pass skips them until invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView1, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false);
        // The two calls differ only in the seventh flag, which is true for mboundView2 and false
        // for mboundView1.
        com.ixsaren.ixsaren_ui.utils.EdgeToEdgeUtil.applySystemWindowInsets(this.mboundView2, false, true, false, false, false, false, true, false, false, false, false, false, false, false, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
