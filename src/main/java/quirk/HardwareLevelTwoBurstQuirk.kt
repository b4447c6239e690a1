package quirk

import quirks.CameraQuirk

/**
 * A camera that reports the LEGACY hardware level (the third of three quirks that level gets).
 */
class HardwareLevelTwoBurstQuirk : CameraQuirk
