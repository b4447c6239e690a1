package app.telvavia.model

/** A personnel news item from a source the app does not know: it carries nothing to show. */
object EmptyPersonnelNews
