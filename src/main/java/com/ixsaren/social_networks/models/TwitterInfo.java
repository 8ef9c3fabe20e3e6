/*
 * Supplies the Twitter-specific parts of the social network model: the shared-preference key for
 * the auth flag, the type string, the JSON payload carrying the access token and secret for
 * upload, and a string resource for each login or logout outcome. The base class's isAuthed and
 * setAuth read and write the flag under the key chosen in the constructor.
 */
package com.ixsaren.social_networks.models;

import androidx.annotation.StringRes;

import com.ixsaren.event.R;
import com.ixsaren.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * This models present information related to Twitter.
 */
public class TwitterInfo extends SocialNetworkInfo {

    /**
     * The key must be set before any isAuthed or setAuth call, because the base class reads
     * authStatusKey for both.
     */
    public TwitterInfo() {
        this.authStatusKey = "is_tw_auth";
    }


    // *****************************************************************************
    // Implement functions and interfaces.
    // *****************************************************************************

    @Override
    public String getType() {
        return "twitter";
    }


    @Override
    public String getUploadJsonString() {
        // Gives an empty string instead of partial JSON while either credential is unset; for
        // example, after only setToken has been called the result is "".
        if (token == null || secret == null) {
            return "";
        }

        // The map is serialized under the names in Keys, so changing those constants changes the
        // payload the server receives.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put(Keys.TOKEN_KEY, token);
        dataMap.put(Keys.TOKEN_SECRET, secret);
        return JSONUtil.stringFromObject(dataMap);
    }


    @Override
    @StringRes
    public int getMessageResID(boolean login, boolean success) {
        if (login) {
            if (success) {
                return R.string.msg_tw_login_ok;
            } else {
                return R.string.msg_tw_login_fail;
            }
        } else {
            if (success) {
                return R.string.msg_tw_logout_ok;
            } else {
                return R.string.msg_tw_logout_fail;
            }
        }
    }

    // *****************************************************************************
    // Helper classes
    // *****************************************************************************

    /**
     * Keys used in the JSON string for uploading to Ixsaren.
     */
    private static class Keys {
        private static final String
                TOKEN_KEY = "token_key",
                TOKEN_SECRET = "token_secret";
    }


}
