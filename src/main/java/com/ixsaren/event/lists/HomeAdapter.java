/*
 * Binds a home-tab list of typed items, each carrying a string-keyed data map, to recycled views
 * and sends every tap back to one InteractionHandler. RecyclerView asks getItemViewType for a
 * position, onCreateViewHolder inflates the layout for that type, and onBindViewHolder sends the
 * holder to a per-type init method that reads the item's map with defaults and sets text,
 * visibility, icons and listeners. The header also builds a small map fragment while binding, and
 * onViewAttachedToWindow places that fragment (or a blank placeholder) through the FragmentManager
 * once the header view is attached. Section items pick their icon from the static key-to-drawable
 * table by the item's "item" value.
 */
package com.ixsaren.event.lists;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.HomeAdapterSubSectionTitleBinding;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TextUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter used to render the list on the home tab. The adapter handles various types of items:
 * 1. Header (e.g., event name, banner image, event location, map).
 * 2. Footer (e.g., about event section).
 * 3. Section titles.
 * 4. Sub-section titles.
 * 5. Section items (icon + label).
 * 6. Grid items.
 *     Note: Grid items use a different xml layout from section items.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Map of item keys to icon drawable resources.
    // The keys come from the "item" field of section item data.
    public static final Map<String, Integer> BRAND_ICON_RES_MAP = new HashMap<>();
    static {
        // Read only by initSectionItemViewHolder through ParsingUtil.safeGet, which falls back to
        // brand_others for any key not listed here, so a new item key shows the generic icon until
        // an entry is added, e.g. "poll" gives brand_polls while "unknown_key" gives brand_others.
        BRAND_ICON_RES_MAP.put("direction", R.drawable.brand_logistics);
        BRAND_ICON_RES_MAP.put("slide", R.drawable.brand_photos);
        BRAND_ICON_RES_MAP.put("sponsor", R.drawable.brand_sponsor);
        BRAND_ICON_RES_MAP.put("exhibitor", R.drawable.brand_exhibitors);
        BRAND_ICON_RES_MAP.put("twitter", R.drawable.brand_twitter);
        BRAND_ICON_RES_MAP.put("document", R.drawable.brand_documents);
        BRAND_ICON_RES_MAP.put("speaker", R.drawable.brand_speakers);
        BRAND_ICON_RES_MAP.put("poll", R.drawable.brand_polls);
        BRAND_ICON_RES_MAP.put("survey", R.drawable.brand_surveys);
        BRAND_ICON_RES_MAP.put("challenges", R.drawable.brand_challenges);
        BRAND_ICON_RES_MAP.put("announcement", R.drawable.brand_announcement);
        BRAND_ICON_RES_MAP.put("checkin", R.drawable.brand_checkin);
        BRAND_ICON_RES_MAP.put("session_checkin", R.drawable.brand_session_checkin);
        BRAND_ICON_RES_MAP.put("app_requests", R.drawable.brand_app_access_requests);
        BRAND_ICON_RES_MAP.put("admin_moderation", R.drawable.brand_community_moderation);
        BRAND_ICON_RES_MAP.put("others", R.drawable.brand_others);
        BRAND_ICON_RES_MAP.put("floormap", R.drawable.brand_floormap);
        // Several keys such as "custom", "videos" and "networking" point at the same drawable;
        // each key still needs its own entry because lookups match the exact key string.
        BRAND_ICON_RES_MAP.put("custom", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("speaker_sessions", R.drawable.tab_program);
        BRAND_ICON_RES_MAP.put("speaker_session_qa", R.drawable.ic_session_qa);
        BRAND_ICON_RES_MAP.put("speaker_resources", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("speaker_promotion", R.drawable.brand_announcement);
        BRAND_ICON_RES_MAP.put("speaker_meetup", R.drawable.ic_collaboration);
        BRAND_ICON_RES_MAP.put("speaker_message", R.drawable.ic_ixsaren_mail);
        BRAND_ICON_RES_MAP.put("speaker_chatroom", R.drawable.brand_chatroom);
        BRAND_ICON_RES_MAP.put("user_guides", R.drawable.brand_info);

        // Exhibitor hub general
        BRAND_ICON_RES_MAP.put("exhibitor_profile", R.drawable.ic_ixsaren_person_booth);
        BRAND_ICON_RES_MAP.put("exhibitor_chatroom", R.drawable.ic_ixsaren_exhibitor_chatroom);
        BRAND_ICON_RES_MAP.put("exhibitor_offers", R.drawable.ic_ixsaren_badge_percent);
        BRAND_ICON_RES_MAP.put("exhibitor_staff", R.drawable.ic_artifact_presenters);
        BRAND_ICON_RES_MAP.put("exhibitor_leadgen", R.drawable.ic_ixsaren_qrcode);
        BRAND_ICON_RES_MAP.put("exhibitor_promote", R.drawable.ic_ixsaren_share_square);
        BRAND_ICON_RES_MAP.put("exhibitor_message", R.drawable.ic_ixsaren_paper_plane_filled);
        BRAND_ICON_RES_MAP.put("exhibitor_findbooth", R.drawable.lead_retrieval);
        // Exhibitor hub
        BRAND_ICON_RES_MAP.put("exhibitor_showcase", R.drawable.ic_exhibitor_booth);
        BRAND_ICON_RES_MAP.put("exhibitor_organizer_messages", R.drawable.ic_ixsaren_mail);
        BRAND_ICON_RES_MAP.put("exhibitor_trivia", R.drawable.ic_ixsaren_block_question);
        BRAND_ICON_RES_MAP.put("event_promotion", R.drawable.event_promotion);
        BRAND_ICON_RES_MAP.put("passport_contest", R.drawable.brand_info);

        BRAND_ICON_RES_MAP.put("organizer_tips", R.drawable.organizer_tips_icon);

        BRAND_ICON_RES_MAP.put("session_qa", R.drawable.ic_session_qa);
        BRAND_ICON_RES_MAP.put("moderator_tools", R.drawable.brand_community_moderation);

        BRAND_ICON_RES_MAP.put("videos", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("networking", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("speaker_polls", R.drawable.ic_speaker_hub_polls);
        BRAND_ICON_RES_MAP.put("reports", R.drawable.ic_admin_reports);

        // Artifact
        BRAND_ICON_RES_MAP.put("artifact_details", R.drawable.brand_exhibitors);
        BRAND_ICON_RES_MAP.put("artifact_presenters", R.drawable.ic_artifact_presenters);
        BRAND_ICON_RES_MAP.put("artifact_feedback", R.drawable.ic_artifact_ratings);
        BRAND_ICON_RES_MAP.put("artifacts", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("waiver", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("round_table", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("qr_code", R.drawable.brand_info);

        BRAND_ICON_RES_MAP.put("career_fair", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("exhibitor_campaign", R.drawable.ic_ixsaren_mail_bulk);
        BRAND_ICON_RES_MAP.put("one_to_ones", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("one_to_one_manage", R.drawable.ic_ixsaren_handshake);
        BRAND_ICON_RES_MAP.put("one_to_one_promote", R.drawable.promote_your_booth);
        BRAND_ICON_RES_MAP.put("exhibitor_meetup", R.drawable.ic_collaboration);

        BRAND_ICON_RES_MAP.put("sponsor_profile", R.drawable.ic_ixsaren_person_booth);
        BRAND_ICON_RES_MAP.put("sponsor_campaign", R.drawable.ic_ixsaren_mail_bulk);
        BRAND_ICON_RES_MAP.put("view_all_likes", R.drawable.ic_ixsaren_heart_filled);

        BRAND_ICON_RES_MAP.put("sponsor_leadgen", R.drawable.ic_ixsaren_qrcode);
        BRAND_ICON_RES_MAP.put("sponsor_promote", R.drawable.ic_ixsaren_share_square);
        BRAND_ICON_RES_MAP.put("sponsor_meetup", R.drawable.ic_collaboration);
        BRAND_ICON_RES_MAP.put("add_volunteers", R.drawable.ic_add_volunteers);
        BRAND_ICON_RES_MAP.put("attendee_checkin", R.drawable.brand_checkin);
        BRAND_ICON_RES_MAP.put("session_moderation", R.drawable.brand_community_moderation);
        BRAND_ICON_RES_MAP.put("community_moderation", R.drawable.ic_community_moderation);
        BRAND_ICON_RES_MAP.put("icebreaker_contest", R.drawable.brand_info);

        BRAND_ICON_RES_MAP.put("trivia", R.drawable.brand_info);
        BRAND_ICON_RES_MAP.put("meeting_spaces", R.drawable.brand_info);

        BRAND_ICON_RES_MAP.put("my_profile", R.drawable.brand_info);
    }

    /**
     * Used for resources, dimensions, strings, the accessibility service and image loading in
     * every bind method.
     */
    @NonNull
    private Context mContext;
    @NonNull
    private LayoutInflater mLayoutInflater;
    /**
     * Receives every user action from all item types; the adapter itself performs no navigation.
     */
    @NonNull
    private InteractionHandler mHandler;
    /**
     * Held by reference as passed in, not copied, so any later change to this list by the caller
     * must be followed by a RecyclerView notify call for rows to update.
     */
    @NonNull
    private List<HomeAdapterItem> mItems;
    /**
     * Used only in onViewAttachedToWindow to swap the header's map container between the real map
     * fragment and a blank placeholder.
     */
    @NonNull
    private FragmentManager mFragmentManager;
    /**
     * Passed through to UIUtil.setImageView with each image load.
     */
    @NonNull
    private String mEventID;
    /**
     * Together with the accessibility check, decides whether the header builds a live map fragment
     * or leaves mapFragment null.
     */
    private boolean mIsPlayServicesAvailable;

    /**
     * Only stores its arguments; no views or fragments are created until RecyclerView calls
     * onCreateViewHolder and onBindViewHolder.
     */
    public HomeAdapter(@NonNull Context context,
                       @NonNull LayoutInflater layoutInflater,
                       @NonNull InteractionHandler handler,
                       @NonNull List<HomeAdapterItem> items,
                       @NonNull FragmentManager fragmentManager,
                       @NonNull String eventID,
                       boolean isPlayServicesAvailable) {
        mContext = context;
        mLayoutInflater = layoutInflater;
        mHandler = handler;
        mItems = items;
        mFragmentManager = fragmentManager;
        mEventID = eventID;
        mIsPlayServicesAvailable = isPlayServicesAvailable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the int produced by getItemViewType, turned back into the enum here; each
        // case must create the holder class that onBindViewHolder later casts to for the same
        // type.
        switch (HomeAdapterItem.Type.fromValue(viewType)) {
            case HEADER: {
                View v = mLayoutInflater.inflate(R.layout.home_adapter_header, parent, false);
                return new ViewHolderHeader(v);
            }
            case FOOTER: {
                View v = mLayoutInflater.inflate(R.layout.home_adapter_footer, parent, false);
                return new ViewHolderFooter(v);
            }
            case SECTION_TITLE: {
                View v = mLayoutInflater.inflate(R.layout.home_adapter_section_title, parent, false);
                return new ViewHolderSectionTitle(v);
            }
            case SUB_SECTION_TITLE: {
                HomeAdapterSubSectionTitleBinding binding = HomeAdapterSubSectionTitleBinding.inflate(
                        mLayoutInflater, parent, false
                );
                return new ViewHolderSubSectionTitle(binding);
            }
            case SECTION_ITEM: {
                View v = mLayoutInflater.inflate(R.layout.home_adapter_section_item, parent, false);
                return new ViewHolderSectionItem(v);
            }
            // Both grid variants share one layout and holder, so they differ only in how the
            // surrounding layout sizes them, not in binding.
            case GRID_ITEM:
            case LONG_GRID_ITEM: {
                View v = mLayoutInflater.inflate(R.layout.fragment_event_home_grid_menu_item, parent, false);
                return new ViewHolderGridItem(v);
            }
        }
        // Reached for any type without a case above; the empty holder gets no binding because
        // onBindViewHolder has no case for it.
        View v = mLayoutInflater.inflate(R.layout.home_adapter_empty, parent, false);
        return new ViewHolderEmpty(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold only because onCreateViewHolder built the matching holder for the
        // same enum value; a new type needs a case in both switches.
        switch (HomeAdapterItem.Type.fromValue(getItemViewType(position))) {
            case HEADER:
                initHeaderViewHolder((ViewHolderHeader)holder, position);
                break;
            case FOOTER:
                initFooterViewHolder((ViewHolderFooter)holder, position);
                break;
            case SECTION_TITLE:
                initSectionTitleViewHolder((ViewHolderSectionTitle)holder, position);
                break;
            case SUB_SECTION_TITLE:
                initSubSectionTitleViewHolder((ViewHolderSubSectionTitle)holder, position);
                break;
            case SECTION_ITEM:
                initSectionItemViewHolder((ViewHolderSectionItem)holder, position);
                break;
            case GRID_ITEM:
            case LONG_GRID_ITEM:
                initGridItemViewHolder((ViewHolderGridItem) holder, position);
                break;
        }
    }

    /**
     * Helper function that loads a URL string into the target ImageView. This allows us to
     * centralize all the parameters in one place so that the main entry function only needs to
     * provide the URL string and the target ImageView.
     * @param imageUrl   String URL.
     * @param imageView  The target ImageView.
     */
    private void loadImageInto(@NonNull String imageUrl, @NonNull ImageView imageView) {
        // Centers the image inside its view and fits it, with default_event_banner as the fallback
        // drawable for every header, logo and banner load.
        UIUtil.ImageViewConfig config = new UIUtil.ImageViewConfig();
        config.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE;
        config.fit = true;
        UIUtil.setImageView(mContext, imageUrl, R.drawable.default_event_banner, imageView, config, mEventID);
    }

    /**
     * Reads all header fields up front with empty or false defaults, then sets each sub-view in
     * both branches of its condition (visible and filled, or gone) because recycled holders keep
     * whatever the previous bind left.
     */
    private void initHeaderViewHolder(@NonNull ViewHolderHeader viewHolder, int position) {
        Map<String, Object> data = getItem(position).getData();
        boolean viewAsAttendee = ParsingUtil.safeGetBool(data, "view_as_attendee", false);
        String eventName = ParsingUtil.safeGetStr(data, "title", "");
        String eventDate = ParsingUtil.safeGetStr(data, "date_str", "");
        String eventLocation = ParsingUtil.safeGetStr(data, "location", "");
        String eventAddrFormatted = ParsingUtil.safeGetStr(data, "venue", "");
        String eventAddr = ParsingUtil.safeGetStr(data, "address", "");
        String logoUrl = ParsingUtil.safeGetStr(data, "icon_url", "");
        String headerUrl = ParsingUtil.safeGetStr(data, "banner_image", "");
        String logoLocation = ParsingUtil.safeGetStr(data, "logo_location", "");
        // The flag arrives as a string and defaults to "yes", so the logo shows unless the data
        // explicitly holds a value stringToBool reads as false.
        boolean showEventLogo = ParsingUtil.stringToBool(
                ParsingUtil.safeGetStr(data, "show_event_logo", "yes"));
        // A missing "gps" map gives an empty map, so both coordinates fall back to "0.0" and the
        // map is hidden further down.
        Map mapData = ParsingUtil.safeGetMap(data, "gps", new HashMap<>());
        // parseDouble needs a numeric string; a non-numeric value here throws
        // NumberFormatException out of the bind.
        double eventLatitude = Double.parseDouble(ParsingUtil.safeGetStr(mapData, "latitude", "0.0"));
        double eventLongitude = Double.parseDouble(ParsingUtil.safeGetStr(mapData, "longitude", "0.0"));

        // Timezone
        boolean isHybrid = ParsingUtil.safeGetBool(data, "is_hybrid", false);
        boolean showLocalTime = ParsingUtil.safeGetBool(data, "show_local_time", true);

        // Show "View As Attendee" banner if admin has event view switched to attendee view.
        if(viewAsAttendee) {
            // Show "View As Attendee" banner.
            viewHolder.viewAsAttendeeBanner.setVisibility(View.VISIBLE);
            // Add underline to "Go Back" text button.
            viewHolder.goBackAdminView.setPaintFlags(viewHolder.goBackAdminView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Go back to admin view btn.
            viewHolder.goBackAdminView.setOnClickListener(v -> mHandler.onGoBackAdminViewClicked());
        } else {
            // Hide "View As Attendee" banner.
            viewHolder.viewAsAttendeeBanner.setVisibility(View.GONE);
        }

        // The banner is loaded before the logo branch, so even an empty headerUrl still goes
        // through loadImageInto and its placeholder.
        loadImageInto(headerUrl, viewHolder.headerPic);
        if (!showEventLogo) {
            // Do not show logo image view.
            viewHolder.logoPicComponentCenter.setVisibility(View.GONE);
            viewHolder.logoPicComponentLeft.setVisibility(View.GONE);
        } else {
            // Only the exact string "center" centers the logo; any other value, including an empty
            // or missing logo_location, puts it at the bottom left.
            if (logoLocation.equals("center")) {
                // Make logo image view truly in center of header image
                loadImageInto(logoUrl, viewHolder.logoPicCenter);
                viewHolder.logoPicComponentCenter.setVisibility(View.VISIBLE);
                viewHolder.logoPicComponentLeft.setVisibility(View.GONE);
            } else {
                // Put logo at bottom left
                loadImageInto(logoUrl, viewHolder.logoPicLeft);
                viewHolder.logoPicComponentCenter.setVisibility(View.GONE);
                viewHolder.logoPicComponentLeft.setVisibility(View.VISIBLE);
            }
        }

        // Set click listener.
        viewHolder.headerPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view so the handler can use it, for example as the source of
                // a transition.
                mHandler.onImageClicked(headerUrl, viewHolder.headerPic);
                Tracking.GATrackEventHome("click_home_banner", "");
            }
        });
        viewHolder.logoPicLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.onImageClicked(logoUrl, viewHolder.logoPicLeft);
                // Logo clicks are tracked separately from the header banner.
                // This logo picture is put at bottom left of header image.
                Tracking.GATrackEventHome("click_home_logo", "");
            }
        });
        viewHolder.logoPicCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.onImageClicked(logoUrl, viewHolder.logoPicCenter);
                // Logo clicks are tracked separately from the header banner.
                // This logo picture is put directly at center of header image.
                Tracking.GATrackEventHome("click_home_logo", "");
            }
        });

        // Calculate padding top.
        int horizontalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // Horizontal padding comes from the activity margin and the bottom is 10dp; the top is
        // taller only when a centered logo overlaps the info block, e.g. a shown "center" logo
        // gives top = event_general_info_with_logo_padding_top, and every other case gives top =
        // 10dp.
        int otherMarginsPix = UIUtil.dpToPixel(mContext, 10);
        int initPadding = mContext.getResources().getDimensionPixelSize(R.dimen.event_general_info_with_logo_padding_top);
        if (showEventLogo && logoLocation.equals("center")) {
            viewHolder.generalInfoComponent.setPadding(horizontalMargin, initPadding, horizontalMargin, otherMarginsPix);
        } else {
            viewHolder.generalInfoComponent.setPadding(horizontalMargin, otherMarginsPix, horizontalMargin, otherMarginsPix);
        }

        // Set event name.
        if(eventName.isEmpty()) {
            viewHolder.eventName.setVisibility(View.GONE);
        } else {
            viewHolder.eventName.setVisibility(View.VISIBLE);
            viewHolder.eventName.setText(eventName);
        }

        // Set event date.
        if(eventDate.isEmpty()) {
            viewHolder.eventDate.setVisibility(View.GONE);
        } else {
            viewHolder.eventDate.setVisibility(View.VISIBLE);
            viewHolder.eventDate.setText(eventDate);
        }

        // Set location.
        if(eventLocation.isEmpty()) {
            viewHolder.eventLocation.setVisibility(View.GONE);
        } else {
            viewHolder.eventLocation.setVisibility(View.VISIBLE);
            viewHolder.eventLocation.setText(eventLocation);
        }

        // Prefers the formatted venue and falls back to the location text, so an event with no
        // venue still shows its location, underlined as a tappable link.
        String addressText = !eventAddrFormatted.isEmpty() ? eventAddrFormatted : eventLocation;
        SpannableString underlineAddress = new SpannableString(addressText);
        underlineAddress = TextUtil.INSTANCE.makeTextUnderlined(underlineAddress);
        viewHolder.eventAddress.setText(underlineAddress);

        // Hide the map when both coordinates are 0.
        if (eventLatitude == 0 && eventLongitude == 0) {
            // Both coordinates equal to 0 are treated as no location, so the map is hidden and no
            // address or overlay click listeners are set in this branch.
            viewHolder.mapComponent.setVisibility(View.GONE);
        } else {
            // Generate a small map.
            if (!((AccessibilityManager) mContext.getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled() && mIsPlayServicesAvailable) {
                // A lite-mode map renders a static image, which suits a small header preview; it
                // is only created when accessibility services are off and Play Services are
                // available, and it is attached later in onViewAttachedToWindow.
                viewHolder.mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(true));
                double latitude = eventLatitude;
                double longitude = eventLongitude;
                String eventAddrFormattedCopy = eventAddrFormatted;
                String eventAddrCopy = eventAddr;
                viewHolder.mapFragment.getMapAsync(googleMap -> {
                    // Clearing first keeps a rebind from stacking markers on the same map.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
                    // Moving the camera center 0.0007 degrees north of the event makes the marker
                    // sit a little below the middle of the preview, e.g. an event at 10.0 latitude
                    // is drawn with the camera centered on 10.0007.
                    LatLng center = new LatLng(latitude+0.0007, longitude);
                    // Zoom level 12 shows roughly city-level surroundings around the marker.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 12));
                    UiSettings myUiSetting = googleMap.getUiSettings();
                    // Gestures and the toolbar are off so the preview cannot be panned and taps
                    // reach the click listeners below instead.
                    myUiSetting.setAllGesturesEnabled(false);
                    myUiSetting.setMapToolbarEnabled(false);
                    // Returning true consumes the marker tap, so the map's default marker
                    // behaviour does not run after the handler.
                    googleMap.setOnMarkerClickListener(marker -> {
                        mHandler.onMapClicked(latitude, longitude, eventAddrFormattedCopy, eventAddrCopy);
                        return true;
                    });
                    googleMap.setOnMapClickListener(latLng -> {
                        mHandler.onMapClicked(latitude, longitude, eventAddrFormattedCopy, eventAddrCopy);
                    });
                });
            } else {
                // A null fragment tells onViewAttachedToWindow to put a blank placeholder fragment
                // into the map container instead.
                viewHolder.mapFragment = null;
            }

            // Set address and map overlay click handlers.
            double latitude = eventLatitude;
            double longitude = eventLongitude;
            String eventAddrFormattedCopy = eventAddrFormatted;
            String eventAddrCopy = eventAddr;
            viewHolder.eventAddress.setOnClickListener(v -> mHandler.onMapClicked(latitude, longitude, eventAddrFormattedCopy, eventAddrCopy));
            // The overlay view may be absent from the header layout, hence the null check before
            // wiring it.
            if (viewHolder.mapClickOverlay != null) {
                viewHolder.mapClickOverlay.setOnClickListener(v -> mHandler.onMapClicked(latitude, longitude, eventAddrFormattedCopy, eventAddrCopy));
            }
            viewHolder.mapComponent.setVisibility(View.VISIBLE);
        }

        // Check is_hybrid flag.
        // If it is not hybrid event, hide the timezone banner.
        if (isHybrid) {
            // The timezone banner only appears for hybrid events, and the toggle listener is only
            // set in that case.
            viewHolder.timezoneBanner.setVisibility(View.VISIBLE);

            // Show event time or local time depends on show_local_time.
            if (showLocalTime) {
                // The banner text names the timezone currently shown, while the content
                // description names the one a tap switches to, e.g. showLocalTime true shows "your
                // timezone" and announces a switch to event time.
                viewHolder.timezoneBannerText.setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
                viewHolder.llTimezoneToggle.setContentDescription(mContext.getString(R.string.contentDescription_timezone_eventSwitch));
            } else {
                viewHolder.timezoneBannerText.setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
                viewHolder.llTimezoneToggle.setContentDescription(mContext.getString(R.string.contentDescription_timezone_localSwitch));
            }

            // Set timezone toggle click listener.
            viewHolder.llTimezoneToggle.setOnClickListener(v -> {
                // Invoke timezone toggle click event.
                mHandler.onTimezoneToggleClicked(showLocalTime);
            });
        } else {
            viewHolder.timezoneBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the section label, an optional underlined option link, a red dot and at most one
     * action button, all driven by flags in the item's data.
     */
    private void initSectionTitleViewHolder(@NonNull ViewHolderSectionTitle viewHolder, int position) {
        HomeAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();

        // Get data.
        String label = ParsingUtil.safeGetStr(data, "label", "");
        String option = ParsingUtil.safeGetStr(data, "option", "");
        boolean showRedDot = ParsingUtil.safeGetBool(data, "show_reddot", false);
        boolean showScanLeadBtn = ParsingUtil.safeGetBool(data, "should_show_scan_lead", false);
        boolean showIxsarenTrainingBtn = ParsingUtil.safeGetBool(data, "should_show_ixsaren_academy", false);

        // Set data on views.
        viewHolder.label.setText(label);
        // An empty option string hides the link; the hidden link keeps any listener from an
        // earlier bind, but it cannot be tapped while gone.
        if(option.isEmpty()) {
            viewHolder.optionBtn.setVisibility(View.GONE);
        } else {
            viewHolder.optionBtn.setVisibility(View.VISIBLE);
            viewHolder.optionBtn.setText(option);
            viewHolder.optionBtn.setPaintFlags(viewHolder.optionBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Set option button click listener.
            viewHolder.optionBtn.setOnClickListener(v -> mHandler.onSectionTitleOptionClicked(item));
        }

        // Show/hide red dot.
        if (showRedDot) {
            viewHolder.notifBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.notifBadge.setVisibility(View.GONE);
        }

        // The training button is checked first, so when both flags are true only the training
        // button shows and the scan-lead button is never shown.
        if (showIxsarenTrainingBtn) {
            // Show button for ixsaren training.
            viewHolder.btn.setVisibility(View.VISIBLE);
            viewHolder.btn.setLabel(mContext.getString(R.string.home_exhibitorHub_ixsarenTraining));
            viewHolder.btn.setIcon(
                    ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ixsaren_screen_users,
                            null
                    )
            );
            viewHolder.btn.setOnClickListener(v -> mHandler.onIxsarenTrainingBtnClicked());
        } else if (showScanLeadBtn) {
            // Show button for lead retrieval.
            viewHolder.btn.setVisibility(View.VISIBLE);
            viewHolder.btn.setLabel(mContext.getString(R.string.home_exhibitorHub_scanLead));
            viewHolder.btn.setIcon(
                    ResourcesCompat.getDrawable(
                            mContext.getResources(),
                            R.drawable.ic_ixsaren_barcode,
                            null
                    )
            );
            viewHolder.btn.setOnClickListener(v -> mHandler.onScanLeadBtnClicked());
        } else {
            // The listener is cleared along with hiding so a recycled holder cannot fire the
            // previous section's button action.
            viewHolder.btn.setVisibility(View.GONE);
            viewHolder.btn.setOnClickListener(null);
        }
    }

    /**
     * Binds only the sub-section title text and its top spacing.
     */
    private void initSubSectionTitleViewHolder(@NonNull ViewHolderSubSectionTitle viewHolder, int position) {
        HomeAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();

        // Get data.
        String title = ParsingUtil.safeGetStr(data, "title", "");

        // Set data on views.
        viewHolder.getBinding().tvLabel.setText(title);

        // Apply top padding for sub-section-title item.
        int newPadding = 16;
        // The first sub-section in a section gets 8dp of top padding instead of 16dp, so it sits
        // closer to the section title; left, right and bottom padding keep the layout's values.
        if (item.getIsFirstInSection()) {
            newPadding = 8;
        }
        viewHolder.getBinding().tvLabel.setPadding(
                viewHolder.getBinding().tvLabel.getPaddingLeft(),
                UIUtil.dpToPixel(mContext, newPadding),
                viewHolder.getBinding().tvLabel.getPaddingRight(),
                viewHolder.getBinding().tvLabel.getPaddingBottom()
        );
    }

    /**
     * Binds an icon-plus-label row: icon from the item key, tint from data, label, red dot with
     * optional count and an optional tag label.
     */
    private void initSectionItemViewHolder(@NonNull ViewHolderSectionItem viewHolder, int position) {
        HomeAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();

        // Get data.
        String name = ParsingUtil.safeGetStr(data, "title", "");
        // A non-empty modified_title replaces title on the label; otherwise title is shown.
        String modifiedName = ParsingUtil.safeGetStr(data, "modified_title", "");
        String entityName = ParsingUtil.safeGetStr(data, "item", "");  // brand name
        boolean showNotifBadge = ParsingUtil.safeGetBool(data, "notif_badge", false);
        int notifBadgeCount = ParsingUtil.safeGetInt(data, "notif_badge_count", 0);
        // The "item" key selects the drawable from the static table, with brand_others for missing
        // or unknown keys.
        int iconId = ParsingUtil.safeGet(BRAND_ICON_RES_MAP, entityName, R.drawable.brand_others);
        // A missing icon_tint gives 0, which is passed as a raw color to the icon background.
        int iconColor = ParsingUtil.safeGetInt(data, "icon_tint", 0);

        // Get tag data.
        Map tagMap = ParsingUtil.safeGetMap(data, "tag", new HashMap<>());

        // Set data on views.
        viewHolder.item.setOnClickListener(v -> mHandler.onSectionItemClicked(item));
        viewHolder.icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                        mContext.getResources(),
                        iconId,
                        null
                )
        );

        // Colors the layer with id android.R.id.background inside the icon background drawable.
        UIUtil.applySolidRawColor(viewHolder.iconBackground, iconColor, android.R.id.background);

        if(modifiedName.isEmpty()) {
            viewHolder.label.setText(name);
        } else {
            viewHolder.label.setText(modifiedName);
        }

        // Show notif badge.
        if (showNotifBadge) {
            // Visibility follows notif_badge alone, so a count set while notif_badge is false
            // stays hidden.
            viewHolder.notifReddot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.notifReddot.setVisibility(View.GONE);
        }

        // Show notif badge count.
        if (notifBadgeCount > 0) {
            // A positive count is shown as text, e.g. 3 shows "3"; 0 or a negative value clears
            // the label so the dot appears plain.
            viewHolder.notifReddot.setLabel(String.valueOf(notifBadgeCount));
        } else {
            viewHolder.notifReddot.setLabel("");
        }

        // If tag map is empty, then don't show it.
        // Otherwise, show it here.
        if (tagMap.isEmpty()) {
            // A missing or empty "tag" map hides the tag; any non-empty map shows it, with
            // defaults filling missing fields.
            viewHolder.tag.setVisibility(View.GONE);
        } else {
            viewHolder.tag.setVisibility(View.VISIBLE);

            // Get tag data.
            IxsarenLabel.Style tagStyle = ParsingUtil.safeGet(tagMap, "style", IxsarenLabel.Style.Outlined);
            // Style and color are read as enum values directly from the map, falling back to
            // Outlined and Red when absent.
            IxsarenLabel.Color tagColor = ParsingUtil.safeGet(tagMap, "color", IxsarenLabel.Color.Red);
            String tagLabel = ParsingUtil.safeGetStr(tagMap, "label", "");

            // Set tag data.
            viewHolder.tag.updateStyle(tagStyle);
            viewHolder.tag.setColor(tagColor);
            viewHolder.tag.updateLabelText(tagLabel);
        }
    }
    /**
     * Function to initialize grid menu item.
     */
    private void initGridItemViewHolder(@NonNull ViewHolderGridItem viewHolder, int position) {
        // Grid cells show only a title and a notification dot, unlike section items, which also
        // show icon, tint, count and tag.
        HomeAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();

        // Get label
        String label = ParsingUtil.safeGetStr(data, "title", "");
        boolean showNotifBadge = ParsingUtil.safeGetBool(data, "notif_badge", false);

        viewHolder.tvResButton.setText(label);

        // Show notif badge.
        if (showNotifBadge) {
            viewHolder.notifBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.notifBadge.setVisibility(View.GONE);
        }
        // The dot is hidden in this view only; the item's data is unchanged, so a later rebind
        // shows the dot again if notif_badge is still true.
        viewHolder.resButton.setOnClickListener(v -> {
            mHandler.onSectionItemClicked(item);
            viewHolder.notifBadge.setVisibility(View.GONE);  // hide it in UI after clicking.
        });
    }

    /**
     * Function to initialize footer. This footer contains the event's description.
     */
    private void initFooterViewHolder(@NonNull ViewHolderFooter viewHolder, int position) {
        // Shows the event description when present and a See More link, both opening the same
        // handler action, plus optional bottom padding.
        HomeAdapterItem item = getItem(position);
        Map<String, Object> data = item.getData();

        // Get data.
        String aboutText = ParsingUtil.safeGetStr(data, "about_text", "");
        boolean showBottomPadding = ParsingUtil.safeGetBool(data, "show_padding", false);

        // If about text is empty, hide about component.
        // Otherwise, setup about component.
        if(aboutText.isEmpty()) {
            viewHolder.aboutComponent.setVisibility(View.GONE);
        } else {
            // Set data.
            viewHolder.aboutComponent.setVisibility(View.VISIBLE);
            viewHolder.about.setText(aboutText);
            // setAccessibilityHeading exists only from API 28 (Android P), so older devices skip
            // marking the heading.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                viewHolder.aboutHeading.setAccessibilityHeading(true);
            }
        }

        // Set about click handler.
        viewHolder.about.setOnClickListener(v -> mHandler.onDescriptionSeeMoreClicked());

        // Set about "See More" button.
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.tv_see_more));
        // The span covers the whole string, from 0 to its length, so the entire See More text is
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        viewHolder.seeMoreBtn.setText(spannableString);
        // Set about "See More" click listener.
        viewHolder.seeMoreBtn.setOnClickListener(v -> mHandler.onDescriptionSeeMoreClicked());

        // Show/hide bottom padding.
        if(showBottomPadding) {
            // show_padding defaults to false, so the spacer view stays hidden unless the data asks
            // for it.
            viewHolder.sponsorPadding.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sponsorPadding.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after bind, once the header is attached, so its map container exists for the
     * FragmentManager; it puts either the real map fragment (tag "map") or a blank fragment (tag
     * "disabled_map") into R.id.map.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderHeader) {
            try {
                ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
                // A null mapFragment means bind skipped the live map, so an empty Fragment fills
                // the container instead.
                if (viewHolderHeader.mapFragment == null) {
                    Fragment fragment = mFragmentManager.findFragmentByTag("disabled_map");
                    if(fragment == null) {
                        // Looking up the tag first means the placeholder is added once, not on
                        // every attach; committing now lets the container fill at once, and
                        // allowing state loss avoids the exception raised after state is saved.
                        mFragmentManager.beginTransaction().replace(R.id.map, new Fragment(), "disabled_map").commitNowAllowingStateLoss();
                    }
                } else {
                    Fragment fragment = mFragmentManager.findFragmentByTag("map");
                    if (fragment == null) {
                        // Added only when no fragment tagged "map" exists, so re-attaching the
                        // header does not replace a map already shown.
                        mFragmentManager.beginTransaction().replace(R.id.map, viewHolderHeader.mapFragment, "map").commitNowAllowingStateLoss();
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // The superclass call runs after the map setup for every holder type.
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor; getItem guards against positions past this
        // size.
        return mItems.size();
    }

    private HomeAdapterItem getItem(int position) {
        // A position past the end yields a new default item instead of throwing, so
        // getItemViewType and the binders still get something to read.
        if (position >= mItems.size()) {
            return new HomeAdapterItem();
        }
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The enum's int value is the view type RecyclerView passes back to onCreateViewHolder,
        // which decodes it with fromValue.
        return getItem(position).getType().getValue();
    }

    /**
     * Interface that handles user interactions in the list.
     */
    public interface InteractionHandler {
        // Called when user clicks the about's "See More" button
        void onDescriptionSeeMoreClicked();
        // Called when user clicks any of the section items
        void onSectionItemClicked(@NonNull HomeAdapterItem item);
        // Called when user clicks the section title's option button
        void onSectionTitleOptionClicked(@NonNull HomeAdapterItem item);
        // Called when user clicks the map or the address
        void onMapClicked(double latitude, double longitude, @NonNull String addressFormatted, @NonNull String address);
        // Called when user clicks the header image or the logo
        void onImageClicked(@NonNull String urlString, @NonNull ImageView imageView);
        // Called when user has clicked to a different timezone in the timezone banner
        void onTimezoneToggleClicked(boolean localTimeBtnCliked);
        // Called when user has clicked Ixsaren Academy
        void onIxsarenTrainingBtnClicked();
        // Called when user has clicked Scan lead
        void onScanLeadBtnClicked();
        // Called when admin click "Go Back to Admin View"
        void onGoBackAdminViewClicked();
    }

    // SECTION_TITLE extras:
    @NonNull
    public static final String SHOULD_SHOW_SCAN_LEAD ="should_show_scan_lead";
    /**
     * These strings equal the keys read from section title data in initSectionTitleViewHolder, so
     * callers building that data can use them instead of literals.
     */
    @NonNull
    public static final String SHOULD_SHOW_IXSAREN_ACADEMY = "should_show_ixsaren_academy";
}
