/*
 * Runs a barcode scan screen whose camera work is delegated to a CaptureManager bound to the
 * layout's scanner view. The manager is configured from the launching intent and any saved state,
 * then asked to decode once. After that, each lifecycle callback is forwarded to it, and the
 * cancel button just finishes.
 */
package com.welrerio.legacy.presentation.signin

import android.os.Bundle
import android.os.PersistableBundle
import com.journeyapps.barcodescanner.CaptureManager
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import databinding.ActivityDeviceAuthorizationQrScanBinding

class DeviceAuthorizationQrScanActivity : CompatActivity() {
    /**
     * Assigned in onCreate; every lifecycle forward below relies on it.
     */
    lateinit var captureManager: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityDeviceAuthorizationQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.scanCancelButton.setOnClickListener {
            finish()
        }

        // Reads scan options from the intent and restores state when the activity is recreated.
        captureManager = CaptureManager(this, binding.barcodeScanner).apply {
            initializeFromIntent(intent, savedInstanceState)
        }

        // Decode a single barcode with the capture manager's callback
        captureManager.decode()
    }

    override fun onDestroy() {
        // Also removes every pending callback and message, so none of them runs after the activity
        // is gone.
        captureManager.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The scanner pauses before the activity does and resumes only after super.onResume, so
        // the camera runs only while resumed.
        captureManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    /**
     * This overload also forwards, so scan state is saved whichever variant the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        captureManager.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
