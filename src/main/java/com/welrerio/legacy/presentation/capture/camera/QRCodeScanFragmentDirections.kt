package com.welrerio.legacy.presentation.capture.camera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welrerio.R

/** The navigation actions that lead from the QR code scanner. */
object QRCodeScanFragmentDirections {
    /** Shows the user's own QR code in place of the scanner. */
    fun actionQRCodeScanFragmentToQRCodeMyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_QRCodeScanFragment_to_QRCodeMyFragment)
}
