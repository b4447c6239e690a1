/*
 * Holds what the message-writing section renders: the draft text, a selection range within it, a
 * list of scroll items, and whether a new message is being written or an existing one edited. Each
 * scroll item is either a TelvaVia id or a lookup result. A lookup result is a success carrying
 * title and company-name states, or an error. The mode carries canSend for a new message and
 * canSave for an edit.
 */
package app.chat.history

data class MessageThreadCreateMessageSectionViewProperty(
    val message: String,
    val selection: TextRange,
    val scrollItems: List<MessageThreadCreateMessageSectionViewProperty.SelectionState>,
    val mode: SectionMode,
) {
    sealed class SelectionState {
        data class TelvaVia(
            val telvaViaId: String,
        ) : SelectionState()

        sealed class SelectionStateResult : SelectionState() {
            data class Success(
                val title: SuccessTitle,
                val companyName: SuccessCompanyName,
            ) : SelectionStateResult() {
                sealed class SuccessTitle {
                    data class Shown(
                        val title: String,
                    ) : SuccessTitle()

                    data object NoTitle : SuccessTitle()
                }

                sealed class SuccessCompanyName {
                    data class Shown(
                        val name: String,
                    ) : SuccessCompanyName()

                    data object Hidden : SuccessCompanyName()
                }
            }

            data object Error : SelectionStateResult()
        }
    }

    sealed class SectionMode {
        data class New(
            val canSend: Boolean,
        ) : SectionMode()

        data class Editing(
            val canSave: Boolean,
        ) : SectionMode()
    }

    /**
     * start and end are plain offsets, and nothing here checks their order or their bounds against
     * message.
     */
    data class TextRange(
        val start: Int,
        val end: Int,
    )
}
