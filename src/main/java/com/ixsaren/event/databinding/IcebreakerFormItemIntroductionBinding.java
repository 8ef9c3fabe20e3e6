/*
 * Wraps the icebreaker_form_item_introduction layout, giving typed access to its RelativeLayout
 * root and the IxsarenInputText with id introduction_input. Both inflate overloads end in bind,
 * which performs the single lookup and either returns a complete instance or throws a
 * NullPointerException naming the missing id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class IcebreakerFormItemIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenInputText introductionInput;

  private IcebreakerFormItemIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenInputText introductionInput) {
    this.rootView = rootView;
    this.introductionInput = introductionInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcebreakerFormItemIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcebreakerFormItemIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false borrows its layout params without adding the view; the
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.icebreaker_form_item_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcebreakerFormItemIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introduction_input;
      IxsarenInputText introductionInput = ViewBindings.findChildViewById(rootView, id);
      if (introductionInput == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other root view type
      // throws ClassCastException here, after the child lookup has succeeded.
      return new IcebreakerFormItemIntroductionBinding((RelativeLayout) rootView, introductionInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
