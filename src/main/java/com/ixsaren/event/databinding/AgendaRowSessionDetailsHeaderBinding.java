/*
 * Binds the views of the agenda_row_session_details_header layout to typed public fields, so
 * callers reach each child without doing their own lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds each required child by ID, wraps the timezone banner
 * in its own binding, and only then calls the private constructor. An instance therefore holds
 * every view or is never created; the first absent ID ends construction with a
 * NullPointerException.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class AgendaRowSessionDetailsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IxsarenButton btnAddToAgenda;

  @NonNull
  public final IxsarenButton btnChat;

  @NonNull
  public final IxsarenButton btnFeedback;

  @NonNull
  public final IxsarenButton btnLike;

  @NonNull
  public final IxsarenButton btnPolls;

  @NonNull
  public final IxsarenButton btnQa;

  @NonNull
  public final ConstraintLayout clInteractions;

  /**
   * Typed as IxsarenButton, and bind assigns the found view to that type, so any other view class
   * under llIndoorMap fails with ClassCastException.
   */
  @NonNull
  public final IxsarenButton llIndoorMap;

  @NonNull
  public final IxsarenNotificationBadge nbChatRedDot;

  @NonNull
  public final IxsarenNotificationBadge nbPollsRedDot;

  @NonNull
  public final LinearLayout rlSessionAddress;

  @NonNull
  public final FlexboxLayout tagBadgesList;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the banner's children through
   * it.
   */
  @NonNull
  public final ToggleTimezoneBannerBinding timezoneBanner;

  @NonNull
  public final FlexboxLayout trackBadgesList;

  @NonNull
  public final TextView tvSessionAddress;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final IxsarenLabel wlSessionCapIndicator;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; the
   * constructor only stores references.
   */
  private AgendaRowSessionDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IxsarenButton btnAddToAgenda, @NonNull IxsarenButton btnChat,
      @NonNull IxsarenButton btnFeedback, @NonNull IxsarenButton btnLike, @NonNull IxsarenButton btnPolls,
      @NonNull IxsarenButton btnQa, @NonNull ConstraintLayout clInteractions,
      @NonNull IxsarenButton llIndoorMap, @NonNull IxsarenNotificationBadge nbChatRedDot,
      @NonNull IxsarenNotificationBadge nbPollsRedDot, @NonNull LinearLayout rlSessionAddress,
      @NonNull FlexboxLayout tagBadgesList, @NonNull ToggleTimezoneBannerBinding timezoneBanner,
      @NonNull FlexboxLayout trackBadgesList, @NonNull TextView tvSessionAddress,
      @NonNull TextView tvSessionDate, @NonNull TextView tvSessionName,
      @NonNull IxsarenLabel wlSessionCapIndicator) {
    this.rootView = rootView;
    this.btnAddToAgenda = btnAddToAgenda;
    this.btnChat = btnChat;
    this.btnFeedback = btnFeedback;
    this.btnLike = btnLike;
    this.btnPolls = btnPolls;
    this.btnQa = btnQa;
    this.clInteractions = clInteractions;
    this.llIndoorMap = llIndoorMap;
    this.nbChatRedDot = nbChatRedDot;
    this.nbPollsRedDot = nbPollsRedDot;
    this.rlSessionAddress = rlSessionAddress;
    this.tagBadgesList = tagBadgesList;
    this.timezoneBanner = timezoneBanner;
    this.trackBadgesList = trackBadgesList;
    this.tvSessionAddress = tvSessionAddress;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionName = tvSessionName;
    this.wlSessionCapIndicator = wlSessionCapIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container; use the three-argument overload when the row goes into a known ViewGroup.
   */
  @NonNull
  public static AgendaRowSessionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaRowSessionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters generated for it, while
    // attaching is left to the next step; parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.agenda_row_session_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AgendaRowSessionDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks to the code after this block with id still holding the ID just
    // searched, while a complete pass returns from inside and never reaches the throw; for
    // example, if btn_add_to_agenda and btn_chat are found but btn_feedback is not, id equals
    // R.id.btn_feedback on leaving.
    missingId: {
      id = R.id.btn_add_to_agenda;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID; the result is assigned to the declared type, so a view of another class here
      // raises ClassCastException instead of the missing-view error.
      IxsarenButton btnAddToAgenda = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToAgenda == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      IxsarenButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      IxsarenButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_like;
      IxsarenButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_polls;
      IxsarenButton btnPolls = ViewBindings.findChildViewById(rootView, id);
      if (btnPolls == null) {
        break missingId;
      }

      id = R.id.btn_qa;
      IxsarenButton btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.cl_interactions;
      ConstraintLayout clInteractions = ViewBindings.findChildViewById(rootView, id);
      if (clInteractions == null) {
        break missingId;
      }

      id = R.id.llIndoorMap;
      IxsarenButton llIndoorMap = ViewBindings.findChildViewById(rootView, id);
      if (llIndoorMap == null) {
        break missingId;
      }

      id = R.id.nb_chat_red_dot;
      IxsarenNotificationBadge nbChatRedDot = ViewBindings.findChildViewById(rootView, id);
      if (nbChatRedDot == null) {
        break missingId;
      }

      id = R.id.nb_polls_red_dot;
      IxsarenNotificationBadge nbPollsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (nbPollsRedDot == null) {
        break missingId;
      }

      id = R.id.rlSessionAddress;
      LinearLayout rlSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionAddress == null) {
        break missingId;
      }

      id = R.id.tag_badges_list;
      FlexboxLayout tagBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (tagBadgesList == null) {
        break missingId;
      }

      id = R.id.timezone_banner;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View timezoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneBanner == null) {
        break missingId;
      }
      // This method does not catch anything that ToggleTimezoneBannerBinding.bind throws, so a
      // failure in the banner also stops the header binding.
      ToggleTimezoneBannerBinding binding_timezoneBanner = ToggleTimezoneBannerBinding.bind(timezoneBanner);

      id = R.id.track_badges_list;
      FlexboxLayout trackBadgesList = ViewBindings.findChildViewById(rootView, id);
      if (trackBadgesList == null) {
        break missingId;
      }

      id = R.id.tvSessionAddress;
      TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionAddress == null) {
        break missingId;
      }

      id = R.id.tvSessionDate;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.wl_session_cap_indicator;
      IxsarenLabel wlSessionCapIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wlSessionCapIndicator == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast comes last, so a root of
      // the wrong type surfaces as ClassCastException only when every child exists.
      return new AgendaRowSessionDetailsHeaderBinding((LinearLayout) rootView, btnAddToAgenda,
          btnChat, btnFeedback, btnLike, btnPolls, btnQa, clInteractions, llIndoorMap, nbChatRedDot,
          nbPollsRedDot, rlSessionAddress, tagBadgesList, binding_timezoneBanner, trackBadgesList,
          tvSessionAddress, tvSessionDate, tvSessionName, wlSessionCapIndicator);
    }
    // Reached only by a break; converts the numeric ID to its resource name so the message names
    // the view, for example "com.ixsaren.event:id/btn_chat". getResourceName throws if the ID is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must react to a missing view have to catch NullPointerException, the only
    // exception this method throws for that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
