package app.telvavia.entity

/**
 * Only id and personId are required; every contact field may be null.
 */
data class TelvaViaCallerCacheEntity(
    val id: String,
    val personId: String,
    val companyName: String?,
    val departmentName: String?,
    val lastName: String?,
    val firstName: String?,
    val tel: String?,
    val secondTel: String?,
    val mobile: String?,
    val lastUpdateTimeAsString: String?,
)
