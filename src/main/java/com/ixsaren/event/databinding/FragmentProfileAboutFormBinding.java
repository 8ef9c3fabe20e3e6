/*
 * Binds a RelativeLayout-rooted layout with a button, a LinearLayout and a RecyclerView to typed
 * references. inflate creates the tree and passes its root to bind, which checks each child by id.
 * rootAboutForm is not looked up; it is the root itself, so it and getRoot always refer to the
 * same view.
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

public final class FragmentProfileAboutFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IxsarenButton btnSave;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Same object as rootView; no id check backs it, so it is non-null whenever bind receives a
   * non-null root.
   */
  @NonNull
  public final RelativeLayout rootAboutForm;

  @NonNull
  public final RecyclerView rvCustomFields;

  private FragmentProfileAboutFormBinding(@NonNull RelativeLayout rootView,
      @NonNull IxsarenButton btnSave, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rootAboutForm, @NonNull RecyclerView rvCustomFields) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llBtn = llBtn;
    this.rootAboutForm = rootAboutForm;
    this.rvCustomFields = rvCustomFields;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAboutFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAboutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the root itself is bound; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_about_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAboutFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      IxsarenButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Cast directly rather than looked up, so a root of another class throws ClassCastException
      // here, before rv_custom_fields is checked.
      RelativeLayout rootAboutForm = (RelativeLayout) rootView;

      id = R.id.rv_custom_fields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
        break missingId;
      }

      return new FragmentProfileAboutFormBinding((RelativeLayout) rootView, btnSave, llBtn,
          rootAboutForm, rvCustomFields);
    }
    // id can only be btn_save, ll_btn or rv_custom_fields here, the three views actually searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
