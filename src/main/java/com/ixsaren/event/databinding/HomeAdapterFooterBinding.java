/*
 * Gives typed access to the views of the home_adapter_footer layout. Both inflate overloads end in
 * bind, which also accepts an already inflated root. bind looks up each required child by ID, then
 * either throws a NullPointerException naming the first one absent or builds an instance whose
 * five child fields are all non-null.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class HomeAdapterFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutComponent;

  @NonNull
  public final TextView eventAbout;

  @NonNull
  public final TextView eventAboutHeading;

  @NonNull
  public final TextView eventAboutSeeMore;

  @NonNull
  public final View sponsorPaddingBottom;

  private HomeAdapterFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutComponent, @NonNull TextView eventAbout,
      @NonNull TextView eventAboutHeading, @NonNull TextView eventAboutSeeMore,
      @NonNull View sponsorPaddingBottom) {
    this.rootView = rootView;
    this.aboutComponent = aboutComponent;
    this.eventAbout = eventAbout;
    this.eventAboutHeading = eventAboutHeading;
    this.eventAboutSeeMore = eventAboutSeeMore;
    this.sponsorPaddingBottom = sponsorPaddingBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for it, while attaching is done by
    // hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_adapter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdapterFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view. A missing event_about, for example, yields a message ending in its resource name, of
    // the form package:id/event_about.
    missingId: {
      id = R.id.about_component;
      LinearLayout aboutComponent = ViewBindings.findChildViewById(rootView, id);
      if (aboutComponent == null) {
        break missingId;
      }

      id = R.id.event_about;
      TextView eventAbout = ViewBindings.findChildViewById(rootView, id);
      if (eventAbout == null) {
        break missingId;
      }

      id = R.id.event_about_heading;
      TextView eventAboutHeading = ViewBindings.findChildViewById(rootView, id);
      if (eventAboutHeading == null) {
        break missingId;
      }

      id = R.id.event_about_see_more;
      TextView eventAboutSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (eventAboutSeeMore == null) {
        break missingId;
      }

      id = R.id.sponsor_padding_bottom;
      View sponsorPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPaddingBottom == null) {
        break missingId;
      }

      return new HomeAdapterFooterBinding((LinearLayout) rootView, aboutComponent, eventAbout,
          eventAboutHeading, eventAboutSeeMore, sponsorPaddingBottom);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
