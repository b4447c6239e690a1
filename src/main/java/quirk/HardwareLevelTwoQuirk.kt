package quirk

import quirks.CameraQuirk

/**
 * A camera that reports the LEGACY hardware level (the first of three quirks that level gets).
 */
class HardwareLevelTwoQuirk : CameraQuirk
