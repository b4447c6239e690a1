/*
 * Declares a single conversion from a StatePair slice to a ContactViewProperty.
 */
package contactdetail.message.flux

import app.chat.action.StatePair

interface ReactionActionCreator {
    fun create(stateSlice: StatePair): ContactViewProperty
}
