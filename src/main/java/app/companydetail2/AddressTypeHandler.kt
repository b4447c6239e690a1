package app.companydetail2

import app.message2.ContactMessageEffect

class AddressTypeHandler(
    private val onAddressSelected: (ContactMessageEffect, String) -> Unit
) : (String) -> Unit {
    /**
     * Every string is forwarded tagged as ADDRESS.
     */
    override fun invoke(it: String) {
        onAddressSelected(ContactMessageEffect.ADDRESS, it)
    }
}
