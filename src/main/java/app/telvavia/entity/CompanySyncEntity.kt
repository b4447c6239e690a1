package app.telvavia.entity

/**
 * Company record used for synchronization.
 */
data class CompanySyncEntity(
    val id: String,
    val name: String,
    val domainName: String?,
    val country: String?,
)
