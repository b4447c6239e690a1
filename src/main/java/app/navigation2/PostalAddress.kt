package app.navigation2

/**
 * 企業の郵便番号と所在地。どちらも null になりうる。
 */
data class PostalAddress(
    val postalCode: String?,
    val location: String?
)
