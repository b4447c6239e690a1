/*
 * Copies each field of the news API's card entities into NewsTelvaVia one to one, renaming
 * departmentName to department and passing a present address through toAddress; a missing address
 * stays null. Both entity kinds map to the same model, and only the new card fills owner.
 */
package app.telvavia.mapper

import app.telvavia.model.NewsTelvaVia
import com.welrerio.domain.entity.Address
import app.telvavia.model.UserInfo
import com.welrerio.domain.entity.NewsRelatedNewTelvaVia
import com.welrerio.domain.entity.NewsRelatedOldTelvaVia
import com.welrerio.domain.entity.NewsRelatedTelvaViaAddress

/**
 * The news API's cards as the news screens show them: the card a news item is about, with its
 * owner, and the previous card of a change (toOldTelvaVia, also called toLegacyTelvaVia).
 */
object TelvaViaMapper {

    /**
     * owner is taken as present here and becomes a UserInfo of its id, name and department name.
     */
    fun toTelvaVia(telvaVia: NewsRelatedNewTelvaVia) = NewsTelvaVia(
        id = telvaVia.id,
        companyId = telvaVia.companyId,
        companyName = telvaVia.companyName,
        firstName = telvaVia.firstName,
        lastName = telvaVia.lastName,
        department = telvaVia.departmentName,
        title = telvaVia.title,
        exchangeDate = telvaVia.exchangeDate,
        address = telvaVia.address?.let { toAddress(it) },
        countryCode = telvaVia.countryCode,
        owner = telvaVia.owner.let { UserInfo(it.id, it.name, it.departmentName) },
    )

    /**
     * owner stays null, so nothing of the previous card's owner is copied.
     */
    fun toOldTelvaVia(telvaVia: NewsRelatedOldTelvaVia) = NewsTelvaVia(
        id = telvaVia.id,
        companyId = telvaVia.companyId,
        companyName = telvaVia.companyName,
        firstName = telvaVia.firstName,
        lastName = telvaVia.lastName,
        department = telvaVia.departmentName,
        title = telvaVia.title,
        exchangeDate = telvaVia.exchangeDate,
        address = telvaVia.address?.let { toAddress(it) },
        countryCode = telvaVia.countryCode,
        owner = null,
    )

    fun toLegacyTelvaVia(telvaVia: NewsRelatedOldTelvaVia) = toOldTelvaVia(telvaVia)

    /**
     * null fills Address's first parameter, since the news address carries only the other four
     * parts.
     */
    private fun toAddress(address: NewsRelatedTelvaViaAddress) =
        Address(null, address.prefecture, address.city, address.street, address.building)
}
