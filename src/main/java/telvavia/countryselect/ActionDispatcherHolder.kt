/*
 * Wraps a Dispatcher with no behaviour of its own.
 */
package telvavia.countryselect

import flux.Dispatcher

class ActionDispatcherHolder(val dispatcher: Dispatcher) {
}
