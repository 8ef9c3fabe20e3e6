/*
 * Binds the twelve named child views of a request item layout to public fields, including two
 * IxsarenButton instances and the approve, approved, ignore and ignored containers. Either inflate
 * overload inflates the layout and forwards its root to bind; bind can also be called on a view
 * inflated elsewhere. bind resolves each id in declaration order, stops at the first absent child
 * and throws a NullPointerException carrying that id's resource name. Otherwise it builds the
 * binding through the private constructor. The fields hold the views found at bind time and are
 * never reassigned.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class ExhibitingRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup returns whatever view carries approve_btn, and assigning it here requires an
   * IxsarenButton; a view of another type under that id fails with a ClassCastException.
   */
  @NonNull
  public final IxsarenButton approveBtn;

  @NonNull
  public final LinearLayout approveComponent;

  /**
   * approved is a LinearLayout while the matching ignored field is a TextView, so code that
   * handles the two needs different view types.
   */
  @NonNull
  public final LinearLayout approved;

  @NonNull
  public final IxsarenButton ignoreBtn;

  @NonNull
  public final LinearLayout ignoreComponent;

  @NonNull
  public final TextView ignored;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvAff;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ExhibitingRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton approveBtn, @NonNull LinearLayout approveComponent,
      @NonNull LinearLayout approved, @NonNull IxsarenButton ignoreBtn,
      @NonNull LinearLayout ignoreComponent, @NonNull TextView ignored,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llInfo, @NonNull RelativeLayout rlProfile,
      @NonNull TextView tvAff, @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.approveComponent = approveComponent;
    this.approved = approved;
    this.ignoreBtn = ignoreBtn;
    this.ignoreComponent = ignoreComponent;
    this.ignored = ignored;
    this.ivProfile = ivProfile;
    this.llInfo = llInfo;
    this.rlProfile = rlProfile;
    this.tvAff = tvAff;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitingRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitingRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the item root rather than the parent is returned. The
    // parent, if present, still shapes the root's layout params, and addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.exhibiting_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitingRequestItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Twelve lookups run in field order, and the first null sets the reported id. For example, a
    // layout lacking both ignore_btn and tv_email fails on ignore_btn, since that lookup comes
    // fourth and tv_email eleventh.
    missingId: {
      id = R.id.approve_btn;
      IxsarenButton approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.approve_component;
      LinearLayout approveComponent = ViewBindings.findChildViewById(rootView, id);
      if (approveComponent == null) {
        break missingId;
      }

      id = R.id.approved;
      LinearLayout approved = ViewBindings.findChildViewById(rootView, id);
      if (approved == null) {
        break missingId;
      }

      id = R.id.ignore_btn;
      IxsarenButton ignoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBtn == null) {
        break missingId;
      }

      id = R.id.ignore_component;
      LinearLayout ignoreComponent = ViewBindings.findChildViewById(rootView, id);
      if (ignoreComponent == null) {
        break missingId;
      }

      id = R.id.ignored;
      TextView ignored = ViewBindings.findChildViewById(rootView, id);
      if (ignored == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tv_aff;
      TextView tvAff = ViewBindings.findChildViewById(rootView, id);
      if (tvAff == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The top-level view must be a LinearLayout; any other root type fails this cast.
      return new ExhibitingRequestItemBinding((LinearLayout) rootView, approveBtn,
          approveComponent, approved, ignoreBtn, ignoreComponent, ignored, ivProfile, llInfo,
          rlProfile, tvAff, tvEmail, tvName);
    }
    // getResourceName gives the full package:type/name form of the failing id; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
