/*
 * Turns the item_ixsaren_academy_header layout into a typed holder of its views. Either inflate
 * builds the tree from the layout resource and passes its root to bind, or a caller binds a tree
 * inflated elsewhere. bind looks up each child by id in a fixed order and keeps them in final
 * fields, and getRoot hands back the root LinearLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * Binds item_ixsaren_academy_header; all eight views are required and bind throws if any is absent.
 */
public final class ItemIxsarenAcademyHeaderBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvQuote;

  @NonNull
  public final LinearLayout llHeaderList;

  @NonNull
  public final TextView tvHeaderBody;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvQuoteAffiliation;

  @NonNull
  public final TextView tvQuoteAuthor;

  @NonNull
  public final TextView tvQuoteText;

  @NonNull
  public final TextView tvTimezoneBanner;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemIxsarenAcademyHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvQuote,
      @NonNull LinearLayout llHeaderList, @NonNull TextView tvHeaderBody,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvQuoteAffiliation,
      @NonNull TextView tvQuoteAuthor, @NonNull TextView tvQuoteText,
      @NonNull TextView tvTimezoneBanner) {
    this.rootView = rootView;
    this.cvQuote = cvQuote;
    this.llHeaderList = llHeaderList;
    this.tvHeaderBody = tvHeaderBody;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvQuoteAffiliation = tvQuoteAffiliation;
    this.tvQuoteAuthor = tvQuoteAuthor;
    this.tvQuoteText = tvQuoteText;
    this.tvTimezoneBanner = tvTimezoneBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxsarenAcademyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater creates no layout params for the root and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIxsarenAcademyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ixsaren_academy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxsarenAcademyHeaderBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on a break it still holds the id that found nothing.
    // If cv_quote and ll_header_list exist but tv_header_body does not, binding stops there and
    // the message ends in id/tv_header_body.
    int id;
    missingId: {
      id = R.id.cv_quote;
      CardView cvQuote = ViewBindings.findChildViewById(rootView, id);
      if (cvQuote == null) {
        break missingId;
      }

      id = R.id.ll_header_list;
      LinearLayout llHeaderList = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderList == null) {
        break missingId;
      }

      id = R.id.tv_header_body;
      TextView tvHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBody == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_quote_affiliation;
      TextView tvQuoteAffiliation = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAffiliation == null) {
        break missingId;
      }

      id = R.id.tv_quote_author;
      TextView tvQuoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAuthor == null) {
        break missingId;
      }

      id = R.id.tv_quote_text;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      id = R.id.tv_timezone_banner;
      TextView tvTimezoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezoneBanner == null) {
        break missingId;
      }

      return new ItemIxsarenAcademyHeaderBinding((LinearLayout) rootView, cvQuote, llHeaderList,
          tvHeaderBody, tvHeaderTitle, tvQuoteAffiliation, tvQuoteAuthor, tvQuoteText,
          tvTimezoneBanner);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
