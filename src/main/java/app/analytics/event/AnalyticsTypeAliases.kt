package app.analytics.event

/** The call-number type under the name some events use. */
typealias CallNumberType2 = CallNumberType

/** The clipboard item type under the name the company sections use. */
typealias ClipboardItemType4 = ClipboardItemType
