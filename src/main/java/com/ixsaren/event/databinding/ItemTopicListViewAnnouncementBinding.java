/*
 * Binds item_topic_list_view_announcement, a RelativeLayout holding TextViews for date,
 * description and title, three LinearLayouts and two IxsarenLabels. inflate always goes through
 * bind, which checks eight child ids in declaration order and throws on the first absent one, so a
 * constructed binding has every field non-null. The public root field and the private rootView
 * that getRoot returns are the same RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * ViewBinding class for `item_topic_list_view_announcement`.
 */
public final class ItemTopicListViewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final TextView announcementDesc;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final LinearLayout detailBtn;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout miscInfo;

  @NonNull
  public final IxsarenLabel newMessage;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IxsarenLabel testAnnouncement;

  private ItemTopicListViewAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView announcementDate, @NonNull TextView announcementDesc,
      @NonNull TextView announcementTitle, @NonNull LinearLayout detailBtn,
      @NonNull LinearLayout llTags, @NonNull LinearLayout miscInfo, @NonNull IxsarenLabel newMessage,
      @NonNull RelativeLayout root, @NonNull IxsarenLabel testAnnouncement) {
    this.rootView = rootView;
    this.announcementDate = announcementDate;
    this.announcementDesc = announcementDesc;
    this.announcementTitle = announcementTitle;
    this.detailBtn = detailBtn;
    this.llTags = llTags;
    this.miscInfo = miscInfo;
    this.newMessage = newMessage;
    this.root = root;
    this.testAnnouncement = testAnnouncement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent, and
    // addView then attaches it when asked, which requires a non-null parent. The single-argument
    // overload passes null, so in that case the root's layout_* attributes are not applied.
    View root = inflater.inflate(R.layout.item_topic_list_view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListViewAnnouncementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.announcement_date;
      // findChildViewById returns null when nothing beneath rootView has the id. Its result is
      // cast to the variable's type, so a view of the wrong type under announcement_date throws a
      // ClassCastException instead of reaching the null check.
      TextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcement_desc;
      TextView announcementDesc = ViewBindings.findChildViewById(rootView, id);
      if (announcementDesc == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      LinearLayout detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.misc_info;
      LinearLayout miscInfo = ViewBindings.findChildViewById(rootView, id);
      if (miscInfo == null) {
        break missingId;
      }

      id = R.id.new_message;
      IxsarenLabel newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no id check. Because the cast comes
      // after new_message, a root that is not a RelativeLayout only fails once the first seven
      // lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.test_announcement;
      IxsarenLabel testAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (testAnnouncement == null) {
        break missingId;
      }

      return new ItemTopicListViewAnnouncementBinding((RelativeLayout) rootView, announcementDate, announcementDesc, announcementTitle, detailBtn, llTags, miscInfo, newMessage, root, testAnnouncement);
    }
    // For example, if detail_btn and test_announcement are both absent, the checks stop at
    // detail_btn, so id holds it. getResourceName then gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
