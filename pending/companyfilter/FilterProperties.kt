package companyfilter

/**
 * A company list filter as chosen: the condition it filters by and the date it counts from.
 */
data class FilterProperties(
    val condition: String,
    val date: String,
)
