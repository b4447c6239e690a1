package com.welrerio.legacy.presentation.capture.camera

/** The views the QR code scanner can move on to. */
enum class TakeInFromUrlViewState {
    MY_QR_CODE,
}
