package com.ixsaren.rest;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.Constants;
import com.ixsaren.model.Network;
import com.ixsaren.rest.interceptors.AuthHeaderInterceptor;
import com.ixsaren.rest.interceptors.CheckSignedInterceptor;
import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;
import com.ixsaren.rest.interceptors.HTTPHeaderInterceptor;
import com.ixsaren.rest.interceptors.LanguageInterceptor;
import com.ixsaren.rest.interceptors.OfflineSyncInterceptor;
import com.ixsaren.rest.interceptors.RetrySignoutInterceptor;
import com.ixsaren.rest.interceptors.frequency_control.FrequencyControllerAnnotationCallAdapterFactory;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.Util;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.Retrofit2Platform;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 1. Create retrofit.create interface for RESTful API
 * 2. Manage interface instances
 * 3. Compose common request parameters (email, device ID, etc) for REST API calls
 */
public class RetrofitService {

    /**
     * Cached interface, null until the first getInterface call or a setInterface call.
     */
    static private RetrofitInterface instance;
    /**
     * Set only by getInterface when it builds the interface; setInterface leaves it untouched.
     */
    static private OkHttpClient mHttpClient;

    /**
     * Singleton instance
     */
    @NonNull
    public static synchronized RetrofitInterface getInterface() {
        // The method is synchronized, so only one client and interface are built and cached
        // together.
        if (instance != null) {
            // Once an interface is cached, no new client is built, so the interceptor chain and
            // timeouts are fixed for the process.
            return instance;
        }

        // Interceptors for offline sync, auth headers, language, retrying failed sign outs,
        // frequency control, sign-in checks of batch requests and the client id header
        mHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new OfflineSyncInterceptor())
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new LanguageInterceptor())
                .addInterceptor(new RetrySignoutInterceptor())
                .addInterceptor(new FrequencyControllerInterceptor())
                .addInterceptor(new CheckSignedInterceptor())
                .addInterceptor(new HTTPHeaderInterceptor())
                .connectTimeout(Duration.ofSeconds(20))
                .readTimeout(Duration.ofSeconds(20))
                .writeTimeout(Duration.ofSeconds(20))
                .build();

        // The platform's default call adapter factories are copied into a mutable list, and the
        // frequency-control factory is constructed with that list.
        var defaultAdapters = Retrofit2Platform.defaultCallAdapterFactory(null);
        var adapterFactories = new ArrayList<>(defaultAdapters);
        var rateLimitedAdapter = new FrequencyControllerAnnotationCallAdapterFactory(adapterFactories);

        // OkHttp runs the interceptors above in the order they were added, so
        // OfflineSyncInterceptor sees each request first and its response last, while
        // HTTPHeaderInterceptor sits next to the network call.
        instance = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constants.getIxsarenHost())
                .client(mHttpClient)
                .addCallAdapterFactory(rateLimitedAdapter)
                .build()
                .create(RetrofitInterface.class);

        return instance;
    }

    /**
     * Later getInterface calls return this object instead of building one; mHttpClient keeps
     * whatever value it had, which is null if nothing was built yet.
     */
    public static void setInterface(RetrofitInterface fakeInterface) {
        instance = fakeInterface;
    }

    /**
     * Return the ok http client instance
     */
    @NonNull
    public static OkHttpClient getHttpClient(){
        // Null until getInterface has built the client.
        return mHttpClient;
    }

    /**
     * Compose data POST or GET parameter for specific email.
     *
     * @param email
     *  User email
     */
    @NonNull
    public static Map<String, String> composeRequestParamsWithSpecificEmail(@NonNull String email) {
        // Each call returns a new mutable map, so callers can add their own fields without
        // affecting other requests.
        HashMap<String, String> params = new HashMap<>();

        // The same device ID is also sent as the Ixsaren-Client-Id header by HTTPHeaderInterceptor.
        params.put("deviceid", Util.getDeviceID());
        params.put("email", email);
        params.put("api_version", "2");
        params.put("version", Network.getVersion());
        params.put("client", "android-event");
        // Sends the SDK level as a number string, for example "33".
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        // Brand and model are joined with one space, giving values like "BRAND MODEL".
        params.put("device", Build.BRAND+" "+Build.MODEL);
        return params;
    }

    /**
     * Compose data POST or GET parameter for current signed-in user (event email or bot)
     *
     * @return
     *  Always return non-null data
     */
    @NonNull
    public static Map<String, String> composeRequestParams() {
        String email = EventUtil.getEmail();
        // Only an empty email is replaced, so the email field is filled for every request, even
        // with no signed-in user.
        if (email.isEmpty()) email = "bot@service.example";
        return composeRequestParamsWithSpecificEmail(email);
    }

    /**
     * Compose multi-part parameters for post requests with this interface
     */
    @NonNull
    public static Map<String, RequestBody> composePartMapParams(){
        Map<String, String> mapParams = composeRequestParams();
        Map<String, RequestBody> partMapParams = new HashMap<>();
        for (Map.Entry<String,String> param : mapParams.entrySet()) {
            // Each value becomes a form-typed body under the same key, so the multipart request
            // carries the same fields as the query map.
            partMapParams.put(param.getKey(), RequestBody.create(MultipartBody.FORM, param.getValue()));
        }
        return partMapParams;
    }

    @NonNull
    public static RequestBody getPartParam(@Nullable String paramString) {
        // A null value becomes an empty body, so the part is still sent rather than left out.
        if (paramString == null) {
            paramString = "";
        }
        return RequestBody.create(MultipartBody.FORM, paramString);
    }

    @NonNull
    public static Map<String, RequestBody> getPartParams(@Nullable Map<String, Object> hsp) {
        Map<String, RequestBody> ret = new HashMap<>();

        // A null map gives an empty result instead of failing.
        if (hsp == null) {
            hsp = new HashMap<>();
        }

        for (Map.Entry<String, Object> entry : hsp.entrySet()) {
            // Values that are not Strings are skipped without notice, so numbers or booleans must
            // be converted to strings first.
            if (entry.getValue() instanceof String) {
                ret.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, (String) entry.getValue()));
            }
        }
        return ret;
    }

    @NonNull
    public static MultipartBody.Part getFileParam(@Nullable String filePath) {
        return getFileParam("pic", filePath);
    }

    @NonNull
    public static MultipartBody.Part getFileParam(@NonNull String keyName, @Nullable String filePath) {
        // A null or empty path still gives a part with that key and an empty value, but no file.
        if (filePath == null || filePath.isEmpty()) {
            return MultipartBody.Part.createFormData(keyName, "");
        } else {
            return getFileParam(keyName, new File(filePath));
        }
    }

    @NonNull
    public static MultipartBody.Part getFileParam(@NonNull String keyName, @NonNull File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(keyName, file.getName(), requestFile);
    }

    @NonNull
    public static List<MultipartBody.Part> getFilesParam(@NonNull String keyName, @NonNull List<File> files) {
        return getFilesParam(keyName, files, 0);
    }

    @NonNull
    public static List<MultipartBody.Part> getFilesParam(@NonNull String keyName, @NonNull List<File> files, int offset) {
        List<MultipartBody.Part> ret = new ArrayList<>();
        for (var it : files) {
            // Keys are numbered from offset. For example, key "photo", offset 2 and three files
            // give photo2, photo3 and photo4.
            ret.add(getFileParam(keyName+offset, it));
            offset++;
        }
        return ret;
    }

    @NonNull
    public static List<MultipartBody.Part> getFilesParam(@NonNull Map<String, Object> params) {
        List<MultipartBody.Part> ret = new ArrayList<>();
        for (var itr : params.entrySet()) {
            // Each value is cast to String, so a non-String value throws ClassCastException, while
            // a null value gives an empty part.
            ret.add(getFileParam(itr.getKey(), (String) itr.getValue()));
        }
        return ret;
    }
}
