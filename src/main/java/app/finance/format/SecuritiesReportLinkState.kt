/*
 * Either a securities report link with nullable url and release date text, or none.
 */
package app.finance.format

sealed class SecuritiesReportLinkState {

    data class SecuritiesReportLink(
        val url: String?,
        val releaseDate: OptionalText
    ) : SecuritiesReportLinkState()

    object EmptyReportLink : SecuritiesReportLinkState()
}
