/*
 * Declares a sealed link state with a Ready object case.
 */
package app.virtualcard3

internal sealed class LinkState {
    internal object Ready : LinkState()
}
