package app.dialog2

// 未退職
internal data class ClearResigned(override val message: String, override val positiveButtonText: String, override val companyId: String, override val personId: String) : ResignedEvent
