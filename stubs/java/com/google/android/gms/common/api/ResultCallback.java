// Stand-in for Google Play services' ResultCallback: takes the answer to a request.
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}
