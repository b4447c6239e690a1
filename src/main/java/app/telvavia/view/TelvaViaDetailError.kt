/*
 * Texts for an error screen; message and retry label may be null.
 */
package app.telvavia.view

data class TelvaViaDetailError(
    val errorTitle: String,
    val errorMessage: String?,
    val retryButtonMessage: String?,
)
