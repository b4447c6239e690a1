/*
 * Base type that carries a card's identifier as a read-only string.
 */
package app.navigation2

abstract class CardIdHolder(
    val cardId: String
)
