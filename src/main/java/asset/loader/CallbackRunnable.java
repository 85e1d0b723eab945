/*
 * Carries one event code and payload and, when run, passes them unchanged to the loader's
 * callback; AssetLoader.postCallback schedules it.
 */
package asset.loader;

import java.io.Serializable;

public final class CallbackRunnable implements Runnable {
    public final AssetLoader loader;

    public final int event;

    public final Object payload;

    public CallbackRunnable(AssetLoader loader, int event, Serializable payload) {
        this.loader = loader;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public final void run() {
        loader.callback.onResult(event, (Serializable) payload);
    }
}
