/*
 * Carries one CompanyId, and the data class provides value equality, hashing and copy.
 */
package app.companydetail2

import com.welrerio.domain.entity.CompanyId

data class CompanyUnfollowConfirmDialogProperties(
    val companyId: CompanyId
)
