/*
 * Callback adapter that passes the formatted address string unchanged to onAddressSelected.
 */
package app.companydetail2

class OnTagHandler(private val onAddressSelected: (String) -> Unit) : Function1<String, Unit> {
        override fun invoke(formattedAddress: String) {
            onAddressSelected.invoke(formattedAddress)
        }
    }
