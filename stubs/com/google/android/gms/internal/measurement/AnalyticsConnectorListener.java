// Stands in for Firebase measurement's internal listener interface that receives (code, bundle)
// callbacks, as the analytics connector's AnalyticsConnectorListener does.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface AnalyticsConnectorListener {
    void onMessageTriggered(int code, Bundle params);
}
