package app.telvavia.entity

/**
 * Company record used for synchronization.
 */
data class CompanySyncEntity(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val domainName: String?,
    @JvmField val country: String?,
)
