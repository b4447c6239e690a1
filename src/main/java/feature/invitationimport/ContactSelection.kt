/*
 * Contract for a contact picker: whether anything is checked, confirming the import, and the
 * addresses chosen.
 */
package feature.invitationimport

interface ContactSelection {

    fun hasSelection(): Boolean

    fun onConfirm()

    fun getAddresses(): Array<String>
}
