/*
 * Sets up process-wide services when the app process starts, and exposes them through static
 * accessors. onCreate stores the instance in a static field so that getAppContext and the
 * shared-preference getters work from anywhere. It then initializes tracking, emoji fonts, the
 * image loader with its decrypting request handler, and an asynchronous trusted-time client. It
 * schedules a unique offline sync job that is re-enqueued on every default-network change, and
 * asks the server whether a forced upgrade is needed, broadcasting the answer locally. Failures in
 * the optional setup steps are reported to Crashlytics rather than stopping startup.
 */
package com.ixsaren.event;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.google.android.gms.time.TrustedTime;
import com.google.android.gms.time.TrustedTimeClient;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.ixsaren.event.network.MobileInfoTask;
import com.ixsaren.misc.GetAppVersionTask;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.ImageDecryptionRequestHandler;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;
import com.ixsaren.work.OfflineSyncWorker;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Cache;

public class IxsarenApplication extends Application {
    /**
     * Set in onCreate; every static accessor that goes through getAppContext depends on it, so
     * none of them may run before the Application is created.
     */
    private static IxsarenApplication application;
    /**
     * Stays null if cache or Picasso setup throws in onCreate.
     */
    private static ImageDecryptionRequestHandler imageDecryptionRequestHandler;
    /**
     * Null until the asynchronous client creation completes successfully, and it stays null if
     * creation fails, so callers of getTrustedTimeClient must handle null.
     */
    private static TrustedTimeClient trustedTimeClient;

    /**
     * Local broadcast action sent by checkVersion when the server demands a forced upgrade; the
     * title and body are stored in EventUtil before it is sent.
     */
    public static final String FORCE_UPGRADE_ACTION = "force_upgrade_action";
    /**
     * Local broadcast action sent once, about one second after onCreate.
     */
    public static final String CUSTOMIZE_NOTIFICATIONS_ACTION = "customize_notifications_action";

    public void onCreate() {
        super.onCreate();
        // Assigned first so that getAppContext works for every later step, including the cache
        // directory lookup and the delayed broadcast.
        application = this;
        Tracking.initialize(this);
        Tracking.trackLaunch();

        // Detect lifecycle callbacks for background/foreground
        registerActivityLifecycleCallbacks(new IxsarenAppLifeCycleHandler());

        // Downloadable emoji font served by the Google Play services font provider and verified
        // against the certificate array resource.
        FontRequest request = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(this, request);
        // Replaces every emoji with the downloaded font's glyphs, not only those the system font
        // lacks, and gives characters with both text and emoji forms emoji presentation by
        // default.
        config.setReplaceAll(true);
        config.setUseEmojiAsDefaultStyle(true);
        EmojiCompat.init(config);

        // get mobile app info
        if (EventUtil.isSignedIn()) {
            // Fetched only for signed-in users, and with no callback from here.
            MobileInfoTask.INSTANCE.getMobileInfo(null);
        }

        try {
            // The handler wraps an OkHttp disk cache sized by Util for this directory and is
            // registered on the Picasso singleton; setSingletonInstance may be set only once per
            // process, which holds because onCreate runs once.
            File imageCacheDir = Util.createDefaultCacheDir(getAppContext());
            imageDecryptionRequestHandler = new ImageDecryptionRequestHandler(new Cache(imageCacheDir, Util.calculateDiskCacheSize(imageCacheDir)));
            Picasso.setSingletonInstance(new Picasso.Builder(this).addRequestHandler(imageDecryptionRequestHandler).build());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        try {
            // Creation is asynchronous, and the listener stores the client only on success.
            TrustedTime.createClient(this).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    trustedTimeClient = task.getResult();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The network callback registered here may call checkVersion again later if this first
        // version check fails.
        enqueueOfflineSyncWork();
        checkVersion();
        broadcastCustomizeNotificationsAction();
        try {
            // Wrapped so that an exception from the exit-reason query is only reported.
            checkMemoryLimiterStatus();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static Context getAppContext(){
        // Throws NullPointerException if called before onCreate has assigned application.
        return application.getApplicationContext();
    }
    public static SharedPreferences getDefaultSharedPreferences(){ return PreferenceManager.getDefaultSharedPreferences(getAppContext());}
    /**
     * Separate named preference files opened in private mode from the application context; each
     * call looks the file up by name.
     */
    public static SharedPreferences getGCMSharedPreferences() {
        return getAppContext().getSharedPreferences("ixsaren_gcm_shared_prefs", MODE_PRIVATE);
    }
    public static SharedPreferences getBatchSharedPreferences() {
        return getAppContext().getSharedPreferences("ixsaren_batch_shared_prefs", MODE_PRIVATE);
    }

    public static ImageDecryptionRequestHandler getImageDecryptionRequestHandler() { return imageDecryptionRequestHandler; }

    @Nullable
    public static TrustedTimeClient getTrustedTimeClient() {
        return trustedTimeClient;
    }

    /******************************
     * Initialize Multi-Dex support
     ******************************/
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded during startup.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void checkVersion() {
        GetAppVersionTask.INSTANCE.getAppVersion("android-event", new GetAppVersionTask.Callback() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> response) {
                try {
                    // force_upgrade defaults to "no" when the key is missing, so an absent key
                    // means no forced upgrade; any successful response clears the failure flag,
                    // which stops the network callback from retrying.
                    boolean isForceUpgrade = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "force_upgrade", "no"));
                    EventUtil.setShouldShowForceUpgrade(isForceUpgrade);
                    EventUtil.setForceUpgradeAPIFailed(false);
                    // Title, body and the broadcast are handled only when an upgrade is forced.
                    if (!isForceUpgrade) return;
                    EventUtil.setForceUpgradeTitle(ParsingUtil.safeGetStr(response, "title", ""));
                    EventUtil.setForceUpgradeBody(ParsingUtil.safeGetStr(response, "body", ""));

                    Intent intent = new Intent(FORCE_UPGRADE_ACTION);
                    LocalBroadcastManager.getInstance(IxsarenApplication.getAppContext()).sendBroadcast(intent);
                } catch (Exception exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }
            }

            @Override
            public void onFailure(@Nullable String sysMsg, @Nullable String userMsg) {
                // Marks the failure so the next default-network onAvailable calls checkVersion
                // again.
                EventUtil.setForceUpgradeAPIFailed(true);
            }
        });
    }

