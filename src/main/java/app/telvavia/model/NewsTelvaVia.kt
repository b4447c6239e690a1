package app.telvavia.model

import android.os.Parcelable
import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.Name
import kotlinx.parcelize.Parcelize
import java.util.Date
import com.welrerio.domain.entity.Address

/**
 * A business card as a news screen shows it: the card a news item is about, or the card before a
 * change. Built by TelvaViaMapper; the previous card of a change has no owner.
 */
@Parcelize
data class NewsTelvaVia(
    val id: String,
    val companyId: String?,
    val companyName: String?,
    val firstName: String?,
    val lastName: String?,
    val department: String?,
    val title: String?,
    val exchangeDate: Date?,
    val address: Address?,
    /** The card's country, which decides how its address is laid out. */
    val countryCode: TelvaViaCountryCode?,
    val owner: UserInfo?,
) : Parcelable {
    val name: Name get() = Name(firstName, lastName)
}
