// Stand-in for Google Play services' GoogleApiClient: the cloud-save version and data it last saw.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public String version;
    public byte[] data;
}
