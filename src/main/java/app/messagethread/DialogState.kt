/*
 * A dialog is either shown with a ThreadAlert type or hidden.
 */
package app.messagethread

sealed class DialogState {
    data class Show(val dialogType: ThreadAlert) : DialogState()
    data object Hidden : DialogState()
}
