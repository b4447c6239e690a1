/*
 * Binds one list item to the two-id click callback so a row can use a handler that takes no
 * arguments.
 */
package app.beldatra.ui

import app.telvavia.item.TelvaViaItemViewProperty

// item のタップアクション
internal class UserItemClickAction(
    private val onClick: (telvaViaId: String, personId: String?) -> Unit,
    private val item: TelvaViaItemViewProperty,
) : () -> Unit {
    override fun invoke() {
        // When the item has no person id, null is passed on rather than the text null.
        onClick(
            item.telvaViaId.toString(), item.personId?.toString()
        )
    }
}
