package model

import com.welrerio.domain.entity.UserFamiliarCompany

/** The companies a colleague has most cards of; null when the profile has none. */
data class ListContent(val companies: List<UserFamiliarCompany>?)
