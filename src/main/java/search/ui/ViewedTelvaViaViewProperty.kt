/*
 * One viewed TelvaVia row; the reducer fills a dash when name or companyName would be empty.
 */
package search.ui

data class ViewedTelvaViaViewProperty(
    val name: String,
    val companyName: String,
    val telvaViaId: String,
    val personId: String?,
)
