/*
 * Declares what such an activity gives its fragments: reading and setting the page title, the
 * toolbar and its spinner, and the icon-title views, plus menu hosting through MenuHost. The
 * icon-title getters may return null, so callers check them first, as GroupTabActivity.selectTab
 * does.
 */
package com.ixsaren.group.activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHost;

/**
 * An activity whose toolbar hosted fragments can title and extend with menus.
 */
public interface ToolbarActivity extends MenuHost {
    @NonNull String getPageTitle();
    void setPageTitle(@Nullable String title);
    Toolbar getToolbar();
    AppCompatSpinner getToolbarSpinner();
    @Nullable LinearLayout getIconTitleLayout();
    @Nullable TextView getIconTitleTextView();
    @Nullable ImageView getIconTitleImageView();
}
