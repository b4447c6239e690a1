package app.ui.styles

import android.content.Context
import androidx.annotation.StringRes
import app.location.LocaleSetting
import com.welrerio.domain.entity.Address
import app.telvavia.model.UserInfo
import com.welrerio.domain.constant.TelvaViaCountryCode

/**
 * The news texts of RenewalChangeTextFormatter.kt, called as RenewalChangeTextFormatter.x(...):
 * a card's address laid out for its country, its owner as "name [department]", and the share
 * header.
 */
object RenewalChangeTextFormatter {
    @JvmStatic
    fun formatAddress(address: Address, countryCode: TelvaViaCountryCode?, localeSetting: LocaleSetting): String =
        address.formatAddress(countryCode, localeSetting)

    @JvmStatic
    fun formatOwner(owner: UserInfo?): String? = owner?.formatLabeledValue()

    @JvmStatic
    fun format(owner: UserInfo?): String? = formatOwner(owner)

    @JvmStatic
    fun appendTitle(builder: StringBuilder, context: Context, @StringRes titleResId: Int) {
        builder.appendShareHeader(context, titleResId)
    }
}
