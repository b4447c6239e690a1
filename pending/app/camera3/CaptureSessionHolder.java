/*
 * Snapshots a list of capture configs for a capture session that must be OPENED; otherwise
 * construction fails through Preconditions.checkState.
 */
package app.camera3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import capture.CaptureConfig;
import support.Preconditions;

public final class CaptureSessionHolder {
    public final List<CaptureConfig> captureConfigs;

    public CaptureSessionHolder(PersonnelChangeResponse captureSession, ArrayList captureConfigs) {
        // the capture session must be opened
        boolean opened = captureSession.state == PersonnelChangeResponse.State.OPENED;
        Preconditions.checkState("CaptureSession state must be OPENED. Current state:" + captureSession.state, opened);
        // Copies before wrapping, so later changes to the caller's ArrayList do not show up here,
        // and the stored list rejects changes.
        this.captureConfigs = Collections.unmodifiableList(new ArrayList<>(captureConfigs));
    }
}
