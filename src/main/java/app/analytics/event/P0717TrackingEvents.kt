package app.analytics.event

// Events of the user detail, virtual card sharing and settings screens, each a fixed key.

/** The user detail item whose text a long tap copied; events send its name. */
enum class ClipboardItemType3 {
    NAME,
    DEPARTMENT,
    TITLE,
    EMAIL,
    TEL,
    EXTENSION,
    COMPANY_CELL,
    PRIVATE_CELL,
}

/** The "scan for trees" box of the sharing dialog was ticked or cleared. */
class ScanForTreesChangeEvent(isChecked: Boolean) : TrackingEvent {
    override val key: String = "[app] Change Scan for Trees on Share Dialog"
    override val properties: Map<String, String> = mapOf("checked" to isChecked.toString())
}

/** A scanner was opened; [type] tells which. */
class ScannerEvent(type: Type) : TrackingEvent {
    enum class Type { QR_SCANNER }

    override val key: String = "[app] Open Scanner"
    override val properties: Map<String, String> = mapOf("type" to type.name)
}

/** The virtual card was shared with these limits; 0 means no limit. */
class ShareCardActionEvent(maxReceivingCount: Int, expirationDate: Int) : TrackingEvent {
    override val key: String = "[app] Share Virtual Card URL"
    override val properties: Map<String, String> = mapOf(
        "maxReceivingCount" to maxReceivingCount.toString(),
        "expirationDate" to expirationDate.toString(),
    )
}

/** The share URL of the virtual card was copied, alone or with other items. */
class ShareEvent(mode: ShareMode) : TrackingEvent {
    enum class ShareMode { ONLY_URL }

    override val key: String = "[app] Copy Virtual Card Share URL"
    override val properties: Map<String, String> = mapOf("mode" to mode.name)
}

/** A screen was opened or a search was started; [kind] tells which. */
class SimpleTrackingEvent(kind: Int) : TrackingEvent {
    override val key: String = when (kind) {
        3 -> "[app] Open Hidden Companies Setting"
        4 -> "[app] Tap Search on Home"
        else -> "[app] Open Screen"
    }
    override val properties: Map<String, String> = emptyMap()
}
