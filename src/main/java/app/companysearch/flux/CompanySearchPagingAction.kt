/*
 * Action wrapper that carries one company search paging payload through dispatch.
 */
package app.companysearch.flux

data class CompanySearchPagingAction(
    override val payload: CompanySearchPagingPayload,
) : PayloadAction<CompanySearchPagingPayload>
