/*
 * Carries an AdditionalItemState from the fetch action creator to PersonAdditionalItemFetchStore.
 */
package app.persondetail.additionalitem

import app.flux.PayloadAction

class ScreenPayloadAction(override val payload: app.persondetail.additionalitem.state.AdditionalItemState) : PayloadAction<app.persondetail.additionalitem.state.AdditionalItemState> {
}
