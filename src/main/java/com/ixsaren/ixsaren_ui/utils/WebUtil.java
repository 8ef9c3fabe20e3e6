/*
 * Maps a social link URL to an icon resource and to a display name, using the same checks in both
 * methods. Each method lowercases the whole URL and tests it against a fixed list of domain
 * substrings in turn, returning on the first hit. A URL that matches none falls back to a globe
 * icon and the name "Unknown". The two methods share no state and can be called in any order, but
 * their check lists must stay in step so that one URL yields a matching icon and name.
 */
package com.ixsaren.ixsaren_ui.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.ixsaren.ixsaren_ui.R;

/**
 * The util for web.
 * For example, social links style.
 */
public class WebUtil {

    /**
     * Get social link icon based on the urlString.
     * @param urlString the social link url
     * @return the icon drawable resource
     */
    @DrawableRes
    public static int getSocialLinkIcon(@NonNull String urlString) {
        String domain = urlString.toLowerCase();

        // Each test looks for the substring anywhere in the URL, including path and query, and the
        // first match wins, so a URL that contains both facebook.com and twitter.com returns the
        // Facebook icon.
        if (domain.contains("linkedin.com")) {
            return R.drawable.social_logo_linkedin;
        } else if (domain.contains("facebook.com")) {
            return R.drawable.social_logo_facebook;
        } else if (domain.contains("twitter.com")) {
            return R.drawable.social_logo_twitter;
        } else if (domain.contains("plus.google.com")) {
            return R.drawable.social_logo_gp;
        } else if (domain.contains("slideshare.net")) {
            return R.drawable.social_logo_slideshare;
        } else if (domain.contains("instagram.com")) {
            return R.drawable.social_logo_instagram;
        } else if (domain.contains("meetup.com")) {
            return R.drawable.social_logo_meetup;
        } else if (domain.contains("quora.com")) {
            return R.drawable.social_logo_quora;
        } else if (domain.contains("angel.co")) {
            return R.drawable.social_logo_angellist;
        } else if (domain.contains("foursquare.com")) {
            return R.drawable.social_logo_foursquare;
        } else if (domain.contains("github.com")) {
            return R.drawable.social_logo_github;
        } else if (domain.contains("pinterest.com")) {
            return R.drawable.social_logo_pinterest;
        } else if (domain.contains("weibo.com")) {
            return R.drawable.social_logo_weibo;
        } else if (domain.contains("tumblr.com")) {
            return R.drawable.social_logo_tumblr;
        } else if (domain.contains("youtube.com")) {
            return R.drawable.social_logo_youtube;
        } else if (domain.contains("reddit.com")) {
            return R.drawable.social_logo_reddit;
        }
        // Reached for any URL with no listed domain, including an empty string.
        return R.drawable.ic_globe;
    }

    /**
     * Get the type of social link based on the urlString.
     * @param urlString the social link url
     * @return the type (Linkedin, Facebook, Reddit...) of social link
     */
    @NonNull
    public static String getSocialLinkType(@NonNull String urlString) {
        // The checks keep the same order as getSocialLinkIcon, so a URL that gets the LinkedIn
        // icon there gets "Linkedin" here.
        String domain = urlString.toLowerCase();

        if (domain.contains("linkedin.com")) {
            return "Linkedin";
        } else if (domain.contains("facebook.com")) {
            return "Facebook";
        } else if (domain.contains("twitter.com")) {
            return "Twitter";
        } else if (domain.contains("plus.google.com")) {
            return "Google+";
        } else if (domain.contains("slideshare.net")) {
            return "Slideshare";
        } else if (domain.contains("instagram.com")) {
            return "Instagram";
        } else if (domain.contains("meetup.com")) {
            return "Meetup";
        } else if (domain.contains("quora.com")) {
            return "Quora";
        } else if (domain.contains("angel.co")) {
            return "Angel";
        } else if (domain.contains("foursquare.com")) {
            return "Foursquare";
        } else if (domain.contains("github.com")) {
            return "Github";
        } else if (domain.contains("pinterest.com")) {
            return "Pinterest";
        } else if (domain.contains("weibo.com")) {
            return "Weibo";
        } else if (domain.contains("tumblr.com")) {
            return "Tumblr";
        } else if (domain.contains("youtube.com")) {
            return "Youtube";
        } else if (domain.contains("reddit.com")) {
            return "Reddit";
        }
        // Same fallback as the globe icon, for an empty or unmatched URL.
        return "Unknown";
    }
}
