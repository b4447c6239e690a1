/*
 * Holds one person's contact record: nullable name, company, contact and address fields, plus a
 * required owner, viewer link, exchange and resignation flags, implementing Serializable.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaCountryCode
import java.io.Serializable

data class Person(
    val personId: String,
    val lastName: String?,
    val firstName: String?,
    val companyId: String?,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val tel: String?,
    val mobile: String?,
    val email: String?,
    val address: Address?,
    val owner: PersonOwner,
    val personViewerLink: String,
    val isEcardExchanged: Boolean,
    val countryCode: TelvaViaCountryCode?,
    val isResigned: Boolean
) : Serializable {
    /**
     * Computed on each read, so it follows firstName and lastName and is left out of data class
     * equals, hashCode and copy.
     */
    val name: Name
        get() {
            return Name(firstName, lastName)
        }
}
