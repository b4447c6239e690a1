/*
 * Binds the QR code scanner's DecoratedBarcodeView. inflate inflates the layout detached, attaches
 * it only when asked and a parent exists, and builds the binding. The one view lookup runs during
 * construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.welrerio.R

/**
 * View binding of layout/fragment_qr_code_scan: the QR code scanner's camera view.
 */
class FragmentQrCodeScanBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * Looked up once when the binding is created and held afterwards.
     */
    val decoratedBarcodeView: DecoratedBarcodeView = rootView.findViewById(R.id.decoratedBarcodeView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Java callers reach this through Companion with all three arguments, since it has no JVM
         * annotations.
         */
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): FragmentQrCodeScanBinding {
            val root = inflater.inflate(R.layout.fragment_qr_code_scan, parent, false)
            if (attachToParent) parent?.addView(root)
            // The private constructor is only reached from here.
            return FragmentQrCodeScanBinding(root)
        }
    }
}
