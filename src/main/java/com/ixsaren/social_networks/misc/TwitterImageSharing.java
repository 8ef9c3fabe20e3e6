/*
 * Posts a status with an attached image file to the Twitter account behind a stored access token
 * and secret. share builds a fresh twitter4j client on every call, sets the app consumer
 * credentials and the user's access token, then sends one status carrying the caption and the
 * file.
 */
package com.ixsaren.social_networks.misc;

import androidx.annotation.NonNull;

import java.io.File;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

/**
 * This is used to share an image on user's Twitter account.
 */
public class TwitterImageSharing {

    @NonNull
    private String
            mAccessToken,
            mTokenSecret;


    public TwitterImageSharing(@NonNull String accessToken, @NonNull String tokenSecret) {
        mAccessToken = accessToken;
        mTokenSecret = tokenSecret;
    }


    /**
     * Does its network work synchronously, so call it off the main thread; errors reported by
     * twitter4j reach the caller as TwitterException.
     */
    public void share(@NonNull File file, @NonNull String caption) throws TwitterException {
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        twitter.setOAuthAccessToken(new AccessToken(mAccessToken, mTokenSecret));

        StatusUpdate status = new StatusUpdate(caption);
        status.setMedia(file);
        twitter.updateStatus(status);
    }

}
