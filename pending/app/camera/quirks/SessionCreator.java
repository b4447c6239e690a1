/*
 * Carries a camera device, session config and output list into a future chain and, when applied,
 * opens a capture session through CaptureSessionFactory, using the factory held in the callback's
 * target field.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraDevice;

import app.callbacks.PermissionResultCallback;

import capture.CaptureSessionFactory;

import concurrent.FutureHandle;

import futures.FutureFunction;

import java.util.List;

import session.SessionConfig;

public final class SessionCreator implements FutureFunction {
    public final PermissionResultCallback futureProvider;
    public final CameraDevice cameraDevice;
    public final SessionConfig config;
    public final List outputs;

    public SessionCreator(PermissionResultCallback futureProvider, CameraDevice cameraDevice, SessionConfig config, List outputs) {
        this.futureProvider = futureProvider;
        this.cameraDevice = cameraDevice;
        this.config = config;
        this.outputs = outputs;
    }

    @Override
    public final FutureHandle apply(Object o) {
        PermissionResultCallback futureProvider = this.futureProvider;
        SessionConfig config = this.config;
        List outputs = this.outputs;

        CaptureSessionFactory factory = (CaptureSessionFactory) futureProvider.target;
        return CaptureSessionFactory.create(factory, cameraDevice, config, outputs);
    }
}
