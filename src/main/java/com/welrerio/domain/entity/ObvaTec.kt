/*
 * Turns several unrelated person and card source types into one Serializable summary, and picks
 * the text to show for it. Each createInstance overload copies fields from its source and decides
 * which nulls to keep. Most overloads replace null personId, companyName, departmentName and title
 * with "", while the names always keep null. companyId is carried over only from TelvaVia,
 * TelvaViaRelatedItems, Person and OwnPersonTelvaVia. getViewedName reads telvaViaEntryStatus to
 * choose between a placeholder string and the stored name, so it needs a Context for resource
 * lookup.
 */
package com.welrerio.domain.entity

import android.content.Context
import app.model.contact.ExternalAttendeeBizCardItem
import app.navigation2.TelvaViaDto as TelvaViaRecord
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import java.io.Serializable

/**
 * Serializable, so every field type, TelvaViaEntryStatus included, must stay serializable for
 * instances to go through Java serialization.
 */
data class ObvaTec(
    val personId: String,
    val telvaViaId: String,
    val companyId: String?,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val telvaViaEntryStatus: TelvaViaEntryStatus
) : Serializable {
    /**
     * Returns a localized placeholder while the card is not yet readable, so callers get a display
     * string even when no name exists.
     */
    fun getViewedName(context: Context): String {
        return when (telvaViaEntryStatus) {
            // UNPROCESSED and OCR share one placeholder.
            TelvaViaEntryStatus.UNPROCESSED,
            TelvaViaEntryStatus.OCR -> {
                context.getString(R.string.contact_detail_transcribing_text)
            }
            TelvaViaEntryStatus.UNREADABLE -> {
                context.getString(R.string.contact_detail_unreadable_text)
            }
            else -> {
                // Every other status falls through to the stored name parts, and either part may
                // be null when it is passed to Name.
                Name(
                    firstName = firstName,
                    lastName = lastName
                ).toString()
            }
        }
    }
    companion object {
        /**
         * Null personId, companyName, departmentName and title become "", while companyId and both
         * name parts keep null.
         */
        fun createInstance(telvaVia: TelvaVia) : ObvaTec {
            return ObvaTec(
                personId = telvaVia.personId ?: "",
                telvaViaId = telvaVia.id,
                companyId = telvaVia.companyId,
                companyName = telvaVia.companyName ?: "",
                departmentName = telvaVia.departmentName ?: "",
                title = telvaVia.title ?: "",
                lastName = telvaVia.lastName,
                firstName = telvaVia.firstName,
                telvaViaEntryStatus = telvaVia.entryStatus
            )
        }

        /**
         * The name parts are read from the nested name object rather than from flat fields.
         */
        fun createInstance(telvaVia: TelvaViaRecord) : ObvaTec {
            return ObvaTec(
                personId = telvaVia.personId ?: "",
                telvaViaId = telvaVia.telvaViaId,
                companyId = null,
                companyName = telvaVia.companyName ?: "",
                departmentName = telvaVia.departmentName ?: "",
                title = telvaVia.title ?: "",
                lastName = telvaVia.name.lastName,
                firstName = telvaVia.name.firstName,
                telvaViaEntryStatus = telvaVia.entryStatus
            )
        }

        /**
         * As with TelvaViaRecord, companyId is always null here.
         */
        fun createInstance(telvaVia: PhoneCallTelvaVia) : ObvaTec {
            // The two !! assertions throw a NullPointerException when the call record has no id or
            // no entry status.
            return ObvaTec(
                personId = telvaVia.personId ?: "",
                telvaViaId = telvaVia.id!!,
                companyId = null,
                companyName = telvaVia.companyName ?: "",
                departmentName = telvaVia.departmentName ?: "",
                title = telvaVia.title ?: "",
                firstName = telvaVia.firstName ,
                lastName = telvaVia.lastName,
                telvaViaEntryStatus = telvaVia.entryStatus!!
            )
        }
        /**
         * companyName, departmentName and title are copied without the "" fallback that most other
         * overloads apply.
         */
        fun createInstance(obvaTecTelvaViaItem: ExternalAttendeeBizCardItem) : ObvaTec {
            return ObvaTec(
                personId = obvaTecTelvaViaItem.personId ?: "",
                telvaViaId = obvaTecTelvaViaItem.telvaViaId ,
                companyId = null,
                companyName = obvaTecTelvaViaItem.companyName  ,
                departmentName = obvaTecTelvaViaItem.departmentName  ,
                title = obvaTecTelvaViaItem.title,
                firstName = obvaTecTelvaViaItem.name.firstName ,
                lastName = obvaTecTelvaViaItem.name.lastName,
                telvaViaEntryStatus = obvaTecTelvaViaItem.entryStatus
            )
        }
        /**
         * personId is copied with no null fallback, and companyId is turned into text with
         * toString() instead of being copied.
         */
        fun createInstance(telvaViaRelatedItems: TelvaViaRelatedItems) : ObvaTec {
            return ObvaTec(
                personId = telvaViaRelatedItems.personId,
                telvaViaId = telvaViaRelatedItems.id,
                companyId = telvaViaRelatedItems.companyId.toString(),
                companyName = telvaViaRelatedItems.companyName ?: "",
                departmentName = telvaViaRelatedItems.departmentName ?: "",
                title = telvaViaRelatedItems.title ?: "",
                firstName = telvaViaRelatedItems.firstName,
                lastName = telvaViaRelatedItems.lastName,
                telvaViaEntryStatus = telvaViaRelatedItems.entryStatus
            )
        }
        /**
         * telvaViaId and the entry status come from the owner's nested telvaVia, and everything
         * else comes from the person itself.
         */
        fun createInstance(person: Person) : ObvaTec {
            return ObvaTec(
                personId = person.personId,
                telvaViaId = person.owner.telvaVia.telvaViaId,
                companyId = person.companyId,
                companyName = person.companyName ?: "",
                departmentName = person.departmentName ?: "",
                title = person.title ?: "",
                lastName = person.name.lastName,
                firstName = person.name.firstName,
                telvaViaEntryStatus = person.owner.telvaVia.entryStatus
            )
        }
        /**
         * The ids are converted with toString(), and all four company and title fields are null
         * rather than "", unlike the overloads that default them.
         */
        fun createInstance(contactDraftObvaTec: ContactDraftObvaTec) : ObvaTec {
            return ObvaTec(
                personId = contactDraftObvaTec.personId.toString(),
                telvaViaId = contactDraftObvaTec.telvaViaId.toString(),
                companyId = null,
                companyName = null,
                departmentName = null,
                title = null,
                firstName = contactDraftObvaTec.firstName ,
                lastName = contactDraftObvaTec.lastName,
                telvaViaEntryStatus = contactDraftObvaTec.entryStatus
            )
        }
        /**
         * companyId is kept from the source, as in the TelvaVia overload.
         */
        fun createInstance(ownPersonTelvaVia: OwnPersonTelvaVia) : ObvaTec {
            // Null personId, companyName, departmentName and title become "", while both name
            // parts pass through unchanged.
            return ObvaTec(
                personId = ownPersonTelvaVia.personId ?: "",
                telvaViaId = ownPersonTelvaVia.telvaViaId ,
                companyId = ownPersonTelvaVia.companyId,
                companyName = ownPersonTelvaVia.companyName ?: "",
                departmentName = ownPersonTelvaVia.departmentName ?: "",
                title = ownPersonTelvaVia.title ?: "",
                firstName = ownPersonTelvaVia.firstName ,
                lastName = ownPersonTelvaVia.lastName,
                telvaViaEntryStatus = ownPersonTelvaVia.entryStatus
            )
        }
    }
}
