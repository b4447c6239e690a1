package app.analytics.event

/** Smart entry fails for the same reasons as an e-card reply; events send its name. */
typealias DradeNorFailureReason = EcardFailureReason
