package model

/**
 * A new last-image-update time for the account row [code] (the user id).
 */
data class JaldeRioUpdate(
    val code: String,
    val value: String,
)
