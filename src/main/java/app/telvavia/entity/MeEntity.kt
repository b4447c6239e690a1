package app.telvavia.entity

import com.welrerio.domain.constant.AccountEdition

/**
 * The signed-in user as the Me table holds it (one row per account).
 */
data class MeEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val email: String,
    @JvmField val companyId: String,
    @JvmField val companyName: String,
    @JvmField val companyDomainName: String?,
    @JvmField val companyCountry: String,
    @JvmField val belongingDepartmentId: String,
    @JvmField val belongingDepartmentName: String,
    @JvmField val userProfileCareerDepartmentName: String?,
    @JvmField val userProfileCareerTitle: String?,
    @JvmField val edition: AccountEdition?,
    @JvmField val lastImageUpdateTimeString: String?,
)
