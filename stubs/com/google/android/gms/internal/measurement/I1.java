// Stands in for Firebase measurement's internal listener interface that receives (code, bundle) callbacks.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface I1 {
    void u(int code, Bundle params);
}
