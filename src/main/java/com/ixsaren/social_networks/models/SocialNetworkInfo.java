package com.ixsaren.social_networks.models;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.ixsaren.SharedPrefs;

/**
 * This model represents information related to social network that will or has been used in Ixsaren app.
 */
public abstract class SocialNetworkInfo {

    protected String
            authStatusKey,  // Shared pref key for storing auth status
            token,
            secret;


    /**
     * Returns the type string of the social network.
     */
    public abstract String getType();


    /**
     * @return  A JSON string that presents the data that needs to be uploaded to Ixsaren server.
     */
    public abstract String getUploadJsonString();


    /**
     * Returns the result message string res ID for the social network based on login result.
     * @param login     True if it is logging in operation. False if logging out.
     * @param success   True if the operation was successful.
     * @return          Res ID of string to be shown as the operation result.
     */
    @StringRes
    public abstract int getMessageResID(boolean login, boolean success);


    /**
     * The auth flag lives in shared prefs under authStatusKey, so it outlives this object;
     * subclasses must set that key in their constructor before this is called.
     */
    public boolean isAuthed() {
        return SharedPrefs.getBool(authStatusKey, false);
    }


    public void setAuth(boolean auth) {
        SharedPrefs.setBool(authStatusKey, auth);
    }


    /**
     * The token and secret are held only in memory here; unlike the auth flag they are not
     * persisted.
     */
    public void setToken(@NonNull String str) {
        token = str;
    }


    public void setSecret(@NonNull String str) {
        secret = str;
    }


}
