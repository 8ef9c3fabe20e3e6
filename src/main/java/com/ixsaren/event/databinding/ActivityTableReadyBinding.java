/*
 * Binds the activity_table_ready layout to typed fields. inflate builds the tree under a
 * RelativeLayout root and hands it to bind, which checks 22 views by ID in a fixed order. The
 * views form four numbered sets, 1 to 4, each with a container, a picture, a name, a title and an
 * aff TextView, plus the unnumbered tvCountDown and tvTableReady. If any view is missing, bind
 * throws naming the first absent ID, so a returned binding has every field set.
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

public final class ActivityTableReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The digit suffix is the only link in this class between a picture and the container, name,
   * title and aff views with the same number.
   */
  @NonNull
  public final ImageView ivProfilePic1;

  @NonNull
  public final ImageView ivProfilePic2;

  @NonNull
  public final ImageView ivProfilePic3;

  @NonNull
  public final ImageView ivProfilePic4;

  /**
   * Each participantsComponent container is held on its own, so callers can show or hide a whole
   * numbered set through it.
   */
  @NonNull
  public final LinearLayout participantsComponent1;

  @NonNull
  public final LinearLayout participantsComponent2;

  @NonNull
  public final LinearLayout participantsComponent3;

  @NonNull
  public final LinearLayout participantsComponent4;

  @NonNull
  public final TextView tvAff1;

  @NonNull
  public final TextView tvAff2;

  @NonNull
  public final TextView tvAff3;

  @NonNull
  public final TextView tvAff4;

  /**
   * tvCountDown and tvTableReady have no number and belong to none of the four sets.
   */
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvTableReady;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Private: bind is the only code in this class that creates an instance, and it calls this
   * constructor only after all 22 lookups succeed.
   */
  private ActivityTableReadyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProfilePic1, @NonNull ImageView ivProfilePic2,
      @NonNull ImageView ivProfilePic3, @NonNull ImageView ivProfilePic4,
      @NonNull LinearLayout participantsComponent1,
      @NonNull LinearLayout participantsComponent2,
      @NonNull LinearLayout participantsComponent3,
      @NonNull LinearLayout participantsComponent4, @NonNull TextView tvAff1,
      @NonNull TextView tvAff2, @NonNull TextView tvAff3, @NonNull TextView tvAff4,
      @NonNull TextView tvCountDown, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvTableReady,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.ivProfilePic1 = ivProfilePic1;
    this.ivProfilePic2 = ivProfilePic2;
    this.ivProfilePic3 = ivProfilePic3;
    this.ivProfilePic4 = ivProfilePic4;
    this.participantsComponent1 = participantsComponent1;
    this.participantsComponent2 = participantsComponent2;
    this.participantsComponent3 = participantsComponent3;
    this.participantsComponent4 = participantsComponent4;
    this.tvAff1 = tvAff1;
    this.tvAff2 = tvAff2;
    this.tvAff3 = tvAff3;
    this.tvAff4 = tvAff4;
    this.tvCountDown = tvCountDown;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvTableReady = tvTableReady;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_table_ready, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableReadyBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the ID into id before looking it up, so a break leaves id naming the view
    // that failed. For example, if tv_aff_2 is missing, the nine lookups before it succeed and the
    // message names tv_aff_2.
    missingId: {
      id = R.id.iv_profile_pic_1;
      ImageView ivProfilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic1 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_2;
      ImageView ivProfilePic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic2 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_3;
      ImageView ivProfilePic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic3 == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic_4;
      ImageView ivProfilePic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic4 == null) {
        break missingId;
      }

      // The four containers are checked after all four pictures, so a layout missing both profile
      // picture 3 and container 1 reports the picture.
      id = R.id.participants_component_1;
      LinearLayout participantsComponent1 = ViewBindings.findChildViewById(rootView, id);
      if (participantsComponent1 == null) {
        break missingId;
      }

      id = R.id.participants_component_2;
      LinearLayout participantsComponent2 = ViewBindings.findChildViewById(rootView, id);
      if (participantsComponent2 == null) {
        break missingId;
      }

      id = R.id.participants_component_3;
      LinearLayout participantsComponent3 = ViewBindings.findChildViewById(rootView, id);
      if (participantsComponent3 == null) {
        break missingId;
      }

      id = R.id.participants_component_4;
      LinearLayout participantsComponent4 = ViewBindings.findChildViewById(rootView, id);
      if (participantsComponent4 == null) {
        break missingId;
      }

      // From here the lookups go by kind: aff views 1 to 4, then the countdown, then names 1 to 4,
      // then the ready text, then titles 1 to 4.
      id = R.id.tv_aff_1;
      TextView tvAff1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAff1 == null) {
        break missingId;
      }

      id = R.id.tv_aff_2;
      TextView tvAff2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAff2 == null) {
        break missingId;
      }

      id = R.id.tv_aff_3;
      TextView tvAff3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAff3 == null) {
        break missingId;
      }

      id = R.id.tv_aff_4;
      TextView tvAff4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAff4 == null) {
        break missingId;
      }

      // tvCountDown is checked after all four aff views and before any name view.
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      // tvTableReady is checked after all four name views and before any title.
      id = R.id.tv_table_ready;
      TextView tvTableReady = ViewBindings.findChildViewById(rootView, id);
      if (tvTableReady == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // tv_title_4 is the last of the 22 lookups; reaching the return below means all 22 were
      // found.
      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is another type, even after
      // all 22 lookups have succeeded.
      return new ActivityTableReadyBinding((RelativeLayout) rootView, ivProfilePic1, ivProfilePic2,
          ivProfilePic3, ivProfilePic4, participantsComponent1, participantsComponent2,
          participantsComponent3, participantsComponent4, tvAff1, tvAff2, tvAff3, tvAff4,
          tvCountDown, tvName1, tvName2, tvName3, tvName4, tvTableReady, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4);
    }
    // getResourceName turns the failing ID held in id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
