package app.contactquery

/**
 * The contact search's query before anything was typed: handing it to a query loader starts the
 * search afresh.
 */
object UninitializedQueryParam
