// Stand-in for one of CameraX's camera2 quirks (androidx.camera is not served by the registry), under the name the
// decompiled quirk helpers in app.camera.quirks look up: the AE mode quirk (auto-exposure modes 2 and 3 in a request need special handling). It carries nothing; only its presence in a
// capability.CapabilityProvider matters.
package quirk;

public final class AeModeQuirk {
}
