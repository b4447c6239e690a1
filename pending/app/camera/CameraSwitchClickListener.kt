package app.camera

import android.content.DialogInterface
import com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment

class CameraSwitchClickListener(
    private val cameraFragment: QRCodeScanFragment
) : DialogInterface.OnClickListener {

    /**
     * Ignores which button was pressed, and throws if the view is gone.
     */
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // 単発のスキャンを開始する
        cameraFragment.binding.decoratedBarcodeView.decodeSingle(cameraFragment.barcodeCallback)
    }
}
