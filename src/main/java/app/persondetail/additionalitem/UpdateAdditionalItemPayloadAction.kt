/*
 * Carries an AdditionalItemEffect from the update action creator to AdditionalItemUpdateStore.
 */
package app.persondetail.additionalitem

import app.flux.PayloadAction

class UpdateAdditionalItemPayloadAction(override val payload: app.persondetail.additionalitem.state.AdditionalItemEffect) : PayloadAction<app.persondetail.additionalitem.state.AdditionalItemEffect> {
}
