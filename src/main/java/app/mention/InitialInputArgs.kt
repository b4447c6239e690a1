/*
 * Pairs a starting message with a list of telvaViaIds.
 */
package app.mention

data class InitialInputArgs(
    val message: String,
    val telvaViaIds: List<String>
)
