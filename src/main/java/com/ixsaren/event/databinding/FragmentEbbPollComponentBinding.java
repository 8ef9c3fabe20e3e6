/*
 * Binds the fragment_ebb_poll_component layout, a RelativeLayout holding two buttons, a
 * LinearLayout and a RecyclerView, to typed fields. inflate creates the tree and calls bind. bind
 * resolves each child by id and constructs the binding only if all four are present; otherwise it
 * throws with the missing id's name.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentEbbPollComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSkip;

  @NonNull
  public final IxsarenButton btnSubmit;

  @NonNull
  public final LinearLayout llBtns;

  /**
   * Only the view is exposed here; no adapter or layout manager is set, so whoever uses it must
   * supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvList;

  private FragmentEbbPollComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSkip, @NonNull IxsarenButton btnSubmit, @NonNull LinearLayout llBtns,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.llBtns = llBtns;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbbPollComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbbPollComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ebb_poll_component, parent, false);
    // With attachToParent true, the root is added to parent before bind runs, so it stays attached
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbbPollComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_skip, btn_submit, ll_btns, rv_list; the first null breaks out
    // of this block with id left on that view.
    missingId: {
      id = R.id.btn_skip;
      IxsarenButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      IxsarenButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and happens only after all four lookups have
      // succeeded.
      return new FragmentEbbPollComponentBinding((RelativeLayout) rootView, btnSkip, btnSubmit,
          llBtns, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
