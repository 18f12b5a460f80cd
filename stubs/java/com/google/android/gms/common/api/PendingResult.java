// Stand-in for Google Play services' PendingResult: the request is answered when it is made, and
// setResultCallback hands the answer on at once.
package com.google.android.gms.common.api;

public class PendingResult {
    private final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback callback) {
        callback.onResult(result);
    }
}
