/*
 * Builds plain-text blocks: StringBuilder extensions append labeled lines and a separator header,
 * while the address formatters copy the location fields and pick an inline or multiline layout
 * from the country code's ordinal.
 */
package app.ui.styles

import android.content.Context
import androidx.annotation.StringRes
import app.telvavia.model.UserInfo
import app.location.LocaleSetting
import app.navigation2.AddressFormatter
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.NewsRelatedTelvaViaAddress
import strings.StringUtil

/**
 * Each labeled line reads "<label>: <value>\n", with "-" standing in for a null value, so a
 * missing address still yields a full line.
 */
fun StringBuilder.appendAddressLine(context: Context, address: String?) {
    append(context.getString(R.string.feed_contact_updates_info_address_text) + ": ")
    append(address ?: "-")
    append("\n")
}

fun StringBuilder.appendCompanyNameLine(context: Context, companyName: String?) {
    append(context.getString(R.string.feed_contact_updates_info_company_name_text) + ": ")
    append(companyName ?: "-")
    append("\n")
}

fun StringBuilder.appendDepartmentNameLine(context: Context, departmentName: String?) {
    append(context.getString(R.string.feed_contact_updates_info_department_name_text) + ": ")
    append(departmentName ?: "-")
    append("\n")
}

/**
 * Writes a newline, a "---" rule, a newline, then the header built by inserting the title string
 * into the format resource, and a final newline.
 */
fun StringBuilder.appendShareHeader(context: Context, @StringRes titleResId: Int) {
    val header = context.getString(
        R.string.feed_message_share_header_title_format_text,
        context.getString(titleResId)
    )
    append("\n")
    append("---")
    append("\n")
    append(header)
    append("\n")
}

fun StringBuilder.appendTitleLine(context: Context, title: String?) {
    append(context.getString(R.string.feed_contact_updates_info_title_text) + ": ")
    append(title ?: "-")
    append("\n")
}

/**
 * A department adds " [dept]" after the name, so name N and department D give "N [D]"; a null
 * department gives just the name.
 */
fun UserInfo.formatLabeledValue(): String =
    "$name${departmentName?.let { " [$it]" } ?: ""}"

/**
 * Formats the entity's location fields; a blank result from the chosen layout comes back as an
 * empty string.
 */
fun Address.formatAddress(
    countryCode: TelvaViaCountryCode?,
    localeSetting: LocaleSetting
): String {
    // The copy takes the four location fields with a null postal code, so the postal-code
    // formatting step receives nothing and the layouts get a null code.
    val address = Address(
        prefecture = prefecture,
        city = city,
        street = street,
        building = building,
        postalCode = null,
    )
    val addressPostalCode = address.postalCode
    val addressPrefecture = address.prefecture
    val addressCity = address.city
    val addressStreet = address.street
    val addressBuilding = address.building

    val formattedPostalCode = addressPostalCode?.let {
        AddressFormatter.PostalCodeFormatter.formatPostalCode(
            postalCode = it,
            localeSetting = localeSetting
        )
    }

    // A missing country code falls back to the multiline layout.
    return when (countryCode?.ordinal) {
        // Ordinal 0 selects the single-line layout and ordinal 1 the multiline one; any other
        // ordinal throws NoWhenBranchMatchedException.
        0 -> AddressFormatter.formatInline(
            formattedPostalCode,
            addressPrefecture,
            addressCity,
            addressStreet,
            addressBuilding
        )
        null, 1 -> AddressFormatter.formatMultiline(
            formattedPostalCode,
            addressPrefecture,
            addressCity,
            addressStreet,
            addressBuilding
        )
        else -> throw NoWhenBranchMatchedException()
    }.let { if (!StringUtil.isBlank(it)) it else null } ?: ""
}

/**
 * Follows the same steps as formatAddress for a news-related address: a copy with a null postal
 * code, a layout picked by country-code ordinal, and blank output turned into "".
 */
fun NewsRelatedTelvaViaAddress.formatNewsResultAddress(
    countryCode: TelvaViaCountryCode?,
    localeSetting: LocaleSetting
): String {
    val address = Address(
        prefecture = prefecture,
        city = city,
        street = street,
        building = building,
        postalCode = null,
    )
    val addressPostalCode = address.postalCode
    val addressPrefecture = address.prefecture
    val addressCity = address.city
    val addressStreet = address.street
    val addressBuilding = address.building

    val formattedPostalCode = addressPostalCode?.let {
        AddressFormatter.PostalCodeFormatter.formatPostalCode(it, localeSetting)
    }

    // A missing country code falls back to the multiline layout.
    return when (countryCode?.ordinal) {
        0 -> AddressFormatter.formatInline(
            formattedPostalCode,
            addressPrefecture,
            addressCity,
            addressStreet,
            addressBuilding
        )
        null, 1 -> AddressFormatter.formatMultiline(
            formattedPostalCode,
            addressPrefecture,
            addressCity,
            addressStreet,
            addressBuilding
        )
        else -> throw NoWhenBranchMatchedException()
    }.let { if (!StringUtil.isBlank(it)) it else null } ?: ""
}
