package app.token

/** The paging cursor the call log repository hands back with each page. */
data class TokenClaims(val cursor: String)
