/*
 * Shows a screen whose four entries each open WebViewActivity on a page under the Ixsaren host.
 * Callers get the launching intent from build, and the click handlers are wired once during
 * creation.
 */
package com.ixsaren.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixsaren.Constants;
import com.ixsaren.event.R;
import com.ixsaren.event.web.WebViewActivity;

/**
 * Static page linking to pages on the Ixsaren host.
 */
public class AboutIxsarenActivity extends BoostActivity {
    // -----------------------------------------------------------
    // Stateless helpers
    // -----------------------------------------------------------
    @NonNull
    public static Intent build(@NonNull Context ctx) {
        // The intent carries no extras, so every caller gets the same layout and links.
        return new Intent(ctx, AboutIxsarenActivity.class);
    }

    // -----------------------------------------------------------
    // Basics
    // -----------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_ixsaren);
        // initUI must follow setContentView, because findViewById returns null for these ids until
        // the layout is inflated, and setting a listener on null would throw.
        initUI();
    }

    // -----------------------------------------------------------
    // UI
    // -----------------------------------------------------------
    private void initUI() {
        // Each link is built from Constants.getIxsarenHost() at click time, so a host change is
        // picked up without recreating the screen.
        findViewById(R.id.ixsaren_website).setOnClickListener(view -> startActivity(WebViewActivity.build(this, Constants.getIxsarenHost())));
        // Each path starts with a slash and is appended to the host as is, so a host value H gives
        // H/terms/ here.
        findViewById(R.id.terms_of_service).setOnClickListener(view -> startActivity(WebViewActivity.build(this, Constants.getIxsarenHost() + "/terms/")));
        findViewById(R.id.privacy_policy).setOnClickListener(view -> startActivity(WebViewActivity.build(this, Constants.getIxsarenHost() + "/privacy/")));
        findViewById(R.id.software_licenses).setOnClickListener(view -> startActivity(WebViewActivity.build(this, Constants.getIxsarenHost() + "/mobile/software_licenses/")));

    }
}
