// Stand-in for Google Play services' Result: the answer to a request.
package com.google.android.gms.common.api;

public interface Result {
}
