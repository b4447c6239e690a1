package call

/** The internet call manager (voice.CallManager). */
typealias CallManager = voice.CallManager
