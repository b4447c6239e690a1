package app.navigation2

import com.welrerio.domain.entity.CompanyCategoryGroup

/**
 * The company overview that the company detail copies as text: its name (the copy's header), its
 * site, its categories, its category groups and its description (DispatchLambda kind 0 writes the
 * sections from it).
 */
class CompanyOverview(
    val name: String,
    val url: String?,
    val categories: List<String>?,
    val categoryGroups: List<CompanyCategoryGroup>?,
    val description: String?,
)
