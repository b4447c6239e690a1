/*
 * Maps the audio device that AudioSwitch currently has selected to an AudioRoute value.
 */
package voice

import android.content.Context
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch

class AudioRouteManager(val context: Context) {

    var audioSwitch = AudioSwitch(context)

    /**
     * Earpiece is also the fallback when no device is selected or the device matches none of the
     * four listed types.
     */
    fun currentRoute(): AudioRoute = when (audioSwitch.selectedAudioDevice) {
        is AudioDevice.Earpiece -> AudioRoute.Earpiece
        is AudioDevice.Speakerphone -> AudioRoute.Speakerphone
        is AudioDevice.WiredHeadset -> AudioRoute.WiredHeadset
        is AudioDevice.BluetoothHeadset -> AudioRoute.BluetoothHeadset
        else -> AudioRoute.Earpiece
    }
}
