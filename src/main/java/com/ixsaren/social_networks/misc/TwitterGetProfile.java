package com.ixsaren.social_networks.misc;

import androidx.annotation.NonNull;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;

/**
 * Fetch user's profile.
 */
public class TwitterGetProfile {

    @NonNull
    private String
            mAccessToken = "",
            mTokenSecret = "";

    public TwitterGetProfile(@NonNull String accessToken, @NonNull String tokenSecret) {
        mAccessToken = accessToken;
        mTokenSecret = tokenSecret;
    }


    /**
     * This must never be called using main thread since it may do networking operations.
     * @return The user profile.
     * @throws TwitterException
     */
    @NonNull
    public TwitterProfile fetch() throws TwitterException {
        // A new client is built on every call, so no OAuth state is shared between instances or
        // calls.
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        twitter.setOAuthAccessToken(new AccessToken(mAccessToken, mTokenSecret));

        TwitterProfile profile = new TwitterProfile();
        // Two remote calls: the screen name of the token's owner is looked up first, then that
        // user's profile.
        User user = twitter.showUser(twitter.getScreenName());
        // Only the display name is copied; any other field of the user is dropped.
        profile.name = user.getName();

        return profile;
    }

    // *****************************************************************************
    // Inner classes and interfaces
    // *****************************************************************************

    public static class TwitterProfile {

        @NonNull
        public String name = "";


        /**
         * Returns the name. This must never be null.
         * @return  '@' + name if the name is not empty, or an empty string otherwise.
         */
        @NonNull
        public String getName() {
            // An empty name stays empty rather than becoming a lone "@", so callers can test for
            // no name with isEmpty().
            if (name.isEmpty()) {
                return name;
            } else {
                return "@" + name;
            }
        }

    }


}
