package quirk

import quirks.CameraQuirk

/**
 * A device listed by its lower-case model: in backModels for its front-facing camera, in models for any camera. No file of the project lists the devices, so the list is empty and no device has the quirk.
 */
class ModelListQuirk : CameraQuirk {
    companion object {
        val backModels: Set<String> = emptySet()
        val models: Set<String> = emptySet()
    }
}
