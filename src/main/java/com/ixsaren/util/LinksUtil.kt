/*
 * Opens a place in the Google Maps app through a geo: URI whose query is URL-encoded text and
 * whose coordinates are optional. Both public overloads go through launchGoogleMapsQuery, which
 * shows a toast when the Maps app cannot be resolved.
 */
package com.ixsaren.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.net.URLEncoder

object LinksUtil {

    /**
     * Open Google Map App in Android
     *
     */

    fun openLocationInGoogleMaps(context: Context?, location: String) {
        launchGoogleMapsQuery(context, null, null, location)
    }

    fun openLocationInGoogleMaps(context: Context?, lat: Double, lng: Double, venue: String, address: String) {
        // With both parts present the query is "venue, address", and with both empty it is an
        // empty query.
        when {
            venue.isEmpty() -> {
                launchGoogleMapsQuery(context, lat, lng, address)
            }
            address.isEmpty() -> {
                launchGoogleMapsQuery(context, lat, lng, venue)
            }
            else -> {
                launchGoogleMapsQuery(context, lat, lng, "$venue, $address")
            }
        }
    }

    private fun launchGoogleMapsQuery(context: Context?,
                                        lat: Double?,
                                        lng: Double?,
                                        queryString: String
    ) {
        // A null context makes this a no-op.
        if(context == null) return

        // URLEncoder turns spaces into plus signs, e.g. Main Hall, 1 Road becomes
        // Main+Hall%2C+1+Road.
        val url = URLEncoder.encode(queryString, "utf-8")

        val uri =
            Uri.parse("geo:${lat ?: 0},${lng ?: 0}" + "?q=$url")

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        // A null resolution means no activity in that package handles the intent, so the toast is
        // shown instead of starting it.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtil.showShortToast(context, R.string.googleMaps_couldNotOpen)
        }

    }


}
