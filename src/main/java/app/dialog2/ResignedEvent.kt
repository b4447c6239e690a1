/*
 * Carries the dialog text, button label, company id and person id that SetResigned and
 * ClearResigned share.
 */
package app.dialog2

/**
 * 退職/未退職
 */
sealed interface ResignedEvent {
    val message: String
    val positiveButtonText: String
    val companyId: String
    val personId: String
}