    private void enqueueOfflineSyncWork() {
        try {
            // The work runs only once a network connection exists.
            OneTimeWorkRequest.Builder offlineSyncWorkRequestBuilder =
                    new OneTimeWorkRequest.Builder(OfflineSyncWorker.class)
                    .setConstraints(new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 (S) and above the work is requested as expedited; once the
                // expedited quota is used up, it runs as normal work instead.
                offlineSyncWorkRequestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            }
            OneTimeWorkRequest offlineSyncWorkRequest = offlineSyncWorkRequestBuilder.build();
            // KEEP leaves any unfinished offline_sync work in place, so repeated enqueues never
            // queue a second copy.
            WorkManager.getInstance(this).enqueueUniqueWork(
                    "offline_sync",
                    ExistingWorkPolicy.KEEP,
                    offlineSyncWorkRequest);

            // Re-enqueue the sync work whenever the default network changes
            final ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            // Both callbacks re-enqueue under the same unique name with KEEP, so they schedule
            // work only when no unfinished offline_sync work exists.
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback(){
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    WorkManager.getInstance(IxsarenApplication.this).enqueueUniqueWork(
                            "offline_sync",
                            ExistingWorkPolicy.KEEP,
                            offlineSyncWorkRequest);
                    // Retries the version check only if the last attempt failed.
                    if(EventUtil.getForceUpgradeAPIFailed()){
                        checkVersion();
                    }
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    WorkManager.getInstance(IxsarenApplication.this).enqueueUniqueWork(
                            "offline_sync",
                            ExistingWorkPolicy.KEEP,
                            offlineSyncWorkRequest);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(callback);
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    private void broadcastCustomizeNotificationsAction() {
        // Broadcast after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main thread 1000 ms after onCreate posts it; a receiver registered after
            // that misses it, since local broadcasts are not sticky.
            Intent intent = new Intent(CUSTOMIZE_NOTIFICATIONS_ACTION);
            LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent);
        }, 1000);
    }

    // Reports the last process exit to Crashlytics if it was caused by MemoryLimiter
    private void checkMemoryLimiterStatus() {
        // getHistoricalProcessExitReasons needs API 30 (R), so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityManager activityManager =
                    (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                // A pid of 0 with maxNum 1 returns only the most recent exit record for this
                // package.
                List<ApplicationExitInfo> exitInfos =
                        activityManager.getHistoricalProcessExitReasons(getPackageName(), 0, 1);
                if (!exitInfos.isEmpty()) {
                    ApplicationExitInfo exitInfo = exitInfos.get(0);
                    // Only REASON_OTHER exits whose description contains MemoryLimiter:AnonSwap
                    // are recorded, with the full description attached as a custom key.
                    if (exitInfo.getReason() == ApplicationExitInfo.REASON_OTHER) {
                        String description = exitInfo.getDescription();
                        if (description != null
                                && description.contains("MemoryLimiter:AnonSwap")) {
                            FirebaseCrashlytics.getInstance().recordException(
                                    new RuntimeException("MemoryLimiter"),
                                    new CustomKeysAndValues.Builder()
                                            .putString("description", description)
                                            .build());
                        }
                    }
                }
            }
        }
    }
}
