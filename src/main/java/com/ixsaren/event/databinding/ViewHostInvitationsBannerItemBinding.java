/*
 * Maps the view_host_invitations_banner_item layout, whose root is a RelativeLayout, to seven
 * typed child fields. Inflate builds the tree and passes it to bind, which runs seven lookups in
 * declaration order and stops at the first miss. Only when all seven succeed does bind cast the
 * root and build the holder, so every field is non-null on any holder it returns.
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

public final class ViewHostInvitationsBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as a plain View, so a view of any class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llView;

  /**
   * Must be a RelativeLayout; a view of another type under ll_warning throws ClassCastException
   * during bind.
   */
  @NonNull
  public final RelativeLayout llWarning;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  private ViewHostInvitationsBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull LinearLayout llView,
      @NonNull RelativeLayout llWarning, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.llView = llView;
    this.llWarning = llWarning;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHostInvitationsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHostInvitationsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the root when requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_host_invitations_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHostInvitationsBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven checks run in the order iv_icon, line, ll_view, ll_warning, tv_sub_title, tv_title,
    // tv_view; if ll_view and tv_view are both absent, id stops at ll_view and the exception
    // reports only that view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      RelativeLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another type surfaces as
      // ClassCastException only after every child was found.
      return new ViewHostInvitationsBannerItemBinding((RelativeLayout) rootView, ivIcon, line, llView,
          llWarning, tvSubTitle, tvTitle, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
