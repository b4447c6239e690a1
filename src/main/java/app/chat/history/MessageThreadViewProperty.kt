/*
 * Groups the title, history load state, optional create-message section, menu state and dialog
 * state into one value.
 */
package app.chat.history

data class MessageThreadViewProperty(
    val title: ThreadTitle,
    val historySection: LoadState,
    val createMessageSection: MessageThreadCreateMessageSectionViewProperty?,
    val actionMenu: MenuState,
    val dialogViewProperty: ErrorDialogState,
)
