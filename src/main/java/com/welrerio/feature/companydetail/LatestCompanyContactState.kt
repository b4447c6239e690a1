/*
 * Flattens a CompanyContact into ready-to-display text and visibility flags for the latest-contact
 * row. The factory derives strings and flags field by field. It builds the reaction and
 * thread-count properties through their own factories, using the resolvers passed in.
 */
package com.welrerio.feature.companydetail

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.CompanyContact
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState as ContactReactionViewProperty
import java.util.Date

/**
 * As a data class, two states compare equal when all their fields are equal.
 */
data class LatestCompanyContactState(
    val contactId: String,
    val type: ContactType,
    val dateText: String,
    val title: String,
    val titleVisibility: Boolean,
    val attachmentIconVisibility: Boolean,
    val ownerId: String,
    val ownerName: String,
    val ownerDepartmentText: String,
    val ownerDepartmentVisibility: Boolean,
    val ownerLastImageUpdateTime: Date?,
    val memo: String,
    val memoVisibility: Boolean,
    val lorbeRaViewProperty: ContactReactionViewProperty,
    val messageThreadCountViewProperty: ContactMessageThreadCountViewProperty
) {

    /**
     * Named Factory, so callers may write LatestCompanyContactState.fromCompanyContact or
     * LatestCompanyContactState.Factory.fromCompanyContact.
     */
    companion object Factory {

        fun fromCompanyContact(
            companyContact: CompanyContact,
            resolver: ContactReactionViewProperty.ReactionResolver,
            contactMessageThreadCountViewPropertyStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver
        ): LatestCompanyContactState {
            // A null title or memo becomes "" with visibility false, and a blank title or memo
            // keeps its blank text but is hidden. Department "Sales" gives "(Sales)" and visible,
            // while null or "  " gives "" and hidden, so the department text and its flag always
            // agree.
            return LatestCompanyContactState(
                contactId = companyContact.id,
                type = companyContact.type,
                dateText = companyContact.startDateTimeString,
                title = companyContact.title ?: "",
                titleVisibility = !companyContact.title.isNullOrBlank(),
                attachmentIconVisibility = companyContact.hasAttachment,
                ownerId = companyContact.owner.id,
                ownerName = companyContact.owner.name,
                ownerDepartmentText = companyContact.owner.departmentName
                    ?.takeIf { !it.isBlank() }
                    ?.let { "($it)" }
                    ?: "",
                ownerDepartmentVisibility = companyContact.owner.departmentName?.isBlank() == false,
                ownerLastImageUpdateTime = companyContact.owner.lastImageUpdateTime,
                memo = companyContact.memo ?: "",
                memoVisibility = companyContact.memo?.isBlank() == false,
                lorbeRaViewProperty = ContactReactionViewProperty.ReactionStateFactory.createFromCompanyReaction(
                    companyContact.reaction,
                    resolver
                ),
                messageThreadCountViewProperty = ContactMessageThreadCountViewProperty(
                    companyContact.messageThreadCount,
                    contactMessageThreadCountViewPropertyStringResolver
                )
            )
        }
    }
}
