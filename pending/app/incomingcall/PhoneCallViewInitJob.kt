package app.incomingcall

import telephone.TelephoneDigits

// Loads the caller details for the incoming number.
internal suspend fun initPhoneCallView(
    phoneCallViewDelegate: PhoneCallViewDelegate,
    phoneNumber: TelephoneDigits,
) {
    // Delegates to the presenter; this function keeps no state itself.
    phoneCallViewDelegate.presenter
        .start(phoneNumber)
}
