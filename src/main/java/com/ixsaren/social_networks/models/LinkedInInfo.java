/*
 * LinkedIn variant of a social network record: it fixes the type tag and the auth-status key,
 * builds the JSON body sent when uploading the token, and picks which login or logout message
 * string to show.
 */
package com.ixsaren.social_networks.models;

import com.ixsaren.event.R;
import com.ixsaren.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public class LinkedInInfo extends SocialNetworkInfo {
    public LinkedInInfo() {
        super();
        authStatusKey = "is_ln_auth";
    }

    @Override
    public String getType() {
        return "linkedin";
    }

    /**
     * Data format:
     *     {
     *         "access_token": "access_token_from_linkedin_portal"
     *     }
     */
    @Override
    public String getUploadJsonString() {
        // With no token there is nothing to upload, so an empty string is returned instead of a
        // JSON body.
        if (token == null) {
            return "";
        }
        Map<String, Object> data = new HashMap<>();
        data.put("access_token", token);

        return JSONUtil.stringFromObject(data);
    }

    @Override
    public int getMessageResID(boolean login, boolean success) {
        return login ? (success ? R.string.msg_ln_login_ok : R.string.msg_ln_login_fail) :
                (success ? R.string.msg_ln_logout_ok : R.string.msg_ln_logout_fail);
    }
}
