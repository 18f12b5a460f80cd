// Stand-in for Google Play services' GoogleApiClient: what it last saw of the cloud save.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public String version;
    public byte[] data;
}
