/*
 * Base for stores that also expose a current State through Stateful.
 */
package app.store

abstract class StatefulSubscriber<State, ViewProperty, Event>(
    store: ActionDispatcher,
) : Store<ViewProperty, Event>(store),
    Stateful<State>
