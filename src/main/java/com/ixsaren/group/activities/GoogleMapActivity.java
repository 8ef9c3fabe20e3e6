/*
 * Reads the venue's coordinates, name and address from extras and shows them on a
 * SupportMapFragment that fills the screen. The fragment is reused if already in the container or
 * else created once. The marker, the camera and the info-window handler are set in the callback
 * that runs once the map is ready.
 */
package com.ixsaren.group.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.util.LinksUtil;
import com.ixsaren.util.ParsingUtil;

/**
 * The event venue on a full-screen map (extras "lat", "lng", "venue", "address"); tapping the
 * marker's info window opens the place in Google Maps.
 */
public class GoogleMapActivity extends BoostActivity {
    private static final float ZOOM = 15f;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing coordinates default to 0, 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        String venue = ParsingUtil.safeGet(getIntent().getStringExtra("venue"), "");
        String address = ParsingUtil.safeGet(getIntent().getStringExtra("address"), "");
        // For example, venue "" and address "1 Main St" give the title "1 Main St".
        setPageTitle(venue.isEmpty() ? address : venue);

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After recreation the fragment manager has already restored the map fragment into the
        // container, so it is looked up first instead of adding a second one; commitNow adds a new
        // one synchronously.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(map -> {
            LatLng position = new LatLng(lat, lng);
            map.addMarker(new MarkerOptions().position(position).title(venue).snippet(address));
            // The camera centres on the marker at zoom level 15.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
            map.setOnInfoWindowClickListener(marker -> LinksUtil.INSTANCE.openLocationInGoogleMaps(this, lat, lng, venue, address));
        });
    }
}
