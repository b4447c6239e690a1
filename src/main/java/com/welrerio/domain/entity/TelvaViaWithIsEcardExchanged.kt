package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaImportance
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.utility.NullToFalse

/**
 * Pairs one card's fields with isEcardExchanged. All other fields are private, so callers reach
 * them only through getTelvaVia(). As a data class, equals, hashCode and toString still use every
 * constructor property, including the private ones and isEcardExchanged.
 */
data class TelvaViaWithIsEcardExchanged(
    val isEcardExchanged: Boolean,
    private val id: String,
    private val personId: String?,
    private val companyId: String?,
    private val owner: User?,
    private val entryStatus: TelvaViaEntryStatus,
    private val entryDueDate: String?,
    private val entryLanguage: String?,
    private val registeredTime: String,
    private val lastUpdateTime: String,
    private val exchangeDate: String?,
    private val issuedDate: String?,
    private val newsSource: PersonnelChangeSourceType,
    private val importance: TelvaViaImportance?,
    private val companyName: String?,
    private val departmentName: String?,
    private val title: String?,
    private val lastName: String?,
    private val firstName: String?,
    private val lastNameReading: String?,
    private val firstNameReading: String?,
    private val tel: String?,
    private val email: String?,
    private val fax: String?,
    private val address: Address?,
    private val groupKey: String?,
    private val companyNameReading: String?,
    private val companyNameEnglish: String?,
    private val secondTel: String?,
    private val mobile: String?,
    private val url: String?,
    private val address2: Address?,
    private val tel2: String?,
    private val secondTel2: String?,
    private val fax2: String?,
    private val mobile2: String?,
    private val email2: String?,
    private val url2: String?,
    private val additionalInfo: String?,
    private val memo: String?,
    @NullToFalse private val exportedByViewer: Boolean,
    @NullToFalse private val exportedByFileAPI: Boolean,
    @NullToFalse private val unreachableEmail: Boolean,
    @NullToFalse private val unreachableAddress: Boolean,
    @NullToFalse private val unreachableTel: Boolean,
    @NullToFalse private val unreachableFax: Boolean,
    private val transferredToSalesforce: Boolean,
    private val acl: TelvaViaAcl?,
    private val updatable: Boolean,
    private val countryCode: TelvaViaCountryCode?,
) {
    // Builds a new TelvaVia on each call. Two instances that differ only in isEcardExchanged
    // produce BizCards from identical arguments.
    fun getTelvaVia(): TelvaVia {
        // Every argument is passed by name, so reordering parameters in either class cannot swap
        // values. A new field added to the TelvaVia constructor without a default must also be
        // passed here, or this call stops compiling. isEcardExchanged is the only field not
        // forwarded.
        return TelvaVia(
            id = id,
            personId = personId,
            companyId = companyId,
            owner = owner,
            entryStatus = entryStatus,
            _entryDueDate = entryDueDate,
            entryLanguage = entryLanguage,
            _registeredTime = registeredTime,
            lastUpdateTimeAsString = lastUpdateTime,
            _exchangeDate = exchangeDate,
            _issuedDate = issuedDate,
            newsSource = newsSource,
            importance = importance,
            companyName = companyName,
            departmentName = departmentName,
            title = title,
            lastName = lastName,
            firstName = firstName,
            lastNameReading = lastNameReading,
            firstNameReading = firstNameReading,
            tel = tel,
            email = email,
            fax = fax,
            address = address,
            groupKey = groupKey,
            companyNameReading = companyNameReading,
            companyNameEnglish = companyNameEnglish,
            secondTel = secondTel,
            mobile = mobile,
            url = url,
            address2 = address2,
            tel2 = tel2,
            secondTel2 = secondTel2,
            fax2 = fax2,
            mobile2 = mobile2,
            email2 = email2,
            url2 = url2,
            additionalInfo = additionalInfo,
            memo = memo,
            exportedByViewer = exportedByViewer,
            exportedByFileAPI = exportedByFileAPI,
            unreachableEmail = unreachableEmail,
            unreachableAddress = unreachableAddress,
            unreachableTel = unreachableTel,
            unreachableFax = unreachableFax,
            transferredToSalesforce = transferredToSalesforce,
            acl = acl,
            updatable = updatable,
            countryCode = countryCode
        )
    }
}
