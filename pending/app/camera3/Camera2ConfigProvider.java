/*
 * Fills a session builder from a use-case config for a given output size. Values from
 * defaultSessionConfig are merged first. Config options then set the template and add device,
 * session and capture callbacks, with each list skipping duplicates. Last, extra request options
 * are appended to captureBuilder in a fixed order, including a tonemap override for some sizes.
 */
package app.camera3;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import java.util.ArrayList;

import aspect.AspectRatios;
import cameraimpl.CameraEventCallbacks;
import cameraimpl.CameraImplConfig;
import quirks.DeviceQuirks;
import quirks.PreviewTonemapQuirk;
import requestoptions.CaptureRequestOptions;

public final class Camera2ConfigProvider implements androidx.camera.core.impl.u_2.d_2 {

    public static final Camera2ConfigProvider INSTANCE = new Camera2ConfigProvider();

    @Override
    public final void a(Size size, androidx.camera.core.impl.x_2<?> config, androidx.camera.core.impl.u_2.b_2 sessionBuilder) {
        androidx.camera.core.impl.u_2 defaultSessionConfig = config.q();
        androidx.camera.core.impl.r_2 implementationOptions = androidx.camera.core.impl.r_2.G;
        // Fallback template, used only when defaultSessionConfig is null; otherwise the value from
        // its capture config replaces it.
        int templateType = androidx.camera.core.impl.u_2.a().f.c;
        ArrayList sessionStateCallbacks = sessionBuilder.d;
        ArrayList deviceStateCallbacks = sessionBuilder.c;
        androidx.camera.core.impl.g_2.a_2 captureBuilder = sessionBuilder.b;
        if (defaultSessionConfig != null) {
            androidx.camera.core.impl.g_2 defaultCaptureConfig = defaultSessionConfig.f;
            templateType = defaultCaptureConfig.c;
            // contains compares with equals, so a callback already in the builder's list is not
            // added a second time.
            for (CameraDevice.StateCallback callback : defaultSessionConfig.b) {
                if (deviceStateCallbacks.contains(callback)) {
                    continue;
                }
                deviceStateCallbacks.add(callback);
            }
            for (CameraCaptureSession.StateCallback callback : defaultSessionConfig.c) {
                if (sessionStateCallbacks.contains(callback)) {
                    continue;
                }
                sessionStateCallbacks.add(callback);
            }
            captureBuilder.a(defaultCaptureConfig.e);
            implementationOptions = defaultCaptureConfig.b;
        }
        // captureBuilder.b is reassigned after the merge, so whatever it held before is replaced
        // by the value built from implementationOptions.
        captureBuilder.b = androidx.camera.core.impl.q_2.O(implementationOptions);
        if (config instanceof androidx.camera.core.impl.s_2) {
            Rational preferredRatio = AspectRatios.PREFERRED_RATIO;
            // Tonemap mode is forced only for configs of the type checked above, only where
            // PreviewTonemapQuirk is present, and only when width/height differs from
            // PREFERRED_RATIO. Rational reduces its terms, so 1920x1080 and 1280x720 both give
            // 16/9.
            if ((PreviewTonemapQuirk) DeviceQuirks.QUIRKS.get(PreviewTonemapQuirk.class) != null) {
                int width = size.getWidth();
                int height = size.getHeight();
                Rational rational = new Rational(width, height);
                if (!preferredRatio.equals(rational)) {
                    androidx.camera.core.impl.q_2 tonemapOptions = androidx.camera.core.impl.q_2.N();
                    // 2: high quality tonemap
                    Integer tonemapMode = 2;
                    tonemapOptions.Q(CameraImplConfig.createCaptureRequestOption(CaptureRequest.TONEMAP_MODE), tonemapMode);
                    androidx.camera.core.impl.r_2 tonemapConfig = androidx.camera.core.impl.r_2.M(tonemapOptions);
                    captureBuilder.c(new CameraImplConfig(tonemapConfig));
                }
            }
        }
        Integer defaultTemplateType = templateType;
        // The template type is read from the config, with templateType as the default when the
        // option is unset.
        captureBuilder.c = (Integer) config.f(CameraImplConfig.TEMPLATE_TYPE_OPTION, defaultTemplateType);
        EmptyDeviceStateCallback defaultDeviceCallback = new EmptyDeviceStateCallback();
        // When no device callback is set, a new EmptyDeviceStateCallback is added; the session
        // callback below follows the same pattern.
        CameraDevice.StateCallback deviceCallback = config.f(CameraImplConfig.DEVICE_STATE_CALLBACK_OPTION, defaultDeviceCallback);
        if (!deviceStateCallbacks.contains(deviceCallback)) {
            deviceStateCallbacks.add(deviceCallback);
        }
        EmptySessionStateCallback defaultSessionCallback = new EmptySessionStateCallback();
        CameraCaptureSession.StateCallback sessionCallback = config.f(CameraImplConfig.SESSION_STATE_CALLBACK_OPTION, defaultSessionCallback);
        if (!sessionStateCallbacks.contains(sessionCallback)) {
            sessionStateCallbacks.add(sessionCallback);
        }
        EmptyCaptureCallback defaultCaptureCallback = new EmptyCaptureCallback();
        CameraCaptureSession.CaptureCallback captureCallback = config.f(CameraImplConfig.SESSION_CAPTURE_CALLBACK_OPTION, defaultCaptureCallback);
        // The capture callback is wrapped in a fresh adapter. The adapter is registered both on
        // captureBuilder and in sessionBuilder.f, and the second registration is guarded by
        // contains.
        CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
        captureBuilder.b(callbackAdapter);
        ArrayList repeatingCallbacks = sessionBuilder.f;
        if (!repeatingCallbacks.contains(callbackAdapter)) {
            repeatingCallbacks.add(callbackAdapter);
        }
        androidx.camera.core.impl.q_2 options = androidx.camera.core.impl.q_2.N();
        androidx.camera.core.impl.c_2 eventCallbackOption = CameraImplConfig.CAMERA_EVENT_CALLBACK_OPTION;
        // Each option is copied with its own default: an empty event callback, a null physical
        // camera id, and -1 for the stream use case.
        options.Q(eventCallbackOption, config.f(eventCallbackOption, CameraEventCallbacks.createEmptyCallback()));
        androidx.camera.core.impl.c_2 physicalCameraIdOption = CameraImplConfig.PHYSICAL_CAMERA_ID_OPTION;
        options.Q(physicalCameraIdOption, config.f(physicalCameraIdOption, null));
        androidx.camera.core.impl.c_2 streamUseCaseOption = CameraImplConfig.STREAM_USE_CASE_OPTION;
        Long streamUseCase = config.f(streamUseCaseOption, -1L);
        // Throws NullPointerException if the config returned null for the stream use case, before
        // the value reaches options.
        streamUseCase.getClass();
        options.Q(streamUseCaseOption, streamUseCase);
        captureBuilder.c(options);
        // Added after options, so these request options come last in captureBuilder.
        captureBuilder.c(CaptureRequestOptions.Builder.from(config).build());
    }
}
