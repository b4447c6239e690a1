/*
 * Watches capture results for autofocus completion and completes the owner's focus result. Each
 * result may update focusSuccess and focusCompleted on the MapPutHelper. Once focus is complete
 * and the timestamp check passes, the pending timeout future is cancelled and the completer
 * receives a FocusResult; both are then nulled, so the hand-off happens once.
 */
package app.camera3;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Future;

import focus.FocusResult;
import futures.FutureAdapter;

public final class AfStateCallback implements ActivityRetainedComponentImpl.CaptureResultListener {
    public final MapPutHelper owner;
    public final boolean doAfStateCheck;
    public final long timeoutTimestamp;

    public AfStateCallback(MapPutHelper owner, boolean doAfStateCheck, long timeoutTimestamp) {
        this.owner = owner;
        this.doAfStateCheck = doAfStateCheck;
        this.timeoutTimestamp = timeoutTimestamp;
    }

    @Override
    public final boolean checkCaptureResult(TotalCaptureResult totalCaptureResult) {
        MapPutHelper helper = this.owner;
        final Integer afState = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
        boolean completed = false;
        // With no AF regions nothing here marks focus done, and focusCompleted keeps whatever
        // value it already had.
        if (helper.afRegions.length > 0) {
            // A null afState, or doAfStateCheck being false, falls to the else branch and counts
            // as success. Otherwise focus finishes only on a move out of state 3 into 4 or 5.
            if (this.doAfStateCheck && afState != null) {
                // 3: active scan, 4: focused and locked, 5: not focused and locked
                if (helper.currentAfState.intValue() == 3) {
                    if (afState.intValue() == 4) {
                        helper.focusSuccess = true;
                        helper.focusCompleted = true;
                    } else if (afState.intValue() == 5) {
                        helper.focusSuccess = false;
                        helper.focusCompleted = true;
                    }
                }
            } else {
                helper.focusSuccess = true;
                helper.focusCompleted = true;
            }
        }
        if (helper.focusCompleted && ActivityRetainedComponentImpl.isTimestampReached(totalCaptureResult, this.timeoutTimestamp)) {
            boolean success = helper.focusSuccess;
            Future future = helper.timeoutFuture;
            if (future != null) {
                future.cancel(true);
                helper.timeoutFuture = null;
            }
            FutureAdapter.Completer<FocusResult> completer = helper.resultCompleter;
            if (completer != null) {
                completer.set(new FocusResult(success));
                helper.resultCompleter = null;
            }
            completed = true;
        } else if (!helper.currentAfState.equals(afState) && afState != null) {
            helper.currentAfState = afState;
        }
        return completed;
    }
}
