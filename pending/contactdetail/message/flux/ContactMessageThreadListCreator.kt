/*
 * Declares a factory that builds a save-edited-message action creator from a StatePair.
 */
package contactdetail.message.flux

import app.chat.action.StatePair

interface ContactMessageThreadListCreator {
    fun create(state: StatePair): SaveEditedContactMessageActionCreator
}
