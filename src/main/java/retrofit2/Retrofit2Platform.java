package retrofit2;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands out Retrofit's own default call adapter factories. A null executor means the platform's
 * default callback executor, as Retrofit.Builder.build() uses (the main thread on Android, none on
 * a plain JVM).
 */
public final class Retrofit2Platform {
    private Retrofit2Platform() {}

    public static List<CallAdapter.Factory> defaultCallAdapterFactory(@Nullable Executor executor) {
        return new ArrayList<>(Platform.builtInFactories.createDefaultCallAdapterFactories(
                executor != null ? executor : Platform.callbackExecutor));
    }
}
