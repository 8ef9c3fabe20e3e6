/*
 * Binds the fragment_edu_form layout: a LinearLayout root holding the EditTexts eduStart and
 * eduEnd, the AutoCompleteTextView eduText1, the EditTexts eduText2 and eduText3, and the
 * IxsarenButtons removeBtn and saveBtn. Both inflate overloads inflate the layout without
 * attaching it, optionally add the root to the parent, and hand it to bind. bind resolves all
 * seven children by ID before the private constructor runs, and callers then reach the views
 * through the public final fields.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentEduFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eduEnd;

  @NonNull
  public final EditText eduStart;

  @NonNull
  public final AutoCompleteTextView eduText1;

  @NonNull
  public final EditText eduText2;

  @NonNull
  public final EditText eduText3;

  @NonNull
  public final IxsarenButton removeBtn;

  @NonNull
  public final IxsarenButton saveBtn;

  /**
   * Takes the views in the same order bind resolves them, and each argument has already passed its
   * null check.
   */
  private FragmentEduFormBinding(@NonNull LinearLayout rootView, @NonNull EditText eduEnd,
      @NonNull EditText eduStart, @NonNull AutoCompleteTextView eduText1,
      @NonNull EditText eduText2, @NonNull EditText eduText3, @NonNull IxsarenButton removeBtn,
      @NonNull IxsarenButton saveBtn) {
    this.rootView = rootView;
    this.eduEnd = eduEnd;
    this.eduStart = eduStart;
    this.eduText1 = eduText1;
    this.eduText2 = eduText2;
    this.eduText3 = eduText3;
    this.removeBtn = removeBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edu_form, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order edu_end, edu_start, edu_text1, edu_text2, edu_text3, remove_btn,
    // save_btn, and id always holds the ID being tried. On a break it therefore names the failing
    // view: if edu_start and save_btn are both absent, only edu_start is reported.
    missingId: {
      id = R.id.edu_end;
      EditText eduEnd = ViewBindings.findChildViewById(rootView, id);
      if (eduEnd == null) {
        break missingId;
      }

      id = R.id.edu_start;
      EditText eduStart = ViewBindings.findChildViewById(rootView, id);
      if (eduStart == null) {
        break missingId;
      }

      id = R.id.edu_text1;
      // Assigned through a generic lookup, so a view with this ID that is not an
      // AutoCompleteTextView throws ClassCastException instead of reaching the null check.
      AutoCompleteTextView eduText1 = ViewBindings.findChildViewById(rootView, id);
      if (eduText1 == null) {
        break missingId;
      }

      id = R.id.edu_text2;
      EditText eduText2 = ViewBindings.findChildViewById(rootView, id);
      if (eduText2 == null) {
        break missingId;
      }

      id = R.id.edu_text3;
      EditText eduText3 = ViewBindings.findChildViewById(rootView, id);
      if (eduText3 == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      IxsarenButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      IxsarenButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new FragmentEduFormBinding((LinearLayout) rootView, eduEnd, eduStart, eduText1,
          eduText2, eduText3, removeBtn, saveBtn);
    }
    // getResourceName gives the full package:id/name form of the stored ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
