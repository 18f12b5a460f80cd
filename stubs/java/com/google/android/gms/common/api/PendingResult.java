// Stand-in for Google Play services' PendingResult: the request was answered when it was made.
package com.google.android.gms.common.api;

public interface PendingResult {
    void setResultCallback(ResultCallback callback);
}
