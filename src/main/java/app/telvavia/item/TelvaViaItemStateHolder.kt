/*
 * Holds a single LocaleSetting as its public state and declares nothing else.
 */
package app.telvavia.item

import app.locale.LocaleSetting

internal class TelvaViaItemStateHolder(val state: LocaleSetting) {
}
