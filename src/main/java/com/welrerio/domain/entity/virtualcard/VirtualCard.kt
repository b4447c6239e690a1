/*
 * Models a card's contact details, where every field except id may be null and Moshi maps
 * "ecardUrl" to virtualCardUrl. As a plain class rather than a data class, equality is by
 * reference.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.Address
import com.welrerio.domain.entity.Name

import com.squareup.moshi.Json

class VirtualCard(val id: String,
                       val companyName: String?,
                       val departmentName: String?,
                       val title: String?,
                       val lastName: String?,
                       val firstName: String?,
                       val tel: String?,
                       val secondTel: String?,
                       val email: String?,
                       val fax: String?,
                       val address: Address?,
                       val mobile: String?,
                       val url: String?,
                       @Json(name = "ecardUrl") val virtualCardUrl: VirtualCardUrl?,
                       val countryCode: TelvaViaCountryCode?,
                       val chatworkUrl: String?) {

    /**
     * Built again on each read, and null only when both parts are null; with firstName "A" and
     * lastName null it gives Name("A", null).
     */
    val name: Name?
        get() = if (firstName == null && lastName == null) {
            null
        } else {
            Name(firstName, lastName)
        }
}
