package app.telvavia.model

/** A request row of the company information tab, handed to its tap handler. */
class RequestItem
