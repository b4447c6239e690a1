package contactdetail.message.flux

import app.chat.action.StatePair

/**
 * Only threadApi varies per call. The implementation supplies the creator's other arguments.
 */
interface DeleteContactMessageActionCreatorFactory {
    fun create(
        threadApi: StatePair
    ): DeleteContactMessageActionCreator
}
