/*
 * Helps with flash handling on capture requests: withFlashOff copies a capture config and adds a
 * FLASH_MODE option of 0, and hasFlashOnRequest scans built requests for FLASH_MODE value 2, but
 * only when a FlashQuirk is registered.
 */
package app.camera.quirks;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import camera2impl.Camera2ImplOptions;

import java.util.ArrayList;

import quirk.FlashQuirk;
import quirk.QuirkRegistry;

public final class FlashModeHelper {
    public final boolean flashQuirk;

    public FlashModeHelper() {
        this.flashQuirk = QuirkRegistry.instance.getCapability(FlashQuirk.class) != null;
    }

    /**
     * Template type, every surface and the existing implementation options are copied first; the
     * FLASH_MODE option is then added as a second options bundle.
     */
    public static CaptureConfig withFlashOff(CaptureConfig config) {
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(config.getTemplateType());

        for (DeferrableSurface surface : config.getSurfaces()) {
            builder.addSurface(surface);
        }

        builder.addImplementationOptions(config.getImplementationOptions());

        MutableOptionsBundle options = MutableOptionsBundle.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        Integer flashOff = 0;
        options.insertOption(Camera2ImplOptions.createOption(key), flashOff);

        builder.addImplementationOptions(new Camera2ImplOptions(OptionsBundle.from(options)));
        return builder.build();
    }

    public final boolean hasFlashOnRequest(ArrayList requests, boolean checkRequest) {
        // Returns false without scanning when the quirk is absent or checkRequest is false.
        if (!this.flashQuirk || !checkRequest) {
            return false;
        }

        boolean found = false;
        for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
            Integer mode = (Integer) request.get(CaptureRequest.FLASH_MODE);
            // Requests without FLASH_MODE give null and are skipped; the first match ends the
            // loop, so an empty list yields false.
            if (mode != null && mode == 2) {
                found = true;
                break;
            }
        }
        return found;
    }
}
