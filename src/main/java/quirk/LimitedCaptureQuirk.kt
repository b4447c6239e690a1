package quirk

import quirks.CameraQuirk

/**
 * A camera that reports the LEGACY hardware level; its characteristics are read again when it is found.
 */
class LimitedCaptureQuirk : CameraQuirk
