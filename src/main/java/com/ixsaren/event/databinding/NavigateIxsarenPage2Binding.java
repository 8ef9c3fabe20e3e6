/*
 * Gives typed access to the navigate_ixsaren_page2 layout: a ScrollView root and three
 * IxsarenButtons held as next, prev and skip. Both inflate methods build the tree and delegate to
 * bind, which can also be used on its own. bind finds the three buttons in that order and only
 * then calls the private constructor, so a returned binding always holds all three.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class NavigateIxsarenPage2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IxsarenButton next;

  @NonNull
  public final IxsarenButton prev;

  @NonNull
  public final IxsarenButton skip;

  private NavigateIxsarenPage2Binding(@NonNull ScrollView rootView, @NonNull IxsarenButton next,
      @NonNull IxsarenButton prev, @NonNull IxsarenButton skip) {
    this.rootView = rootView;
    this.next = next;
    this.prev = prev;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateIxsarenPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateIxsarenPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the root is never attached there. The flag is honoured by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.navigate_ixsaren_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateIxsarenPage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the target, so a null result breaks out with it. If prev is
    // absent, next is found, the exception names prev, and skip is never searched.
    missingId: {
      id = R.id.next;
      IxsarenButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      IxsarenButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.skip;
      IxsarenButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new NavigateIxsarenPage2Binding((ScrollView) rootView, next, prev, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
