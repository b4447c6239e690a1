package app.telvavia.item

import app.locale.LocaleSetting

/**
 * Holds a LocaleSetting and declares no members of its own.
 */
internal class TelvaViaItemStateHolder(private val state: LocaleSetting) {
}
