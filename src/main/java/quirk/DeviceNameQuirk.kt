package quirk

import quirks.CameraQuirk

/**
 * A device listed by its lower-case device name. No file of the project lists the devices, so the list is empty and no device has the quirk.
 */
class DeviceNameQuirk : CameraQuirk {
    companion object {
        val devices: Set<String> = emptySet()
    }
}
