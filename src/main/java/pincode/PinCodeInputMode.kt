package pincode

// What the PIN pad asks for stands in app.privacy.pincode; this name is the same class.
typealias PinCodeInputMode = app.privacy.pincode.PinCodeInputMode
