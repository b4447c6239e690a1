package quirk

import quirks.CameraQuirk

/**
 * A Motorola MotoG3, a Samsung SM-G532F or a Samsung SM-J700F, by brand and model.
 */
class MotorolaSamsungModelQuirk : CameraQuirk
