/*
 * Writes a person's card into a copy-text section as lines: company, then department and title in
 * a locale-dependent order, then name, address, email, phone and mobile, with blank lines between
 * groups. The address layout depends on the person's country code, and the phone lines use
 * localized format strings.
 */
package app.navigation2

import android.content.Context
import app.location.LocaleSetting
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.Person
import java.util.Locale

class TelvaViaCopyTextBuilder(
    private val person: Person,
    private val localeSetting: LocaleSetting,
    private val formatter: CopyText,
    private val context: Context
) : (CardDetailBuilder.TextBuilder.Section.SectionContent) -> Unit {

    override fun invoke(section_CopyText: CardDetailBuilder.TextBuilder.Section.SectionContent) {
        section_CopyText.addLine(person.companyName)
        // Order of department and title depends on the device locale
        when {
            // Only an exact ja_JP default locale matches here, so plain Japanese without a country
            // falls to the else branch.
            Locale.JAPAN == Locale.getDefault() -> {
                section_CopyText.addLine(person.departmentName)
                section_CopyText.addLine(person.title)
            }
            Locale.getDefault().language == "zh" -> {
                if (Locale.getDefault().script == "Hans") {
                    section_CopyText.addLine(person.departmentName)
                    section_CopyText.addLine(person.title)
                } else {
                    // Chinese without the Hans script still puts the department first for CN or
                    // SG, so zh_CN gives department then title, while zh_TW gives title then
                    // department.
                    if (Locale.getDefault().country == "CN" ||
                        Locale.getDefault().country == "SG") {
                        section_CopyText.addLine(person.departmentName)
                        section_CopyText.addLine(person.title)
                    } else {
                        section_CopyText.addLine(person.title)
                        section_CopyText.addLine(person.departmentName)
                    }
                }
            }
            else -> {
                section_CopyText.addLine(person.title)
                section_CopyText.addLine(person.departmentName)
            }
        }
        section_CopyText.addLine(person.name.toString())
        section_CopyText.addBlankLine()

        val addressText = person.address?.let {
            val postalCode = it.postalCode
            val prefecture = it.prefecture
            val city = it.city
            val street = it.street
            val building = it.building
            // A null postal code stays null, and a non-null one is formatted for the locale
            // setting before the layout step.
            val formattedPostalCode = postalCode?.let { AddressFormatter.PostalCodeFormatter.formatPostalCode(postalCode, localeSetting) }
            val address = when(person.countryCode) {
                TelvaViaCountryCode.JAPAN -> AddressFormatter.formatMultiline(formattedPostalCode, prefecture, city, street, building)
                else -> AddressFormatter.formatInline(formattedPostalCode, prefecture, city, street, building)
            }

            // A blank layout becomes null, just as a missing address does.
            address.ifBlank { null }
        }
        section_CopyText.addLine(addressText)
        section_CopyText.addBlankLine()

        section_CopyText.addLine(person.email)
        section_CopyText.addBlankLine()

        // The tel and mobile lines are null when the value is null or blank, and otherwise the
        // value is inserted into its format string.
        section_CopyText.addLine(person.tel?.takeUnless { it.isBlank() }?.let { context.getString(R.string.telvavia_info_copy_format_tel1_text, it) })
        section_CopyText.addLine(person.mobile?.takeUnless { it.isBlank() }?.let { context.getString(R.string.telvavia_info_copy_format_mobile_text, it) })
    }
}
