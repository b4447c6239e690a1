package pincode

// What the PIN pad shows stands in app.privacy.pincode as its input mode; this name is the same class.
typealias PinCodeViewState = app.privacy.pincode.PinCodeInputMode
