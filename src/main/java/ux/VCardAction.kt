/*
 * Carries a VCardState from the vCard action creator to VCardStore.
 */
package ux

import c20.PayloadAction

class VCardAction(override val payload: VCardState) :
    PayloadAction<VCardState>
