package com.welrerio.legacy.presentation.capture.camera

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import camera.CameraMode
import com.welrerio.R

/**
 * The camera screen's mode switch: it shows the icon of the mode not in use, which a tap switches
 * to, and takes taps only while the screen's controls are enabled.
 */
class CameraModeSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {

    fun setOffImageIcon(mode: CameraMode?) {
        setImageResource(
            when (mode) {
                CameraMode.QR_CODE_SCAN -> R.drawable.designkit_ic_camera_main
                else -> R.drawable.ic_qr_code_scan
            }
        )
    }

    fun toggleClickableState(enabled: Boolean?) {
        val clickable = enabled ?: false
        isClickable = clickable
        isEnabled = clickable
    }
}
