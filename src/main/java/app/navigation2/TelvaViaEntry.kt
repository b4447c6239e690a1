package app.navigation2

/**
 * A row that stands for one card; its card id is the CardIdHolder's.
 */
abstract class TelvaViaEntry(val telvaViaId: String) : CardIdHolder(telvaViaId)
