/*
 * Extends BoostActivity with a public image file path, null by default, and an empty tracking
 * action name.
 */
package com.ixsaren.activity;

import android.annotation.SuppressLint;

@SuppressLint("Registered")
public class PhotoUtilActivity extends BoostActivity {
    public String mImgFilePath = null;
    public String mTrackingActionName = "";
}
