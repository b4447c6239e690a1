/*
 * Forwards a selected string to the callback, tagged as an address clipboard item.
 */
package app.companydetail2

import app.analytics.event.ClipboardItemType

class AddressTypeHandler(
    private val onAddressSelected: (ClipboardItemType, String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onAddressSelected(ClipboardItemType.ADDRESS, it)
    }
}
