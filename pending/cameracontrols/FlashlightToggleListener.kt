package cameracontrols

import android.widget.CompoundButton
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment

/** The simple camera's light check box: checking it turns the torch on, unchecking turns it off. */
class FlashlightToggleListener(
    private val fragment: VirtualCardSimpleCameraFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setFlashlight(isChecked)
    }
}
