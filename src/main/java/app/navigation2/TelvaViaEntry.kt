package app.navigation2

/**
 * A row that stands for one card.
 */
abstract class TelvaViaEntry(val telvaViaId: String)
