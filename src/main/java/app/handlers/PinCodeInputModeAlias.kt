package app.handlers

/** The passcode screen's input mode (app.privacy.pincode.PinCodeInputMode). */
typealias PinCodeInputMode = app.privacy.pincode.PinCodeInputMode
