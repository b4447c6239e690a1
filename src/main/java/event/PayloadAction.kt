/*
 * An Action that carries a payload and is covariant in its type.
 */
package event

interface PayloadAction<out Payload> : Action {
    val payload: Payload
}
