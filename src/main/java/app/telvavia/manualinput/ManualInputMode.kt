package app.telvavia.manualinput

/**
 * How the manual input screen was opened: typed by hand, or filled from a read barcode (vCard).
 */
enum class ManualInputMode {
    STANDARD,
    BARCODE_READER,
}
