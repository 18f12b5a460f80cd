// Stand-in for Google Play services' GoogleApiClient: the cloud-save version and data, by state
// key, that this client last saw or wrote.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    public final Map<Integer, String> versions = new HashMap<>();
    public final Map<Integer, byte[]> data = new HashMap<>();
}
