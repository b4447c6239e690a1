package com.welrerio.legacy.presentation.signin

import android.os.Bundle
import android.os.PersistableBundle
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CaptureManager
import compat.CompatActivity
import databinding.ActivityDeviceAuthorizationQrScanBinding

class DeviceAuthorizationQrScanActivity : CompatActivity() {
    lateinit var captureManager: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityDeviceAuthorizationQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.scanCancelButton.setOnClickListener {
            finish()
        }

        captureManager = CaptureManager(this, binding.barcodeScanner).apply {
            initializeFromIntent(intent, savedInstanceState)
        }

        // Decode a single barcode with the capture manager's callback
        val callback = captureManager.l
        val decoratedBarcodeView = captureManager.b
        val barcodeView = decoratedBarcodeView.a
        val wrappedCallback = decoratedBarcodeView.WrappedCallback(callback)
        barcodeView.A = BarcodeView.DecodeMode.SINGLE
        barcodeView.B = wrappedCallback
        barcodeView.i()
    }

    override fun onDestroy() {
        captureManager.g = true
        captureManager.h.a()
        // Passing null removes every pending callback and message, so none of them runs after the
        // activity is gone.
        captureManager.j.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        // The capture manager is paused before super.onPause(), while the activity is still fully
        // active.
        captureManager.d()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resuming waits until super.onResume() has finished.
        captureManager.e()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.c)
        super.onSaveInstanceState(outState, outPersistentState)
    }
}
