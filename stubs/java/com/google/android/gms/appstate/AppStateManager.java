// Stand-in for Google Play services' cloud save: an in-memory cloud, a version and data a state key.
package com.google.android.gms.appstate;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AppStateManager {
    private static final Map<Integer, String> versions = new HashMap<>();
    private static final Map<Integer, byte[]> cloud = new HashMap<>();

    public static PendingResult load(GoogleApiClient client, int key) {
        boolean inSync = Objects.equals(client.version, versions.get(key));
        if (inSync) {
            client.data = cloud.get(key);
        }
        StateResult answer = new StateResult(key, inSync, versions.get(key), client.data, cloud.get(key));
        return callback -> callback.onResult(answer);
    }

    public static PendingResult updateImmediate(GoogleApiClient client, int key, byte[] data) {
        return resolve(client, key, client.version, data);
    }

    public static PendingResult resolve(GoogleApiClient client, int key, String version, byte[] data) {
        client.data = data;
        if (Objects.equals(version, versions.get(key))) {
            client.version = String.valueOf(version == null ? 1 : Long.parseLong(version) + 1);
            versions.put(key, client.version);
            cloud.put(key, data);
        }
        return load(client, key);
    }

    public record StateResult(int getStateKey, boolean loaded, String getResolvedVersion, byte[] getLocalData,
            byte[] getServerData) implements Result {
        public StateResult getLoadedResult() {
            return loaded ? this : null;
        }

        public StateResult getConflictResult() {
            return loaded ? null : this;
        }

        /**
         * Does nothing in this stub, while the Play services release frees the result's resources.
         */
        public void release() {
        }
    }
}
