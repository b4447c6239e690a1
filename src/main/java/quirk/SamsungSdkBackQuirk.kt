package quirk

import quirks.CameraQuirk

/**
 * A Samsung front-facing camera below Android 13 (TIRAMISU).
 */
class SamsungSdkBackQuirk : CameraQuirk
