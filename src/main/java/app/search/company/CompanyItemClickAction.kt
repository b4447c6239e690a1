/*
 * Binds one company and its list index into a no-argument click callback that passes both to
 * onClickCompany.
 */
package app.search.company

import qrcode.content.ContentItemEvent

internal class CompanyItemClickAction(
    private val onClickCompany: (ContentItemEvent.ContentItem, Int) -> Unit,
    private val company: ContentItemEvent.ContentItem,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        onClickCompany(company, index)
    }
}
