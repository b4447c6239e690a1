// Stand-in for one of CameraX's camera2 quirks (androidx.camera is not served by the registry), under the name the
// decompiled quirk helpers in app.camera.quirks look up: a camera's zero-shutter-lag quirk. It carries nothing; only its presence in a
// capability.CapabilityProvider matters.
package quirk;

public final class ZslQuirk {
}
