/*
 * Describes a colleague's virtual card as Moshi decodes it, with contact details, address, country
 * code and share settings.
 */
package com.welrerio.domain.entity.virtualcard

import com.welrerio.domain.constant.TelvaViaCountryCode
import com.welrerio.domain.entity.Name
import com.squareup.moshi.Json

public data class ColleagueVirtualCard(
    @Json(name = "id") private val _id: String,
    val companyName: String?,
    val departmentName: String?,
    val title: String?,
    val lastName: String?,
    val firstName: String?,
    val tel: String?,
    val secondTel: String?,
    val email: String?,
    val fax: String?,
    val address: ColleagueVirtualCardAddress?,
    val mobile: String?,
    val url: String?,
    val countryCode: TelvaViaCountryCode?,
    val chatworkUrl: String?,
    @Json(name = "isEcardUrlSharable") val isVirtualCardUrlSharable: Boolean,
    val shareSetting: ColleagueVirtualCardUrlShareSetting?
) {
    /**
     * The raw JSON id stays private and is exposed only wrapped in VirtualCardId. Being a body
     * property, it is ignored by equals, copy and toString.
     */
    val id = VirtualCardId(_id)

    /**
     * Built once at construction from the first and last name, which may be null.
     */
    val name = Name(firstName, lastName)
}
