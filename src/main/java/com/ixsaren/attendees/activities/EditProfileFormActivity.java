/*
 * Callback through which a form hands its host the edited filter type and name.
 */
package com.ixsaren.attendees.activities;

import androidx.annotation.NonNull;

public interface EditProfileFormActivity {
    void onProfileUpdated(@NonNull String filterType, @NonNull String filterName);
}
