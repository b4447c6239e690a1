package pincode

/** Tells the app that the forced passcode setting has ended. */
typealias ForceSettingPinCodeAnalytics = app.screen3.PinCodeSettingCompletedActionCreator
