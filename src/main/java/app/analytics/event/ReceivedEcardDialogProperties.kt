package app.analytics.event

// The received-ecard dialog event's properties, each sent by its name. No caller names a value yet.

/** The viewer's own ecard status, sent as myEcardStatus. */
enum class EcardStatus

/** How the ecard was received. */
enum class ReceivedChannel

/** Where the dialog was opened from. */
enum class SourceType
