/*
 * Tracks a one-shot completion tied to capture progress when a CompletionQuirk is present, and
 * builds capture sessions from a set of output surfaces. With the quirk, sessionFuture is a
 * completer-backed future created with this controller passed in. The capture callback resolves
 * the current completer on a capture start or cancels it when a capture sequence aborts, and drops
 * it in both cases. createSession turns output configs into a future chain that SessionCreator
 * finishes by opening the session.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import app.callbacks.PermissionResultCallback;
import app.continuations.ResolveCardStateContinuation;

import capability.CapabilityProvider;

import capture.OutputConfig;

import completion.Completers;

import concurrent.FutureHandle;

import futures.FutureChain;
import futures.FutureCombiner;
import futures.FutureListInput;
import futures.Futures;

import java.util.ArrayList;
import java.util.List;

import quirk.CompletionQuirk;

import session.SessionConfig;

import threading.ExecutorFactory;

public final class CaptureSessionController {
    public final FutureHandle<Void> sessionFuture;
    /**
     * Set back to null after its first resolution or cancellation, so later callbacks do nothing
     * until another completer is stored here.
     */
    public Completers.Completer<Void> completer;
    public final boolean hasQuirk;
    public final Object lock = new Object();
    public boolean enabled;
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frame) {
            Completers.Completer<Void> completer = CaptureSessionController.this.completer;
            if (completer != null) {
                // Resolves with null, then drops the reference so a second onCaptureStarted cannot
                // set it again.
                completer.set(null);
                CaptureSessionController.this.completer = null;
            }
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            Completers.Completer<Void> completer = CaptureSessionController.this.completer;
            if (completer != null) {
                // The completer is marked cancelled before its future is cancelled; tag, resolver
                // and attachment are cleared only when cancel(true) returns true, while the field
                // is dropped either way.
                completer.cancelled = true;
                Completers.FutureState future = completer.resolver;
                if (future != null && future.future.cancel(true)) {
                    completer.tag = null;
                    completer.resolver = null;
                    completer.attachment = null;
                }
                CaptureSessionController.this.completer = null;
            }
        }
    };

    public CaptureSessionController(CapabilityProvider provider) {
        boolean quirkAvailable = provider.hasCapability(CompletionQuirk.class);
        this.hasQuirk = quirkAvailable;
        // Without the quirk, sessionFuture is Futures.Immediate.nullFuture and no completer is
        // involved.
        if (quirkAvailable) {
            this.sessionFuture = Completers.getFuture(new ResolveCardStateContinuation(8, this));
        } else {
            this.sessionFuture = Futures.Immediate.nullFuture;
        }
    }

    public static FutureChain createSession(final CameraDevice cameraDevice, final SessionConfig config, final List outputs, ArrayList arrayList, final PermissionResultCallback futureProvider) {
        ArrayList list = new ArrayList<>();
        // Surfaces are taken from the configs in arrayList, in order; outputs goes to
        // SessionCreator unchanged.
        for (OutputConfig outputConfig : (ArrayList<OutputConfig>) arrayList) {
            list.add(outputConfig.getSurface());
        }
        // The surface list is copied before wrapping, and both the chain input and the transform
        // run on the default executor.
        FutureListInput input = new FutureListInput(new ArrayList(list), false, ExecutorFactory.defaultExecutor());
        FutureChain chain = FutureChain.from(input);
        final SessionCreator creator = new SessionCreator(futureProvider, cameraDevice, config, outputs);
        return FutureCombiner.transform(chain, creator, ExecutorFactory.defaultExecutor());
    }
}
