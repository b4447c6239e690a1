package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import camera.CameraMode
import com.welrerio.R
import com.welrerio.legacy.presentation.capture.camera.CameraModeSwitchButton

/**
 * Data binding of layout/activity_camera: the fragment container with the close panel, the capture
 * button and the mode switch. The capture button is shown only in card capture mode.
 */
class ActivityCameraBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
) : ViewDataBinding(bindingComponent, root, 0) {

    val xPanel: View = root.findViewById(R.id.xPanel)
    val btCapture: View = root.findViewById(R.id.btCapture)
    val buttonSwitchCameraMode: CameraModeSwitchButton = root.findViewById(R.id.buttonSwitchCameraMode)

    init {
        setRootTag(root)
    }

    private var cameraMode: CameraMode? = null
    private var dirty = true

    /** Binds the views to the mode the screen was set up in. */
    fun setCameraModeInitializedDataBindingVariables(mode: CameraMode?) {
        cameraMode = mode
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) {
            if (!dirty) return
            dirty = false
        }
        btCapture.visibility = if (cameraMode == CameraMode.QR_CODE_SCAN) View.GONE else View.VISIBLE
        buttonSwitchCameraMode.setOffImageIcon(cameraMode)
    }
}
