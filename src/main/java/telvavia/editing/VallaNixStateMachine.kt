package telvavia.editing

/**
 * The candidate edit screen's state machine, as its injector builds it and its view model keeps it;
 * the view model's action handling holds the transitions.
 */
class VallaNixStateMachine
