/*
 * Turns one callback class into several actions chosen by the integer tag given at construction,
 * so the caller supplies both the owner and the argument. Tags 0 to 2 cause UI side effects and
 * return Unit. Tag 3 returns a string, and every other tag returns a serial descriptor. Each
 * branch casts owner and argument to the types it expects, so they must match the tag.
 */
package persondetail.contactlist.ui

import app.companydetail.ui.CompanyDetailState
import feature.invitationimport.ImportedContactAdapter
import functions.OneArgFunction
import functions.ZeroArgFunction
import io.ktor.http.Url as ParsedUrl
import personcontact.list.PersonContactListItemViewProperty
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import java.util.ArrayList

/** Zero-argument callback whose behaviour is selected by [tag]. */
@OptIn(InternalSerializationApi::class)
class ContactListAction(val owner: Any, val tag: Int, val argument: Any) : ZeroArgFunction<Any?> {
    /**
     * Only the tag picks the branch, and any tag other than 0–3 falls through to the
     * enum-descriptor case.
     */
    override operator fun invoke(): Any? {
        when (tag) {
            0 -> {
                // Sends the id of the tapped contact to the adapter's listener for navigation.
                val adapter = owner as PersonContactListAdapter
                adapter.listener.navigateAction((argument as PersonContactListItemViewProperty).personContact.id)
                return Unit
            }
            1 -> {
                val holder = owner as ImportedContactAdapter.ImportedContactItem
                // Toggles this item's selection, then syncs the select-all checkbox, which is
                // checked only when every item is selected. binding!! requires the fragment's view
                // to still exist.
                holder.selected = !holder.selected
                val adapter = argument as ImportedContactAdapter
                val fragment = adapter.fragment
                val binding = fragment.binding!!
                binding.allCheck.isChecked =
                    fragment.adapter.items.size == fragment.adapter.getSelectedContacts().size
                val isEnabled = fragment.hasSelection()
                fragment.listener?.showLoading(isEnabled)
                return Unit
            }
            2 -> {
                (owner as OneArgFunction).invoke(argument as CompanyDetailState)
                return Unit
            }
            3 -> {
                // Returns "" when owner is empty or no slash follows the host. Otherwise it
                // returns the path up to the first '?' or '#'. For scheme "https" the search
                // starts at index 5+3=8, so a URL ending "/a/b?x=1#top" yields "/a/b".
                var result = ""
                if (!(owner as ArrayList<*>).isEmpty()) {
                    val url = argument as ParsedUrl
                    // the path starts after "<scheme>://" and the host
                    val startIndex = url.toString().indexOf('/', url.protocol.name.length + 3)
                    if (startIndex != -1) {
                        val string = url.toString()
                        val endIndex = string.indexOfAny(charArrayOf('?', '#'), startIndex)
                        result = if (endIndex == -1) string.substring(startIndex) else string.substring(startIndex, endIndex)
                    }
                }
                return result
            }
            else -> {
                // The enum's constants and serial name build its descriptor, one element a constant.
                val enumValues = owner as Array<out Enum<*>>
                val enumName = argument as String
                return buildSerialDescriptor(enumName, SerialKind.ENUM) {
                    for (enum in enumValues) {
                        // Each element's descriptor is an object named "<enumName>.<constant>",
                        // for example "Color.RED" for constant RED of enumName "Color".
                        element(enum.name, buildSerialDescriptor("$enumName.${enum.name}", StructureKind.OBJECT))
                    }
                }
            }
        }
    }
}
