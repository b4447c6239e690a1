/*
 * Immutable record linking an id and personId to company, department, name and three phone fields,
 * with the update time held as a string.
 */
package app.telvavia.entity

/**
 * Only id and personId are non-null, so any other field may be missing.
 */
data class TelvaViaCallerCacheEntity(
    @JvmField val id: String,
    @JvmField val personId: String,
    @JvmField val companyName: String?,
    @JvmField val departmentName: String?,
    @JvmField val lastName: String?,
    @JvmField val firstName: String?,
    @JvmField val tel: String?,
    @JvmField val secondTel: String?,
    @JvmField val mobile: String?,
    @JvmField val lastUpdateTimeAsString: String?,
)
