package app.feature

/** A feature's entry in the object graph; it declares no members. */
interface FeatureEntry
