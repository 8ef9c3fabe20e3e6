/*
 * Binds fragment_aff_form, a LinearLayout form with a job_switcher checkbox, a
 * component_org_end_date group, and the org_text1, org_text2, org_start, org_start_month, org_end
 * and org_end_month text fields. It also binds save and remove buttons of type IxsarenButton.
 * Callers inflate the layout, or pass an already inflated tree to bind, and then work with the
 * public fields. bind resolves all ten children in one pass, so a missing one is reported before
 * any field is used.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentAffFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * componentOrgEndDate is bound as its own LinearLayout, which gives callers a handle on that
     * group separately from the individual fields.
     */
    @NonNull
    public final LinearLayout componentOrgEndDate;

    @NonNull
    public final CheckBox jobSwitcher;

    @NonNull
    public final EditText orgEnd;

    @NonNull
    public final EditText orgEndMonth;

    @NonNull
    public final EditText orgStart;

    @NonNull
    public final EditText orgStartMonth;

    @NonNull
    public final EditText orgText1;

    @NonNull
    public final EditText orgText2;

    @NonNull
    public final IxsarenButton removeBtn;

    @NonNull
    public final IxsarenButton saveBtn;

    /**
     * Takes its eleven views in the same order bind looks them up. All of them are required, so no
     * field of a built binding is null.
     */
    private FragmentAffFormBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout componentOrgEndDate, @NonNull CheckBox jobSwitcher,
            @NonNull EditText orgEnd, @NonNull EditText orgEndMonth, @NonNull EditText orgStart,
            @NonNull EditText orgStartMonth, @NonNull EditText orgText1,
            @NonNull EditText orgText2, @NonNull IxsarenButton removeBtn,
            @NonNull IxsarenButton saveBtn) {
        this.rootView = rootView;
        this.componentOrgEndDate = componentOrgEndDate;
        this.jobSwitcher = jobSwitcher;
        this.orgEnd = orgEnd;
        this.orgEndMonth = orgEndMonth;
        this.orgStart = orgStart;
        this.orgStartMonth = orgStartMonth;
        this.orgText1 = orgText1;
        this.orgText2 = orgText2;
        this.removeBtn = removeBtn;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAffFormBinding inflate(@NonNull LayoutInflater inflater) {
        // This shorter form passes no parent, so the root gets no container-derived layout params
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAffFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below rather than by the inflater, so bind always receives the
        // layout's own root. Passing true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_aff_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAffFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if org_start is absent but the four earlier ids resolve, the block breaks with
        // id set to R.id.org_start. org_start_month through save_btn are never looked up, and the
        // message names org_start.
        missingId: {
            id = R.id.component_org_end_date;
            LinearLayout componentOrgEndDate = ViewBindings.findChildViewById(rootView, id);
            if (componentOrgEndDate == null) {
                break missingId;
            }

            id = R.id.job_switcher;
            CheckBox jobSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (jobSwitcher == null) {
                break missingId;
            }

            id = R.id.org_end;
            EditText orgEnd = ViewBindings.findChildViewById(rootView, id);
            if (orgEnd == null) {
                break missingId;
            }

            id = R.id.org_end_month;
            EditText orgEndMonth = ViewBindings.findChildViewById(rootView, id);
            if (orgEndMonth == null) {
                break missingId;
            }

            id = R.id.org_start;
            EditText orgStart = ViewBindings.findChildViewById(rootView, id);
            if (orgStart == null) {
                break missingId;
            }

            id = R.id.org_start_month;
            EditText orgStartMonth = ViewBindings.findChildViewById(rootView, id);
            if (orgStartMonth == null) {
                break missingId;
            }

            id = R.id.org_text1;
            EditText orgText1 = ViewBindings.findChildViewById(rootView, id);
            if (orgText1 == null) {
                break missingId;
            }

            id = R.id.org_text2;
            EditText orgText2 = ViewBindings.findChildViewById(rootView, id);
            if (orgText2 == null) {
                break missingId;
            }

            id = R.id.remove_btn;
            // A view with id remove_btn that is not an IxsarenButton throws ClassCastException
            // here instead of being treated as missing.
            IxsarenButton removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            id = R.id.save_btn;
            IxsarenButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // This line runs only when all ten lookups returned non-null, and the root must be a
            // LinearLayout for the cast to succeed.
            return new FragmentAffFormBinding((LinearLayout) rootView, componentOrgEndDate,
                    jobSwitcher, orgEnd, orgEndMonth, orgStart, orgStartMonth, orgText1, orgText2,
                    removeBtn, saveBtn);
        }
        // Runs only after a break, when id holds the first unresolved view, which the exception
        // message then names by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
