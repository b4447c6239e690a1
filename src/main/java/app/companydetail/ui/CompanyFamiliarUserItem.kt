package app.companydetail.ui

import com.welrerio.domain.entity.CompanyFamiliarUser
import java.util.Date

/**
 * latestTelvaViaExchangeDate may be null; onClickResource keeps the source CompanyFamiliarUser.
 */
data class CompanyFamiliarUserItem(
    val rank: Int,
    val userName: String,
    val departmentName: String,
    val isDepartmentVisible: Boolean,
    val telvaViaExchangeCount: Int,
    val latestTelvaViaExchangeDate: Date?,
    val userIconKey: String,
    val onClickResource: CompanyFamiliarUser
)
