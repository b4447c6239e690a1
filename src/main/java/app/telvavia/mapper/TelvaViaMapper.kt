package app.telvavia.mapper

import app.telvavia.model.NewsTelvaVia
import app.telvavia.model.NewsTelvaViaOwner
import com.welrerio.domain.entity.NewsRelatedNewTelvaVia
import com.welrerio.domain.entity.NewsRelatedOldTelvaVia
import com.welrerio.domain.entity.NewsRelatedTelvaViaAddress

/**
 * The news API's cards as the news screens show them: the card a news item is about, with its
 * owner, and the previous card of a change (toOldTelvaVia, also called toLegacyTelvaVia).
 */
object TelvaViaMapper {

    fun toTelvaVia(telvaVia: NewsRelatedNewTelvaVia) = NewsTelvaVia(
        id = telvaVia.id,
        companyId = telvaVia.companyId,
        companyName = telvaVia.companyName,
        firstName = telvaVia.firstName,
        lastName = telvaVia.lastName,
        department = telvaVia.departmentName,
        title = telvaVia.title,
        exchangeDate = telvaVia.exchangeDate,
        address = telvaVia.address?.let { area(it) },
        addressDetail = telvaVia.address?.let { detail(it) },
        owner = telvaVia.owner.let { NewsTelvaViaOwner(it.id, it.name, it.departmentName, it.lastImageUpdateTime) },
    )

    fun toOldTelvaVia(telvaVia: NewsRelatedOldTelvaVia) = NewsTelvaVia(
        id = telvaVia.id,
        companyId = telvaVia.companyId,
        companyName = telvaVia.companyName,
        firstName = telvaVia.firstName,
        lastName = telvaVia.lastName,
        department = telvaVia.departmentName,
        title = telvaVia.title,
        exchangeDate = telvaVia.exchangeDate,
        address = telvaVia.address?.let { area(it) },
        addressDetail = telvaVia.address?.let { detail(it) },
        owner = null,
    )

    fun toLegacyTelvaVia(telvaVia: NewsRelatedOldTelvaVia) = toOldTelvaVia(telvaVia)

    private fun area(address: NewsRelatedTelvaViaAddress) =
        listOfNotNull(address.prefecture, address.city).joinToString("").ifEmpty { null }

    private fun detail(address: NewsRelatedTelvaViaAddress) =
        listOfNotNull(address.street, address.building).joinToString(" ").ifEmpty { null }
}
