/*
 * Base for the route strategies: it holds the window length in seconds and leaves proceed and
 * reset to subclasses. It also extracts the event value that several strategies use as their cache
 * key.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RegulatedRoute {
    private final int mMaxFrequency;

    public RegulatedRoute(int maxFrequency) {
        mMaxFrequency = maxFrequency;
    }

    public int getMaxFrequency() {
        return mMaxFrequency;
    }

    public abstract Response proceed(Interceptor.Chain chain, Request request, HttpUrl url) throws java.io.IOException;

    public abstract void reset();

    /**
     * Returns the value of the first parameter named event, eventid or event_id, ignoring case. If
     * there is none, it returns an empty string, so all requests without one share a single key.
     */
    protected static String getEventIDFromURL(HttpUrl url){
        for(String parameter: url.queryParameterNames()){
            if(parameter.equalsIgnoreCase("event")
                    || parameter.equalsIgnoreCase("eventid")
                    || parameter.equalsIgnoreCase("event_id") ){
                return url.queryParameter(parameter);
            }
        }
        return "";
    }

}
