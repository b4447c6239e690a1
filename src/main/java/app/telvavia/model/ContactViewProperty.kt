package app.telvavia.model

/**
 * The memo screens' intent factory, as the object graph hands it to the person screens.
 */
interface ContactViewProperty
