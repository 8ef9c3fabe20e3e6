/*
 * Loads Typeface objects from the app's "fonts/" assets and caches them by file name in one shared
 * instance, so each font that loads is read from assets once. A name that fails to load gets the
 * Roboto-Medium asset instead.
 */
package com.ixsaren.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FontFactory {
    private static FontFactory singleton;

    @NonNull
    private Context mContext;

    @NonNull
    private Map<String, Typeface> mFontMap;

    private FontFactory(@NonNull Context context) {
        this.mFontMap = new HashMap<>();
        // Holds the application context, so the long-lived singleton keeps no reference to the
        // context passed in.
        this.mContext = context.getApplicationContext();
    }

    @NonNull
    public static FontFactory getInstance(Context mContext) {
        // Only the first call's context is used; later arguments are ignored.
        if(singleton == null) {
            singleton = new FontFactory(mContext);
        }
        return singleton;
    }

    @NonNull
    public Typeface getFont(@NonNull String fontName) {
        Typeface t = mFontMap.get(fontName);
        if (t == null) {
            // load font from assets
            try{
                t = Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/" + fontName);
                // The Roboto-Medium fallback below is never put in the map, so a bad name retries
                // the asset load on every call.
                mFontMap.put(fontName, t);
                return t;
            }catch (Exception e){
                // use Roboto-Medium as default font
                t = Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/Roboto-Medium.ttf");
            }
        }

        return t;
    }
}
