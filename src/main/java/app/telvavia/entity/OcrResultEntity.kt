package app.telvavia.entity

/**
 * The text read from one captured card image (ocr_result_ columns of CapturedTelvaVia).
 */
data class OcrResultEntity(
    @JvmField val id: String,
    @JvmField val rotationAngle: Int,
    @JvmField val fullName: String?,
    @JvmField val companyName: String?,
    @JvmField val departmentTitle: String?,
    @JvmField val lastName: String?,
    @JvmField val firstName: String?,
    @JvmField val tel: String?,
    @JvmField val email: String?,
    @JvmField val fax: String?,
    @JvmField val address: String?,
    @JvmField val mobile: String?,
    @JvmField val url: String?,
)
