package quirk

import quirks.CameraQuirk

/**
 * A back-facing camera of a device whose upper-case model starts with a listed prefix. No file of the project lists the devices, so the list is empty and no device has the quirk.
 */
class ModelPrefixFrontQuirk : CameraQuirk {
    companion object {
        val prefixes: List<String> = emptyList()
    }
}
