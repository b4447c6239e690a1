package quirk

import quirks.CameraQuirk

/**
 * A camera that reports the LEGACY hardware level (the second of three quirks that level gets).
 */
class HardwareLevelTwoPreviewQuirk : CameraQuirk
