/*
 * Handles the outcome of a cloud app-state request on the main activity. A loaded state is either
 * applied or ends the activity, depending on flags the activity set before the request. A conflict
 * is resolved either directly with the local data or by passing both versions to the activity.
 */
package prirotor.solitaire;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

final class AppStateCallback implements ResultCallback {
    final MainActivity activity;
    final boolean useLocalData;

    AppStateCallback(MainActivity activity, boolean useLocalData) {
        this.activity = activity;
        this.useLocalData = useLocalData;
    }

    @Override
    public final void onResult(Result result) {
        StateResult stateResult = (StateResult) result;
        // Cleared first so another request may start whatever the outcome.
        activity.stateRequestPending = false;
        if (stateResult != null && stateResult.getLoadedResult() != null) {
            if (activity.applyStateOnLoad) {
                activity.applyLoadedState(useLocalData);
                // Reset so a later load does not apply the state again.
                activity.applyStateOnLoad = false;
            } else if (activity.finishOnLoad) {
                activity.finish();
            }
        } else if (stateResult != null && stateResult.getConflictResult() != null) {
            if (useLocalData) {
                // When local data is preferred, the conflict is settled at once with the local
                // copy as the resolved data.
                AppStateManager.resolve(activity.apiClient,
                        stateResult.getConflictResult().getStateKey(),
                        stateResult.getConflictResult().getResolvedVersion(),
                        stateResult.getConflictResult().getLocalData());
            } else {
                activity.resolveConflict(stateResult.getConflictResult().getStateKey(),
                        stateResult.getConflictResult().getResolvedVersion(),
                        stateResult.getConflictResult().getLocalData(),
                        stateResult.getConflictResult().getServerData());
            }
        }
        if (stateResult != null) {
            stateResult.release();
        }
    }
}
