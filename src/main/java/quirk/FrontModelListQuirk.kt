package quirk

import quirks.CameraQuirk

/**
 * A back-facing camera of a device listed by its lower-case model. No file of the project lists the devices, so the list is empty and no device has the quirk.
 */
class FrontModelListQuirk : CameraQuirk {
    companion object {
        val models: Set<String> = emptySet()
    }
}
