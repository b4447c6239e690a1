package app.persondetail.ui

/**
 * telvaViaId is nullable, but memo is never null.
 */
data class OpenMemoDto(
    val isNew: Boolean,
    val isPreview: Boolean,
    val telvaViaId: String?,
    val memo: String
)
