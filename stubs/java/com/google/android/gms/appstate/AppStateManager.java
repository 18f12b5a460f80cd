// Stand-in for Google Play services' cloud save: one in-memory cloud per process, a version and
// data for each state key. A client in sync (the version it last saw is the cloud's, both absent
// counts) loads or writes; otherwise it gets a conflict with the cloud's version, its own last data
// (local) and the cloud's data (server).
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
        boolean inSync = Objects.equals(client.versions.get(key), versions.get(key));
        if (inSync) {
            client.data.put(key, cloud.get(key));
        }
        return new PendingResult(new Answer(key, inSync, versions.get(key), client.data.get(key), cloud.get(key)));
    }

    public static PendingResult updateImmediate(GoogleApiClient client, int key, byte[] data) {
        return resolve(client, key, client.versions.get(key), data);
    }

    public static PendingResult resolve(GoogleApiClient client, int key, String version, byte[] data) {
        client.data.put(key, data);
        if (Objects.equals(version, versions.get(key))) {
            versions.put(key, String.valueOf(version == null ? 1 : Long.parseLong(version) + 1));
            client.versions.put(key, versions.get(key));
            cloud.put(key, data);
        }
        return load(client, key);
    }

    public interface StateResult extends Result {
        StateLoadedResult getLoadedResult();
        StateConflictResult getConflictResult();
        void release();
    }

    public interface StateLoadedResult {
    }

    public interface StateConflictResult {
        int getStateKey();
        String getResolvedVersion();
        byte[] getLocalData();
        byte[] getServerData();
    }

    private record Answer(int getStateKey, boolean loaded, String getResolvedVersion, byte[] getLocalData,
            byte[] getServerData) implements StateResult, StateLoadedResult, StateConflictResult {
        public StateLoadedResult getLoadedResult() {
            return loaded ? this : null;
        }

        public StateConflictResult getConflictResult() {
            return loaded ? null : this;
        }

        public void release() {
        }
    }
}
