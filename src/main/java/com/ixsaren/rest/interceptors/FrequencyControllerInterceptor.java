/*
 * Throttles GET requests per URL path by handing each one to the RegulatedRoute registered for its
 * encoded path. After any request, it clears the stored state of the routes listed for that path.
 * Routes are registered through the static regulateRoute and resettingRoute, and the annotations
 * carry the same settings on API methods at runtime. Both maps are static, so every interceptor
 * instance shares them, and the first registration for a path is the one kept.
 */
package com.ixsaren.rest.interceptors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.rest.interceptors.frequency_control.BatchedRegulatedRoute;
import com.ixsaren.rest.interceptors.frequency_control.DefaultRegulatedRoute;
import com.ixsaren.rest.interceptors.frequency_control.ParamRewriteRegulatedRoute;
import com.ixsaren.rest.interceptors.frequency_control.RegulatedRoute;
import com.ixsaren.rest.interceptors.frequency_control.StrictMatchingRegulatedRoute;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FrequencyControllerInterceptor implements Interceptor {
    /**
     * Selects which RegulatedRoute subclass regulateRoute creates.
     */
    public enum FrequencyControlType {
        Default,
        ParamRewrite,
        Strict,
        Batched,
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FrequencyControlledExtraData {
        /**
         * These key/value pairs reach the route only for the ParamRewrite type; the other types
         * ignore them.
         */
        String key();
        String value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FrequencyControlled {
        /**
         * Passed unchanged to the route's constructor, which decides how it is applied.
         */
        int maxFrequency();
        FrequencyControlType type();
        FrequencyControlledExtraData[] extraData() default {};
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ResetRoutes {
        /**
         * Paths whose regulated state is cleared after the annotated call completes.
         */
        String[] routes();
    }

    /**
     * Keyed by encoded path, for example "/api/items", the same form that intercept looks up.
     */
    private static Map<String, RegulatedRoute> mRegulatedRoutes = new HashMap<>();
    /**
     * Maps a request path to the paths whose routes are reset once a request to it returns.
     */
    private static Map<String, List<String>> mResettingRoutes = new HashMap<>();

    public FrequencyControllerInterceptor() {}

    public static void resettingRoute(@NonNull String key, @NonNull List<String> resetRoutes) {
        try {
            // an already registered route is not replaced
            if (mResettingRoutes.containsKey(key)) return;
            mResettingRoutes.put(key, resetRoutes);
        } catch (Exception e) {
            // Failures are printed and swallowed, so registration never throws to the caller.
            e.printStackTrace();
        }
    }

    public static void regulateRoute(
            @NonNull String key,
            int maxFrequency,
            @NonNull FrequencyControlType type,
            @Nullable Map<String, String> extraData
    ) {
        try {
            // an already regulated route is not replaced
            if (mRegulatedRoutes.containsKey(key)) return;
            // initialize the wrapper around a route to be regulated
            switch (type) {
                case Default:
                    mRegulatedRoutes.put(key, new DefaultRegulatedRoute(maxFrequency));
                    break;
                case ParamRewrite:
                    // A null map becomes an empty one, so the ParamRewrite route always receives a
                    // map.
                    if (extraData == null) {
                        extraData = new HashMap<>();
                    }
                    mRegulatedRoutes.put(key, new ParamRewriteRegulatedRoute(maxFrequency, extraData));
                    break;
                case Strict:
                    mRegulatedRoutes.put(key, new StrictMatchingRegulatedRoute(maxFrequency));
                    break;
                case Batched:
                    mRegulatedRoutes.put(key, new BatchedRegulatedRoute(maxFrequency));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String route = request.url().encodedPath();

        // If this throws, the exception propagates and no reset happens.
        Response response = proceed(chain, request, route);

        // reset the routes registered for this route
        List<String> toReset = mResettingRoutes.get(request.url().encodedPath());
        // Resets run for any method, not only GET. For example, a POST to a path mapped to ["/a",
        // "/b"] resets both routes, and a path with no regulated route is ignored.
        if(toReset != null) {
            for(String routeToReset : toReset) {
                reset(routeToReset);
            }
        }

        return response;
    }

    private static Response proceed(Chain chain, Request request, String route) throws IOException {
        // only get requests should be frequency controlled
        if (!request.method().equalsIgnoreCase("get")) {
            return chain.proceed(request);
        }

        // grab the proper route to proceed
        RegulatedRoute regulatedRoute = mRegulatedRoutes.get(route);

        // no frequency control? proceed as normal
        if (regulatedRoute == null) {
            return chain.proceed(request);
        }

        // The URL is re-parsed from its string into a new HttpUrl before it is handed to the
        // route.
        return regulatedRoute.proceed(chain, request, HttpUrl.parse(request.url().toString()));
    }

    /**
     * Resets all active routes.
     */
    public static void reset() {
        // Clears the state of every registered route; the registrations themselves stay.
        for (RegulatedRoute route : mRegulatedRoutes.values()) {
            route.reset();
        }
    }

    /**
     * Given a route, reset it and flush its stored data
     */
    public static void reset(String route) {
        // An unknown route is a no-op.
        RegulatedRoute regulatedRoute = mRegulatedRoutes.get(route);
        if (regulatedRoute == null) {
            return;
        }
        regulatedRoute.reset();
    }
}
