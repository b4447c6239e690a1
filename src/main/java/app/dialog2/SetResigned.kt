package app.dialog2

// 退職
internal data class SetResigned(override val message: String, override val positiveButtonText: String, override val companyId: String, override val personId: String) : ResignedEvent
