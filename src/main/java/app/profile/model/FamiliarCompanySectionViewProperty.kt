/*
 * Company list for the familiar company section; null is allowed.
 */
package app.profile.model

import com.welrerio.domain.entity.UserFamiliarCompany

data class FamiliarCompanySectionViewProperty(
    val companyList: List<UserFamiliarCompany>?
)
