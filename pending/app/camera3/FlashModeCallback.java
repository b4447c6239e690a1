/*
 * Completes a pending torch request once a capture result shows that the request's flash mode
 * agrees with targetTorchEnabled. It always returns false, so it never reports itself finished to
 * the caller of checkCaptureResult.
 */
package app.camera3;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeCallback implements ActivityRetainedComponentImpl.CaptureResultListener {

    public final CompanyFamiliarUserActivityNetworkErrorBinding owner;

    public FlashModeCallback(CompanyFamiliarUserActivityNetworkErrorBinding owner) {
        this.owner = owner;
    }

    @Override
    public final boolean checkCaptureResult(TotalCaptureResult totalCaptureResult) {

        CompanyFamiliarUserActivityNetworkErrorBinding torch;
        torch = owner;

        if (torch.torchCompleter == null) {
            return false;
        }

        Integer num = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
        // 2: torch mode
        if ((num != null && num.intValue() == 2) == torch.targetTorchEnabled) {
            torch.torchCompleter.set(null);
            torch.torchCompleter = null;
        }

        return false;
    }
}
