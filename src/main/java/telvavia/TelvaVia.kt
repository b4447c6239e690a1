package telvavia

import android.content.res.Resources

/**
 * One card row of the advanced search result: who holds it ([status]) and the text its row shows.
 */
data class TelvaVia(
    val id: String,
    val ownerId: String?,
    val status: Status,
    val disabled: Boolean,
    val name: CharSequence,
    val company: String?,
    val title: CharSequence?,
    val department: String?,
    val subtitle: String?,
    val tel: String?,
    val email: String?,
) {
    enum class Status { EXCHANGED, OWNED, GIVEN }

    /** The contact lines under the name, one per line; the blank ones are left out. */
    @Suppress("UNUSED_PARAMETER")
    fun formatSummary(resources: Resources): String =
        listOf(tel, email).filterNot { it.isNullOrBlank() }.joinToString("\n")
}
