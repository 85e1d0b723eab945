/*
 * Receives results by event code, and onError for compressed assets.
 */
package asset.loader;

import java.io.Serializable;

public interface LoadCallback {

    void onResult(int event, Serializable payload);

    void onError();

}
