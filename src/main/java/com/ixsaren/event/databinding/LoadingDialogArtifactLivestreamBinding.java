/*
 * Wraps the inflated loading_dialog_artifact_livestream layout, whose only bound view is its
 * LinearLayout root. Both inflate overloads pass the new view to bind, which checks it and builds
 * the instance that getRoot then returns.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

/**
 * This class was auto-generated.
 * DO NOT MODIFY! You can change this class simply by modifying loading_dialog_artifact_livestream.xml.
 */
public final class LoadingDialogArtifactLivestreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingDialogArtifactLivestreamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogArtifactLivestreamBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogArtifactLivestreamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog_artifact_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogArtifactLivestreamBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so without this check a null view would give a
    // binding whose getRoot returns null. A view that is not a LinearLayout still fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingDialogArtifactLivestreamBinding((LinearLayout) rootView);
  }
}
