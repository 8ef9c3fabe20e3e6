/*
 * Wraps the inflated livestream_virtual_hybrid_addon_warning layout, which is a LinearLayout root
 * plus the ll_landscape and ll_portrait children when they are present. Both inflate overloads
 * pass the new view to bind, which looks up the children and builds the instance. Bind can also be
 * called directly on a view inflated elsewhere.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class was auto-generated.
 * DO NOT MODIFY! You can change this class simply by modifying livestream_virtual_hybrid_addon_warning.xml.
 */
public final class LivestreamVirtualHybridAddonWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is null when the bound view has no ll_landscape descendant, and the same holds for
   * llPortrait, so callers must check both before use.
   */
  @Nullable
  public final LinearLayout llLandscape;

  @Nullable
  public final LinearLayout llPortrait;

  private LivestreamVirtualHybridAddonWarningBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout llLandscape, @Nullable LinearLayout llPortrait) {
    this.rootView = rootView;
    this.llLandscape = llLandscape;
    this.llPortrait = llPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamVirtualHybridAddonWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamVirtualHybridAddonWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params without adding it, so attaching is done below; a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.livestream_virtual_hybrid_addon_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamVirtualHybridAddonWarningBinding bind(@NonNull View rootView) {
    // Both views are optional, so missing ones are left null.
    LinearLayout llLandscape = ViewBindings.findChildViewById(rootView, R.id.ll_landscape);
    LinearLayout llPortrait = ViewBindings.findChildViewById(rootView, R.id.ll_portrait);
    return new LivestreamVirtualHybridAddonWarningBinding((LinearLayout) rootView, llLandscape,
        llPortrait);
  }
}
