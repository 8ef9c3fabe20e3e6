/*
 * Inflates the fragment_new_announcement layout and binds its RelativeLayout root plus six child
 * views to final fields. The inflate overloads delegate to bind, which looks up each child by ID
 * and constructs the binding only when all are present, otherwise throwing with the missing ID's
 * name. The root is exposed twice, through getRoot and as announcementRoot.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public final class FragmentNewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a child: bind gets it by casting the root, so it needs no
   * lookup and can never be the reported missing view.
   */
  @NonNull
  public final RelativeLayout announcementRoot;

  @NonNull
  public final IxsarenButton buttonDelete;

  @NonNull
  public final IxsarenButton buttonPrimary;

  @NonNull
  public final IxsarenButton buttonSecondary;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final IxsarenBanner wbBanner;

  private FragmentNewAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout announcementRoot, @NonNull IxsarenButton buttonDelete,
      @NonNull IxsarenButton buttonPrimary, @NonNull IxsarenButton buttonSecondary,
      @NonNull LinearLayout llButtons, @NonNull RecyclerView rvList,
      @NonNull IxsarenBanner wbBanner) {
    this.rootView = rootView;
    this.announcementRoot = announcementRoot;
    this.buttonDelete = buttonDelete;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.llButtons = llButtons;
    this.rvList = rvList;
    this.wbBanner = wbBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so LayoutParams fit it, but attached only by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAnnouncementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a RelativeLayout throws
      // ClassCastException before any child is searched for.
      RelativeLayout announcementRoot = (RelativeLayout) rootView;

      id = R.id.button_delete;
      IxsarenButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_primary;
      IxsarenButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      IxsarenButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.wb_banner;
      IxsarenBanner wbBanner = ViewBindings.findChildViewById(rootView, id);
      if (wbBanner == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside announcementRoot, so getRoot() and
      // announcementRoot return the same RelativeLayout.
      return new FragmentNewAnnouncementBinding((RelativeLayout) rootView, announcementRoot,
          buttonDelete, buttonPrimary, buttonSecondary, llButtons, rvList, wbBanner);
    }
    // Reached only through a break; id holds the first lookup that returned null, for example
    // R.id.rv_list when all three buttons and ll_buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
