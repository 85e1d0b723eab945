/*
 * Holds the settings for loading one asset: the executor and callback, the asset path, the cache
 * file and a digest chosen by Android API level. openAsset opens the asset through the
 * AssetManager's file descriptor. It reports compressed assets through the callback, because those
 * cannot be opened that way. postCallback wraps an event and payload in a CallbackRunnable and
 * hands it to the executor, so results reach the callback on whatever thread the executor uses.
 */
package asset.loader;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final Executor executor;

    public final LoadCallback callback;

    public final String assetPath;

    public final File cacheFile;

    public final byte[] digest;

    public CacheEntry[] cacheEntries;

    public byte[] buffer;

    public boolean ready = false;

    public AssetLoader(
            AssetManager assetManager,
            Executor executor,
            LoadCallback callback,
            String assetPath,
            File cacheFile
    ) {
        this.executor = executor;
        this.callback = callback;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;

        // Digest matching the running API level; none outside 24..34
        final int version = Build.VERSION.SDK_INT;
        // For example, SDK_INT 30 (R) falls in the P..R group and gets API_28, while 32 (S_V2)
        // gets API_31.
        digest = version >= Build.VERSION_CODES.N && version <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? switch (version) {
            case Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> VersionDigests.API_24;
            case Build.VERSION_CODES.O -> VersionDigests.API_26;
            case Build.VERSION_CODES.O_MR1 -> VersionDigests.API_27;
            case Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R -> VersionDigests.API_28;
            case Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2, Build.VERSION_CODES.TIRAMISU, Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> VersionDigests.API_31;
            default -> null;
        } : null;
    }

    public final FileInputStream openAsset(AssetManager assetManager, String path) throws IOException {
        try {
            return assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only a FileNotFoundException whose message mentions "compressed" triggers onError;
            // any other one is swallowed and null is returned, and other IOExceptions still
            // propagate.
            if (message != null && message.contains("compressed")) {
                callback.onError();
            }
        }

        return null;
    }

    public final void postCallback(int event, Serializable payload) {
        CallbackRunnable runnable = new CallbackRunnable(this, event, payload);
        executor.execute(runnable);
    }
}
